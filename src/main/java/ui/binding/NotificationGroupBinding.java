/*
 * Inflates a notification group row and binds its twelve fields, one of which is a nested menu
 * bound through its own binding class. inflate inflates the layout detached, optionally adds it to
 * the parent, then calls bind. bind looks up the children one by one in a fixed order and stops at
 * the first that is absent, throwing an error that names its resource; on success every field is
 * non-null. The root is kept as a plain View, so no cast of it can fail here.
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

public final class NotificationGroupBinding {
    private final View rootView;

    public final ImageView icon;

    public final RoundedImageView smallIcon;

    public final LinearLayout rightLayout;

    public final LinearLayout textLayout;

    public final LinearLayout notificationContentLayout;

    /**
     * Holds a binding object, not a view; the menu's own views are reached through it.
     */
    public final NotificationMenuBinding notificationMenu;

    public final RelativeLayout allLayout;

    public final ThemeBackground themeBackground;

    public final View paddingTopView;

    public final TextViewExt messageText;

    public final TextViewExt timeText;

    public final TextViewExt titleText;

    /**
     * The parameters iconSmall, msg, time and title map to the fields smallIcon, messageText,
     * timeText and titleText.
     */
    private NotificationGroupBinding(
            View rootView,
            ImageView icon,
            RoundedImageView iconSmall,
            LinearLayout rightLayout,
            LinearLayout textLayout,
            LinearLayout notificationContentLayout,
            NotificationMenuBinding notificationMenu,
            RelativeLayout allLayout,
            ThemeBackground themeBackground,
            View paddingTopView,
            TextViewExt msg,
            TextViewExt time,
            TextViewExt title) {
        this.rootView = rootView;
        this.icon = icon;
        this.smallIcon = iconSmall;
        this.rightLayout = rightLayout;
        this.textLayout = textLayout;
        this.notificationContentLayout = notificationContentLayout;
        this.notificationMenu = notificationMenu;
        this.allLayout = allLayout;
        this.themeBackground = themeBackground;
        this.paddingTopView = paddingTopView;
        this.messageText = msg;
        this.timeText = time;
        this.titleText = title;
    }

    public View getRoot() {
        return rootView;
    }

    public static NotificationGroupBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent lets its layout params apply while attaching stays under
        // the flag below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationGroupBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = ViewFinder.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivIconSmall;
            RoundedImageView iconSmall = ViewFinder.findChildViewById(rootView, id);
            if (iconSmall == null) {
                break missingId;
            }

            id = R.id.llRight;
            LinearLayout rightLayout = ViewFinder.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.llText;
            LinearLayout textLayout = ViewFinder.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.notification_group_content;
            LinearLayout notificationContentLayout = ViewFinder.findChildViewById(rootView, id);
            if (notificationContentLayout == null) {
                break missingId;
            }

            id = R.id.notificationMenu;
            // Looked up as a plain View because it is handed to NotificationMenuBinding.bind next
            // rather than stored directly.
            View notificationMenuView = ViewFinder.findChildViewById(rootView, id);
            if (notificationMenuView == null) {
                break missingId;
            }
            // The menu is bound in the middle of the sequence, so anything its bind throws
            // surfaces before rlAll and the later ids are checked.
            NotificationMenuBinding notificationMenu = NotificationMenuBinding.bind(notificationMenuView);

            id = R.id.rlAll;
            RelativeLayout allLayout = ViewFinder.findChildViewById(rootView, id);
            if (allLayout == null) {
                break missingId;
            }

            id = R.id.themeBgGroup;
            ThemeBackground themeBackground = ViewFinder.findChildViewById(rootView, id);
            if (themeBackground == null) {
                break missingId;
            }

            id = R.id.themePaddingTopGroup;
            View paddingTopView = ViewFinder.findChildViewById(rootView, id);
            if (paddingTopView == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextViewExt msg = ViewFinder.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextViewExt time = ViewFinder.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // R.id.tvTitle is the last lookup; if both tvMsg and tvTitle are missing, the message
            // names tvMsg because it is checked earlier.
            id = R.id.tvTitle;
            TextViewExt title = ViewFinder.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments follow the constructor's order exactly; swapping two views of the same
            // type, such as msg and title, would compile but bind the wrong view.
            return new NotificationGroupBinding(rootView, icon, iconSmall, rightLayout, textLayout,
                    notificationContentLayout, notificationMenu, allLayout, themeBackground, paddingTopView,
                    msg, time, title);
        }
        // id holds the first failing lookup at the break, e.g. R.id.llRight when both icons are
        // found but the right layout is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
