/*
 * Gives typed access to the views of one notification_item row, including a nested binding for its
 * menu subtree. inflate builds the row and passes it to bind, which finds each required child by
 * ID in a fixed order and stops at the first missing one. The private constructor runs only after
 * every lookup has succeeded, so callers either get a binding with every view field set or a
 * NullPointerException that names the missing resource. The root is kept as a plain View, so no
 * cast limits which top-level element the layout may use.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import util.ViewFinder;

public final class NotificationItemBinding {
    /**
     * Typed as View, unlike roots that are cast to a layout class, so bind works whatever the row
     * layout's top element is.
     */
    private final View rootView;

    public final ImageView icon;
    public final RoundedImageView smallIcon;
    public final LinearLayout rightLayout;
    public final LinearLayout textLayout;
    public final LinearLayout contentLayout;
    public final NotificationMenuBinding menu;
    public final RelativeLayout allLayout;
    public final ThemeBackground themeBackground;
    public final View themePaddingTop;
    public final TextViewExt messageText;
    public final TextViewExt timeText;
    public final TextViewExt titleText;

    private NotificationItemBinding(View rootView, ImageView icon, RoundedImageView smallIcon,
                                    LinearLayout rightLayout, LinearLayout textLayout,
                                    LinearLayout contentLayout, NotificationMenuBinding menu,
                                    RelativeLayout allLayout, ThemeBackground themeBackground,
                                    View themePaddingTop, TextViewExt messageText, TextViewExt timeText,
                                    TextViewExt titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.smallIcon = smallIcon;
        this.rightLayout = rightLayout;
        this.textLayout = textLayout;
        this.contentLayout = contentLayout;
        this.menu = menu;
        this.allLayout = allLayout;
        this.themeBackground = themeBackground;
        this.themePaddingTop = themePaddingTop;
        this.messageText = messageText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parent-less overload here; when attachToParent is true, parent must be non-null
     * or addView throws.
     */
    public static NotificationItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent, which matters when rows go into a list container; the view is added by hand only
        // when asked.
        View root = inflater.inflate(R.layout.notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationItemBinding bind(View rootView) {
        // Tracks the ID being looked up, so the code after the labelled block can report exactly
        // which view was absent.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = R.id.ivIconSmall;
            RoundedImageView smallIcon = ViewFinder.findChildViewById(rootView, id);
            if (smallIcon == null) break missingId;

            id = R.id.llRight;
            LinearLayout rightLayout = ViewFinder.findChildViewById(rootView, id);
            if (rightLayout == null) break missingId;

            id = R.id.llText;
            LinearLayout textLayout = ViewFinder.findChildViewById(rootView, id);
            if (textLayout == null) break missingId;

            id = R.id.notification_item_content;
            LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = R.id.notificationMenu;
            // The menu is found as a plain View and handed to NotificationMenuBinding.bind, which
            // builds a nested binding from that subtree; anything bind throws passes straight out
            // of this method rather than through the missing-ID message below.
            View menuView = ViewFinder.findChildViewById(rootView, id);
            if (menuView == null) break missingId;
            NotificationMenuBinding menu = NotificationMenuBinding.bind(menuView);

            id = R.id.rlAll;
            RelativeLayout allLayout = ViewFinder.findChildViewById(rootView, id);
            if (allLayout == null) break missingId;

            id = R.id.themeBgItem;
            ThemeBackground themeBackground = ViewFinder.findChildViewById(rootView, id);
            if (themeBackground == null) break missingId;

            id = R.id.themePaddingTopItem;
            View themePaddingTop = ViewFinder.findChildViewById(rootView, id);
            if (themePaddingTop == null) break missingId;

            id = R.id.tvMsg;
            TextViewExt messageText = ViewFinder.findChildViewById(rootView, id);
            if (messageText == null) break missingId;

            id = R.id.tvTime;
            TextViewExt timeText = ViewFinder.findChildViewById(rootView, id);
            if (timeText == null) break missingId;

            id = R.id.tvTitle;
            TextViewExt titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // Every argument except menu comes from a lookup checked for null above; rootView is
            // passed as is, with no cast.
            return new NotificationItemBinding(rootView, icon, smallIcon, rightLayout, textLayout,
                    contentLayout, menu, allLayout, themeBackground, themePaddingTop, messageText,
                    timeText, titleText);
        }
        // If, say, ivIconSmall is absent, the break leaves id at R.id.ivIconSmall, so the message
        // names that view and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
