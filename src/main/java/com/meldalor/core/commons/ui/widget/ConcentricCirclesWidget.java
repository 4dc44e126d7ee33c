package com.meldalor.core.commons.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A filled inner circle, drawn as a sector of fillFaction of a full turn, inside a thin ring of the
 * same color. With animation enabled the ring pulses while the view is attached.
 */
public class ConcentricCirclesWidget extends View {

    private static final long PULSE_DURATION_MS = 1000L;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF innerRect = new RectF();

    private float fillFaction = 1f;
    private boolean fillingCounterclockwise = false;
    private boolean animationEnabled = false;
    private float pulse = 1f;

    @Nullable
    private ValueAnimator pulseAnimator;

    public ConcentricCirclesWidget(Context context) {
        this(context, null);
    }

    public ConcentricCirclesWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConcentricCirclesWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        fillBackgroundPaint.setStyle(Paint.Style.FILL);
        fillBackgroundPaint.setColor(Color.TRANSPARENT);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setCircleColor(Color.BLACK);
    }

    public void setCircleColor(@ColorInt int color) {
        fillPaint.setColor(color);
        ringPaint.setColor(color);
        invalidate();
    }

    /**
     * The color of the part of the inner circle that the fill does not cover (transparent by default).
     */
    public void setFillBackgroundColor(@ColorInt int color) {
        fillBackgroundPaint.setColor(color);
        invalidate();
    }

    public float getFillFaction() {
        return fillFaction;
    }

    /**
     * The share of the inner circle that is filled, from 0 to 1.
     */
    public void setFillFaction(float fillFaction) {
        this.fillFaction = Math.max(0f, Math.min(1f, fillFaction));
        invalidate();
    }

    public boolean getFillingCounterclockwise() {
        return fillingCounterclockwise;
    }

    public void setFillingCounterclockwise(boolean fillingCounterclockwise) {
        this.fillingCounterclockwise = fillingCounterclockwise;
        invalidate();
    }

    public boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        updateAnimator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
            pulse = 1f;
        }
    }

    private void updateAnimator() {
        boolean shouldRun = animationEnabled && isAttachedToWindow();
        if (shouldRun && pulseAnimator == null) {
            pulseAnimator = ValueAnimator.ofFloat(1f, 0f);
            pulseAnimator.setDuration(PULSE_DURATION_MS);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.addUpdateListener(animation -> {
                pulse = (float) animation.getAnimatedValue();
                invalidate();
            });
            pulseAnimator.start();
        } else if (!shouldRun && pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
            pulse = 1f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outerRadius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (outerRadius <= 0f) return;
        float innerRadius = outerRadius * 0.6f;

        ringPaint.setAlpha(Math.round(255 * pulse));
        canvas.drawCircle(cx, cy, outerRadius, ringPaint);

        innerRect.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
        canvas.drawCircle(cx, cy, innerRadius, fillBackgroundPaint);
        float sweep = 360f * fillFaction;
        canvas.drawArc(innerRect, -90f, fillingCounterclockwise ? -sweep : sweep, true, fillPaint);
    }
}
