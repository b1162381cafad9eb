/*
 * Binds one contact search result row. It inflates the row layout or takes an existing root, looks
 * up each child view by id, and keeps the views as final fields so callers reach them without
 * repeated lookups. bind either returns a fully populated binding or throws, so no field is ever
 * null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ContactItemBinding {
  private final RelativeLayout rootView;

  public final ImageView callImage;

  public final ImageView smsImage;

  public final ImageView thumbnailImage;

  public final View divider;

  public final TextViewExt nameText;

  public final TextViewExt phoneNumberText;

  public final TextViewExt thumbnailText;

  private ContactItemBinding(RelativeLayout rootView, ImageView callImage,
      ImageView smsImage, ImageView thumbnailImage, View divider,
      TextViewExt nameText, TextViewExt phoneNumberText,
      TextViewExt thumbnailText) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.smsImage = smsImage;
    this.thumbnailImage = thumbnailImage;
    this.divider = divider;
    this.nameText = nameText;
    this.phoneNumberText = phoneNumberText;
    this.thumbnailText = thumbnailText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The row is inflated with attachToRoot false, so the parent still supplies layout params, and
   * is then added by hand only when asked. parent must be non-null if attachToParent is true.
   */
  public static ContactItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order, and the first one that comes back null stops the search.
   * Example: if ivCall and ivSms are found but ivThumbnail is not, id still holds R.id.ivThumbnail
   * when the block is left, so the exception names that view's resource.
   */
  public static ContactItemBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView callImage = ViewFinder.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.ivSms;
      ImageView smsImage = ViewFinder.findChildViewById(rootView, id);
      if (smsImage == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView thumbnailImage = ViewFinder.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextViewExt phoneNumberText = ViewFinder.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tvThumbnail;
      TextViewExt thumbnailText = ViewFinder.findChildViewById(rootView, id);
      if (thumbnailText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ContactItemBinding((RelativeLayout) rootView, callImage, smsImage, thumbnailImage,
          divider, nameText, phoneNumberText, thumbnailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
