/*
 * Binds a status bar layout, a RelativeLayout with airplane, battery, bluetooth, headphone,
 * location, signal and wifi icons, mobile data and time texts, and a recorder widget. The inflate
 * overloads delegate to bind, which looks up each child in order and throws on the first one
 * missing. The statusBar field is not a child: bind sets it to the root itself. It and getRoot
 * therefore return the same object. The references are final and fixed once built.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.widget.StatusBarRecorder;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class ViewStatusBarBinding {
    private final RelativeLayout rootView;

    public final ImageView airplaneIcon;

    public final ImageView batteryIcon;

    public final ImageView bluetoothIcon;

    public final ImageView headphoneIcon;

    public final ImageView locationIcon;

    public final TextViewExt mobileDataText;

    /**
     * Found by id and returned as its declared widget type. Its behaviour is defined outside these
     * bindings.
     */
    public final StatusBarRecorder recorder;

    /**
     * Always the same instance as rootView, not a separate view found by id.
     */
    public final RelativeLayout statusBar;

    public final ImageView signalIcon;

    public final TextViewExt timeText;

    public final ImageView wifiIcon;

    /**
     * Seven ImageView parameters in a row can be swapped without a compile error. The order must
     * match the call at the end of bind.
     */
    private ViewStatusBarBinding(RelativeLayout rootView, ImageView airplaneIcon,
            ImageView batteryIcon, ImageView bluetoothIcon, ImageView headphoneIcon,
            ImageView locationIcon, TextViewExt mobileDataText, StatusBarRecorder recorder,
            RelativeLayout statusBar, ImageView signalIcon, TextViewExt timeText,
            ImageView wifiIcon) {
        this.rootView = rootView;
        this.airplaneIcon = airplaneIcon;
        this.batteryIcon = batteryIcon;
        this.bluetoothIcon = bluetoothIcon;
        this.headphoneIcon = headphoneIcon;
        this.locationIcon = locationIcon;
        this.mobileDataText = mobileDataText;
        this.recorder = recorder;
        this.statusBar = statusBar;
        this.signalIcon = signalIcon;
        this.timeText = timeText;
        this.wifiIcon = wifiIcon;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's layout_ attributes go unresolved and the view is returned
     * detached.
     */
    public static ViewStatusBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewStatusBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added manually only when attachToParent is true. A null parent
        // then fails at addView.
        View view = inflater.inflate(R.layout.view_status_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ViewStatusBarBinding.bind(view);
    }

    public static ViewStatusBarBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        // The icons are checked before the recorder and the texts. When several views are missing,
        // the first icon in this order is the one reported.
        missingId: {
            ImageView airplaneIcon = ViewFinder.findChildViewById(rootView, R.id.ivAirPlane);
            if (airplaneIcon == null) {
                id = R.id.ivAirPlane;
                break missingId;
            }

            ImageView batteryIcon = ViewFinder.findChildViewById(rootView, R.id.ivBattery);
            if (batteryIcon == null) {
                id = R.id.ivBattery;
                break missingId;
            }

            ImageView bluetoothIcon = ViewFinder.findChildViewById(rootView, R.id.ivBluetooth);
            if (bluetoothIcon == null) {
                id = R.id.ivBluetooth;
                break missingId;
            }

            ImageView headphoneIcon = ViewFinder.findChildViewById(rootView, R.id.ivHeadphone);
            if (headphoneIcon == null) {
                id = R.id.ivHeadphone;
                break missingId;
            }

            ImageView locationIcon = ViewFinder.findChildViewById(rootView, R.id.ivLocation);
            if (locationIcon == null) {
                id = R.id.ivLocation;
                break missingId;
            }

            ImageView signalIcon = ViewFinder.findChildViewById(rootView, R.id.ivSignal);
            if (signalIcon == null) {
                id = R.id.ivSignal;
                break missingId;
            }

            ImageView wifiIcon = ViewFinder.findChildViewById(rootView, R.id.ivWifi);
            if (wifiIcon == null) {
                id = R.id.ivWifi;
                break missingId;
            }

            // Checked after all the icons. A layout lacking only the recorder reports
            // R.id.recorder, but one also missing ivWifi reports ivWifi instead.
            StatusBarRecorder recorder = ViewFinder.findChildViewById(rootView, R.id.recorder);
            if (recorder == null) {
                id = R.id.recorder;
                break missingId;
            }

            // No lookup is needed: the root is reused as the status bar field. A root that is not
            // a RelativeLayout throws ClassCastException here, before the text lookups run.
            RelativeLayout statusBar = (RelativeLayout) rootView;

            TextViewExt mobileDataText = ViewFinder.findChildViewById(rootView, R.id.tvMobileData);
            if (mobileDataText == null) {
                id = R.id.tvMobileData;
                break missingId;
            }

            TextViewExt timeText = ViewFinder.findChildViewById(rootView, R.id.tvTime);
            if (timeText == null) {
                id = R.id.tvTime;
                break missingId;
            }

            // rootView and statusBar receive the same object. Changing one cast would leave the
            // two fields disagreeing about type but never about identity.
            return new ViewStatusBarBinding((RelativeLayout) rootView, airplaneIcon, batteryIcon,
                    bluetoothIcon, headphoneIcon, locationIcon, mobileDataText, recorder,
                    statusBar, signalIcon, timeText, wifiIcon);
        }
        // Reached only after a break. Example: with tvTime absent and everything else present, the
        // message ends in id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
