/*
 * Binds one wallpaper grid item, a RelativeLayout with a card, a background image, add, check and
 * delete icons, and a type text. Only the three-argument inflate exists, so the caller always
 * names the parent and the attach choice. bind resolves the six children in order and throws on
 * the first one missing. The returned fields are fixed for the binding's life.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsLsWallpaperItemBinding {
    private final RelativeLayout rootView;

    public final CardView allCard;

    public final ImageView addIcon;

    public final ImageView backgroundImage;

    public final ImageView checkIcon;

    public final ImageView deleteIcon;

    public final TextViewExt typeText;

    /**
     * Four consecutive ImageView parameters accept any order at compile time. Their positions must
     * match the call in bind.
     */
    private SettingsLsWallpaperItemBinding(RelativeLayout rootView, CardView allCard,
            ImageView addIcon, ImageView backgroundImage, ImageView checkIcon,
            ImageView deleteIcon, TextViewExt typeText) {
        this.rootView = rootView;
        this.allCard = allCard;
        this.addIcon = addIcon;
        this.backgroundImage = backgroundImage;
        this.checkIcon = checkIcon;
        this.deleteIcon = deleteIcon;
        this.typeText = typeText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SettingsLsWallpaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The item is inflated against parent for layout params but attached only if requested. A
        // caller that adds it itself should pass false to avoid adding it twice.
        View view = inflater.inflate(R.layout.activity_settings_ls_wallpaper_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SettingsLsWallpaperItemBinding.bind(view);
    }

    public static SettingsLsWallpaperItemBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        // cvAll is checked first and tvType last. That order decides which id appears in the
        // exception when several views are absent.
        missingId: {
            CardView allCard = ViewFinder.findChildViewById(rootView, R.id.cvAll);
            if (allCard == null) {
                id = R.id.cvAll;
                break missingId;
            }

            ImageView addIcon = ViewFinder.findChildViewById(rootView, R.id.ivAdd);
            if (addIcon == null) {
                id = R.id.ivAdd;
                break missingId;
            }

            ImageView backgroundImage = ViewFinder.findChildViewById(rootView, R.id.ivBg);
            if (backgroundImage == null) {
                id = R.id.ivBg;
                break missingId;
            }

            ImageView checkIcon = ViewFinder.findChildViewById(rootView, R.id.ivCheck);
            if (checkIcon == null) {
                id = R.id.ivCheck;
                break missingId;
            }

            ImageView deleteIcon = ViewFinder.findChildViewById(rootView, R.id.ivDelete);
            if (deleteIcon == null) {
                id = R.id.ivDelete;
                break missingId;
            }

            TextViewExt typeText = ViewFinder.findChildViewById(rootView, R.id.tvType);
            if (typeText == null) {
                id = R.id.tvType;
                break missingId;
            }

            // Runs only when every lookup returned non-null. The root cast comes last, so a
            // missing child is reported before a wrong root type would be.
            return new SettingsLsWallpaperItemBinding((RelativeLayout) rootView, allCard, addIcon,
                    backgroundImage, checkIcon, deleteIcon, typeText);
        }
        // id holds the first failed lookup. With ivCheck missing, the message ends in id/ivCheck.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
