/*
 * Wraps the floating dialog layout and holds typed references to its content card, its title and
 * message texts, and three tappable texts, so callers need no repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind, which resolves every child and either returns
 * a complete binding or throws. Callers that already hold an inflated root can call bind directly.
 * The references are final and set once in the private constructor, so a binding keeps pointing at
 * the tree it was built from.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import util.ViewFinder;

public final class FloatingViewDialogBinding {
    /**
     * Same object that bind received; bind casts it to RelativeLayout only after every child is
     * found, so a root of another type fails with ClassCastException at that point.
     */
    private final RelativeLayout rootView;

    public final CardView contentCard;

    public final TextViewExt disableText;

    public final TextViewExt messageText;

    public final TextViewExt noText;

    public final TextViewExt titleText;

    public final TextViewExt yesText;

    private FloatingViewDialogBinding(RelativeLayout rootView, CardView contentCard,
            TextViewExt disableText, TextViewExt messageText, TextViewExt noText,
            TextViewExt titleText, TextViewExt yesText) {
        this.rootView = rootView;
        this.contentCard = contentCard;
        this.disableText = disableText;
        this.messageText = messageText;
        this.noText = noText;
        this.titleText = titleText;
        this.yesText = yesText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so by standard LayoutInflater behaviour the root's layout_
     * attributes are not resolved against any container and the view stays detached.
     */
    public static FloatingViewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FloatingViewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; passing parent only lets the inflater build matching
        // layout params. The view is added afterwards only when asked, and a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.floating_view_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return FloatingViewDialogBinding.bind(view);
    }

    public static FloatingViewDialogBinding bind(View rootView) {
        // Looks up each required child view; the first one missing is reported by resource name.
        int id;
        // The labelled block ends only through the return or a break, so the code after it runs
        // only when a lookup returned null, with id holding the first resource that failed.
        missingId: {
            CardView contentCard = ViewFinder.findChildViewById(rootView, R.id.cvContent);
            if (contentCard == null) {
                id = R.id.cvContent;
                break missingId;
            }

            TextViewExt disableText = ViewFinder.findChildViewById(rootView, R.id.tvDisable);
            if (disableText == null) {
                id = R.id.tvDisable;
                break missingId;
            }

            TextViewExt messageText = ViewFinder.findChildViewById(rootView, R.id.tvMsg);
            if (messageText == null) {
                id = R.id.tvMsg;
                break missingId;
            }

            TextViewExt noText = ViewFinder.findChildViewById(rootView, R.id.tvNo);
            if (noText == null) {
                id = R.id.tvNo;
                break missingId;
            }

            TextViewExt titleText = ViewFinder.findChildViewById(rootView, R.id.tvTitle);
            if (titleText == null) {
                id = R.id.tvTitle;
                break missingId;
            }

            TextViewExt yesText = ViewFinder.findChildViewById(rootView, R.id.tvYes);
            if (yesText == null) {
                id = R.id.tvYes;
                break missingId;
            }

            return new FloatingViewDialogBinding((RelativeLayout) rootView, contentCard, disableText,
                    messageText, noText, titleText, yesText);
        }
        // Example: if cvContent and tvDisable are found but tvMsg is not, id is R.id.tvMsg and the
        // message ends with its resource name in package:type/entry form, ending in id/tvMsg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
