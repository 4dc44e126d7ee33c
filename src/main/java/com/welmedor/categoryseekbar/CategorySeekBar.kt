/*
 * Builds a horizontal category picker from an inflated track, thumb and barrier, adding one text
 * view per category in a constraint chain below the barrier, each with a small track point centred
 * on the track under its label. Touches go through a GestureDetector, and together with
 * onTouchEvent and onLayout they are forwarded to a CSBCallback. That callback is the Glue built
 * from track and thumb, which also holds the category list, the current selection and the
 * registered listeners. acceptCategories must run before setCurrentCategory can find any category.
 */
package com.welmedor.categoryseekbar

import com.welmedor.categoryseekbar.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import com.welmedor.categoryseekbar.internal.CSBCallback
import com.welmedor.categoryseekbar.internal.CategoryData
import com.welmedor.categoryseekbar.internal.Glue
import com.welmedor.categoryseekbar.internal.Utils
import com.google.android.material.textview.MaterialTextView

class CategorySeekBar<P : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val barrier: View
    private val track: View
    private val thumb: View

    /**
     * Assigned to glue as the last step of init; every touch and layout hook below reads it.
     */
    private lateinit var callback: CSBCallback

    /**
     * True from the start of a drag or long press until the ACTION_UP that ends it, so
     * onManualScrollStarted runs once per drag.
     */
    private var isScrolling = false

    private val textSize: Float
    @StyleRes
    private val textAppearanceResId: Int
    private val textHorizontalMargins: Int
    private val textTopMargin: Int

    private val trackPointWidth: Float
    private val trackPointHeight: Float

    private val trackPointDrawable: Drawable?

    private val detector: GestureDetector
    private val glue: Glue<P>

    /**
     * Keyed by the data class Category, so lookups match on equal name and payload; it starts
     * empty, so the first rebuild removes nothing.
     */
    private var categoryData: Map<Category<P>, CategoryData<P>> = hashMapOf()

    init {
        detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            // Returning true claims the gesture, so the detector keeps receiving the following
            // move and up events.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                callback.onSingleTapUp(e.x)
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (!isScrolling) {
                    callback.onManualScrollStarted(e1!!.x)
                    // Keeps a scrolling parent from taking over the drag; onTouchEvent lifts this
                    // on ACTION_UP.
                    parent.requestDisallowInterceptTouchEvent(true)
                    isScrolling = true
                }
                callback.onManualScrollPositionChanged(e1!!.rawX, e2.rawX)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                callback.onManualScrollStarted(e.x)
                parent.requestDisallowInterceptTouchEvent(true)
                isScrolling = true
                // A copy of the press, turned into ACTION_UP, goes back through onTouchEvent, so a
                // long press starts a manual scroll and then gets the same up handling as the end
                // of a drag.
                val event = MotionEvent.obtain(e)
                event.action = MotionEvent.ACTION_UP
                onTouchEvent(event)
                event.recycle()
            }

            // Returning false leaves the ACTION_UP that ends a drag unhandled, which lets
            // onTouchEvent run its scroll-finish branch.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false
        })

        LayoutInflater.from(context).inflate(R.layout.v_category_seek_bar, this, true)

        track = requireViewById(R.id.track)
        thumb = requireViewById(R.id.thumb)
        barrier = requireViewById(R.id.barrier)

        // Reads the csb_ attributes with no default style; unset ones take the given defaults, and
        // recycle runs in finally even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CategorySeekBar, 0, 0).run {
            try {
                textSize = getDimension(
                    R.styleable.CategorySeekBar_csb_textSize,
                    Utils.dpToPx(context, 12f)
                )
                textAppearanceResId = getResourceId(
                    R.styleable.CategorySeekBar_csb_textAppearance,
                    0
                )
                textHorizontalMargins = getDimension(
                    R.styleable.CategorySeekBar_csb_textHorizontalMargins,
                    0f
                ).toInt()
                textTopMargin = getDimension(
                    R.styleable.CategorySeekBar_csb_textTopMargin,
                    0f
                ).toInt()

                val trackHeight = getDimension(
                    R.styleable.CategorySeekBar_csb_trackHeight,
                    Utils.dpToPx(context, 24f)
                )
                // The height reaches the track only by writing its layout params back.
                track
                    .run { layoutParams }
                    .apply { height = trackHeight.toInt() }
                    .run { track.layoutParams = this }

                val thumbSize = getDimension(
                    R.styleable.CategorySeekBar_csb_thumbSize,
                    Utils.dpToPx(context, 20f)
                ).toInt()
                val lp = thumb.layoutParams
                lp.width = thumbSize
                lp.height = thumbSize
                thumb.layoutParams = lp

                val trackDrawable = getDrawable(R.styleable.CategorySeekBar_csb_trackDrawable)
                if (trackDrawable != null) {
                    track.background = trackDrawable
                }

                trackPointWidth = getDimension(
                    R.styleable.CategorySeekBar_csb_trackPointWidth,
                    Utils.dpToPx(context, 2f)
                )
                trackPointHeight = getDimension(
                    R.styleable.CategorySeekBar_csb_trackPointHeight,
                    Utils.dpToPx(context, 2f)
                )
                // Kept for createTrackPoint, which gives it to every track point; it may be null.
                trackPointDrawable = getDrawable(R.styleable.CategorySeekBar_csb_trackPointDrawable)

                thumb.background = getDrawable(R.styleable.CategorySeekBar_csb_thumbDrawable)
            } finally {
                recycle()
            }
        }

        // Built after inflation because it needs track and thumb.
        glue = Glue(track, thumb)
        callback = glue
    }

    /**
     * Order matters: running animations are cancelled before their views are swapped, Glue gets
     * the new data in list order, the selection is reset, and the thumb is brought to front
     * because the new views were added after it. Equal categories collapse into one entry, so [A,
     * A] passes the size check but yields one label.
     */
    @MainThread
    fun acceptCategories(categories: List<Category<P>>) {
        require(categories.size > 1) { "More than 1 element expected" }

        glue.cancelAllRunningAnimations()

        updateCategoriesUI(categories)

        glue.updateCategories(categoryData.values.toList())

        glue.setupCategoryData(null)

        thumb.bringToFront()
        invalidate()
        requestLayout()
    }

    /**
     * A category missing from the last acceptCategories finds no entry, so null reaches Glue, the
     * same reset as in acceptCategories.
     */
    fun setCurrentCategory(category: Category<P>) {
        glue.setupCategoryData(categoryData[category])
    }

    fun addCallback(callback: OnCategorySelectedListener<P>) {
        glue.callbacks.add(callback)
    }

    fun removeCallback(callback: OnCategorySelectedListener<P>) {
        glue.callbacks.remove(callback)
    }

    /**
     * A tap is handled inside the detector by onSingleTapUp. An ACTION_UP the detector leaves
     * unhandled, such as the end of a drag or the copy from onLongPress, finishes a running scroll
     * and is reported as consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event == null) {
            false
        } else {
            val handledByDetector = detector.onTouchEvent(event)
            if (!handledByDetector && event.actionMasked == MotionEvent.ACTION_UP) {
                if (isScrolling) {
                    callback.onManualScrollFinished()
                    parent.requestDisallowInterceptTouchEvent(false)
                    isScrolling = false
                }
                true
            } else {
                handledByDetector
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the children have been positioned, on every layout pass, including the one
        // that requestLayout in acceptCategories triggers.
        callback.onLaidOut()
    }

    private fun updateCategoriesUI(categories: Iterable<Category<P>>) {
        // associateWith keeps the caller's order; a repeated category keeps its first position but
        // maps to the CategoryData created last.
        val newData = categories
            .associateWith { category -> createCategoryData(category) }
        val newDataValues = newData.values.toList()

        //остальные view не нужны, лучше все отвязать и создать заново
        categoryData.values.map { data ->
            removeView(data.tv)
            removeView(data.trackPoint)
        }

        newDataValues.map { data ->
            addCategoryTv(data)
            addCategoryTrackPoint(data)
        }

        // Starts from the children's current constraints, drops those of the removed labels, links
        // each new label to its neighbours, then writes the result back.
        ConstraintSet()
            .apply {
                clone(this@CategorySeekBar)
                categoryData.values.map { clear(it.tv.id) }

                newData
                    .values
                    .mapIndexed { index, data ->
                        val prev = newDataValues.getOrNull(index - 1)
                        val cur = data
                        val next = newDataValues.getOrNull(index + 1)
                        updateCategoryConstraints(this, prev, cur, next)
                    }
                applyTo(this@CategorySeekBar)
            }
        categoryData = newData
    }

    private fun createCategoryData(category: Category<P>): CategoryData<P> {
        return MaterialTextView(context)
            .apply {
                id = generateViewId()
                text = category.name
                gravity = Gravity.CENTER
                if (textAppearanceResId != 0) {
                    TextViewCompat.setTextAppearance(this, textAppearanceResId)
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            .let {
                CategoryData(category, it, createTrackPoint())
            }
    }

    private fun createTrackPoint(): View {
        return View(context)
            .apply {
                id = generateViewId()
                background = trackPointDrawable
            }
    }

    private fun updateCategoryConstraints(
        constraintSet: ConstraintSet,
        prevCategoryData: CategoryData<P>?,
        categoryData: CategoryData<P>,
        nextCategoryData: CategoryData<P>?
    ) {
        val tv = categoryData.tv
        val trackPoint = categoryData.trackPoint

        with(constraintSet) {
            // Example with A, B, C: A spans from the parent start to B, B from A to C, and C from
            // B to the parent end, which forms one chain.
            constrainDefaultWidth(tv.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            connect(tv.id, ConstraintSet.TOP, barrier.id, ConstraintSet.BOTTOM)

            if (prevCategoryData != null) {
                connect(tv.id, ConstraintSet.START, prevCategoryData.tv.id, ConstraintSet.END)
            } else {
                connect(tv.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }

            if (nextCategoryData != null) {
                connect(tv.id, ConstraintSet.END, nextCategoryData.tv.id, ConstraintSet.START)
            } else {
                connect(tv.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            // Each point follows the position of its label rather than an equal spacing.
            connect(trackPoint.id, ConstraintSet.TOP, track.id, ConstraintSet.TOP)
            connect(trackPoint.id, ConstraintSet.BOTTOM, track.id, ConstraintSet.BOTTOM)
            connect(trackPoint.id, ConstraintSet.START, tv.id, ConstraintSet.START)
            connect(trackPoint.id, ConstraintSet.END, tv.id, ConstraintSet.END)
        }
    }

    private fun addCategoryTv(categoryData: CategoryData<P>) {
        // A width of 0 lets the chain constraints decide the width.
        val lp = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                setMargins(textHorizontalMargins, textTopMargin, textHorizontalMargins, 0)
            }
        addView(categoryData.tv, lp)
    }

    private fun addCategoryTrackPoint(categoryData: CategoryData<P>) {
        // The float sizes are truncated to whole pixels, so 2.75 becomes 2.
        val lp = LayoutParams(trackPointWidth.toInt(), trackPointHeight.toInt())
        addView(categoryData.trackPoint, lp)
    }
}
