/*
 * Binds a custom action row's label, check mark and divider, found by tvLabel, ivCheck and line,
 * to typed fields over its RelativeLayout root. bind looks them up in that order and either
 * returns a full binding or throws for the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for the item_custom_action layout (a custom touch action row).
 */
public final class ItemCustomActionBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextViewExt label;

    @NonNull
    public final ImageView check;

    /**
     * Plain View looked up by the id line.
     */
    @NonNull
    public final View divider;

    private ItemCustomActionBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt label, @NonNull ImageView check, @NonNull View divider) {
        this.rootView = rootView;
        this.label = label;
        this.check = check;
        this.divider = divider;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false; attaching is done by hand below so root is the
        // row.
        View root = inflater.inflate(R.layout.item_custom_action, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomActionBinding bind(@NonNull View rootView) {
        int id;
        // Falling out of this block is only possible by break, which means a lookup returned null.
        missingId:
        {
            id = R.id.tvLabel;
            TextViewExt label = ViewFinder.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView check = ViewFinder.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            // If tvLabel and ivCheck exist but line does not, the message reports line.
            id = R.id.line;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ItemCustomActionBinding((RelativeLayout) rootView, label, check, divider);
        }
        // Uses whatever id was last assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
