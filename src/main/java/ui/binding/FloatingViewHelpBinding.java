/*
 * Binds the floating help layout, a ConstraintLayout holding an icon and three step texts, to
 * typed fields. The inflate overloads create the tree and delegate to bind, which looks up each
 * child in a fixed order and throws on the first one absent. A returned binding therefore never
 * has a null field. Its references are fixed for its lifetime.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class FloatingViewHelpBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final TextViewExt step1ExtText;

    public final TextViewExt step1Text;

    public final TextViewExt step2Text;

    /**
     * Arguments follow lookup order, with step1Text before step1ExtText, not the field declaration
     * order. Swapping the three TextViewExt arguments would still compile but would wire fields to
     * the wrong views.
     */
    private FloatingViewHelpBinding(ConstraintLayout rootView, ImageView iconImage,
            TextViewExt step1Text, TextViewExt step1ExtText, TextViewExt step2Text) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.step1Text = step1Text;
        this.step1ExtText = step1ExtText;
        this.step2Text = step2Text;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FloatingViewHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FloatingViewHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand only when attachToParent is true. A
        // null parent is accepted only with attachToParent false.
        View view = inflater.inflate(R.layout.floating_view_help, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FloatingViewHelpBinding.bind(view);
    }

    public static FloatingViewHelpBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        // Lookup order sets which missing view is reported: the icon is checked first, so a layout
        // lacking both the icon and tvStep2 reports only the icon.
        missingId: {
            ImageView iconImage = ViewFinder.findChildViewById(rootView, R.id.floating_view_help_ivIcon);
            if (iconImage == null) {
                id = R.id.floating_view_help_ivIcon;
                break missingId;
            }

            TextViewExt step1Text = ViewFinder.findChildViewById(rootView, R.id.tvStep1);
            if (step1Text == null) {
                id = R.id.tvStep1;
                break missingId;
            }

            TextViewExt step1ExtText = ViewFinder.findChildViewById(rootView, R.id.tvStep1Ext);
            if (step1ExtText == null) {
                id = R.id.tvStep1Ext;
                break missingId;
            }

            TextViewExt step2Text = ViewFinder.findChildViewById(rootView, R.id.tvStep2);
            if (step2Text == null) {
                id = R.id.tvStep2;
                break missingId;
            }

            return new FloatingViewHelpBinding((ConstraintLayout) rootView, iconImage, step1Text,
                    step1ExtText, step2Text);
        }
        // Reached only through a break. id is then always assigned, which the compiler requires
        // before this read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
