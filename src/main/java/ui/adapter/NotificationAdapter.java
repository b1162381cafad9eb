/*
 * Backs a notification panel list in which adapter position 0 is a header (an NHeader) and every
 * later position maps to items at position minus one. The two static helpers turn raw
 * StatusBarNotification arrays into SbnExtNew entries: they sort newest first, drop what
 * DefaultLauncherHelper's filter rejects and merge by package, and the second keeps the last 15
 * minutes as single rows ahead of a TITLE_OLD separator. View types are SbnExtNew.ITEM_TYPE
 * ordinals plus -1 for the header. The view holders edit items in place to expand, collapse,
 * dismiss or clear rows, cancelling through NotificationServiceCustom.myService. The header
 * reference is captured only when position 0 is bound, so the header update methods do nothing
 * before that.
 */
package ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseApplication;
import app.popup.AppPreferences;
import app.popup.DefaultLauncherHelper;
import app.views.MpController;

import ui.binding.NotificationGroupBinding;
import ui.binding.NotificationHeaderBinding;
import ui.binding.NotificationItemBinding;
import ui.binding.NotificationTitleGroupBinding;
import ui.binding.NotificationTitleBinding;

import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.NHeader;
import com.launcher.launcher2022.R;

import util.AppLogger;
import util.DimenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Used by the title and clear rows to resolve color resources when they pick a label color.
     */
    private Context context;

    /**
     * Backing list for every row below the header, so list index = adapter position - 1. It is
     * public and mutated by the view holders, and the clear-row handler replaces it with a new
     * list object, so an outside reference to the old list stops tracking the adapter.
     */
    public ArrayList<SbnExtNew> items = new ArrayList<>();
    /**
     * Receives row clicks, option requests and group expansions; every call site checks it for
     * null, so a null listener only disables those callbacks.
     */
    private NotificationActions listener;
    /**
     * Handed to the header in setMpState; stays null until setMpController is called.
     */
    private MpController mpController;
    /**
     * Forwarded to the header on each bind. Together with a non-custom theme pack it also switches
     * title and clear rows to a color chosen by the wallpaper brightness.
     */
    private boolean useIconPack = false;
    public static long dismissDelay = 120;


    /**
     * Caches the PackageManager so title rows can look up an application label on every bind
     * without fetching it each time.
     */
    public NotificationAdapter(Context context, NotificationActions listener, boolean useIconPack) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.listener = listener;
        this.useIconPack = useIconPack;
    }

    private PackageManager packageManager;

    /**
     * Sorts the given array in place, so the caller's array order changes. Each notification that
     * passes the filter either joins the first entry with the same package through addSbn or
     * starts a new entry. Because of the sort, each entry is created from its package's newest
     * notification and is ordered by it. Example: A@30, B@20, A@10 gives [A(30,10), B(20)]. The
     * scan over grouped is linear, so the cost grows with notifications times packages.
     */
    public static ArrayList<SbnExtNew> groupNotifications(StatusBarNotification[] sbns) {
        ArrayList<SbnExtNew> grouped = new ArrayList<>();
        Arrays.sort(sbns, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification o1, StatusBarNotification o2) {
                // Long.compare returns only -1, 0 or 1, so negating it cannot overflow, and it
                // reverses the order to newest first.
                return -1 * Long.compare(o1.getPostTime(), o2.getPostTime());
            }
        });

        for (StatusBarNotification sbnn : sbns) {
            // Only a filter result of 0 keeps a notification; every other value skips it before
            // any grouping.
            int which = DefaultLauncherHelper.checkNotificationFilter(BaseApplication.getInstance(), sbnn);
            if (which != 0) continue;

                boolean found = false;
                for (SbnExtNew sbnExtNew : grouped) {
                    if (sbnExtNew.getPackageName().equals(sbnn.getPackageName())) {
                        found = true;
                        sbnExtNew.addSbn(sbnn);
                        break;
                    }
                }
                if (!found) {
                    grouped.add(new SbnExtNew(sbnn));
                }

        }


        return grouped;
    }

    /**
     * Works like groupNotifications, but a notification posted within the last 15 minutes (900000
     * ms) stays a single row even when its package repeats. Only older notifications are merged
     * per package. The array is also sorted in place.
     */
    public static ArrayList<SbnExtNew> groupNotificationsWithRecent(StatusBarNotification[] sbns) {
        ArrayList<SbnExtNew> grouped = new ArrayList<>();
        Arrays.sort(sbns, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification o1, StatusBarNotification o2) {
                return -1 * Long.compare(o1.getPostTime(), o2.getPostTime());
            }
        });

        ArrayList<SbnExtNew> recent = new ArrayList<>();
        for (StatusBarNotification sbnn : sbns) {
            int which = DefaultLauncherHelper.checkNotificationFilter(BaseApplication.getInstance(), sbnn);
            if (which != 0) continue;


            // Posted in the last 15 minutes. A post time in the future also counts as recent,
            // because the difference is negative.
            if ((System.currentTimeMillis() - sbnn.getPostTime()) <= 15 * 60 * 1000L) {
                // Each recent notification gets its own entry, so two fresh posts from one app
                // become two rows.
                recent.add(new SbnExtNew(sbnn));
            } else {
                // Same package merge as groupNotifications, applied only to notifications older
                // than the window.
                boolean found = false;
                for (SbnExtNew sbnExtNew : grouped) {
                    if (sbnExtNew.getPackageName().equals(sbnn.getPackageName())) {
                        found = true;
                        sbnExtNew.addSbn(sbnn);
                        break;
                    }
                }
                if (!found) {
                    grouped.add(new SbnExtNew(sbnn));
                }
            }


        }

        // add recent first
        if (grouped.size() > 0)
            recent.add(new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_OLD));
        // Puts recent rows first. Example: r1@now, r2@now-5min, A@now-1h, A@now-2h gives [r1, r2,
        // TITLE_OLD, A(2)]. With no older notifications there is no separator, and with no recent
        // ones the list starts with TITLE_OLD.
        grouped.addAll(0, recent);
        return grouped;
    }


    /**
     * Runs on the header's UI thread through postMpState, which has already checked that header is
     * non-null.
     */
    private void updateMpState(boolean mediaControllersActive) {
        header.setMpState(mediaControllersActive, mpController);
    }

    /**
     * Reached only through postRefreshHeader, which guards against a null header.
     */
    private void refreshHeaderState() {
        header.refreshMpState();
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so even an empty list shows one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            // -1 is reserved for the header; enum ordinals start at 0, so it cannot collide with
            // an item type.
            return -1;
        }

        final SbnExtNew item = items.get(position - 1);
        // onCreateViewHolder maps these same ordinals back to holder classes, so both sides stay
        // consistent if enum constants are reordered.
        return item.getType().ordinal();
    }

    /*
     * called when user swipe to dismiss an item
     * the corresponding item will remove from list and adapter
     */
    public void onItemSwiped(final RecyclerView.ViewHolder holder) {
        try {
            // Converts to a list index. If the holder is no longer bound, the position is -1 and
            // the index is -2, so items.get throws and the outer catch only logs it.
            int index = holder.getBindingAdapterPosition() - 1;

            // Cancels every notification the entry holds, so dismissing a group cancels all of its
            // notifications. Without a running service nothing is cancelled, but the row is still
            // removed locally.
            for (StatusBarNotification sbn : items.get(index).getList()) {
                if (NotificationServiceCustom.myService != null)
                    NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
            }
            items.remove(index);

            // drop the old-notifications title when it is left as the last item
            try {
                // A TITLE_OLD at the end means no older group follows it any more. Only the last
                // item is checked, so a separator still followed by rows stays.
                if (items.size() > 0) {
                    SbnExtNew lastT = items.get(items.size() - 1);
                    if (lastT.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD) {
                        items.remove(lastT);
                    }
                }
            } catch (Exception e) {
                AppLogger.error("onSwipe Notification Adapter 0", e);
            }


            // A full refresh is used because one or two rows may have been removed.
            notifyDataSetChanged();
        } catch (Exception e) {
            AppLogger.error("onSwipe Notification Adapter", e);
        }
    }

    public void setMpController(MpController mpController) {
        this.mpController = mpController;
    }

    /**
     * Posting to the header's queue applies the media state on the UI thread. Before the header
     * row has been bound, the call is dropped.
     */
    public void postMpState(final boolean mediaControllersActive) {
        if (header != null) {
            header.post(() -> updateMpState(mediaControllersActive));
        }
    }

    /**
     * Posts a media state refresh to the header; like postMpState, it does nothing until the
     * header has been bound.
     */
    public void postRefreshHeader(){
        if (header != null) {
            header.post(this::refreshHeaderState);
        }
    }

    /**
     * Set from the HeaderViewHolder in onBindViewHolder and replaced on each rebind of position 0;
     * null until then.
     */
    private NHeader header = null;

    /**
     * Updates the header at once if it exists. Otherwise the text is lost, and the next header
     * bind shows the text from AppPreferences instead.
     */
    public void setHeaderInfo(String infoHeader, String dateHeader) {
        if (header != null)
            header.setHeaderInfo(infoHeader, dateHeader);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

      // One try wraps every row type. An exception logs and leaves the row partly bound with
      // whatever the recycled view held.
      try {
          if (viewHolder instanceof HeaderViewHolder) {
              // Keeps a reference to the live header view so the post and set methods can reach it
              // after binding.
              header = ((HeaderViewHolder) viewHolder).binding.header;
              header.setUseIconPack(useIconPack);
              String time = AppPreferences.getInstance().getCurrentTimeText();
              String date = AppPreferences.getInstance().getDateText();
              header.setHeaderInfo(time, date);

              // Media state is queried only while the service instance exists; otherwise the
              // header keeps its previous media state.
              if (NotificationServiceCustom.myService != null) {
                  boolean mediaControllersActive = NotificationServiceCustom.myService.checkMpController();
                  header.setMpState(mediaControllersActive, mpController);
              }
              header.applyIconPack(useIconPack);

              return;
          }


          if (viewHolder instanceof NotificationViewHolder) {
              NotificationViewHolder itemHolder = ((NotificationViewHolder) viewHolder);

              // Offset by one because position 0 is the header.
              SbnExtNew sbnExtNew = items.get(i - 1);
              // Chooses a 24-hour or 12-hour pattern from preferences; for 14:05 this gives
              // "14:05" or "02:05 PM".
              itemHolder.binding.timeText.setText(DimenUtils.formatTime(sbnExtNew.getPostTime(),
                      AppPreferences.getInstance().isUse24hTimeFormat()?"HH:mm":"hh:mm a"));
              itemHolder.binding.icon.setImageDrawable(sbnExtNew.getIcon());

              // Both branches set visibility because holders are recycled; a view hidden for an
              // earlier item would otherwise stay hidden.
              if (TextUtils.isEmpty(sbnExtNew.getTitle())) {
                  itemHolder.binding.titleText.setVisibility(View.GONE);
              } else {
                  itemHolder.binding.titleText.setVisibility(View.VISIBLE);
                  itemHolder.binding.titleText.setText(sbnExtNew.getTitle());
              }

              if (TextUtils.isEmpty(sbnExtNew.getMsg())) {
                  itemHolder.binding.messageText.setVisibility(View.GONE);
              } else {
                  itemHolder.binding.messageText.setVisibility(View.VISIBLE);
                  itemHolder.binding.messageText.setText(sbnExtNew.getMsg());
              }
              itemHolder.binding.smallIcon.setImageDrawable(sbnExtNew.getIconSmall());

              return;
          }

          // Group rows bind the same fields as single rows; they differ only in layout and in the
          // click handlers set in GroupViewHolder.
          if (viewHolder instanceof GroupViewHolder) {
              GroupViewHolder itemHolder = ((GroupViewHolder) viewHolder);

              SbnExtNew sbnExtNew = items.get(i - 1);

              itemHolder.binding.timeText.setText(DimenUtils.formatTime(sbnExtNew.getPostTime(),
                      AppPreferences.getInstance().isUse24hTimeFormat()?"HH:mm":"hh:mm a"));
              itemHolder.binding.icon.setImageDrawable(sbnExtNew.getIcon());
              if (TextUtils.isEmpty(sbnExtNew.getTitle())) {
                  itemHolder.binding.titleText.setVisibility(View.GONE);
              } else {
                  itemHolder.binding.titleText.setVisibility(View.VISIBLE);
                  itemHolder.binding.titleText.setText(sbnExtNew.getTitle());
              }

              if (TextUtils.isEmpty(sbnExtNew.getMsg())) {
                  itemHolder.binding.messageText.setVisibility(View.GONE);
              } else {
                  itemHolder.binding.messageText.setVisibility(View.VISIBLE);
                  itemHolder.binding.messageText.setText(sbnExtNew.getMsg());
              }
              itemHolder.binding.smallIcon.setImageDrawable(sbnExtNew.getIconSmall());

              return;
          }

          if (viewHolder instanceof TitleViewHolder) {
              TitleViewHolder titleGroup = (TitleViewHolder) viewHolder;
              try {
                  final SbnExtNew sbnExtNew = items.get(i - 1);
                  // Resolves the app's display label from its package. If this fails, the inner
                  // catch logs it and the recycled title text is left unchanged.
                  String appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbnExtNew.getPackageName(), PackageManager.GET_META_DATA));
                  titleGroup.binding.titleText.setText(appName);
              } catch (Exception exception) {
                  AppLogger.error("titleGroupViewHolder", exception);
              }

              // Overrides the title color only with the icon pack on and no custom theme pack.
              // Custom theme colors are set once in the holder constructor.
              if (useIconPack && !IconPackManager.get().customIconPack()) {
                  if (AppPreferences.getInstance().isDarkWallpaper()) {
                      titleGroup.binding.titleText.setTextColor(Color.WHITE);
                  } else {
                      titleGroup.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.label_text_color_black));
                  }
              }


              return;
          }

          // Reached for the separator rows that onCreateViewHolder assigns to ClearViewHolder.
          if (viewHolder instanceof ClearViewHolder) {
              ClearViewHolder titleGroup = (ClearViewHolder) viewHolder;

              if (useIconPack && !IconPackManager.get().customIconPack()) {
                  if (AppPreferences.getInstance().isDarkWallpaper()) {
                      titleGroup.binding.titleText.setTextColor(Color.WHITE);
                  } else {
                      titleGroup.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.label_text_color_black));
                  }
              }
          }
      } catch (Exception e) {
          AppLogger.error("onBindViewHolder Notification Adapter", e);
      }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Maps view types to holders: -1 is the header, then NOTIFICATION, GROUP and TITLE_GROUP.
        // Every other type, including TITLE_OLD, falls to ClearViewHolder.
        if (i == -1)
            return new HeaderViewHolder(NotificationHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        else if (i == SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal())
            return new NotificationViewHolder(NotificationItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        else if (i == SbnExtNew.ITEM_TYPE.GROUP.ordinal())
            return new GroupViewHolder(NotificationGroupBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        else if (i == SbnExtNew.ITEM_TYPE.TITLE_GROUP.ordinal())
            return new TitleViewHolder(NotificationTitleGroupBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        else
            return new ClearViewHolder(NotificationTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


    /**
     * Holds the header binding; onBindViewHolder reads its header view.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private NotificationHeaderBinding binding;

        public HeaderViewHolder(NotificationHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // An empty listener makes the root clickable, so taps on the header are consumed by
            // the row.
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Row for one notification with an options/dismiss menu. Theme typefaces, backgrounds, padding
     * and colors are applied once at creation, not on each bind, so changing them later needs new
     * holders.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        private NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // click event

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            // The body opens the notification, while the menu's two texts ask for options or
            // dismiss the row.
            itemView.allLayout.setOnClickListener(this::onItemClick);
            itemView.menu.optionsText.setOnClickListener(this::onOptionsClick);
            itemView.menu.dismissText.setOnClickListener(this::onDismissClick);


            // ui


            if (IconPackManager.get().customIconPack()) {
                // Applies typefaces from the custom theme pack config; the menu texts reuse the
                // description typeface.
                itemView.titleText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_title_typeface, IconPackManager.get().themeConfig.notification.item_title_typeface_ext);
                itemView.timeText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_time_typeface, IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                itemView.messageText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);

                itemView.menu.optionsText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                itemView.menu.dismissText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);


                // Sizes the spacer above the row to the background's top padding, only when that
                // padding is positive.
                if (IconPackManager.get().themeConfig.notification.getBackground_item() != null && IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop() > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.themePaddingTop.getLayoutParams();
                    layoutParams.height = IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop();
                    itemView.themePaddingTop.setLayoutParams(layoutParams);
                }


                itemView.themeBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_item());

                // Adds the menu background's top padding to each menu text's current padding;
                // because this runs in the constructor, it is added once per holder.
                if (IconPackManager.get().themeConfig.notification.getBackground_Menu() != null && IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop() > 0) {
                    int pTop = IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();
                    itemView.menu.dismissText.setPadding(itemView.menu.dismissText.getPaddingLeft(), itemView.menu.dismissText.getPaddingTop() + pTop, itemView.menu.dismissText.getPaddingRight(), itemView.menu.dismissText.getPaddingBottom());
                    itemView.menu.optionsText.setPadding(itemView.menu.optionsText.getPaddingLeft(), itemView.menu.optionsText.getPaddingTop() + pTop, itemView.menu.optionsText.getPaddingRight(), itemView.menu.optionsText.getPaddingBottom());
                }

                itemView.menu.menuBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                itemView.menu.menuShadow.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());

            }

            // Text colors always come from preferences, whether or not a theme pack is active.
            itemView.titleText.setTextColor(AppPreferences.getInstance().getNotificationTitleColorValue());
            itemView.timeText.setTextColor(AppPreferences.getInstance().getNotificationTimeColorValue());
            itemView.messageText.setTextColor(AppPreferences.getInstance().getNotificationMsgColor());

            itemView.menu.optionsText.setTextColor(AppPreferences.getInstance().getNotificationMsgColor());
            itemView.menu.dismissText.setTextColor(AppPreferences.getInstance().getNotificationMsgColor());
        }


        private void onItemClick(View view) {
            // Any index below 0 covers both an unbound holder (-1 becomes -2) and the header.
            final int index = getBindingAdapterPosition() - 1;
            if (index < 0) return;
            try {
                final SbnExtNew item = items.get(index);
                // Uses the entry's first notification; the same index is passed on.
                final StatusBarNotification sbn = item.getList().get(0);
                if (sbn != null) {
                    if (listener != null) {
                        listener.onNotificationClicked(sbn);
                    }
                }
                // The row is removed even without a listener, and the notification itself is not
                // cancelled here. index + 1 converts back to an adapter position.
                items.remove(index);
                notifyItemRemoved(index + 1);


            } catch (Exception e) {
                AppLogger.error("itemHolder", e);
            }
        }

        /**
         * Asks the listener for options on the entry's first notification; the list is not
         * changed.
         */
        private void onOptionsClick(View view) {
            final int index = getBindingAdapterPosition() - 1;
            if (index < 0) return;
            try {
                final SbnExtNew item = items.get(index);
                final StatusBarNotification sbn = item.getList().get(0);
                if (sbn != null) {
                    if (listener != null) {
                        listener.onNotificationOptions(sbn);
                    }
                }
            } catch (Exception e) {
                AppLogger.error("itemHolder options", e);
            }
        }

        /**
         * Shares the swipe path, so a dismiss also cancels the notifications and may drop a
         * trailing separator.
         */
        private void onDismissClick(View view) {
            onItemSwiped(this);
        }

    }


    /**
     * Heading row of an expanded group. Collapse folds the following rows of the same package back
     * into one entry, and delete cancels and removes the heading and those rows.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        private NotificationTitleGroupBinding binding;

        public TitleViewHolder(NotificationTitleGroupBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // click event

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            itemView.collapseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: items [T(A), a1, a2, G(B)] with the title at position 1. pos starts
                    // at 1 (the row after the title), a1 and a2 are folded in, and G(B) stops the
                    // loop. The result is [Group(a1, a2), G(B)] with d = 2.
                    int position = getBindingAdapterPosition();


                    int index = position - 1;
                    if (index < 0) return;
                    SbnExtNew temp = items.get(index);
                    // Acts only on an actual TITLE_GROUP entry, so a stale position pointing
                    // elsewhere is ignored.
                    if (temp.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP) return;

                    // Receives the first notification of each folded row through addSbn.
                    SbnExtNew groupItem = new SbnExtNew(SbnExtNew.ITEM_TYPE.NOTIFICATION);

                    // List size before removal, used to count the rows that were removed.
                    int s_size = items.size();


                    // pos is never advanced: each removal shifts the next row into pos. The loop
                    // stops at the first row that is not a NOTIFICATION of the same package.
                    int pos = position;
                    while (pos < items.size()) {
                        SbnExtNew t = items.get(pos);
                        if (t.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION && t.getPackageName().equals(temp.getPackageName())) {
                            if (t.getList().size() > 0) {
                                groupItem.addSbn(t.getList().get(0));
                            }
                            items.remove(t);
                        } else {
                            break;
                        }
                    }
                    // The title is replaced in place, so the rebuilt entry keeps the title's
                    // position.
                    items.set(index, groupItem);

                    // Number of removed rows.
                    int d = s_size - items.size();


                    // position is the title's adapter position, now showing the rebuilt entry; the
                    // removed rows directly followed it.
                    notifyItemChanged(position);
                    notifyItemRangeRemoved(position + 1, d);


                }
            });

            itemView.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: [T(A), a1, a2, G(B)] with the title at index 0 removes T(A), a1 and
                    // a2, cancelling a1 and a2, and stops at G(B).
                    int position = getBindingAdapterPosition();
                    int index = position - 1;
                    if (index < 0) return;
                    SbnExtNew temp = items.get(index);
                    if (temp.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP) return;

                    // starts at the title itself so it is removed together with its notifications
                    int pos = index;
                    while (pos < items.size()) {
                        SbnExtNew t = items.get(pos);
                        // Stops at the first row of another package, so only the consecutive run
                        // is removed.
                        if (!t.getPackageName().equals(temp.getPackageName())) break;

                        // Only NOTIFICATION rows are cancelled, each through its first
                        // notification's key. The title row is just removed.
                        if (t.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION && t.getList().size() > 0) {
                            StatusBarNotification sbn = t.getList().get(0);
                            if (NotificationServiceCustom.myService != null)
                                NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                        }

                        items.remove(t);
                    }
                    // A full refresh is used because the number of removed rows is not counted.
                    notifyDataSetChanged();
                }
            });



            // coloring

            if (IconPackManager.get().customIconPack()) {
                // With a custom theme pack, the title, count and icons use theme colors, and the
                // delete icon is either tinted or replaced depending on title_icon_style.
                itemView.titleText.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                if (IconPackManager.get().themeConfig.notification.title_icon_style == 0) {
                    itemView.deleteIcon.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());
                } else {
                    itemView.deleteIcon.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.notification_ic_delete));
                }
                ((GradientDrawable) itemView.collapseButton.getBackground()).setColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                itemView.countText.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());
                itemView.expandIcon.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());
            } else {
                // In dark mode, the delete icon, collapse background, expand icon and count are
                // recolored. In light mode, only the delete icon is tinted, and the rest keeps its
                // layout defaults.
                if (AppPreferences.getInstance().isDarkMode()) {
                    itemView.deleteIcon.setColorFilter(Color.BLACK);
                    itemView.collapseButton.setBackgroundResource(R.drawable.notification_collapse_bg_dark);
                    itemView.expandIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
                    itemView.countText.setTextColor(ContextCompat.getColor(context, R.color.white60));
                } else {
                    itemView.deleteIcon.setColorFilter(Color.WHITE);


                }
            }
        }


    }


    /**
     * Collapsed group row: tapping the body expands it, options act on its first notification, and
     * dismiss clears the whole group. Theming runs once per holder, as in NotificationViewHolder.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        private NotificationGroupBinding binding;

        public GroupViewHolder(NotificationGroupBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // click event

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            itemView.allLayout.setOnClickListener(this::onExpandClick);

            itemView.notificationMenu.optionsText.setOnClickListener(this::onGroupOptionsClick);
            itemView.notificationMenu.dismissText.setOnClickListener(this::onGroupDismissClick);
            // The dismiss text reads "clear all" because onItemSwiped cancels every notification
            // the group holds.
            itemView.notificationMenu.dismissText.setText(R.string.notification_menu_clear_all);


            // ui


            if (IconPackManager.get().customIconPack()) {
                itemView.titleText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_title_typeface, IconPackManager.get().themeConfig.notification.item_title_typeface_ext);
                itemView.timeText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_time_typeface, IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                itemView.messageText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);

                itemView.notificationMenu.optionsText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                itemView.notificationMenu.dismissText.setThemeTypeface_(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);


                if (IconPackManager.get().themeConfig.notification.getBackground_group() != null && IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop() > 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.paddingTopView.getLayoutParams();
                    layoutParams.height = IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop();
                    itemView.paddingTopView.setLayoutParams(layoutParams);
                }


                itemView.themeBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_group());

                if (IconPackManager.get().themeConfig.notification.getBackground_Menu() != null && IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop() > 0) {
                    int pTop = IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();
                    itemView.notificationMenu.dismissText.setPadding(itemView.notificationMenu.dismissText.getPaddingLeft(), itemView.notificationMenu.dismissText.getPaddingTop() + pTop, itemView.notificationMenu.dismissText.getPaddingRight(), itemView.notificationMenu.dismissText.getPaddingBottom());
                    itemView.notificationMenu.optionsText.setPadding(itemView.notificationMenu.optionsText.getPaddingLeft(), itemView.notificationMenu.optionsText.getPaddingTop() + pTop, itemView.notificationMenu.optionsText.getPaddingRight(), itemView.notificationMenu.optionsText.getPaddingBottom());
                }

                itemView.notificationMenu.menuBackground.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                itemView.notificationMenu.menuShadow.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());

            }

            itemView.titleText.setTextColor(AppPreferences.getInstance().getNotificationTitleColorValue());
            itemView.timeText.setTextColor(AppPreferences.getInstance().getNotificationTimeColorValue());
            itemView.messageText.setTextColor(AppPreferences.getInstance().getNotificationMsgColor());

            itemView.notificationMenu.optionsText.setTextColor(AppPreferences.getInstance().getNotificationMsgColor());
            itemView.notificationMenu.dismissText.setTextColor(AppPreferences.getInstance().getNotificationMsgColor());

        }

        /**
         * Example: items [G(A: a1, a2), N(B)] with the group at position 1 becomes [T(A), a1, a2,
         * N(B)]. The title replaces the group at index 0, and the rows are inserted at list index
         * 1, which is adapter position 2.
         */
        private void onExpandClick(View view) {

            int position = getBindingAdapterPosition();


            int index = position - 1;
            // Checks both bounds, so a stale position beyond the list returns before the listener
            // is called.
            if (index < 0 || items.size() <= index) return;

            try {
                // The listener is told before the list changes.
                if (listener != null) {
                    listener.onGroupExpanded();
                }

                final SbnExtNew item = items.get(index);
                SbnExtNew titleNew = new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_GROUP, item.getPackageName());
                items.set(index, titleNew);
                items.addAll(position, item.getListSbnExtNew());
                // The inserted range is sized by the number of notifications in the group.
                int s = item.getList().size();
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, s);
            } catch (Exception e) {
                AppLogger.error("expand groupItem", e);
            }
        }


        /**
         * Options for a group use its first notification; for groups built by the static helpers,
         * that is the newest one.
         */
        private void onGroupOptionsClick(View view) {
            int position = getBindingAdapterPosition();

            int index = position - 1;
            if (index < 0 || items.size() <= index) return;
            try {
                final SbnExtNew item = items.get(index);
                final StatusBarNotification sbn = item.getList().get(0);
                if (sbn != null) {
                    if (listener != null) {
                        listener.onNotificationOptions(sbn);
                    }
                }
            } catch (Exception e) {
                AppLogger.error("GroupHolder options", e);
            }
        }

        /**
         * Clears the whole group through the swipe path, cancelling each of its notifications.
         */
        private void onGroupDismissClick(View view) {
            onItemSwiped(this);
        }
    }

    /**
     * Separator row placed before older notifications. Its delete action cancels the notifications
     * from the separator onward and keeps only the rows above it.
     */
    class ClearViewHolder extends RecyclerView.ViewHolder {
        private NotificationTitleBinding binding;

        public ClearViewHolder(NotificationTitleBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // click event

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            itemView.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // True until the separator is met, so only rows before the separator are kept.
                    // Example: [r1, r2, TITLE_OLD, G(A), G(B)] keeps [r1, r2] and cancels every
                    // notification in G(A) and G(B).
                    boolean isOld = true;
                    ArrayList<SbnExtNew> newItems = new ArrayList<>();
                    // Iterates over a copy of the list.
                    for (SbnExtNew sbnExtNew : new ArrayList<>(items)) {
                        if (sbnExtNew.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD)
                            isOld = false;

                        if (isOld) {
                            newItems.add(sbnExtNew);
                            continue;
                        }

                        // The try sits inside the loop, so one failing cancel is logged and the
                        // remaining entries are still processed.
                        try {
                            for (StatusBarNotification sbn : sbnExtNew.getList()) {
                                if (NotificationServiceCustom.myService != null)
                                    NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                            }
                        } catch (Exception e) {
                            AppLogger.error("ivDelete", e);
                        }
                    }
                    // Swaps in a new list object rather than editing the old one, then refreshes
                    // everything.
                    items = newItems;
                    notifyDataSetChanged();
                }
            });

            // coloring

            if (IconPackManager.get().customIconPack()) {
                // With a custom theme pack, the title uses the theme's text color, and the delete
                // image is either tinted or replaced depending on title_icon_style.
                itemView.titleText.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());
                if (IconPackManager.get().themeConfig.notification.title_icon_style == 0) {
                    itemView.deleteImage.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());
                } else {
                    itemView.deleteImage.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.notification_ic_delete));
                }


            } else {
                // Without a theme pack, the delete image is tinted black in dark mode and white
                // otherwise.
                if (AppPreferences.getInstance().isDarkMode()) {
                    itemView.deleteImage.setColorFilter(Color.BLACK);
                } else {
                    itemView.deleteImage.setColorFilter(Color.WHITE);

                }
            }


        }





    }


}
