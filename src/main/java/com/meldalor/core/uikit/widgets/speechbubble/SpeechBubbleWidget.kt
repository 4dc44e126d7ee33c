/*
 * Draws a rounded speech-bubble outline with a triangular tail behind a single child, with the
 * tail either on the top edge or below the bottom edge. Colours, stroke width, corner radius and
 * tail size are read once from styled attributes in init. Tail spacing and direction can change
 * later through setters that invalidate. onMeasure sizes the view to its child plus tailSize of
 * extra height. Each onDraw rebuilds the shared path for the current size and direction, fills it,
 * strokes it, and then the child draws on top.
 */
package com.meldalor.core.uikit.widgets.speechbubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.children
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.uikit.widgets.R

/**
 * The vals below are assigned inside the try block of init rather than at their declaration, which
 * this suppression allows without a warning.
 */
@Suppress("JoinDeclarationAndAssignment")
class SpeechBubbleWidget @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

    /**
     * Both are reused on every draw: each path builder resets the path, and the paint's colour and
     * style are overwritten before each of the two passes.
     */
    private val path = Path()
    private val paint = Paint()

    @ColorInt
    private val bubbleSolidColor: Int
    @ColorInt
    private val bubbleStrokeColor: Int
    /**
     * Stroke width in pixels; the path builders inset half of it from each outer edge so the
     * stroke lies inside the view bounds.
     */
    private val bubbleStrokeWidth: Int

    private val cornerRadius: Int
    /**
     * Tail height in pixels, which is also the extra height onMeasure adds below the child.
     */
    private val tailSize: Int

    /**
     * Assigning this property directly skips the invalidate in setTailSpacing, so the change only
     * shows on the next draw pass.
     */
    internal var tailSpacing: Int

    internal var tailDirection: TailDirection

    init {
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.SpeechBubbleWidget, 0, 0)
        try {
            bubbleSolidColor = typedArray.getColor(R.styleable.SpeechBubbleWidget_sbw_solidColor, -1)
            bubbleStrokeColor = typedArray.getColor(R.styleable.SpeechBubbleWidget_sbw_strokeColor, -1)
            bubbleStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.SpeechBubbleWidget_sbw_strokeWidth, 0)
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.SpeechBubbleWidget_sbw_cornerRadius, 0)
            tailSize = typedArray.getDimensionPixelSize(R.styleable.SpeechBubbleWidget_sbw_tailSize, 0)
            tailSpacing = typedArray.getDimensionPixelSize(R.styleable.SpeechBubbleWidget_sbw_tailSpacing, 0)

            // When the attribute is absent, getInt returns 0, which find maps to UP; any value
            // that matches no entry falls back to DOWN.
            tailDirection = TailDirection.find(typedArray.getInt(R.styleable.SpeechBubbleWidget_sbw_tailDirection, 0))

        } finally {
            typedArray.recycle()
        }
        // ViewGroup skips onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false)
    }

    fun setTailSpacing(tailSpacing: Int) {
        this.tailSpacing = tailSpacing
        invalidate()
    }

    fun setTailDirection(tailDirection: TailDirection) {
        this.tailDirection = tailDirection
        invalidate()
    }

    /**
     * Only acts when the first child is a TextView; with any other child, or none, nothing
     * happens.
     */
    fun setDescriptionText(
        text: IStringVO?
    ) {
        (getChildAt(0) as? TextView)?.also { tv ->
            tv.setTextOrMakeGone(text)
            tv.setTextColorAttr(R.attr.color_bg_button_content_100)
        }
    }

    /**
     * ViewGroup's other addView overloads, including inflation from XML, route into this one, so
     * adding any second child throws IllegalArgumentException from require.
     */
    override fun addView(child: View?, index: Int, params: LayoutParams?) {
        require(childCount < 1) { "Only 1 child is allowed per layout" }
        super.addView(child, index, params)
    }

    /**
     * Each child gets the parent's width spec and a height spec shrunk by tailSize with the same
     * mode, and the view then takes exactly the first child's size plus tailSize. Example: with
     * height AT_MOST 200 and tailSize 20, the child gets AT_MOST 180; if it measures 150, the view
     * is 170 tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        children.forEach { view ->
            view.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec) - tailSize,
                    MeasureSpec.getMode(heightMeasureSpec)
                )
            )
        }
        val childWidth = children.firstOrNull()?.measuredWidth ?: 0
        val childHeight = children.firstOrNull()?.measuredHeight ?: 0

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(childHeight + tailSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The child is placed over the whole view, including the strip reserved for the tail.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach { view ->
            view.layout(
                0,
                0,
                (r - l),
                (b - t)
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (tailDirection == TailDirection.UP) {
            setupPathToTailUp(path)
        } else {
            setupPathToTailDown(path)
        }

        // The fill is drawn first and the stroke second, so the border sits over the fill along
        // the same outline.
        paint.color = bubbleSolidColor
        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)

        paint.color = bubbleStrokeColor
        paint.style = Paint.Style.STROKE
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.strokeWidth = bubbleStrokeWidth.toFloat()
        canvas.drawPath(path, paint)

        // Children are drawn by dispatchDraw after onDraw, so the child appears above the bubble.
        super.onDraw(canvas)
    }

    /**
     * Puts the tail on the bottom edge, measured in from the right. Example: width 200, height
     * 100, stroke 2, radius 10, spacing 20 and tailSize 12 give a right edge of 199, a bottom line
     * at 89 and xTailOffset 169; the tail runs from (169,89) to its tip at (157,99) and back up to
     * (145,89).
     */
    private fun setupPathToTailDown(path: Path) {
        path.reset()

        val strokeOffset = bubbleStrokeWidth / 2f

        /* Right edge offset */
        val xRightEdgeOffset = (width - (bubbleStrokeWidth / 2f))

        /* Vertical offsets */
        val yBottomEdgeOffset = (height - tailSize).toFloat()
        val newYBottomEdgeOffset = yBottomEdgeOffset + (bubbleStrokeWidth / 2f)

        /* Left edge offset */
        val xLeftEdgeOffset = (bubbleStrokeWidth / 2f)
        val xTailOffset = (xRightEdgeOffset - cornerRadius - tailSpacing)

        path.moveTo(cornerRadius.toFloat(), strokeOffset)                           /* Move to top left angle */
        path.lineTo(xRightEdgeOffset - cornerRadius, strokeOffset)                  /* Draw upper line */
        path.quadTo(xRightEdgeOffset, strokeOffset, xRightEdgeOffset, cornerRadius.toFloat())       /* Draw top right corner */
        path.lineTo(xRightEdgeOffset, newYBottomEdgeOffset - cornerRadius)                          /* Draw right line */
        path.quadTo(xRightEdgeOffset, newYBottomEdgeOffset, xRightEdgeOffset - cornerRadius, newYBottomEdgeOffset)   /* Draw right bottom corner */
        path.lineTo(xTailOffset, newYBottomEdgeOffset)
        // The tip drops tailSize minus the full stroke width, so in the example above its stroke
        // reaches the view's bottom at 100 and no further.
        path.lineTo(xTailOffset - tailSize, newYBottomEdgeOffset + tailSize - bubbleStrokeWidth)
        path.lineTo(xRightEdgeOffset - cornerRadius - tailSpacing - tailSize * 2, newYBottomEdgeOffset)
        path.lineTo(cornerRadius.toFloat(), newYBottomEdgeOffset)                               /* Draw lower line */
        path.quadTo(xLeftEdgeOffset, newYBottomEdgeOffset, xLeftEdgeOffset, newYBottomEdgeOffset - cornerRadius) /* Left bottom corner */
        path.lineTo(xLeftEdgeOffset, cornerRadius.toFloat())                                        /* Left edge */
        path.quadTo(xLeftEdgeOffset, strokeOffset, cornerRadius.toFloat(), strokeOffset) /* Draw left top corner */
        path.close()
    }

    /**
     * Puts the tail on the top edge, measured in from the left. Example: stroke 2, radius 10,
     * spacing 20 and tailSize 12 give a left edge of 1, a top line at 13 and xTailOffset 23; the
     * tail runs from (31,13) up to its tip at (45,1) and back down to (57,13).
     */
    private fun setupPathToTailUp(path: Path) {
        path.reset()

        /* Vertical offsets */
        val yBottomEdgeOffset = (height - (bubbleStrokeWidth / 2f))
        // Pushing the top line down by tailSize leaves the strip above it for the tail, whose tip
        // lands half a stroke width below the top.
        val yTopEdgeOffset = (bubbleStrokeWidth / 2f) + tailSize

        /* Right edge offset */
        val xRightEdgeOffset = (width - (bubbleStrokeWidth / 2f))

        /* Left edge offset */
        val xLeftEdgeOffset = (bubbleStrokeWidth / 2f)
        val xTailOffset = (xLeftEdgeOffset + bubbleStrokeWidth + tailSpacing)

        path.moveTo(cornerRadius.toFloat(), yTopEdgeOffset)                             /* Move to top left */
        path.lineTo(xLeftEdgeOffset + cornerRadius + tailSpacing, yTopEdgeOffset)                           /* Move to tail left */
        path.lineTo(xTailOffset + tailSize + cornerRadius, yTopEdgeOffset - tailSize)                             /* Move to tail top */
        path.lineTo(xLeftEdgeOffset + bubbleStrokeWidth + tailSpacing + tailSize * 2 + cornerRadius, yTopEdgeOffset) /* Tail right */
        path.lineTo(xRightEdgeOffset - cornerRadius, yTopEdgeOffset)                         /* Draw upper line */
        path.quadTo(xRightEdgeOffset, yTopEdgeOffset, xRightEdgeOffset, yTopEdgeOffset + cornerRadius)  /* Draw top right corner */
        path.lineTo(xRightEdgeOffset, yBottomEdgeOffset - (cornerRadius / 2f))               /* Draw right line */
        path.quadTo(xRightEdgeOffset, yBottomEdgeOffset, xRightEdgeOffset - cornerRadius, yBottomEdgeOffset)   /* Draw right bottom corner */
        path.lineTo(xLeftEdgeOffset + cornerRadius, yBottomEdgeOffset)                           /* Draw lower line */
        path.quadTo(xLeftEdgeOffset, yBottomEdgeOffset, xLeftEdgeOffset, yBottomEdgeOffset - cornerRadius)    /* Left bottom corner */
        path.lineTo(xLeftEdgeOffset, yTopEdgeOffset + cornerRadius)                                      /* Left edge */
        path.quadTo(xLeftEdgeOffset, yTopEdgeOffset, xLeftEdgeOffset + cornerRadius, yTopEdgeOffset)    /* Draw left top corner */
        path.close()
    }

    /**
     * value matches the integer of the sbw_tailDirection attribute; onDraw treats every direction
     * other than UP as the bottom-tail case.
     */
    enum class TailDirection (val value: Int) {
        UP(0), DOWN(1);

        companion object {
            fun find(value: Int) = values().firstOrNull { it.value == value } ?: DOWN
        }
    }
}
