/*
 * Wraps the activity_settings_home_bar layout. The inflate methods build the view tree, and bind
 * collects thirty-three views by id under the root, plus the root itself, into public final
 * fields. bind runs the lookups in ascending order of id name inside a chain of nested null
 * checks; the first id not found stops the chain, and the method throws naming that id, so a
 * binding is only built when every view is present. Field names often differ from their ids, and
 * the constructor takes all thirty-five references by position, so the id, field, parameter and
 * argument lists have to change together.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * View binding for the activity_settings_home_bar layout.
 */
public final class SettingsHomeBarBinding {
    /**
     * Same object as rootLayout, because bind passes its one cast of the root for both; getRoot
     * returns this reference.
     */
    private final RelativeLayout rootView;
    /**
     * Comes from R.id.rlActionbar; the id and the field are spelled differently, so search for the
     * id when tracing it into the layout.
     */
    public final RelativeLayout actionBarLayout;
    /**
     * Comes from R.id.llBack.
     */
    public final LinearLayout backLayout;
    /**
     * cardView0 to cardView2, cbStyle0 to cbStyle2, rlStyle0 to rlStyle2 and the style0 to style2
     * layouts form three parallel sets, one per digit. Each set is looked up id by id, with no
     * loop or array, so adding a fourth style means a new field, constructor parameter,
     * assignment, nested lookup and call argument for each kind of view.
     */
    public final CardView cardView0;
    public final CardView cardView1;
    public final CardView cardView2;
    /**
     * cbShadow with rlShadow, shadowTv and shadowTvMsg form a similar group, as does cbVibrate
     * with rlVibrate, vibrateTv and vibrateTvMsg.
     */
    public final AppCompatCheckBox cbShadow;
    public final AppCompatCheckBox cbStyle0;
    public final AppCompatCheckBox cbStyle1;
    public final AppCompatCheckBox cbStyle2;
    public final AppCompatCheckBox cbVibrate;
    /**
     * Comes from R.id.rlContent, the same id name that ChooseWidgetBinding uses for its rlContent;
     * lookups only search under the root they are given, so the shared name does not mix the two
     * layouts.
     */
    public final RelativeLayout contentLayout;
    /**
     * Comes from R.id.nativeTemplateView_medium and is typed TemplateView, so the view in the
     * layout must be that class or a subclass, or the lookup's assignment throws
     * ClassCastException.
     */
    public final TemplateView nativeTemplateView;
    public final RelativeLayout rlShadow;
    public final RelativeLayout rlStyle0;
    public final RelativeLayout rlStyle1;
    public final RelativeLayout rlStyle2;
    public final RelativeLayout rlVibrate;
    // The root layout itself, also exposed as a public field
    public final RelativeLayout rootLayout;
    public final ScrollView svAll;
    /**
     * shadowTv, shadowTvMsg, showLayout, showTv, vibrateTv, vibrateTvMsg and the six style layouts
     * come from ids prefixed activity_settings_home_bar_, e.g. showLayout from
     * activity_settings_home_bar_show. They are the first twelve lookups in bind.
     */
    public final TextViewExt shadowTv;
    public final TextViewExt shadowTvMsg;
    public final LinearLayout showLayout;
    public final TextViewExt showTv;
    /**
     * Declared as a Switch, so the widget under R.id.swEnable must be a Switch or a subclass of it
     * for the lookup's assignment to succeed.
     */
    public final Switch swEnable;
    /**
     * style0ExtLayout comes from activity_settings_home_bar_style_0_llExt and style0Layout from
     * activity_settings_home_bar_style_0_ll, and the same pattern holds for 1 and 2. bind looks up
     * each ll before its llExt, the reverse of the order here.
     */
    public final LinearLayout style0ExtLayout;
    public final LinearLayout style0Layout;
    public final LinearLayout style1ExtLayout;
    public final LinearLayout style1Layout;
    public final LinearLayout style2ExtLayout;
    public final LinearLayout style2Layout;
    /**
     * timeShowTv comes from R.id.tvTimeShow and titleTv from R.id.tvTitle; these are the last two
     * lookups in bind.
     */
    public final TextViewExt timeShowTv;
    public final TextViewExt titleTv;
    public final TextViewExt vibrateTv;
    public final TextViewExt vibrateTvMsg;

