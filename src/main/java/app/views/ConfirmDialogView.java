/*
 * A floating confirmation dialog whose title and message come from setContent and whose button
 * taps go to a DialogTextListener. The type passed to the constructor is stored before initLayout
 * runs, because initLayout wires the yes and no handlers and, only for type 3, shows and wires the
 * disable option. The listener can be attached after construction, since each click handler reads
 * the field at click time.
 */
package app.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.launcher.launcher2022.R;

import ui.binding.FloatingViewDialogBinding;

public class ConfirmDialogView extends FrameLayout {
    private FloatingViewDialogBinding binding;
    /**
     * Dialog variant; it has to be assigned before initLayout, which reads it once to decide
     * whether the disable text is shown.
     */
    private int type = 0;
    private DialogTextListener listener;

    public ConfirmDialogView(Context context, int type) {
        super(context);
        this.type = type;
        initLayout();
    }


    private void initLayout() {
        binding = FloatingViewDialogBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // On tablets the card width is replaced with dialog_width. The cast assumes the card sits
        // in a RelativeLayout, and the params object is changed in place before the first layout
        // pass.
        if (getResources().getBoolean(R.bool.isTablet)) {
            RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) binding.contentCard.getLayoutParams());
            params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        }

        binding.yesText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setDialogTextListener is called are dropped.
                if (listener != null)
                    listener.onYesClicked();
            }
        });
        binding.noText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNoClicked();
                }
            }
        });

        // Only dialogs of type 3 offer the disable option
        if (type == 3) {
            binding.disableText.setVisibility(VISIBLE);
            binding.disableText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDisableClicked();
                    }
                }
            });
        } else {
            binding.disableText.setVisibility(GONE);
        }
    }

    /**
     * Can be called any time after construction and replaces both texts.
     */
    public void setContent(String title, String msg) {
        binding.titleText.setText(title);
        binding.messageText.setText(msg);
    }

    public void setDialogTextListener(DialogTextListener dialogTextListener) {
        this.listener = dialogTextListener;
    }
}
