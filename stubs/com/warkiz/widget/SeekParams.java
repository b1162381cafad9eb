// Stand-in for the IndicatorSeekBar library (not served): one progress change of a seek bar.
package com.warkiz.widget;

/**
 * The library's version also holds progressFloat, thumbPosition and tickText.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
