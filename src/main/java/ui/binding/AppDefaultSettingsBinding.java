/*
 * Wraps the views of the activity_settings_app_default layout in one object, so callers reach each
 * required child through a typed final field instead of repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by id and stops at the
 * first one it cannot find; otherwise it builds the binding through the private constructor. The
 * root must be a RelativeLayout, and rootLayout ends up as the same object that getRoot returns.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class AppDefaultSettingsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt rlChooseTvTitle;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TemplateView nativeTemplateView;

  @NonNull
  public final RecyclerView rcChoose;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextViewExt tvNull;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Private, so bind is the only way to create an instance; each argument is stored once in a
   * final field.
   */
  private AppDefaultSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExt rlChooseTvTitle, @NonNull LinearLayout llBack,
      @NonNull TemplateView nativeTemplateView, @NonNull RecyclerView rcChoose,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlChoose,
      @NonNull RelativeLayout rlContent, @NonNull TextViewExt tvNull, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.rlChooseTvTitle = rlChooseTvTitle;
    this.llBack = llBack;
    this.nativeTemplateView = nativeTemplateView;
    this.rcChoose = rcChoose;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.rootLayout = rootLayout;
    this.rlChoose = rlChoose;
    this.rlContent = rlContent;
    this.tvNull = tvNull;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDefaultSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no layout parameters from a
    // parent; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDefaultSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching is left to addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_app_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDefaultSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The ten lookups run in a fixed order and id is reassigned before each one, so if several
    // views are absent only the first one reached is reported.
    missingId: {
      // The field name rlChooseTvTitle differs from this id; search the layout for the id when
      // matching views to fields.
      id = R.id.activity_settings_app_default_rlChoose_tvTitle;
      TextViewExt rlChooseTvTitle = ViewFinder.findChildViewById(rootView, id);
      if (rlChooseTvTitle == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewFinder.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // The id carries a _medium suffix that the nativeTemplateView field drops.
      id = R.id.nativeTemplateView_medium;
      TemplateView nativeTemplateView = ViewFinder.findChildViewById(rootView, id);
      if (nativeTemplateView == null) {
        break missingId;
      }

      id = R.id.rcChoose;
      RecyclerView rcChoose = ViewFinder.findChildViewById(rootView, id);
      if (rcChoose == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewFinder.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlChoose;
      RelativeLayout rlChoose = ViewFinder.findChildViewById(rootView, id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewFinder.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvNull;
      TextViewExt tvNull = ViewFinder.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppDefaultSettingsBinding((RelativeLayout) rootView, rlChooseTvTitle, llBack,
          nativeTemplateView, rcChoose, rcView, rlActionbar, rootLayout, rlChoose, rlContent, tvNull,
          tvTitle);
    }
    // Reached only through a break. For example, if rcChoose is absent, id still holds
    // R.id.rcChoose and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