    /**
     * Private, so bind is the only caller. Its thirty-five parameters are positional and many
     * share a type (nine RelativeLayout, eight LinearLayout, seven TextViewExt), so swapping two
     * same-typed arguments in the call in bind still compiles but stores the wrong view in a
     * field.
     */
    private SettingsHomeBarBinding(
            RelativeLayout rootView,
            RelativeLayout actionBarLayout,
            LinearLayout backLayout,
            CardView cardView0,
            CardView cardView1,
            CardView cardView2,
            AppCompatCheckBox cbShadow,
            AppCompatCheckBox cbStyle0,
            AppCompatCheckBox cbStyle1,
            AppCompatCheckBox cbStyle2,
            AppCompatCheckBox cbVibrate,
            RelativeLayout contentLayout,
            TemplateView nativeTemplateView,
            RelativeLayout rlShadow,
            RelativeLayout rlStyle0,
            RelativeLayout rlStyle1,
            RelativeLayout rlStyle2,
            RelativeLayout rlVibrate,
            RelativeLayout rootLayout,
            ScrollView svAll,
            TextViewExt shadowTv,
            TextViewExt shadowTvMsg,
            LinearLayout showLayout,
            TextViewExt showTv,
            Switch swEnable,
            LinearLayout style0ExtLayout,
            LinearLayout style0Layout,
            LinearLayout style1ExtLayout,
            LinearLayout style1Layout,
            LinearLayout style2ExtLayout,
            LinearLayout style2Layout,
            TextViewExt timeShowTv,
            TextViewExt titleTv,
            TextViewExt vibrateTv,
            TextViewExt vibrateTvMsg) {
        // Only stores references; no listener or view state is set here, so any setup of these
        // views happens in callers after bind returns.
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.backLayout = backLayout;
        this.cardView0 = cardView0;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cbShadow = cbShadow;
        this.cbStyle0 = cbStyle0;
        this.cbStyle1 = cbStyle1;
        this.cbStyle2 = cbStyle2;
        this.cbVibrate = cbVibrate;
        this.contentLayout = contentLayout;
        this.nativeTemplateView = nativeTemplateView;
        this.rlShadow = rlShadow;
        this.rlStyle0 = rlStyle0;
        this.rlStyle1 = rlStyle1;
        this.rlStyle2 = rlStyle2;
        this.rlVibrate = rlVibrate;
        this.rootLayout = rootLayout;
        this.svAll = svAll;
        this.shadowTv = shadowTv;
        this.shadowTvMsg = shadowTvMsg;
        this.showLayout = showLayout;
        this.showTv = showTv;
        this.swEnable = swEnable;
        this.style0ExtLayout = style0ExtLayout;
        this.style0Layout = style0Layout;
        this.style1ExtLayout = style1ExtLayout;
        this.style1Layout = style1Layout;
        this.style2ExtLayout = style2ExtLayout;
        this.style2Layout = style2Layout;
        this.timeShowTv = timeShowTv;
        this.titleTv = titleTv;
        this.vibrateTv = vibrateTv;
        this.vibrateTvMsg = vibrateTvMsg;
    }

