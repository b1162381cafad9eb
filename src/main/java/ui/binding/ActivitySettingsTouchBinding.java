/*
 * Gives the touch settings screen typed access to the views of R.layout.activity_settings_touch,
 * each resolved once rather than looked up by ID on every use. The one-argument inflate delegates
 * to the three-argument form, which inflates the layout and hands its root to bind. bind looks up
 * thirty-two children in a fixed order and casts the root itself. The first lookup that returns
 * null stops the search and becomes the subject of a NullPointerException, while a complete set
 * goes to the private constructor. Every field is final, so an instance keeps pointing at the same
 * views for its whole life.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ActivitySettingsTouchBinding {

    public final AppCompatCheckBox animationCheckBox;

    /**
     * The layout's top-level view, exposed only through getRoot; bind fills it from the same cast
     * of rootView that fills rootLayout, so both fields hold one object.
     */
    @NonNull
    private final RelativeLayout root;

    public final RelativeLayout touchAnimation;

    public final TextViewExt touchAnimationTv;

    public final TextViewExt touchAnimationTvMsg;

    public final ImageView touchCustomActionDoubleIv;

    public final ImageView touchCustomActionLongPressIv;

    public final ImageView touchCustomActionSingleIv;

    public final RelativeLayout touchMove;

    public final TextViewExt touchMoveTv;

    public final TextViewExt touchMoveTvMsg;

    public final RelativeLayout touchSavePosition;

    public final TextViewExt touchSavePositionTv;

    public final TextViewExt touchSavePositionTvMsg;

    /**
     * Same object as root, offered as a public field so callers need not go through getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public final CardView cardView0;

    public final CardView cardView1;

    public final CardView cardView2;

    public final AppCompatCheckBox moveToEdgeCheckBox;

    public final AppCompatCheckBox savePositionCheckBox;

    public final LinearLayout backLayout;

    public final LinearLayout block0Layout;

    /**
     * Native ad template view from the Google native templates library, found under
     * R.id.nativeTemplateView_medium; the field name drops the _medium suffix, so a rename in the
     * layout must be mirrored in bind.
     */
    public final TemplateView nativeTemplateView;

    public final RelativeLayout actionbarLayout;

    public final RelativeLayout contentLayout;

    public final RelativeLayout doubleLayout;

    public final RelativeLayout longPressLayout;

    public final RelativeLayout singleLayout;

    public final ScrollView scrollView;

    public final Switch enableSwitch;

    public final TextViewExt doubleText;

    public final TextViewExt longPressText;

    public final TextViewExt singleText;

    public final TextViewExt titleText;

    /**
     * Parameters are positional, and many share a type (ten RelativeLayout and ten TextViewExt),
     * so two swapped arguments in bind still compile but wire the wrong views. The argument list
     * in bind must follow this exact order, which is not the order in which the fields are
     * declared.
     */
    private ActivitySettingsTouchBinding(@NonNull RelativeLayout root,
            RelativeLayout touchAnimation,
            TextViewExt touchAnimationTv,
            TextViewExt touchAnimationTvMsg,
            ImageView touchCustomActionDoubleIv,
            ImageView touchCustomActionLongPressIv,
            ImageView touchCustomActionSingleIv,
            RelativeLayout touchMove,
            TextViewExt touchMoveTv,
            TextViewExt touchMoveTvMsg,
            RelativeLayout touchSavePosition,
            TextViewExt touchSavePositionTv,
            TextViewExt touchSavePositionTvMsg,
            @NonNull RelativeLayout rootLayout,
            CardView cardView0,
            CardView cardView1,
            CardView cardView2,
            AppCompatCheckBox animationCheckBox,
            AppCompatCheckBox moveToEdgeCheckBox,
            AppCompatCheckBox savePositionCheckBox,
            LinearLayout backLayout,
            LinearLayout block0Layout,
            TemplateView nativeTemplateView,
            RelativeLayout actionbarLayout,
            RelativeLayout contentLayout,
            RelativeLayout doubleLayout,
            RelativeLayout longPressLayout,
            RelativeLayout singleLayout,
            ScrollView scrollView,
            Switch enableSwitch,
            TextViewExt doubleText,
            TextViewExt longPressText,
            TextViewExt singleText,
            TextViewExt titleText) {
        this.root = root;
        this.touchAnimation = touchAnimation;
        this.touchAnimationTv = touchAnimationTv;
        this.touchAnimationTvMsg = touchAnimationTvMsg;
        this.touchCustomActionDoubleIv = touchCustomActionDoubleIv;
        this.touchCustomActionLongPressIv = touchCustomActionLongPressIv;
        this.touchCustomActionSingleIv = touchCustomActionSingleIv;
        this.touchMove = touchMove;
        this.touchMoveTv = touchMoveTv;
        this.touchMoveTvMsg = touchMoveTvMsg;
        this.touchSavePosition = touchSavePosition;
        this.touchSavePositionTv = touchSavePositionTv;
        this.touchSavePositionTvMsg = touchSavePositionTvMsg;
        this.rootLayout = rootLayout;
        this.cardView0 = cardView0;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.animationCheckBox = animationCheckBox;
        this.moveToEdgeCheckBox = moveToEdgeCheckBox;
        this.savePositionCheckBox = savePositionCheckBox;
        this.backLayout = backLayout;
        this.block0Layout = block0Layout;
        this.nativeTemplateView = nativeTemplateView;
        this.actionbarLayout = actionbarLayout;
        this.contentLayout = contentLayout;
        this.doubleLayout = doubleLayout;
        this.longPressLayout = longPressLayout;
        this.singleLayout = singleLayout;
        this.scrollView = scrollView;
        this.enableSwitch = enableSwitch;
        this.doubleText = doubleText;
        this.longPressText = longPressText;
        this.singleText = singleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivitySettingsTouchBinding bind(@NonNull View rootView) {
        // Set to the ID about to be looked up before every lookup, so when a break leaves the
        // block it names exactly the view that was missing.
        int id;
        // Labeled block used as a forward jump: every null check breaks to the statements after
        // the block and skips the return. Lookups run top to bottom and stop at the first miss, so
        // if both cbAnimation and tvTitle were absent, only cbAnimation would be reported and
        // tvTitle would never be searched.
        missingId:
        {
            id = R.id.activity_settings_touch_animation;
            RelativeLayout touchAnimation = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_animation);
            if (touchAnimation == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_animation_tv;
            TextViewExt touchAnimationTv = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_animation_tv);
            if (touchAnimationTv == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_animation_tvMsg;
            TextViewExt touchAnimationTvMsg = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_animation_tvMsg);
            if (touchAnimationTvMsg == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_custom_action_double_iv;
            ImageView touchCustomActionDoubleIv = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_custom_action_double_iv);
            if (touchCustomActionDoubleIv == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_custom_action_long_press_iv;
            ImageView touchCustomActionLongPressIv = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_custom_action_long_press_iv);
            if (touchCustomActionLongPressIv == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_custom_action_single_iv;
            ImageView touchCustomActionSingleIv = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_custom_action_single_iv);
            if (touchCustomActionSingleIv == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_move;
            RelativeLayout touchMove = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_move);
            if (touchMove == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_move_tv;
            TextViewExt touchMoveTv = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_move_tv);
            if (touchMoveTv == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_move_tvMsg;
            TextViewExt touchMoveTvMsg = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_move_tvMsg);
            if (touchMoveTvMsg == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_save_position;
            RelativeLayout touchSavePosition = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_save_position);
            if (touchSavePosition == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_save_position_tv;
            TextViewExt touchSavePositionTv = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_save_position_tv);
            if (touchSavePositionTv == null) {
                break missingId;
            }

            id = R.id.activity_settings_touch_save_position_tvMsg;
            TextViewExt touchSavePositionTvMsg = ViewFinder.findChildViewById(rootView, R.id.activity_settings_touch_save_position_tvMsg);
            if (touchSavePositionTvMsg == null) {
                break missingId;
            }

            // No lookup is needed because this is the root itself, so id is left unchanged; a root
            // that is not a RelativeLayout fails this cast with ClassCastException instead of the
            // missing-ID exception.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.cardView0;
            CardView cardView0 = ViewFinder.findChildViewById(rootView, R.id.cardView0);
            if (cardView0 == null) {
                break missingId;
            }

            id = R.id.cardView1;
            CardView cardView1 = ViewFinder.findChildViewById(rootView, R.id.cardView1);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewFinder.findChildViewById(rootView, R.id.cardView2);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.cbAnimation;
            AppCompatCheckBox animationCheckBox = ViewFinder.findChildViewById(rootView, R.id.cbAnimation);
            if (animationCheckBox == null) {
                break missingId;
            }

            id = R.id.cbMoveToEdge;
            AppCompatCheckBox moveToEdgeCheckBox = ViewFinder.findChildViewById(rootView, R.id.cbMoveToEdge);
            if (moveToEdgeCheckBox == null) {
                break missingId;
            }

            id = R.id.cbSavePosition;
            AppCompatCheckBox savePositionCheckBox = ViewFinder.findChildViewById(rootView, R.id.cbSavePosition);
            if (savePositionCheckBox == null) {
                break missingId;
            }

            id = R.id.llBack;
            LinearLayout backLayout = ViewFinder.findChildViewById(rootView, R.id.llBack);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.llBlock0;
            LinearLayout block0Layout = ViewFinder.findChildViewById(rootView, R.id.llBlock0);
            if (block0Layout == null) {
                break missingId;
            }

            // The ID's _medium suffix has no counterpart in the field name.
            id = R.id.nativeTemplateView_medium;
            TemplateView nativeTemplateView = ViewFinder.findChildViewById(rootView, R.id.nativeTemplateView_medium);
            if (nativeTemplateView == null) {
                break missingId;
            }

            id = R.id.rlActionbar;
            RelativeLayout actionbarLayout = ViewFinder.findChildViewById(rootView, R.id.rlActionbar);
            if (actionbarLayout == null) {
                break missingId;
            }

            id = R.id.rlContent;
            RelativeLayout contentLayout = ViewFinder.findChildViewById(rootView, R.id.rlContent);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rlDouble;
            RelativeLayout doubleLayout = ViewFinder.findChildViewById(rootView, R.id.rlDouble);
            if (doubleLayout == null) {
                break missingId;
            }

            id = R.id.rlLongPress;
            RelativeLayout longPressLayout = ViewFinder.findChildViewById(rootView, R.id.rlLongPress);
            if (longPressLayout == null) {
                break missingId;
            }

            id = R.id.rlSingle;
            RelativeLayout singleLayout = ViewFinder.findChildViewById(rootView, R.id.rlSingle);
            if (singleLayout == null) {
                break missingId;
            }

            id = R.id.svAll;
            ScrollView scrollView = ViewFinder.findChildViewById(rootView, R.id.svAll);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swEnable;
            Switch enableSwitch = ViewFinder.findChildViewById(rootView, R.id.swEnable);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.tvDouble;
            TextViewExt doubleText = ViewFinder.findChildViewById(rootView, R.id.tvDouble);
            if (doubleText == null) {
                break missingId;
            }

            id = R.id.tvLongPress;
            TextViewExt longPressText = ViewFinder.findChildViewById(rootView, R.id.tvLongPress);
            if (longPressText == null) {
                break missingId;
            }

            id = R.id.tvSingle;
            TextViewExt singleText = ViewFinder.findChildViewById(rootView, R.id.tvSingle);
            if (singleText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all thirty-two lookups returned non-null; rootView is cast again
            // for root, and rootLayout already holds that same object.
            return new ActivitySettingsTouchBinding((RelativeLayout) rootView, touchAnimation, touchAnimationTv, touchAnimationTvMsg, touchCustomActionDoubleIv, touchCustomActionLongPressIv, touchCustomActionSingleIv, touchMove, touchMoveTv, touchMoveTvMsg, touchSavePosition, touchSavePositionTv, touchSavePositionTvMsg, rootLayout, cardView0, cardView1, cardView2, animationCheckBox, moveToEdgeCheckBox, savePositionCheckBox, backLayout, block0Layout, nativeTemplateView, actionbarLayout, contentLayout, doubleLayout, longPressLayout, singleLayout, scrollView, enableSwitch, doubleText, longPressText, singleText, titleText);
        }
        // getResourceName turns the numeric ID back into its readable package:type/name form, so a
        // missing switch shows up as a name ending in id/swEnable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the signal used for a layout that lacks a required child, and
        // the resource name in the message points to which one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsTouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsTouchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because inflating with true would return the
        // parent instead of the new root, and bind would then search the wrong view. parent is
        // still passed so the root receives layout params suited to it.
        View root = inflater.inflate(R.layout.activity_settings_touch, parent, false);
        // Attaching happens by hand after inflation, and bind then runs on the new root whichever
        // way this flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        // The same RelativeLayout that bind received, ready to be placed by whatever hosts this
        // layout.
        return root;
    }
}
