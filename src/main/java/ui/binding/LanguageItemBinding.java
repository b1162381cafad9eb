/*
 * Wraps the item_activity_settings_language row layout, exposing its check ImageView, line View
 * and title text as typed fields. Only the three-argument inflate exists. It inflates without
 * attaching and optionally adds the root, then bind looks up the three ids in order and throws
 * naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class LanguageItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final View line;

  @NonNull
  public final TextViewExt title;

  private LanguageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull View line, @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.check = check;
    this.line = line;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it instead. That
    // call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the return, leaving id at that view's resource so
    // the exception names it.
    missingId: {
      id = R.id.ivCheck;
      ImageView check = ViewFinder.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LanguageItemBinding((RelativeLayout) rootView, check, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
