/*
 * Exposes the twelve demo views of view_settings_transformer_demo1 as typed fields over a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up view_demo_0 through
 * view_demo_11 and throws a NullPointerException naming the first absent one; otherwise it casts
 * the root and builds the instance. Lookups, fields and constructor parameters all follow the
 * string order of the ids (0, 1, 10, 11, 2 and on), not numeric order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Typed view binding for view_settings_transformer_demo1 with twelve demo views. All of them are
 * required.
 */
public final class TransformerDemoBinding {
    /**
     * getRoot returns this; bind's cast means the layout root must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * All twelve demo fields are typed as plain View, so bind accepts any view class under each
     * id.
     */
    public final View demoView0;

    public final View demoView1;

    public final View demoView10;

    public final View demoView11;

    public final View demoView2;

    public final View demoView3;

    public final View demoView4;

    public final View demoView5;

    public final View demoView6;

    public final View demoView7;

    public final View demoView8;

    public final View demoView9;

    /**
     * Parameters run 0, 1, 10, 11, then 2 to 9. Passing them in numeric order would store views
     * under the wrong fields without any error, since all share the type View.
     */
    private TransformerDemoBinding(ConstraintLayout rootView, View demoView0, View demoView1,
            View demoView10, View demoView11, View demoView2, View demoView3, View demoView4,
            View demoView5, View demoView6, View demoView7, View demoView8, View demoView9) {
        this.rootView = rootView;
        this.demoView0 = demoView0;
        this.demoView1 = demoView1;
        this.demoView10 = demoView10;
        this.demoView11 = demoView11;
        this.demoView2 = demoView2;
        this.demoView3 = demoView3;
        this.demoView4 = demoView4;
        this.demoView5 = demoView5;
        this.demoView6 = demoView6;
        this.demoView7 = demoView7;
        this.demoView8 = demoView8;
        this.demoView9 = demoView9;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller is responsible for placing the root.
     */
    public static TransformerDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransformerDemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the ConstraintLayout root that bind casts.
        View root = inflater.inflate(R.layout.view_settings_transformer_demo1, parent, false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TransformerDemoBinding bind(View rootView) {
        // Declared outside the block so the error path can read the id of the lookup that failed.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.view_demo_0;
            View demoView0 = ViewFinder.findChildViewById(rootView, id);
            if (demoView0 == null) {
                break missingId;
            }
            id = R.id.view_demo_1;
            View demoView1 = ViewFinder.findChildViewById(rootView, id);
            if (demoView1 == null) {
                break missingId;
            }
            // Checked third, before view_demo_2. Example: with view_demo_10 and view_demo_5 both
            // absent, bind breaks here and reports only view_demo_10.
            id = R.id.view_demo_10;
            View demoView10 = ViewFinder.findChildViewById(rootView, id);
            if (demoView10 == null) {
                break missingId;
            }
            id = R.id.view_demo_11;
            View demoView11 = ViewFinder.findChildViewById(rootView, id);
            if (demoView11 == null) {
                break missingId;
            }
            id = R.id.view_demo_2;
            View demoView2 = ViewFinder.findChildViewById(rootView, id);
            if (demoView2 == null) {
                break missingId;
            }
            id = R.id.view_demo_3;
            View demoView3 = ViewFinder.findChildViewById(rootView, id);
            if (demoView3 == null) {
                break missingId;
            }
            id = R.id.view_demo_4;
            View demoView4 = ViewFinder.findChildViewById(rootView, id);
            if (demoView4 == null) {
                break missingId;
            }
            id = R.id.view_demo_5;
            View demoView5 = ViewFinder.findChildViewById(rootView, id);
            if (demoView5 == null) {
                break missingId;
            }
            id = R.id.view_demo_6;
            View demoView6 = ViewFinder.findChildViewById(rootView, id);
            if (demoView6 == null) {
                break missingId;
            }
            id = R.id.view_demo_7;
            View demoView7 = ViewFinder.findChildViewById(rootView, id);
            if (demoView7 == null) {
                break missingId;
            }
            id = R.id.view_demo_8;
            View demoView8 = ViewFinder.findChildViewById(rootView, id);
            if (demoView8 == null) {
                break missingId;
            }
            id = R.id.view_demo_9;
            View demoView9 = ViewFinder.findChildViewById(rootView, id);
            if (demoView9 == null) {
                break missingId;
            }
            // Arguments follow the constructor's string order; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new TransformerDemoBinding((ConstraintLayout) rootView, demoView0, demoView1,
                demoView10, demoView11,
                demoView2, demoView3,
                demoView4, demoView5,
                demoView6, demoView7,
                demoView8, demoView9
            );
        }
        // Reached only through a break, so id names the single lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
