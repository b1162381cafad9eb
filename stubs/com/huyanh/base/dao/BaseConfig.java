// Replacement for the maker's unpublished library: the app's promotion config, a Gson model read
// from assets/base_config.json.
package com.huyanh.base.dao;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BaseConfig {
    private List<more_apps> more_apps = new ArrayList<>();
    private List<more_apps> more_tool = new ArrayList<>();
    private referer_link referer_link = new referer_link();

    public static BaseConfig fromAssets(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("base_config.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, BaseConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException("assets/base_config.json unreadable", e);
        }
    }

    public List<more_apps> getMore_apps() {
        return more_apps;
    }

    public List<more_apps> getMore_tool() {
        return more_tool;
    }

    public referer_link getReferer_link() {
        return referer_link;
    }

    /** Leaves out the entries that promote the running app itself. */
    public void initMoreApps(Context context) {
        String own = context.getPackageName();
        more_apps.removeIf(app -> own.equals(app.packagename));
        more_tool.removeIf(app -> own.equals(app.packagename));
    }

    /** An app promoted in the lists, or by the wallpaper button. */
    public static class more_apps implements Serializable {
        private String packagename;
        private String title;
        private String description;
        private String icon = "";
        private String thumbai = "";
        private boolean is_static = true;
        private String button_name;

        public String getPackagename() {
            return packagename;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getThumbai() {
            return thumbai;
        }

        /** True: the thumbnail is a still image; false: an animated one. */
        public boolean isStatic() {
            return is_static;
        }

        public String getButton_name() {
            return button_name;
        }
    }

    /** A web game promoted on the detail screen. */
    public static class ig_games implements Serializable {
        private String title;
        private String title_label;
        private String description;
        private String icon = "";
        private String thumbai = "";
        private String button_name;
        private String url_fb_app;
        private String url_web;

        public String getTitle() {
            return title;
        }

        public String getTitle_label() {
            return title_label;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getThumbai() {
            return thumbai;
        }

        public String getButton_name() {
            return button_name;
        }

        public String getUrl_fb_app() {
            return url_fb_app;
        }

        public String getUrl_web() {
            return url_web;
        }
    }

    public static class referer_link {
        private more_apps wallpaper;
        private List<String> banner = new ArrayList<>();

        public more_apps getWallpaper() {
            return wallpaper;
        }

        public List<String> getBanner() {
            return banner;
        }
    }
}
