/*
 * Inflates a settings help screen with an action bar, a back button, a title, six numbered step
 * texts and a go button, and binds each to a typed field. The no-parent inflate passes null and
 * false. The other inflates detached and then adds the root to the parent when asked. bind checks
 * ten ids in a fixed order and throws on the first that is not found, naming its resource;
 * otherwise it returns a binding with every field set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class SettingsHelpDisableBinding {
    private final RelativeLayout rootView;

    public final TextViewExt goButton;

    public final LinearLayout backButton;

    public final RelativeLayout actionBar;

    /**
     * The six step fields match R.id.tvStep1 through R.id.tvStep6 one to one, so step3 holds the
     * view with id tvStep3.
     */
    public final TextViewExt step1;

    public final TextViewExt step2;

    public final TextViewExt step3;

    public final TextViewExt step4;

    public final TextViewExt step5;

    public final TextViewExt step6;

    public final TextViewExt title;

    private SettingsHelpDisableBinding(
            RelativeLayout rootView,
            TextViewExt goButton,
            LinearLayout backButton,
            RelativeLayout actionBar,
            TextViewExt step1,
            TextViewExt step2,
            TextViewExt step3,
            TextViewExt step4,
            TextViewExt step5,
            TextViewExt step6,
            TextViewExt title) {
        this.rootView = rootView;
        this.goButton = goButton;
        this.backButton = backButton;
        this.actionBar = actionBar;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.step6 = step6;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SettingsHelpDisableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsHelpDisableBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching is false gives the root layout params from that
        // parent without adding it; the manual addView then attaches only if asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_settings_help_disable_ls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsHelpDisableBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            // The go button's id has a layout-specific prefix unlike the others, so renaming it in
            // the layout means updating this reference too.
            id = R.id.activity_settings_help_disable_tvGo;
            TextViewExt goButton = ViewFinder.findChildViewById(rootView, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.llBack;
            LinearLayout backButton = ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.rlActionbar;
            RelativeLayout actionBar = ViewFinder.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            // Steps are checked in ascending order, so with tvStep2 and tvStep5 both absent the
            // error names tvStep2.
            id = R.id.tvStep1;
            TextViewExt step1 = ViewFinder.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.tvStep2;
            TextViewExt step2 = ViewFinder.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.tvStep3;
            TextViewExt step3 = ViewFinder.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.tvStep4;
            TextViewExt step4 = ViewFinder.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            id = R.id.tvStep5;
            TextViewExt step5 = ViewFinder.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }

            id = R.id.tvStep6;
            TextViewExt step6 = ViewFinder.findChildViewById(rootView, id);
            if (step6 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewExt title = ViewFinder.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups succeed, so a root of
            // another type passes every lookup first and then fails with ClassCastException.
            return new SettingsHelpDisableBinding((RelativeLayout) rootView, goButton, backButton,
                    actionBar, step1, step2, step3, step4, step5, step6, title);
        }
        // Resources.getResourceName turns the int id into its full resource name for the message;
        // it runs only on the break path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
