/*
 * Wraps an inflated floating help layout and exposes its three step text views as fields, so
 * callers need no view lookups of their own. Either inflate overload builds the view tree and then
 * hands it to bind, which looks up each required child and fails fast if one is absent. A
 * successful bind gives an immutable holder whose root is the layout's LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Holds references to the root and three step views; every field is final and set once, in the
 * private constructor.
 */
public final class HelpExtBinding {
  private final LinearLayout rootView;

  public final TextViewExt step1;

  public final TextViewExt step2;

  public final TextViewExt step3;

  private HelpExtBinding(LinearLayout rootView, TextViewExt step1,
      TextViewExt step2, TextViewExt step3) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HelpExtBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so a given parent only supplies layout
   * parameters; attaching is done here by hand. When attachToParent is true, parent must not be
   * null, or addView fails.
   */
  public static HelpExtBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_view_help_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets any missing view jump straight to the error path. id is assigned
   * before each lookup, so after a break it still names the view that failed. On success the root
   * is cast to LinearLayout.
   */
  public static HelpExtBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvStep1;
      TextViewExt step1 = ViewFinder.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextViewExt step2 = ViewFinder.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextViewExt step3 = ViewFinder.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      return new HelpExtBinding((LinearLayout) rootView, step1, step2, step3);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the exception
    // names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
