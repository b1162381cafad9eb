/*
 * Binds one item layout, a RelativeLayout root holding a check box and a TextViewExt: inflate
 * creates R.layout.activity_settings_transformer_item, and bind resolves the two children or
 * throws a NullPointerException naming the absent one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ActivitySettingsTransformerItemBinding {
  private final RelativeLayout root;

  public final AppCompatCheckBox checkBox;

  public final TextViewExt name;

  private ActivitySettingsTransformerItemBinding(RelativeLayout root,
      AppCompatCheckBox checkBox, TextViewExt name) {
    this.root = root;
    this.checkBox = checkBox;
    this.name = name;
  }

  /**
   * Looks up the check box first, then the label; if the check box is absent the label is never
   * looked up and the message names R.id.cb.
   */
  @NonNull
  public static ActivitySettingsTransformerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb;
      AppCompatCheckBox checkBox = ViewFinder.findChildViewById(rootView, R.id.cb);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt name = ViewFinder.findChildViewById(rootView, R.id.tvName);
      if (name == null) {
        break missingId;
      }

      return new ActivitySettingsTransformerItemBinding((RelativeLayout) rootView, checkBox, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only this three-argument overload exists; the parent supplies layout parameters, and when
   * attachToParent is true it must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySettingsTransformerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_transformer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
