/*
 * Wraps a signal row whose root is a LinearLayout and exposes its icon and two text views after
 * checking that each exists. There is no inflate method, so the caller supplies an already
 * inflated root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SignalItemBinding {
  private final LinearLayout rootLayout;

  public final ImageView signalImage;

  public final LinearLayout contentLayout;

  public final TextViewExt mobileDataText;

  public final TextViewExt networkText;

  private SignalItemBinding(LinearLayout rootLayout, ImageView signalImage,
      LinearLayout contentLayout, TextViewExt mobileDataText,
      TextViewExt networkText) {
    this.rootLayout = rootLayout;
    this.signalImage = signalImage;
    this.contentLayout = contentLayout;
    this.mobileDataText = mobileDataText;
    this.networkText = networkText;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static SignalItemBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSignal;
      ImageView signalImage = ViewFinder.findChildViewById(rootView, id);
      if (signalImage == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root view itself, cast, so contentLayout and
      // getRoot return the same object. This cast throws if the root is not a LinearLayout, before
      // the remaining ids are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvMobileData;
      TextViewExt mobileDataText = ViewFinder.findChildViewById(rootView, id);
      if (mobileDataText == null) {
        break missingId;
      }

      id = R.id.tvNetwork;
      TextViewExt networkText = ViewFinder.findChildViewById(rootView, id);
      if (networkText == null) {
        break missingId;
      }

      return new SignalItemBinding((LinearLayout) rootView, signalImage, contentLayout, mobileDataText,
          networkText);
    }
    // id holds whichever of ivSignal, tvMobileData or tvNetwork failed, and its resource name is
    // put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
