/*
 * Binds a preview item layout with an image and a text label under a RelativeLayout root. inflate
 * creates R.layout.fragment_widget_preview, and bind resolves ivPreview and then tvLabel, throwing
 * a NullPointerException that names the first missing one.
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

public final class FragmentWidgetPreviewBinding {
  private final RelativeLayout root;

  public final ImageView preview;

  public final TextViewExt label;

  private FragmentWidgetPreviewBinding(RelativeLayout root, ImageView preview,
      TextViewExt label) {
    this.root = root;
    this.preview = preview;
    this.label = label;
  }

  /**
   * If both children are absent the message names R.id.ivPreview only, because the first null
   * result breaks out before tvLabel is tried.
   */
  @NonNull
  public static FragmentWidgetPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPreview;
      ImageView preview = ViewFinder.findChildViewById(rootView, R.id.ivPreview);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt label = ViewFinder.findChildViewById(rootView, R.id.tvLabel);
      if (label == null) {
        break missingId;
      }

      return new FragmentWidgetPreviewBinding((RelativeLayout) rootView, preview, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, reaches bind; when attachToParent is
    // true the non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.fragment_widget_preview, parent, false);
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