    /**
     * Returns the root given to bind, the same reference as rootLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes are not applied, since the
     * inflater has no ViewGroup to build layout params from.
     */
    public static SettingsHomeBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException after inflation has already happened.
     */
    public static SettingsHomeBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always false so inflate returns the inflated root instead of the parent,
        // while a non-null parent still provides the root's layout params.
        View root = inflater.inflate(R.layout.activity_settings_home_bar, parent, false);
        // The root is added before bind runs, so a throw from bind leaves it attached to parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these thirty-three ids, including one inflated some other
     * way. Lookups run in ascending order of id name, not in field order, and that order decides
     * which absent id gets reported.
     */
    public static SettingsHomeBarBinding bind(View rootView) {
        // Holds the id being looked up; when a lookup returns null it still holds that id, which
        // the final throw turns into a resource name.
        int i;
        i = R.id.activity_settings_home_bar_shadow_tv;
        // The generic lookup result is cast to the declared local type on assignment, so if the
        // layout puts a different class under this id, bind throws ClassCastException rather than
        // the missing-view error.
        TextViewExt shadowTv = ViewBindings.findChildViewById(rootView, i);
        if (shadowTv != null) {
            i = R.id.activity_settings_home_bar_shadow_tv_msg;
            TextViewExt shadowTvMsg = ViewBindings.findChildViewById(rootView, i);
            if (shadowTvMsg != null) {
                i = R.id.activity_settings_home_bar_show;
                LinearLayout showLayout = ViewBindings.findChildViewById(rootView, i);
                if (showLayout != null) {
                    i = R.id.activity_settings_home_bar_show_tv;
                    TextViewExt showTv = ViewBindings.findChildViewById(rootView, i);
                    if (showTv != null) {
                        i = R.id.activity_settings_home_bar_style_0_ll;
                        LinearLayout style0Layout = ViewBindings.findChildViewById(rootView, i);
                        if (style0Layout != null) {
                            i = R.id.activity_settings_home_bar_style_0_llExt;
                            LinearLayout style0ExtLayout = ViewBindings.findChildViewById(rootView, i);
                            if (style0ExtLayout != null) {
                                i = R.id.activity_settings_home_bar_style_1_ll;
                                LinearLayout style1Layout = ViewBindings.findChildViewById(rootView, i);
                                if (style1Layout != null) {
                                    i = R.id.activity_settings_home_bar_style_1_llExt;
                                    LinearLayout style1ExtLayout = ViewBindings.findChildViewById(rootView, i);
                                    if (style1ExtLayout != null) {
                                        i = R.id.activity_settings_home_bar_style_2_ll;
                                        LinearLayout style2Layout = ViewBindings.findChildViewById(rootView, i);
                                        if (style2Layout != null) {
                                            i = R.id.activity_settings_home_bar_style_2_llExt;
                                            LinearLayout style2ExtLayout = ViewBindings.findChildViewById(rootView, i);
                                            if (style2ExtLayout != null) {
                                                i = R.id.activity_settings_home_bar_vibrate_tv;
                                                TextViewExt vibrateTv = ViewBindings.findChildViewById(rootView, i);
                                                if (vibrateTv != null) {
                                                    i = R.id.activity_settings_home_bar_vibrate_tv_msg;
                                                    TextViewExt vibrateTvMsg = ViewBindings.findChildViewById(rootView, i);
                                                    if (vibrateTvMsg != null) {
                                                        // The root is cast, not looked up, since it is
                                                        // rootView itself. The cast runs only after the
                                                        // twelve lookups above succeed, so a root that is
                                                        // not a RelativeLayout passes them and fails here
                                                        // with ClassCastException.
                                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                        // From here the lookups keep to id-name order:
                                                        // cardView, cb, llBack, nativeTemplateView_medium,
                                                        // the rl ids, svAll, swEnable, tvTimeShow, then
                                                        // tvTitle.
                                                        i = R.id.cardView0;
                                                        CardView cardView0 = ViewBindings.findChildViewById(rootView, i);
                                                        if (cardView0 != null) {
                                                            i = R.id.cardView1;
                                                            CardView cardView1 = ViewBindings.findChildViewById(rootView, i);
                                                            if (cardView1 != null) {
                                                                i = R.id.cardView2;
                                                                CardView cardView2 = ViewBindings.findChildViewById(rootView, i);
                                                                if (cardView2 != null) {
                                                                    i = R.id.cbShadow;
                                                                    AppCompatCheckBox cbShadow = ViewBindings.findChildViewById(rootView, i);
                                                                    if (cbShadow != null) {
                                                                        i = R.id.cbStyle0;
                                                                        AppCompatCheckBox cbStyle0 = ViewBindings.findChildViewById(rootView, i);
                                                                        if (cbStyle0 != null) {
                                                                            i = R.id.cbStyle1;
                                                                            AppCompatCheckBox cbStyle1 = ViewBindings.findChildViewById(rootView, i);
                                                                            if (cbStyle1 != null) {
                                                                                i = R.id.cbStyle2;
                                                                                AppCompatCheckBox cbStyle2 = ViewBindings.findChildViewById(rootView, i);
                                                                                if (cbStyle2 != null) {
                                                                                    i = R.id.cbVibrate;
                                                                                    AppCompatCheckBox cbVibrate = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (cbVibrate != null) {
                                                                                        i = R.id.llBack;
                                                                                        LinearLayout backLayout = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (backLayout != null) {
                                                                                            // TemplateView is a library view type, so this
                                                                                            // assignment fails with ClassCastException if the
                                                                                            // layout holds any other class under this id.
                                                                                            i = R.id.nativeTemplateView_medium;
                                                                                            TemplateView nativeTemplateView = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (nativeTemplateView != null) {
                                                                                                i = R.id.rlActionbar;
                                                                                                RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (actionBarLayout != null) {
                                                                                                    i = R.id.rlContent;
                                                                                                    RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (contentLayout != null) {
                                                                                                        i = R.id.rlShadow;
                                                                                                        RelativeLayout rlShadow = ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (rlShadow != null) {
                                                                                                            i = R.id.rlStyle0;
                                                                                                            RelativeLayout rlStyle0 = ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (rlStyle0 != null) {
                                                                                                                i = R.id.rlStyle1;
                                                                                                                RelativeLayout rlStyle1 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (rlStyle1 != null) {
                                                                                                                    i = R.id.rlStyle2;
                                                                                                                    RelativeLayout rlStyle2 = ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (rlStyle2 != null) {
                                                                                                                        i = R.id.rlVibrate;
                                                                                                                        RelativeLayout rlVibrate = ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (rlVibrate != null) {
                                                                                                                            i = R.id.svAll;
                                                                                                                            ScrollView svAll = ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (svAll != null) {
                                                                                                                                i = R.id.swEnable;
                                                                                                                                Switch swEnable = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (swEnable != null) {
                                                                                                                                    i = R.id.tvTimeShow;
                                                                                                                                    TextViewExt timeShowTv = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (timeShowTv != null) {
                                                                                                                                        i = R.id.tvTitle;
                                                                                                                                        TextViewExt titleTv = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (titleTv != null) {
                                                                                                                                            // Reached only when all thirty-three lookups
                                                                                                                                            // returned non-null. rootLayout is passed twice, as
                                                                                                                                            // the private root behind getRoot and as the public
                                                                                                                                            // field, and the arguments follow the constructor's
                                                                                                                                            // parameter order, not the lookup order.
                                                                                                                                            return new SettingsHomeBarBinding(rootLayout,
                                                                                                                                                    actionBarLayout, backLayout, cardView0, cardView1, cardView2,
                                                                                                                                                    cbShadow, cbStyle0, cbStyle1, cbStyle2, cbVibrate,
                                                                                                                                                    contentLayout, nativeTemplateView, rlShadow, rlStyle0,
                                                                                                                                                    rlStyle1, rlStyle2, rlVibrate, rootLayout, svAll, shadowTv,
                                                                                                                                                    shadowTvMsg, showLayout, showTv, swEnable, style0ExtLayout,
                                                                                                                                                    style0Layout, style1ExtLayout, style1Layout, style2ExtLayout,
                                                                                                                                                    style2Layout, timeShowTv, titleTv, vibrateTv, vibrateTvMsg);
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
        // Example: if the layout lacks cbVibrate, the nineteen lookups before it succeed (twelve
        // prefixed ids, three cardViews, cbShadow, cbStyle0 to cbStyle2). Then i becomes
        // R.id.cbVibrate, the lookup returns null, and every enclosing if falls through to here.
        // The message ends with the resource name in package:type/entry form, id/cbVibrate after
        // the package, and only this first absent id is named.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(i));
    }
}
