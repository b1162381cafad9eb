/*
 * Gives typed access to the views of the activity_settings_ls_layout layout. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id in a fixed order;
 * only when every one is found does it pass them all to the private constructor. The first id that
 * cannot be found stops the lookups and is reported by resource name in a NullPointerException, so
 * no looked-up field of a built binding is null. The header area gets its own HeaderBinding, and
 * the root is exposed twice, through getRoot and as rlMain.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewFinder;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

/**
 * Holds one final reference per bound view; each is set once in the constructor and never
 * reassigned, so a binding keeps no other state.
 */
public final class ColorPickerSettingsBinding {
  /**
   * The layout root, cast to RelativeLayout in bind; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final BrightnessSlideBar brightnessSlide;

  public final ConstraintLayout clEdit;

  public final ColorPickerView colorPickerView;

  public final TextViewExt editTvTitle;

  public final View line0;

  /**
   * Nested binding built from the llHeader child, so the header's own views are reached through
   * this object rather than through fields here.
   */
  public final HeaderBinding llHeader;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this name.
   */
  public final RelativeLayout rlMain;

  public final View statusBar;

  public final TextViewExt tvCancel;

  public final TextViewExt tvDone;

  /**
   * tvFont0 to tvFont7 are eight separate fields, each found by its own id; nothing here groups
   * them into an array or loop.
   */
  public final TextView tvFont0;

  public final TextView tvFont1;

  public final TextView tvFont2;

  public final TextView tvFont3;

  public final TextView tvFont4;

  public final TextView tvFont5;

  public final TextView tvFont6;

  public final TextView tvFont7;

  /**
   * Private, so instances come only from bind, which has null-checked every looked-up view before
   * calling it.
   */
  private ColorPickerSettingsBinding(RelativeLayout rootView, BrightnessSlideBar brightnessSlide,
      ConstraintLayout clEdit, ColorPickerView colorPickerView, TextViewExt editTvTitle,
      View line0, HeaderBinding llHeader, RelativeLayout rlMain, View statusBar,
      TextViewExt tvCancel, TextViewExt tvDone, TextView tvFont0, TextView tvFont1,
      TextView tvFont2, TextView tvFont3, TextView tvFont4, TextView tvFont5, TextView tvFont6,
      TextView tvFont7) {
    this.rootView = rootView;
    this.brightnessSlide = brightnessSlide;
    this.clEdit = clEdit;
    this.colorPickerView = colorPickerView;
    this.editTvTitle = editTvTitle;
    this.line0 = line0;
    this.llHeader = llHeader;
    this.rlMain = rlMain;
    this.statusBar = statusBar;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvFont0 = tvFont0;
    this.tvFont1 = tvFont1;
    this.tvFont2 = tvFont2;
    this.tvFont3 = tvFont3;
    this.tvFont4 = tvFont4;
    this.tvFont5 = tvFont5;
    this.tvFont6 = tvFont6;
    this.tvFont7 = tvFont7;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() wherever it is needed.
   */
  public static ColorPickerSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ColorPickerSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: with true the inflater would
    // return parent instead of the new root, while bind needs the layout's own root. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings_ls_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorPickerSettingsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brightnessSlide;
      BrightnessSlideBar brightnessSlide = ViewFinder.findChildViewById(rootView, id);
      if (brightnessSlide == null) {
        break missingId;
      }

      id = R.id.clEdit;
      ConstraintLayout clEdit = ViewFinder.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = ViewFinder.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.editTvTitle;
      TextViewExt editTvTitle = ViewFinder.findChildViewById(rootView, id);
      if (editTvTitle == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewFinder.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      // Sets id inside the call so that a missing header is still reported under R.id.llHeader.
      View llHeaderView = ViewFinder.findChildViewById(rootView, id = R.id.llHeader);
      if (llHeaderView == null) {
        break missingId;
      }
      // Only the presence of the header view is checked here; binding the views inside it is left
      // to HeaderBinding.bind.
      HeaderBinding llHeader = HeaderBinding.bind(llHeaderView);

      // No lookup and no change to id: the root itself is rlMain. A root of another type throws
      // ClassCastException here, after six lookups have already run, instead of reaching the
      // missing-view message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.statusBar;
      View statusBar = ViewFinder.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextViewExt tvDone = ViewFinder.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvFont0;
      TextView tvFont0 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont0 == null) {
        break missingId;
      }

      id = R.id.tvFont1;
      TextView tvFont1 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont1 == null) {
        break missingId;
      }

      id = R.id.tvFont2;
      TextView tvFont2 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont2 == null) {
        break missingId;
      }

      id = R.id.tvFont3;
      TextView tvFont3 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont3 == null) {
        break missingId;
      }

      id = R.id.tvFont4;
      TextView tvFont4 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont4 == null) {
        break missingId;
      }

      id = R.id.tvFont5;
      TextView tvFont5 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont5 == null) {
        break missingId;
      }

      id = R.id.tvFont6;
      TextView tvFont6 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont6 == null) {
        break missingId;
      }

      id = R.id.tvFont7;
      TextView tvFont7 = ViewFinder.findChildViewById(rootView, id);
      if (tvFont7 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; returning here skips the exception code after the
      // block.
      return new ColorPickerSettingsBinding((RelativeLayout) rootView, brightnessSlide, clEdit,
          colorPickerView, editTvTitle, line0, llHeader, rlMain, statusBar, tvCancel, tvDone,
          tvFont0, tvFont1, tvFont2, tvFont3, tvFont4, tvFont5, tvFont6, tvFont7);
    }
    // id still holds the last id tried. If tvFont3 were absent, for example, the message would
    // name that id in package:id/entry form, and tvFont4 to tvFont7 would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
