/*
 * Wraps one activity_settings_fonts_item row, giving typed access to its check and favorite
 * ImageViews, an inner RelativeLayout, and its demo and title TextViews. Only the three-argument
 * inflate is provided. It inflates unattached and attaches on request, then bind resolves five ids
 * in order and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsFontsItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  /**
   * Found by R.id.rlAll under the root, so it is a child view distinct from the root, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView demo;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView title;

  private SettingsFontsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull ImageView favorite, @NonNull RelativeLayout container, @NonNull TextView demo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.favorite = favorite;
    this.container = container;
    this.demo = demo;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false leaves attaching to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_fonts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontsItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still set to that view's resource. For example, a
    // row lacking tvDemo reports R.id.tvDemo, and the check, favorite and container views found
    // earlier are discarded.
    missingId: {
      id = R.id.ivCheck;
      ImageView check = ViewFinder.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView favorite = ViewFinder.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout container = ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvDemo;
      TextView demo = ViewFinder.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingsFontsItemBinding((RelativeLayout) rootView, check, favorite, container,
          demo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
