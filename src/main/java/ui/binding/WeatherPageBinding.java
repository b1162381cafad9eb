/*
 * Gives typed access to the views of the activity_weather_page layout: an ad template, a progress
 * bar, two lists and a set of detail rows with their texts and icons. inflate builds the tree and
 * passes it to bind, which checks all twenty-nine required children by ID in a fixed order and
 * stops at the first one missing. The private constructor runs only after every lookup has
 * succeeded and the root has been cast to FrameLayout, so every public field of a built binding
 * holds a view. The binding only finds views; filling texts, setting up lists and loading the ad
 * are left to callers.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class WeatherPageBinding {
    /**
     * Cast to FrameLayout in bind only after every child lookup has passed, so a wrong root type
     * surfaces as ClassCastException, not as the missing-ID error.
     */
    private final FrameLayout rootView;

    /**
     * Only the feels-like, humidity and pressure rows have an icon field; the other rows expose
     * just their layout and text.
     */
    public final ImageView feelsLikeIcon;
    public final ImageView humIcon;
    /**
     * A required view: a layout without nativeTemplateView_medium fails the whole bind, even
     * though nothing here loads an ad into it.
     */
    public final TemplateView nativeAd;
    /**
     * Found only; its visibility is never changed here.
     */
    public final ProgressBar progressBar;
    public final ImageView pressIcon;
    /**
     * Both lists are returned bare, with no adapter or layout manager set here, so callers must
     * supply them before rows appear.
     */
    public final RecyclerView dailyList;
    public final RecyclerView hourlyList;
    /**
     * Each detail row's container is bound separately from its text, so callers can show or hide a
     * whole row while setting its text on its own.
     */
    public final RelativeLayout airLayout;
    public final RelativeLayout feelsLikeLayout;
    public final RelativeLayout humLayout;
    public final RelativeLayout pressLayout;
    public final RelativeLayout rainLayout;
    public final RelativeLayout sunLayout;
    public final RelativeLayout visibilityLayout;
    public final RelativeLayout windLayout;
    public final TextViewExt airText;
    public final TextViewExt airMsgText;
    public final TextViewExt feelsLikeText;
    public final TextViewExt humText;
    public final TextViewExt locationText;
    public final TextViewExt maxMinText;
    public final TextViewExt pressText;
    public final TextViewExt rainText;
    public final TextViewExt statusText;
    /**
     * The sun row is the only one split into two texts, sunrise and sunset, under the one
     * sunLayout.
     */
    public final TextViewExt sunriseText;
    public final TextViewExt sunsetText;
    public final TextViewExt tempText;
    public final TextViewExt visibilityText;
    public final TextViewExt windText;

    /**
     * Arguments are positional and many share a type; swapping two TextViewExt arguments here or
     * at the call in bind would still compile but bind the wrong views, so both orders must stay
     * in step.
     */
    private WeatherPageBinding(FrameLayout rootView,
                               ImageView feelsLikeIcon, ImageView humIcon, TemplateView nativeAd,
                               ProgressBar progressBar, ImageView pressIcon, RecyclerView dailyList,
                               RecyclerView hourlyList, RelativeLayout airLayout,
                               RelativeLayout feelsLikeLayout, RelativeLayout humLayout,
                               RelativeLayout pressLayout, RelativeLayout rainLayout,
                               RelativeLayout sunLayout, RelativeLayout visibilityLayout,
                               RelativeLayout windLayout, TextViewExt airText, TextViewExt airMsgText,
                               TextViewExt feelsLikeText, TextViewExt humText, TextViewExt locationText,
                               TextViewExt maxMinText, TextViewExt pressText, TextViewExt rainText,
                               TextViewExt statusText, TextViewExt sunriseText, TextViewExt sunsetText,
                               TextViewExt tempText, TextViewExt visibilityText, TextViewExt windText) {
        this.rootView = rootView;
        this.feelsLikeIcon = feelsLikeIcon;
        this.humIcon = humIcon;
        this.nativeAd = nativeAd;
        this.progressBar = progressBar;
        this.pressIcon = pressIcon;
        this.dailyList = dailyList;
        this.hourlyList = hourlyList;
        this.airLayout = airLayout;
        this.feelsLikeLayout = feelsLikeLayout;
        this.humLayout = humLayout;
        this.pressLayout = pressLayout;
        this.rainLayout = rainLayout;
        this.sunLayout = sunLayout;
        this.visibilityLayout = visibilityLayout;
        this.windLayout = windLayout;
        this.airText = airText;
        this.airMsgText = airMsgText;
        this.feelsLikeText = feelsLikeText;
        this.humText = humText;
        this.locationText = locationText;
        this.maxMinText = maxMinText;
        this.pressText = pressText;
        this.rainText = rainText;
        this.statusText = statusText;
        this.sunriseText = sunriseText;
        this.sunsetText = sunsetText;
        this.tempText = tempText;
        this.visibilityText = visibilityText;
        this.windText = windText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static WeatherPageBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent; the view is added by hand afterwards only when asked, and a null parent then
        // makes addView throw.
        View root = inflater.inflate(R.layout.activity_weather_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeatherPageBinding bind(View rootView) {
        // id always holds the ID being looked up, so when a break leaves the labelled block the
        // code after it knows which view was absent.
        int id;
        missingId: {
            id = R.id.feelsLike_ivIcon;
            ImageView feelsLikeIcon = ViewFinder.findChildViewById(rootView, id);
            // Lookups run in the order written and the first null ends the search; for example, if
            // both pb and tvWind are absent, only pb is reported because the later lookups never
            // run.
            if (feelsLikeIcon == null) break missingId;

            id = R.id.hum_ivIcon;
            ImageView humIcon = ViewFinder.findChildViewById(rootView, id);
            if (humIcon == null) break missingId;

            id = R.id.nativeTemplateView_medium;
            TemplateView nativeAd = ViewFinder.findChildViewById(rootView, id);
            if (nativeAd == null) break missingId;

            id = R.id.pb;
            ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.press_ivIcon;
            ImageView pressIcon = ViewFinder.findChildViewById(rootView, id);
            if (pressIcon == null) break missingId;

            // The daily and hourly lists are separate RecyclerViews, each found by its own ID and
            // each required.
            id = R.id.rcDaily;
            RecyclerView dailyList = ViewFinder.findChildViewById(rootView, id);
            if (dailyList == null) break missingId;

            id = R.id.rcHourly;
            RecyclerView hourlyList = ViewFinder.findChildViewById(rootView, id);
            if (hourlyList == null) break missingId;

            // The eight row containers are all RelativeLayout; a layout that changes one of them
            // to another class must change the field type with it.
            id = R.id.rlAir;
            RelativeLayout airLayout = ViewFinder.findChildViewById(rootView, id);
            if (airLayout == null) break missingId;

            id = R.id.rlFeelsLike;
            RelativeLayout feelsLikeLayout = ViewFinder.findChildViewById(rootView, id);
            if (feelsLikeLayout == null) break missingId;

            id = R.id.rlHum;
            RelativeLayout humLayout = ViewFinder.findChildViewById(rootView, id);
            if (humLayout == null) break missingId;

            id = R.id.rlPress;
            RelativeLayout pressLayout = ViewFinder.findChildViewById(rootView, id);
            if (pressLayout == null) break missingId;

            id = R.id.rlRain;
            RelativeLayout rainLayout = ViewFinder.findChildViewById(rootView, id);
            if (rainLayout == null) break missingId;

            id = R.id.rlSun;
            RelativeLayout sunLayout = ViewFinder.findChildViewById(rootView, id);
            if (sunLayout == null) break missingId;

            id = R.id.rlVisibility;
            RelativeLayout visibilityLayout = ViewFinder.findChildViewById(rootView, id);
            if (visibilityLayout == null) break missingId;

            id = R.id.rlWind;
            RelativeLayout windLayout = ViewFinder.findChildViewById(rootView, id);
            if (windLayout == null) break missingId;

            // The fourteen texts are all TextViewExt from the base view library, found in
            // alphabetical ID order like the rest of this method.
            id = R.id.tvAir;
            TextViewExt airText = ViewFinder.findChildViewById(rootView, id);
            if (airText == null) break missingId;

            id = R.id.tvAirMsg;
            TextViewExt airMsgText = ViewFinder.findChildViewById(rootView, id);
            if (airMsgText == null) break missingId;

            id = R.id.tvFeelsLike;
            TextViewExt feelsLikeText = ViewFinder.findChildViewById(rootView, id);
            if (feelsLikeText == null) break missingId;

            id = R.id.tvHum;
            TextViewExt humText = ViewFinder.findChildViewById(rootView, id);
            if (humText == null) break missingId;

            id = R.id.tvLocation;
            TextViewExt locationText = ViewFinder.findChildViewById(rootView, id);
            if (locationText == null) break missingId;

            id = R.id.tvMaxMin;
            TextViewExt maxMinText = ViewFinder.findChildViewById(rootView, id);
            if (maxMinText == null) break missingId;

            id = R.id.tvPress;
            TextViewExt pressText = ViewFinder.findChildViewById(rootView, id);
            if (pressText == null) break missingId;

            id = R.id.tvRain;
            TextViewExt rainText = ViewFinder.findChildViewById(rootView, id);
            if (rainText == null) break missingId;

            id = R.id.tvStatus;
            TextViewExt statusText = ViewFinder.findChildViewById(rootView, id);
            if (statusText == null) break missingId;

            id = R.id.tvSunrise;
            TextViewExt sunriseText = ViewFinder.findChildViewById(rootView, id);
            if (sunriseText == null) break missingId;

            id = R.id.tvSunset;
            TextViewExt sunsetText = ViewFinder.findChildViewById(rootView, id);
            if (sunsetText == null) break missingId;

            id = R.id.tvTemp;
            TextViewExt tempText = ViewFinder.findChildViewById(rootView, id);
            if (tempText == null) break missingId;

            id = R.id.tvVisibility;
            TextViewExt visibilityText = ViewFinder.findChildViewById(rootView, id);
            if (visibilityText == null) break missingId;

            id = R.id.tvWind;
            TextViewExt windText = ViewFinder.findChildViewById(rootView, id);
            if (windText == null) break missingId;

            // Runs only when all twenty-nine lookups succeeded; the FrameLayout cast is the last
            // check before the binding exists.
            return new WeatherPageBinding((FrameLayout) rootView, feelsLikeIcon, humIcon, nativeAd,
                    progressBar, pressIcon, dailyList, hourlyList, airLayout, feelsLikeLayout,
                    humLayout, pressLayout, rainLayout, sunLayout, visibilityLayout, windLayout,
                    airText, airMsgText, feelsLikeText, humText, locationText, maxMinText, pressText,
                    rainText, statusText, sunriseText, sunsetText, tempText, visibilityText, windText);
        }
        // getResourceName turns the stored numeric ID into its full resource name, so the
        // exception message points straight at the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
