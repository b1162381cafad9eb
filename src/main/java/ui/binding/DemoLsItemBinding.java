/*
 * Inflates or wraps the view_demo_ls_item layout and exposes its children as typed final fields,
 * one of them a nested HeaderBinding for the header view. Both inflate overloads end in bind. bind
 * resolves six ids in a fixed order and either builds the binding or throws, naming the first id
 * whose lookup returned null. The root must be a RelativeLayout, since bind casts it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.ViewFinder;

public final class DemoLsItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final FrameLayout content;

  /**
   * Built from the view under R.id.header by HeaderBinding.bind inside bind, before the remaining
   * lookups run.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextViewExt type;

  /**
   * Arguments follow bind's lookup order, not field order. addButton and removeButton are both
   * ImageView, so swapping them still compiles and binds the wrong view to each field.
   */
  private DemoLsItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull HeaderBinding header, @NonNull ImageView addButton,
      @NonNull ImageView removeButton, @NonNull TextViewExt type,
      @NonNull RoundedImageView background) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.background = background;
    this.content = content;
    this.header = header;
    this.removeButton = removeButton;
    this.type = type;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoLsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no ViewGroup to generate the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoLsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The addView below attaches on
    // request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_demo_ls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoLsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. For example, a
    // missing ivRemove reports R.id.ivRemove, and the content, header and add views found earlier
    // are dropped.
    missingId: {
      id = R.id.flContent;
      FrameLayout content = ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View headerSecond = ViewFinder.findChildViewById(rootView, id);
      if (headerSecond == null) {
        break missingId;
      }
      HeaderBinding header_ = HeaderBinding.bind(headerSecond);

      id = R.id.ivAdd;
      ImageView addButton = ViewFinder.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView removeButton = ViewFinder.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewExt type = ViewFinder.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.viewBg;
      RoundedImageView background = ViewFinder.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new DemoLsItemBinding((RelativeLayout) rootView, content, header_, addButton,
          removeButton, type, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
