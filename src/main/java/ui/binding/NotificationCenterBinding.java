/*
 * Binds the notification-center settings screen: one RelativeLayout root plus 31 required child
 * views, covering the action bar, several colour and text rows, an accessibility prompt,
 * checkboxes, a switch, two cards, a scroll view and a native ad template. Callers either inflate
 * the screen's layout through this class or pass an existing root to bind. bind resolves every
 * child in a fixed order and returns an immutable holder. If any child is missing, it throws a
 * NullPointerException that names the first missing id, so a layout that lacks a view fails at
 * bind time rather than later on use.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

/**
 * Every public field is final and non-null once bind returns, because bind only calls the
 * constructor after all 31 lookups succeed.
 */
public final class NotificationCenterBinding {
  private final RelativeLayout rootView;

  public final TextViewExt accessibilityAgree;

  public final RelativeLayout accessibilityContainer;

  public final ImageView accessibilityIcon;

  public final TextViewExt accessibilityMessage;

  public final RelativeLayout actionBar;

  public final RelativeLayout content;

  /**
   * Bound from R.id.llBack, typed as the LinearLayout that wraps the back control.
   */
  public final LinearLayout backButton;

  /**
   * card comes from R.id.cardView, and secondaryCard below comes from R.id.cardView1; keep this
   * pairing in mind if the layout ids change.
   */
  public final CardView card;

  public final CardView secondaryCard;

  /**
   * enableExtContainer is R.id.rlEnableCenterExtAcc and enableExtCheckBox is
   * R.id.rlEnableCenterExtAccCb inside it.
   */
  public final RelativeLayout enableExtContainer;

  public final AppCompatCheckBox enableExtCheckBox;

  /**
   * Bound from R.id.swEnable as a framework Switch, not an AppCompat widget; the layout must
   * declare the same type, or the typed assignment in bind will not hold.
   */
  public final Switch enableSwitch;

  public final RelativeLayout managerContainer;

  public final TextViewExt managerMessage;

  public final TextViewExt managerTitle;

  public final AppCompatCheckBox managerCheckBox;

  public final TextViewExt messageText;

  public final RelativeLayout messageContainer;

  public final TextViewExt messageTitle;

  public final View messageColorPanel;

  /**
   * The native ad template is bound from R.id.nativeTemplateView_medium and is required like every
   * other field, so the layout must always contain it.
   */
  public final TemplateView nativeAdView;

  /**
   * Bound from R.id.svAll.
   */
  public final ScrollView scrollView;

  public final TextViewExt timeText;

  public final RelativeLayout timeContainer;

  public final TextViewExt timeTitle;

  public final View timeColorPanel;

  /**
   * title comes from R.id.tvTitle, titleText from R.id.title_tvMsg and titleTitle from
   * R.id.title_tvTitle; the same msg/title pattern maps the message and time rows.
   */
  public final TextViewExt title;

  public final TextViewExt titleText;

  public final RelativeLayout titleContainer;

  public final TextViewExt titleTitle;

  public final View titleColorPanel;

