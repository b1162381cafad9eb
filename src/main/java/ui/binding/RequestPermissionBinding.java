/*
 * Binds the home_request_permission layout: its FrameLayout root plus seven required child views
 * found by ID. bind casts the root first, then looks up the icon, content, template, agree,
 * cancel, message and title views in turn. The first null result becomes a NullPointerException
 * naming the missing ID. The inflate overloads create the tree, attach it only on request, and
 * pass the root to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * View binding for home_request_permission. frame and the private root refer to the same
 * FrameLayout instance.
 */
public final class RequestPermissionBinding {
  private final FrameLayout root;

  public final FrameLayout frame;

  /**
   * Bound from R.id.ivIconApp, the same ID name the home_optimizing binding uses for its icon.
   */
  public final ImageView appIcon;

  public final LinearLayout content;

  public final TemplateView adTemplate;

  public final TextViewExt agreeButton;

  public final TextViewExt cancelButton;

  public final TextViewExt message;

  public final TextViewExt title;

  private RequestPermissionBinding(FrameLayout root, FrameLayout frame, ImageView appIcon,
      LinearLayout content, TemplateView adTemplate, TextViewExt agreeButton,
      TextViewExt cancelButton, TextViewExt message, TextViewExt title) {
    this.root = root;
    this.frame = frame;
    this.appIcon = appIcon;
    this.content = content;
    this.adTemplate = adTemplate;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.message = message;
    this.title = title;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static RequestPermissionBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when every child is present. frame never depends on an ID.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.ivIconApp;
      ImageView appIcon = ViewFinder.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout content = ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The nativeRequestPermission view is kept as adTemplate. Its field name and ID differ, so
      // search by ID when changing the layout.
      id = R.id.nativeRequestPermission;
      TemplateView adTemplate = ViewFinder.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextViewExt agreeButton = ViewFinder.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt cancelButton = ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt message = ViewFinder.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RequestPermissionBinding((FrameLayout) rootView, frame, appIcon, content, adTemplate,
          agreeButton, cancelButton, message, title);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null. For example,
    // it is tvAgree when the icon, content and template were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RequestPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequestPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
