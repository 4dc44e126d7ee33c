/*
 * Seek bar that paints a drawable tick at each step, from 0 up to the maximum, beneath the
 * standard track and thumb. The drawable is read once in the constructor from the styleable, and
 * onDraw spaces the ticks using padding, thumb offset and thumb width.
 */
package com.meldalor.betting.ui.widget.internal.betsettings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.meldalor.R;

public class BetSettingSeekBar extends AppCompatSeekBar {
    private Drawable mTickMark;

    public BetSettingSeekBar(Context context) {
        this(context, null);
    }

    public BetSettingSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public BetSettingSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs, defStyleAttr);
    }

    private void applyAttributes(final AttributeSet attrs, final int defStyle) {
        final TypedArray arr = getContext().obtainStyledAttributes(attrs,
            R.styleable.BetSettingSeekBar, defStyle, 0);
        // Recycling in finally returns the TypedArray even if reading throws; a missing attribute
        // leaves mTickMark null, so no ticks are drawn.
        try {
            mTickMark = arr.getDrawable(0);
        } finally {
            arr.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Ticks are painted first so the track and thumb drawn by super sit on top of them.
        drawTickMarks(canvas);
        super.onDraw(canvas);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getThumbOffset() {
        return super.getThumbOffset();
    }

    /** Draws the tick marks evenly spaced along the track. */
    @Override
    @SuppressWarnings("ConstantConditions")
    protected void drawTickMarks(Canvas canvas) {
        if (mTickMark != null) {
            final int count = getMax();
            // A maximum of 0 or 1 draws nothing; otherwise count + 1 ticks are drawn, e.g. 5 for
            // max 4.
            if (count > 1) {
                int w = mTickMark.getIntrinsicWidth();
                int h = mTickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to half-size 1, giving 2x2 bounds centred
                // on the origin; width 10 gives -5..5.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                mTickMark.setBounds(-halfW, -halfH, halfW, halfH);
                // Example: width 300, padding 20 per side, thumb offset 8, thumb width 25 (24
                // after integer halving and doubling), max 4: (300-40+16-24)/4 = 63.
                final float spacing = ((float) (getWidth() - getPaddingLeft() - getPaddingRight()
                    + getThumbOffset() * 2 - getThumb().getIntrinsicWidth() / 2 * 2)) / (float) count;

                final int saveCount = canvas.save();
                // In the example the first tick sits at 20-8+12 = 24 and the last at 24+4*63 =
                // 276, vertically centred.
                canvas.translate(
                    getPaddingLeft()
                        - getThumbOffset()
                        + getThumb().getIntrinsicWidth() / 2,
                    getHeight() / 2
                );
                for (int i = 0; i <= count; i++) {
                    mTickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
