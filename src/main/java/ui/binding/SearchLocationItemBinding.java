/*
 * Wraps the item_search_location row, whose RelativeLayout root holds a name and a description
 * TextViewExt. inflate produces the root unattached, adds it to the parent on request, and hands
 * it to bind, which requires both ids to resolve.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SearchLocationItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt description;

  @NonNull
  public final TextViewExt name;

  private SearchLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExt description, @NonNull TextViewExt name) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDes;
      TextViewExt description = ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt name = ViewFinder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Otherwise a ClassCastException is
      // thrown, not the missing-view exception.
      return new SearchLocationItemBinding((RelativeLayout) rootView, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