  /**
   * Takes the views in the same order as the field declarations, which differs from the order bind
   * looks them up in. Arguments must be matched by name and type when adding a view, because
   * several parameters share a type and would compile if swapped.
   */
  private NotificationCenterBinding(RelativeLayout rootView,
      TextViewExt accessibilityAgree,
      RelativeLayout accessibilityContainer, ImageView accessibilityIcon,
      TextViewExt accessibilityMessage, RelativeLayout actionBar,
      RelativeLayout content, LinearLayout backButton, CardView card,
      CardView secondaryCard, RelativeLayout enableExtContainer,
      AppCompatCheckBox enableExtCheckBox, Switch enableSwitch,
      RelativeLayout managerContainer, TextViewExt managerMessage,
      TextViewExt managerTitle, AppCompatCheckBox managerCheckBox,
      TextViewExt messageText, RelativeLayout messageContainer,
      TextViewExt messageTitle, View messageColorPanel,
      TemplateView nativeAdView, ScrollView scrollView,
      TextViewExt timeText, RelativeLayout timeContainer,
      TextViewExt timeTitle, View timeColorPanel, TextViewExt title,
      TextViewExt titleText, RelativeLayout titleContainer,
      TextViewExt titleTitle, View titleColorPanel) {
    this.rootView = rootView;
    this.accessibilityAgree = accessibilityAgree;
    this.accessibilityContainer = accessibilityContainer;
    this.accessibilityIcon = accessibilityIcon;
    this.accessibilityMessage = accessibilityMessage;
    this.actionBar = actionBar;
    this.content = content;
    this.backButton = backButton;
    this.card = card;
    this.secondaryCard = secondaryCard;
    this.enableExtContainer = enableExtContainer;
    this.enableExtCheckBox = enableExtCheckBox;
    this.enableSwitch = enableSwitch;
    this.managerContainer = managerContainer;
    this.managerMessage = managerMessage;
    this.managerTitle = managerTitle;
    this.managerCheckBox = managerCheckBox;
    this.messageText = messageText;
    this.messageContainer = messageContainer;
    this.messageTitle = messageTitle;
    this.messageColorPanel = messageColorPanel;
    this.nativeAdView = nativeAdView;
    this.scrollView = scrollView;
    this.timeText = timeText;
    this.timeContainer = timeContainer;
    this.timeTitle = timeTitle;
    this.timeColorPanel = timeColorPanel;
    this.title = title;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
    this.titleTitle = titleTitle;
    this.titleColorPanel = titleColorPanel;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NotificationCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to build layout parameters during inflation, since attach is always
   * false there. It is added to the parent afterwards only on request, which then needs a non-null
   * parent.
   */
  public static NotificationCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null result decides the error. For example, if the
   * layout lacked R.id.cbManager, the first eight lookups would succeed, id would hold cbManager
   * at the break, and the exception would read "Missing required view with ID: " followed by that
   * resource's name. Any later missing views are not reported in the same call.
   */
  public static NotificationCenterBinding bind(View rootView) {
    // id is declared outside the block so it survives the break and can be read by the error path
    // below.
    int id;
    missingId: {
      id = R.id.accessibility_ivIcon;
      ImageView accessibilityIcon = ViewFinder.findChildViewById(rootView, id);
      if (accessibilityIcon == null) {
        break missingId;
      }

      id = R.id.accessibilityTvAgree;
      TextViewExt accessibilityAgree = ViewFinder.findChildViewById(rootView, id);
      if (accessibilityAgree == null) {
        break missingId;
      }

      id = R.id.accessibility_tvMsg;
      TextViewExt accessibilityMessage = ViewFinder.findChildViewById(rootView, id);
      if (accessibilityMessage == null) {
        break missingId;
      }

      id = R.id.activity_settings_notification_center_manager;
      RelativeLayout managerContainer = ViewFinder.findChildViewById(rootView, id);
      if (managerContainer == null) {
        break missingId;
      }

      id = R.id.activity_settings_notification_center_manager_tv;
      TextViewExt managerTitle = ViewFinder.findChildViewById(rootView, id);
      if (managerTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_notification_center_manager_tvMsg;
      TextViewExt managerMessage = ViewFinder.findChildViewById(rootView, id);
      if (managerMessage == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView card = ViewFinder.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView secondaryCard = ViewFinder.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = R.id.cbManager;
      AppCompatCheckBox managerCheckBox = ViewFinder.findChildViewById(rootView, id);
      if (managerCheckBox == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.msgColorPanelView;
      View messageColorPanel = ViewFinder.findChildViewById(rootView, id);
      if (messageColorPanel == null) {
        break missingId;
      }

      id = R.id.msg_tvMsg;
      TextViewExt messageText = ViewFinder.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.msg_tvTitle;
      TextViewExt messageTitle = ViewFinder.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.nativeTemplateView_medium;
      TemplateView nativeAdView = ViewFinder.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rlAccessibility;
      RelativeLayout accessibilityContainer = ViewFinder.findChildViewById(rootView, id);
      if (accessibilityContainer == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewFinder.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout content = ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rlEnableCenterExtAcc;
      RelativeLayout enableExtContainer = ViewFinder.findChildViewById(rootView, id);
      if (enableExtContainer == null) {
        break missingId;
      }

      id = R.id.rlEnableCenterExtAccCb;
      AppCompatCheckBox enableExtCheckBox = ViewFinder.findChildViewById(rootView, id);
      if (enableExtCheckBox == null) {
        break missingId;
      }

      id = R.id.rlMsg;
      RelativeLayout messageContainer = ViewFinder.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.rlTime;
      RelativeLayout timeContainer = ViewFinder.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout titleContainer = ViewFinder.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.svAll;
      ScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swEnable;
      Switch enableSwitch = ViewFinder.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.timeColorPanelView;
      View timeColorPanel = ViewFinder.findChildViewById(rootView, id);
      if (timeColorPanel == null) {
        break missingId;
      }

      id = R.id.time_tvMsg;
      TextViewExt timeText = ViewFinder.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_tvTitle;
      TextViewExt timeTitle = ViewFinder.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.titleColorPanelView;
      View titleColorPanel = ViewFinder.findChildViewById(rootView, id);
      if (titleColorPanel == null) {
        break missingId;
      }

      id = R.id.title_tvMsg;
      TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_tvTitle;
      TextViewExt titleTitle = ViewFinder.findChildViewById(rootView, id);
      if (titleTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 31 lookups are non-null. The cast requires the layout's root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown rather than the missing-view
      // error.
      return new NotificationCenterBinding((RelativeLayout) rootView, accessibilityAgree,
          accessibilityContainer, accessibilityIcon, accessibilityMessage, actionBar, content,
          backButton, card, secondaryCard, enableExtContainer, enableExtCheckBox, enableSwitch,
          managerContainer, managerMessage, managerTitle, managerCheckBox, messageText,
          messageContainer, messageTitle, messageColorPanel, nativeAdView, scrollView, timeText,
          timeContainer, timeTitle, timeColorPanel, title, titleText, titleContainer, titleTitle,
          titleColorPanel);
    }
    // Resolves the last assigned id to its resource name for the message. Only one id is ever
    // reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
