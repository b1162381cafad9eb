/*
 * Runs a two-step overlay hint. A ring pulses around an icon in a loop. A first tap collapses the
 * background and switches to a second message and layout; a second tap sends OverlayService the
 * "ACION_REMOVE_ALL_EXT" action. In the loop, startPulse's end starts animateIconOut and
 * animateRingShrink together, and the shrink's end calls startPulse again, for as long as this
 * view is VISIBLE. Every step is chained through the listener on a view's ViewPropertyAnimator, so
 * listeners are cleared before any cancel or unrelated animation.
 */
package app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ui.binding.FloatingCenterAccBinding;

import com.ralrefen.openlauncher.service.OverlayService;
import com.launcher.launcher2022.R;

import app.util.AppPrefs;
import util.DimenUtils;

public class HelpAnimationView extends FrameLayout {
    private FloatingCenterAccBinding binding;

    public HelpAnimationView(Context context) {
        super(context);
        setupViews();
    }

    private void animateIconOut() {
        // viewBgIcon0 grows to 2x and fades to 40% over 400ms. It is then hidden and reset to
        // 1.1x, the scale viewBgIcon1 has just reached, so the next burst starts from the ring's
        // grown size.
        binding.viewBgIcon0.animate()
                .setDuration(400)
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0.4f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Reset opacity/scale for reuse
                        binding.viewBgIcon0.setScaleX(1.1f);
                        binding.viewBgIcon0.setScaleY(1.1f);
                        binding.viewBgIcon0.setAlpha(1f);
                        binding.viewBgIcon0.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        binding.viewBgIcon0.setVisibility(VISIBLE);
                    }
                }).start();
    }

    private void startPulse() {
        binding.viewBgIcon1.animate()
                .setDuration(600)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The loop ends here once the view is no longer VISIBLE. Only this view's
                        // own visibility flag is checked.
                        if (getVisibility() == VISIBLE) {
                            animateIconOut();
                            animateRingShrink(); // reset icon1
                        }
                    }
                })
                .start();
    }

    private void animateRingShrink() {
        binding.viewBgIcon1.animate()
                .setDuration(400)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        startPulse();
                    }
                }).start();
    }

    /**
     * Stays false until the first tap's collapse has finished. It decides whether a collapse leads
     * to the second message or to the service action.
     */
    private boolean secondStepShown = false;

    private void setupViews() {
        binding = FloatingCenterAccBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are cleared before cancel so the cancelled animations' end callbacks
                // cannot start the next loop step.
                binding.viewBgIcon0.animate().setListener(null).cancel();
                binding.viewBgIcon1.animate().setListener(null).cancel();
                binding.viewBg.animate()
                        .scaleX(0f).scaleY(0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (!secondStepShown) {
                                    secondStepShown = true;
                                    // Moves the hand icon to the right of the guideline and
                                    // stretches the message from viewBg's left edge to the
                                    // parent's right. applyTo then applies this edited copy of the
                                    // current constraints to the layout.
                                    ConstraintSet constraintSet = new ConstraintSet();
                                    constraintSet.clone(binding.constraintRoot);
                                    constraintSet.connect(binding.handIcon.getId(), ConstraintSet.LEFT, binding.guideLine.getId(), ConstraintSet.RIGHT);
                                    constraintSet.connect(binding.handIcon.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

                                    constraintSet.connect(binding.msgText.getId(), ConstraintSet.LEFT, binding.viewBg.getId(), ConstraintSet.LEFT);
                                    constraintSet.connect(binding.msgText.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                                    constraintSet.applyTo(binding.constraintRoot);

                                    binding.msgText.setText(R.string.floating_help_center_ext_acc_cc);
                                    binding.msgText.setPadding(DimenUtils.dpToPx(getContext(), 72), 0, DimenUtils.dpToPx(getContext(), 16), 0);

                                    // Posting starts the grow-back and the new loop after this end
                                    // callback returns. setListener(null) keeps this collapse
                                    // listener from firing again when viewBg grows.
                                    post(() -> {
                                        binding.viewBg.animate().scaleX(1f).scaleY(1f).setListener(null).start();
                                        startPulse();
                                    });
                                } else
                                    OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                            }
                        }).start();
            }
        });

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.handIcon.getLayoutParams();
        // Half the stored top inset; when that gives 0, a 16dp margin is used instead.
        params.topMargin = AppPrefs.getInstance().getTopInset() / 2;
        if (params.topMargin == 0) params.topMargin = DimenUtils.dpToPx(getContext(), 16);

        // View.post holds the first loop until the view is attached and its handler runs the
        // queued action.
        post(this::restartPulse);
    }


    /**
     * viewBg is grown back to full scale with its listener cleared, so a leftover collapse
     * listener does not advance the steps.
     */
    private void restartPulse() {
        binding.viewBg.animate().scaleX(1f).scaleY(1f).setListener(null).start();
        startPulse();
    }
}
