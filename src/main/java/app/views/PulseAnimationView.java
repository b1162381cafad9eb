/*
 * Shows a pulsing ring overlay that loops until the view stops being VISIBLE and is dismissed with
 * one tap. startPulse grows viewBgIcon1 for 600ms. When that ends, animateIconOut bursts
 * viewBgIcon0 outward while animateRingShrink returns viewBgIcon1 to scale 1, and the shrink's end
 * calls startPulse again. A tap cancels the loop, collapses viewBg to zero, and then sends
 * OverlayService the "ACION_REMOVE_ALL_EXT" action.
 */
package app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.binding.FloatingViewBinding;

import com.ralrefen.openlauncher.service.OverlayService;

public class PulseAnimationView extends FrameLayout {
    private FloatingViewBinding binding;

    public PulseAnimationView(Context context) {
        super(context);
        setupViews();
    }

    private void animateIconOut() {
        // The burst reaches 2x scale and 40% alpha in 400ms, the same length as the ring shrink it
        // runs beside. Afterwards the icon is hidden and reset to 1.1x, the ring's grown scale,
        // ready for the next burst.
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
                        // This is checked at the end of each cycle, so a view that is no longer
                        // VISIBLE stops looping after the current grow finishes.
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

    private void setupViews() {
        binding = FloatingViewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are removed before cancel because cancelling still delivers the end
                // callback, which would otherwise start the next step.
                binding.viewBgIcon0.animate().setListener(null).cancel();
                binding.viewBgIcon1.animate().setListener(null).cancel();
                binding.viewBg.animate()
                        .scaleX(0f).scaleY(0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // This runs only once the collapse has finished, so the ring
                                // visibly shrinks before the action is sent.
                                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                            }
                        }).start();
            }
        });

        // post holds the first cycle until the view is attached, which cannot happen before the
        // constructor returns.
        post(this::restartPulse);
    }

    /**
     * viewBg is grown back with a cleared listener, so no earlier listener on its animator fires.
     */
    private void restartPulse() {
        binding.viewBg.animate().scaleX(1f).scaleY(1f).setListener(null).start();
        startPulse();
    }
}
