/*
 * Gives the theme detail screen typed access to its banner, icon, download controls, progress bar,
 * list, ad template and text views. inflate builds the activity_theme_detail layout and passes its
 * root to bind. bind checks twelve ids in turn and returns a binding only when every one resolves.
 * The first absent view aborts with an exception naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ThemeDetailBinding {
  private final RelativeLayout rootView;

  public final ImageView bannerImage;

  public final ImageView iconImage;

  public final LinearLayout backLayout;

  public final LinearLayout downloadLayout;

  public final LinearLayout iconLayout;

  public final TemplateView nativeTemplateView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextViewExt descriptionText;

  public final TextViewExt downloadText;

  public final TextViewExt downloadExtText;

  public final TextViewExt nameText;

  private ThemeDetailBinding(RelativeLayout rootView, ImageView bannerImage,
      ImageView iconImage, LinearLayout backLayout,
      LinearLayout downloadLayout, LinearLayout iconLayout,
      TemplateView nativeTemplateView, ProgressBar progressBar,
      RecyclerView recyclerView, TextViewExt descriptionText,
      TextViewExt downloadText, TextViewExt downloadExtText,
      TextViewExt nameText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.iconImage = iconImage;
    this.backLayout = backLayout;
    this.downloadLayout = downloadLayout;
    this.iconLayout = iconLayout;
    this.nativeTemplateView = nativeTemplateView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    this.downloadText = downloadText;
    this.downloadExtText = downloadExtText;
    this.nameText = nameText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  public static ThemeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added afterwards only if asked, so bind sees the same
   * tree either way. parent must not be null when attachToParent is true.
   */
  public static ThemeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is overwritten just before each one. A null result breaks
   * out of the labeled block with id still naming that view. Example: if the list with id rcView
   * is absent, the seven views before it are found and id equals R.id.rcView. The exception then
   * carries that resource name, and tvDes and the views after it are never checked.
   */
  public static ThemeDetailBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView bannerImage = ViewFinder.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = ViewFinder.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout downloadLayout = ViewFinder.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout iconLayout = ViewFinder.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // This screen uses the small ad template id, unlike the medium one in the dock settings
      // binding.
      id = R.id.nativeTemplateView_small;
      TemplateView nativeTemplateView = ViewFinder.findChildViewById(rootView, id);
      if (nativeTemplateView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextViewExt descriptionText = ViewFinder.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextViewExt downloadText = ViewFinder.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tvDownloadExt;
      TextViewExt downloadExtText = ViewFinder.findChildViewById(rootView, id);
      if (downloadExtText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt nameText = ViewFinder.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Arguments match the constructor order. The RelativeLayout cast throws ClassCastException
      // if the layout root is another type.
      return new ThemeDetailBinding((RelativeLayout) rootView, bannerImage, iconImage, backLayout,
          downloadLayout, iconLayout, nativeTemplateView, progressBar, recyclerView, descriptionText,
          downloadText, downloadExtText, nameText);
    }
    // Reached only through a break, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
