/*
 * Binds the floating_view_notification layout, whose root is a LinearLayout, to four required
 * child views: a container, an image and two text views. inflate builds the view tree and attaches
 * it only when asked; bind resolves each child by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class FloatingViewNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExt message;

  @NonNull
  public final TextViewExt title;

  private FloatingViewNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationItem, @NonNull ImageView icon, @NonNull TextViewExt message,
      @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.notificationItem = notificationItem;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.floating_view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Field names here differ from their ids: notificationItem is
      // floating_view_notification_item, icon is iv and message is tvMsg. Only title matches its
      // id, tvTitle.
      id = R.id.floating_view_notification_item;
      LinearLayout notificationItem = ViewFinder.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException, but only after all four lookups succeed.
      return new FloatingViewNotificationBinding((LinearLayout) rootView, notificationItem, icon,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
