/*
 * Wraps the activity_widget_choose layout. The inflate methods build the view tree and hand its
 * root to bind, which looks up twenty views by id under that root and stores them, together with
 * the root itself, in public final fields. The lookups run one after another inside nested null
 * checks, so the first id that cannot be found stops the chain and bind throws, naming that id. A
 * binding is therefore only ever built when every view is present. It keeps no state beyond these
 * references, which are set once in the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.rd.PageIndicatorView;

/**
 * View binding for the activity_widget_choose layout.
 */
public final class ChooseWidgetBinding {
    /**
     * Same object as the public rootLayout field, because bind passes its single cast of the root
     * for both constructor arguments; getRoot hands out this reference.
     */
    private final RelativeLayout rootView;
    /**
     * Each public field below holds the view bind found under a matching id, though the id
     * spelling differs from the field name, e.g. applyIvClose comes from R.id.apply_ivClose and
     * searchTvCancel from R.id.search_tvCancel.
     */
    public final View applyHeaderTouch;
    public final ImageView applyIvClose;
    public final ImageView applyIvIcon;
    public final LinearLayout applyLlTvApply;
    public final RelativeLayout applyRlAll;
    public final RelativeLayout applyRlContent;
    public final RelativeLayout applyRlHeader;
    public final TextViewExt applyTvLabel;
    public final EditTextExt etSearch;
    /**
     * headerTouch (R.id.header_touch) and applyHeaderTouch (R.id.apply_header_touch) are declared
     * as plain View, so callers get only View methods on them unless they cast.
     */
    public final View headerTouch;
    public final ImageView ivSearch;
    public final PageIndicatorView pagerIndicatorApply;
    public final ProgressBar pb;
    public final RecyclerView rcView;
    // The root layout itself, also exposed as a public field
    public final RelativeLayout rootLayout;
    public final RelativeLayout rlContent;
    public final RelativeLayout rlContentTmp;
    public final RelativeLayout rlSearch;
    public final ImageView searchIvClose;
    public final TextViewExt searchTvCancel;
    public final ViewPager vpApply;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup has returned
     * non-null; no field of a built binding is null.
     */
    private ChooseWidgetBinding(
            RelativeLayout rootView,
            View applyHeaderTouch,
            ImageView applyIvClose,
            ImageView applyIvIcon,
            LinearLayout applyLlTvApply,
            RelativeLayout applyRlAll,
            RelativeLayout applyRlContent,
            RelativeLayout applyRlHeader,
            TextViewExt applyTvLabel,
            EditTextExt etSearch,
            View headerTouch,
            ImageView ivSearch,
            PageIndicatorView pagerIndicatorApply,
            ProgressBar pb,
            RecyclerView rcView,
            RelativeLayout rootLayout,
            RelativeLayout rlContent,
            RelativeLayout rlContentTmp,
            RelativeLayout rlSearch,
            ImageView searchIvClose,
            TextViewExt searchTvCancel,
            ViewPager vpApply) {
        this.rootView = rootView;
        this.applyHeaderTouch = applyHeaderTouch;
        this.applyIvClose = applyIvClose;
        this.applyIvIcon = applyIvIcon;
        this.applyLlTvApply = applyLlTvApply;
        this.applyRlAll = applyRlAll;
        this.applyRlContent = applyRlContent;
        this.applyRlHeader = applyRlHeader;
        this.applyTvLabel = applyTvLabel;
        this.etSearch = etSearch;
        this.headerTouch = headerTouch;
        this.ivSearch = ivSearch;
        this.pagerIndicatorApply = pagerIndicatorApply;
        this.pb = pb;
        this.rcView = rcView;
        this.rootLayout = rootLayout;
        this.rlContent = rlContent;
        this.rlContentTmp = rlContentTmp;
        this.rlSearch = rlSearch;
        this.searchIvClose = searchIvClose;
        this.searchTvCancel = searchTvCancel;
        this.vpApply = vpApply;
    }

