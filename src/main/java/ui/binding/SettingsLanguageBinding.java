/*
 * Wraps an activity_settings_language tree so callers use typed fields rather than lookups. The
 * inflate overloads create the tree and pass its root to bind. bind looks up nine required
 * children in order and exits the labeled block at the first one missing, then throws a
 * NullPointerException with its resource name. Otherwise it constructs the binding with the root
 * cast to RelativeLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Typed view binding for activity_settings_language. Construction succeeds only when all nine child
 * views are found.
 */
public final class SettingsLanguageBinding {
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so any view class with id line0 satisfies the lookup.
     */
    public final View divider;

    public final LinearLayout backLayout;

    public final TemplateView nativeTemplateView;

    public final RecyclerView recyclerView;

    public final RelativeLayout actionBarLayout;

    public final RelativeLayout contentLayout;

    /**
     * Declared as plain TextView, unlike the TextViewExt fields, so the layout may use any
     * TextView there.
     */
    public final TextView continueText;

    public final TextViewExt messageText;

    public final TextViewExt titleText;

    /**
     * Private and reached only from bind, whose argument order must match this parameter list.
     */
    private SettingsLanguageBinding(RelativeLayout rootView, View divider, LinearLayout backLayout,
            TemplateView nativeTemplateView, RecyclerView recyclerView,
            RelativeLayout actionBarLayout, RelativeLayout contentLayout, TextView continueText,
            TextViewExt messageText, TextViewExt titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.backLayout = backLayout;
        this.nativeTemplateView = nativeTemplateView;
        this.recyclerView = recyclerView;
        this.actionBarLayout = actionBarLayout;
        this.contentLayout = contentLayout;
        this.continueText = continueText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so no container-specific layout parameters are generated and nothing is
     * attached.
     */
    public static SettingsLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects; any
        // attaching follows separately.
        View root = inflater.inflate(R.layout.activity_settings_language, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsLanguageBinding bind(View rootView) {
        // Declared before the block so its last value survives a break into the error path.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.line0;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.llBack;
            LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            // The template view is required too; if the layout lacks it, bind fails here naming
            // nativeTemplateView_medium.
            id = R.id.nativeTemplateView_medium;
            TemplateView nativeTemplateView = ViewFinder.findChildViewById(rootView, id);
            if (nativeTemplateView == null) {
                break missingId;
            }
            id = R.id.rcView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rlActionbar;
            RelativeLayout actionBarLayout = ViewFinder.findChildViewById(rootView, id);
            if (actionBarLayout == null) {
                break missingId;
            }
            id = R.id.rlContent;
            RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.tvContinue;
            TextView continueText = ViewFinder.findChildViewById(rootView, id);
            if (continueText == null) {
                break missingId;
            }
            id = R.id.tvMsg;
            TextViewExt messageText = ViewFinder.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast waits until every lookup succeeds; a non-RelativeLayout root then throws
            // ClassCastException instead of the missing-view error.
            return new SettingsLanguageBinding((RelativeLayout) rootView, divider, backLayout,
                nativeTemplateView, recyclerView, actionBarLayout,
                contentLayout, continueText, messageText,
                titleText
            );
        }
        // Example: with line0 absent, the first lookup breaks and the message names line0, even if
        // other children are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
