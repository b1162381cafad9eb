/*
 * Previews page-transition effects. A list of options fills rcView, and the ViewPager starts with
 * the transformer of the stored desktop effect. Picking an option resets both sample pages,
 * installs the new transformer and animates a fake drag across the pager so the effect plays.
 * startFakeDrag, the animator's listeners and the update callback share the animator and
 * animatedOffset fields. A new preview therefore cancels the running one before starting.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.popup.AppPreferences;
import app.popup.PageEffect;
import app.settings.base.SettingsBaseActivity;
import util.AppLogger;

import ui.adapter.OptionAdapter;
import ui.adapter.OptionSelectListener;
import adapters.TransformerPagerAdapter;
import ui.binding.ActivitySettingsTransformerBinding;

public class SettingsTransformer extends SettingsBaseActivity {
    private ActivitySettingsTransformerBinding binding;
    private TransformerPagerAdapter pagerAdapter;
    /**
     * Holds the running preview animation so that the next pick can cancel it.
     */
    private Animator animator = null;
    /**
     * The last animated value already passed to fakeDragBy. It is reset to 0 at each start and
     * each repeat so that deltas restart from zero.
     */
    private int animatedOffset = 0;

    /**
     * Cancelling the old animator ends its fake drag through the cancel listener. If beginFakeDrag
     * fails, for example while the user is touching the pager, the new animator is created but not
     * started.
     */
    private void startFakeDrag(boolean backward, int repeat) {
        if (animator != null) {
            animator.cancel();
        }
        animatedOffset = 0;
        animator = createAnimator(backward, repeat);
        if (binding.viewPager.beginFakeDrag()) {
            animator.start();
        }
    }

    private Animator createAnimator(boolean backward, final int repeat) {
        // Animates from 0 to width - 1 pixels. For a 1080 px pager, that is 0 to 1079, just under
        // one full page of drag per run.
        ValueAnimator animator = ValueAnimator.ofInt(0, binding.viewPager.getWidth() - 1);
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationCancel(Animator animation) {
                if (binding.viewPager.isFakeDragging()) {
                    binding.viewPager.endFakeDrag();
                }
            }

            public void onAnimationEnd(Animator animation) {
                if (binding.viewPager.isFakeDragging()) {
                    binding.viewPager.endFakeDrag();
                }
            }


            // Each repeat ends the current drag and begins a new one with the offset reset, so
            // every run drags a fresh width - 1 pixels.
            public void onAnimationRepeat(Animator animation) {
                if (binding.viewPager.isFakeDragging()) {
                    binding.viewPager.endFakeDrag();
                }
                animatedOffset = 0;
                binding.viewPager.beginFakeDrag();
            }
        });

        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final int offset = (Integer) valueAnimator.getAnimatedValue();
                // fakeDragBy takes a relative distance, so only the change since the last frame is
                // passed.
                final int offsetDelta = offset - animatedOffset;
                animatedOffset = offset;
                AppLogger.log("onAnimationUpdate " + offset + "  " + offsetDelta);
                // `backward` only flips the sign of every step. The distance per run stays the
                // same.
                binding.viewPager.fakeDragBy(offsetDelta * (backward ? -1 : 1));
            }

        });
        // Each run lasts 600 ms. A repeat count of N gives N + 1 runs in total.
        animator.setDuration(600);
        animator.setRepeatCount(repeat);
        return animator;
    }

    private void bindListeners() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setupPager() {
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setAdapter(new OptionAdapter(this, new OptionSelectListener() {
            @Override
            public void onOptionSelected(ViewPager.PageTransformer transformer) {
                // The previous transformer may have left alpha, scale, rotation or translation on
                // the pages, so both are restored before the new one takes over.
                resetView(pagerAdapter.getFirstView());
                resetView(pagerAdapter.getSecondView());
                binding.viewPager.setPageTransformer(true, transformer);
                int repeat = 1;
                // With repeat = 1, the drag runs twice. The direction depends on whether the pager
                // is on its first page.
                if (binding.viewPager.getCurrentItem() == 0) {
                    startFakeDrag(true, repeat);
                } else {
                    startFakeDrag(false, repeat);
                }
            }
        }));

        pagerAdapter = new TransformerPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The stored desktop effect is used as an index into PageEffect.options, so it must be
        // within that array.
        binding.viewPager.setPageTransformer(true, PageEffect.options[AppPreferences.getInstance().getEffectDesktop()].getValue());
        onSetupDone();
    }

    /**
     * Restores every property a page transformer may change. The pivot is set to the center using
     * integer division, so a width of 1081 gives a pivot of 540.
     */
    public static void resetView(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setRotation(0);
        view.setRotationX(0);
        view.setRotationY(0);
        view.setVisibility(View.VISIBLE);
    }

    private void onSetupDone() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsTransformerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The pager and its adapter must exist before anything can trigger a preview.
        setupPager();
        bindListeners();
    }

    @Override
    public void applyDarkModeToViews() {
        super.applyDarkModeToViews();
        if (AppPreferences.getInstance().isDarkMode()) {
            // Only the options list background changes in dark mode.
            binding.rcView.setBackgroundColor(getSecondaryBackgroundColor());
        }
    }
}