    /**
     * Returns the root given to bind, the same reference as rootLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; with a null parent the inflater has no ViewGroup to build layout
     * params from, so the root's own layout_ attributes are not applied until it is added to a
     * parent.
     */
    public static ChooseWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException after the tree is already inflated.
     */
    public static ChooseWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here so inflate returns the inflated root rather than the
        // parent, while a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_widget_choose, parent, false);
        // The root is added before bind runs, so if bind then throws, the view stays attached to
        // parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, not only one from the inflate methods; returns
     * a fully populated binding or throws.
     */
    public static ChooseWidgetBinding bind(View rootView) {
        // Holds the id of the lookup in progress; when a lookup returns null it still holds that
        // id, which the throw at the end uses to name the missing view.
        int i;
        i = R.id.apply_header_touch;
        // The generic result of each lookup is cast to the declared local type on assignment, so a
        // view of another class under this id throws ClassCastException instead of the
        // missing-view error.
        View applyHeaderTouch = ViewBindings.findChildViewById(rootView, i);
        if (applyHeaderTouch != null) {
            i = R.id.apply_ivClose;
            ImageView applyIvClose = ViewBindings.findChildViewById(rootView, i);
            if (applyIvClose != null) {
                i = R.id.apply_ivIcon;
                ImageView applyIvIcon = ViewBindings.findChildViewById(rootView, i);
                if (applyIvIcon != null) {
                    i = R.id.apply_ll_tvApply;
                    LinearLayout applyLlTvApply = ViewBindings.findChildViewById(rootView, i);
                    if (applyLlTvApply != null) {
                        i = R.id.apply_rlAll;
                        RelativeLayout applyRlAll = ViewBindings.findChildViewById(rootView, i);
                        if (applyRlAll != null) {
                            i = R.id.apply_rlContent;
                            RelativeLayout applyRlContent = ViewBindings.findChildViewById(rootView, i);
                            if (applyRlContent != null) {
                                i = R.id.apply_rlHeader;
                                RelativeLayout applyRlHeader = ViewBindings.findChildViewById(rootView, i);
                                if (applyRlHeader != null) {
                                    i = R.id.apply_tvLabel;
                                    TextViewExt applyTvLabel = ViewBindings.findChildViewById(rootView, i);
                                    if (applyTvLabel != null) {
                                        i = R.id.etSearch;
                                        EditTextExt etSearch = ViewBindings.findChildViewById(rootView, i);
                                        if (etSearch != null) {
                                            i = R.id.header_touch;
                                            View headerTouch = ViewBindings.findChildViewById(rootView, i);
                                            if (headerTouch != null) {
                                                i = R.id.ivSearch;
                                                ImageView ivSearch = ViewBindings.findChildViewById(rootView, i);
                                                if (ivSearch != null) {
                                                    i = R.id.pagerIndicatorApply;
                                                    PageIndicatorView pagerIndicatorApply = ViewBindings.findChildViewById(rootView, i);
                                                    if (pagerIndicatorApply != null) {
                                                        i = R.id.pb;
                                                        ProgressBar pb = ViewBindings.findChildViewById(rootView, i);
                                                        if (pb != null) {
                                                            i = R.id.rcView;
                                                            RecyclerView rcView = ViewBindings.findChildViewById(rootView, i);
                                                            if (rcView != null) {
                                                                // The root is cast rather than looked up, since it
                                                                // is rootView itself. The cast runs only after the
                                                                // fourteen lookups above succeed, so a root that is
                                                                // not a RelativeLayout fails here with
                                                                // ClassCastException, not at the start.
                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                i = R.id.rlContent;
                                                                RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, i);
                                                                if (rlContent != null) {
                                                                    i = R.id.rlContentTmp;
                                                                    RelativeLayout rlContentTmp = ViewBindings.findChildViewById(rootView, i);
                                                                    if (rlContentTmp != null) {
                                                                        i = R.id.rlSearch;
                                                                        RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, i);
                                                                        if (rlSearch != null) {
                                                                            i = R.id.searchIvClose;
                                                                            ImageView searchIvClose = ViewBindings.findChildViewById(rootView, i);
                                                                            if (searchIvClose != null) {
                                                                                i = R.id.search_tvCancel;
                                                                                TextViewExt searchTvCancel = ViewBindings.findChildViewById(rootView, i);
                                                                                if (searchTvCancel != null) {
                                                                                    i = R.id.vpApply;
                                                                                    ViewPager vpApply = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (vpApply != null) {
                                                                                        // rootLayout is passed twice, once as the private
                                                                                        // root behind getRoot and once as the public field.
                                                                                        // The arguments follow the constructor's parameter
                                                                                        // order, not the order of the lookups above.
                                                                                        return new ChooseWidgetBinding(rootLayout,
                                                                                                applyHeaderTouch, applyIvClose, applyIvIcon,
                                                                                                applyLlTvApply, applyRlAll, applyRlContent,
                                                                                                applyRlHeader, applyTvLabel, etSearch, headerTouch,
                                                                                                ivSearch, pagerIndicatorApply, pb, rcView, rootLayout,
                                                                                                rlContent, rlContentTmp, rlSearch, searchIvClose,
                                                                                                searchTvCancel, vpApply);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks rcView, the thirteen lookups before it succeed, i becomes
        // R.id.rcView, that lookup returns null, and every enclosing if falls through to here. The
        // message then ends with the resource name in package:type/entry form, id/rcView after the
        // package. Only the first absent id is reported, even when later ones are absent too.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(i));
    }
}
