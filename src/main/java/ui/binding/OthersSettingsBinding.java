/*
 * Gives typed access to the 41 required child views of the activity_settings_others layout:
 * labels, check boxes, cards, row containers, a progress bar and two banner holders. The inflate
 * overloads build the view tree and hand its root to bind. bind resolves each child by id in a
 * fixed order and calls the private constructor only if every lookup returns a view. The first
 * missing id ends binding with a NullPointerException naming it, so no partly bound object is
 * returned. The root view itself must be a RelativeLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.huyanh.base.adsnew.BannerAdsLayout;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class OthersSettingsBinding {
  /**
   * The inflated layout root, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to activity_settings_font_size_cv; the field name does not repeat the id.
   */
  @NonNull
  public final CardView fontSizeCard;

  /**
   * Bound to activity_settings_icon_size_tv. This is a different view from tvIconSize, which is
   * bound to R.id.tvIconSize, and both must be present.
   */
  @NonNull
  public final TextViewExt iconSizeTv;

  /**
   * Each setting below has a Tv and TvExt pair of text views bound to matching _tv and _tvExt ids;
   * for example, annoyingTv is activity_settings_others_annoying_tv and annoyingTvExt is
   * activity_settings_others_annoying_tvExt.
   */
  @NonNull
  public final TextViewExt annoyingTv;

  @NonNull
  public final TextViewExt annoyingTvExt;

  @NonNull
  public final TextViewExt audioRecorderTv;

  @NonNull
  public final TextViewExt audioRecorderTvExt;

  @NonNull
  public final TextViewExt batteryPercentTv;

  @NonNull
  public final TextViewExt batteryPercentTvExt;

  @NonNull
  public final TextViewExt timeFormatTv;

  @NonNull
  public final TextViewExt timeFormatTvExt;

  /**
   * The swipe search bar pair uses ids starting with activity_settings_swipe_search_bar, without
   * the others_ part used by the four pairs above.
   */
  @NonNull
  public final TextViewExt swipeSearchBarTv;

  @NonNull
  public final TextViewExt swipeSearchBarTvExt;

  /**
   * Bound to banner_bottom. rootAdBanner is a separate BannerAdsLayout looked up by its own id.
   */
  @NonNull
  public final RelativeLayout bannerBottom;

  /**
   * The six cards are bound to ids cardView0 through cardView5 in order; nothing in this class
   * ties a card to a particular setting.
   */
  @NonNull
  public final CardView cardView0;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final AppCompatCheckBox annoyingCheckBox;

  @NonNull
  public final AppCompatCheckBox audioRecorderCheckBox;

  @NonNull
  public final AppCompatCheckBox batteryPercentCheckBox;

  @NonNull
  public final AppCompatCheckBox searchBarCheckBox;

  @NonNull
  public final AppCompatCheckBox timeFormatCheckBox;

  /**
   * Bound to cvIconPack.
   */
  @NonNull
  public final CardView iconPackCard;

  @NonNull
  public final TextViewExt iconPackName;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llIconPack;

  @NonNull
  public final LinearLayout llIconSize;

  /**
   * Bound to the id pb.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlAnnoying;

  @NonNull
  public final RelativeLayout rlAudioRecorder;

  @NonNull
  public final RelativeLayout rlBatteryPercent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final RelativeLayout rlTimeFormat;

  @NonNull
  public final BannerAdsLayout rootAdBanner;

  @NonNull
  public final TextViewExt tvIconSize;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Private, so only bind builds instances. Many neighbouring parameters share a type: eleven
   * TextViewExt in a row, six CardView in a row and five AppCompatCheckBox. Swapping two of them
   * here or in the call in bind still compiles but binds fields to the wrong views, so keep the
   * parameter list, the assignments and that call in the same order.
   */
  private OthersSettingsBinding(@NonNull RelativeLayout rootView, @NonNull CardView fontSizeCard,
      @NonNull TextViewExt iconSizeTv, @NonNull TextViewExt annoyingTv,
      @NonNull TextViewExt annoyingTvExt, @NonNull TextViewExt audioRecorderTv,
      @NonNull TextViewExt audioRecorderTvExt, @NonNull TextViewExt batteryPercentTv,
      @NonNull TextViewExt batteryPercentTvExt, @NonNull TextViewExt timeFormatTv,
      @NonNull TextViewExt timeFormatTvExt, @NonNull TextViewExt swipeSearchBarTv,
      @NonNull TextViewExt swipeSearchBarTvExt, @NonNull RelativeLayout bannerBottom,
      @NonNull CardView cardView0, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull AppCompatCheckBox annoyingCheckBox,
      @NonNull AppCompatCheckBox audioRecorderCheckBox,
      @NonNull AppCompatCheckBox batteryPercentCheckBox,
      @NonNull AppCompatCheckBox searchBarCheckBox, @NonNull AppCompatCheckBox timeFormatCheckBox,
      @NonNull CardView iconPackCard, @NonNull TextViewExt iconPackName, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llIconPack,
      @NonNull LinearLayout llIconSize, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlActionbar, @NonNull RelativeLayout rlAnnoying,
      @NonNull RelativeLayout rlAudioRecorder, @NonNull RelativeLayout rlBatteryPercent,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlSearchBar,
      @NonNull RelativeLayout rlTimeFormat, @NonNull BannerAdsLayout rootAdBanner,
      @NonNull TextViewExt tvIconSize, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.fontSizeCard = fontSizeCard;
    this.iconSizeTv = iconSizeTv;
    this.annoyingTv = annoyingTv;
    this.annoyingTvExt = annoyingTvExt;
    this.audioRecorderTv = audioRecorderTv;
    this.audioRecorderTvExt = audioRecorderTvExt;
    this.batteryPercentTv = batteryPercentTv;
    this.batteryPercentTvExt = batteryPercentTvExt;
    this.timeFormatTv = timeFormatTv;
    this.timeFormatTvExt = timeFormatTvExt;
    this.swipeSearchBarTv = swipeSearchBarTv;
    this.swipeSearchBarTvExt = swipeSearchBarTvExt;
    this.bannerBottom = bannerBottom;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.annoyingCheckBox = annoyingCheckBox;
    this.audioRecorderCheckBox = audioRecorderCheckBox;
    this.batteryPercentCheckBox = batteryPercentCheckBox;
    this.searchBarCheckBox = searchBarCheckBox;
    this.timeFormatCheckBox = timeFormatCheckBox;
    this.iconPackCard = iconPackCard;
    this.iconPackName = iconPackName;
    this.llAll = llAll;
    this.llBack = llBack;
    this.llIconPack = llIconPack;
    this.llIconSize = llIconSize;
    this.progressBar = progressBar;
    this.rlActionbar = rlActionbar;
    this.rlAnnoying = rlAnnoying;
    this.rlAudioRecorder = rlAudioRecorder;
    this.rlBatteryPercent = rlBatteryPercent;
    this.rlContent = rlContent;
    this.rlSearchBar = rlSearchBar;
    this.rlTimeFormat = rlTimeFormat;
    this.rootAdBanner = rootAdBanner;
    this.tvIconSize = tvIconSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a child.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthersSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthersSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static OthersSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The 41 lookups run in the same order as the fields, and id is reassigned before each one.
    // After a break, id holds the id that failed, and only the first missing view is reported even
    // when several are absent.
    missingId: {
      id = R.id.activity_settings_font_size_cv;
      CardView fontSizeCard = ViewFinder.findChildViewById(rootView, id);
      if (fontSizeCard == null) {
        break missingId;
      }

      id = R.id.activity_settings_icon_size_tv;
      TextViewExt iconSizeTv = ViewFinder.findChildViewById(rootView, id);
      if (iconSizeTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_annoying_tv;
      TextViewExt annoyingTv = ViewFinder.findChildViewById(rootView, id);
      if (annoyingTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_annoying_tvExt;
      TextViewExt annoyingTvExt = ViewFinder.findChildViewById(rootView, id);
      if (annoyingTvExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_audio_recorder_tv;
      TextViewExt audioRecorderTv = ViewFinder.findChildViewById(rootView, id);
      if (audioRecorderTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_audio_recorder_tvExt;
      TextViewExt audioRecorderTvExt = ViewFinder.findChildViewById(rootView, id);
      if (audioRecorderTvExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_battery_percent_tv;
      TextViewExt batteryPercentTv = ViewFinder.findChildViewById(rootView, id);
      if (batteryPercentTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_battery_percent_tvExt;
      TextViewExt batteryPercentTvExt = ViewFinder.findChildViewById(rootView, id);
      if (batteryPercentTvExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_time_format_tv;
      TextViewExt timeFormatTv = ViewFinder.findChildViewById(rootView, id);
      if (timeFormatTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_others_time_format_tvExt;
      TextViewExt timeFormatTvExt = ViewFinder.findChildViewById(rootView, id);
      if (timeFormatTvExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_swipe_search_bar_tv;
      TextViewExt swipeSearchBarTv = ViewFinder.findChildViewById(rootView, id);
      if (swipeSearchBarTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_swipe_search_bar_tvExt;
      TextViewExt swipeSearchBarTvExt = ViewFinder.findChildViewById(rootView, id);
      if (swipeSearchBarTvExt == null) {
        break missingId;
      }

      // banner_bottom and rootAdBanner are looked up separately, and both must be found for bind
      // to succeed.
      id = R.id.banner_bottom;
      RelativeLayout bannerBottom = ViewFinder.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      // Six card lookups in a row; a layout with fewer cards stops here at the first card id it
      // lacks.
      id = R.id.cardView0;
      CardView cardView0 = ViewFinder.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewFinder.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewFinder.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewFinder.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewFinder.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewFinder.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      // The check box field names differ from their ids, for example cbAnnoying is
      // annoyingCheckBox. Look up the id here, not the field name, when matching the layout.
      id = R.id.cbAnnoying;
      AppCompatCheckBox annoyingCheckBox =
          ViewFinder.findChildViewById(rootView, id);
      if (annoyingCheckBox == null) {
        break missingId;
      }

      id = R.id.cbAudioRecorder;
      AppCompatCheckBox audioRecorderCheckBox =
          ViewFinder.findChildViewById(rootView, id);
      if (audioRecorderCheckBox == null) {
        break missingId;
      }

      id = R.id.cbBatteryPercent;
      AppCompatCheckBox batteryPercentCheckBox =
          ViewFinder.findChildViewById(rootView, id);
      if (batteryPercentCheckBox == null) {
        break missingId;
      }

      id = R.id.cbSearchBar;
      AppCompatCheckBox searchBarCheckBox =
          ViewFinder.findChildViewById(rootView, id);
      if (searchBarCheckBox == null) {
        break missingId;
      }

      id = R.id.cbTimeFormat;
      AppCompatCheckBox timeFormatCheckBox =
          ViewFinder.findChildViewById(rootView, id);
      if (timeFormatCheckBox == null) {
        break missingId;
      }

      // From here the field names again differ from some ids: iconPackCard is cvIconPack and
      // progressBar is pb, while llAll, llBack, llIconPack and llIconSize match their ids.
      id = R.id.cvIconPack;
      CardView iconPackCard = ViewFinder.findChildViewById(rootView, id);
      if (iconPackCard == null) {
        break missingId;
      }

      id = R.id.iconPackName;
      TextViewExt iconPackName = ViewFinder.findChildViewById(rootView, id);
      if (iconPackName == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewFinder.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewFinder.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llIconPack;
      LinearLayout llIconPack = ViewFinder.findChildViewById(rootView, id);
      if (llIconPack == null) {
        break missingId;
      }

      id = R.id.llIconSize;
      LinearLayout llIconSize = ViewFinder.findChildViewById(rootView, id);
      if (llIconSize == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewFinder.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // The row containers rlAnnoying through rlTimeFormat are separate views from the check boxes
      // and text pairs found earlier; each is looked up by an id equal to its field name.
      id = R.id.rlAnnoying;
      RelativeLayout rlAnnoying = ViewFinder.findChildViewById(rootView, id);
      if (rlAnnoying == null) {
        break missingId;
      }

      id = R.id.rlAudioRecorder;
      RelativeLayout rlAudioRecorder = ViewFinder.findChildViewById(rootView, id);
      if (rlAudioRecorder == null) {
        break missingId;
      }

      id = R.id.rlBatteryPercent;
      RelativeLayout rlBatteryPercent = ViewFinder.findChildViewById(rootView, id);
      if (rlBatteryPercent == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewFinder.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlSearchBar;
      RelativeLayout rlSearchBar = ViewFinder.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.rlTimeFormat;
      RelativeLayout rlTimeFormat = ViewFinder.findChildViewById(rootView, id);
      if (rlTimeFormat == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      BannerAdsLayout rootAdBanner = ViewFinder.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      // This second icon size label is looked up late in the order, so a layout missing both icon
      // size views reports activity_settings_icon_size_tv, which is looked up first.
      id = R.id.tvIconSize;
      TextViewExt tvIconSize = ViewFinder.findChildViewById(rootView, id);
      if (tvIconSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error, and only if all 41 children
      // were found.
      return new OthersSettingsBinding((RelativeLayout) rootView, fontSizeCard, iconSizeTv,
          annoyingTv, annoyingTvExt, audioRecorderTv, audioRecorderTvExt, batteryPercentTv,
          batteryPercentTvExt, timeFormatTv, timeFormatTvExt, swipeSearchBarTv, swipeSearchBarTvExt,
          bannerBottom, cardView0, cardView1, cardView2, cardView3, cardView4, cardView5,
          annoyingCheckBox, audioRecorderCheckBox, batteryPercentCheckBox, searchBarCheckBox,
          timeFormatCheckBox, iconPackCard, iconPackName, llAll, llBack, llIconPack, llIconSize,
          progressBar, rlActionbar, rlAnnoying, rlAudioRecorder, rlBatteryPercent, rlContent,
          rlSearchBar, rlTimeFormat, rootAdBanner, tvIconSize, tvTitle);
    }
    // Example: if cbSearchBar is absent, every lookup before it succeeds, id holds
    // R.id.cbSearchBar at the break, and the message ends with that id's resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view surfaces at inflate or bind time; a returned binding never
    // holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
