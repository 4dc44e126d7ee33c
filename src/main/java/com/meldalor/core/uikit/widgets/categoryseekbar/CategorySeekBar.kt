/*
 * A horizontal seek bar built on ConstraintLayout that shows a row of category labels under a
 * track, each with a small marker view centred beneath it. acceptCategories rebuilds the label and
 * marker views, chains their constraints left to right and hands the resulting CategoryData list
 * to Glue, which is built around the track and thumb views. Touches pass through a GestureDetector
 * whose listener turns taps, long presses and drags into calls on a CategorySeekBarCallback. The
 * isScrolling flag is shared between that listener and onTouchEvent, so a drag's start is reported
 * once and its finish is sent on the following ACTION_UP.
 */
package com.meldalor.core.uikit.widgets.categoryseekbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.categoryseekbar.callback.CategorySeekBarCallback
import com.meldalor.core.uikit.widgets.categoryseekbar.internal.CategoryData
import com.meldalor.core.uikit.widgets.categoryseekbar.internal.Glue
import com.meldalor.core.uikit.widgets.databinding.VCategorySeekBarBinding
import com.google.android.material.textview.MaterialTextView

class CategorySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // these variables are related to attrs
    // todo create text appearance with its own weight and apply this attr to it
    private val textSize: Float
    /**
     * Zero means no appearance attribute was given, and createCategoryData then skips applying
     * one.
     */
    @StyleRes
    private val textAppearanceResId: Int
    /**
     * These margins, and the track point sizes below, are pixel values read once in init and
     * applied to every label or marker created later.
     */
    private val textHorizontalMargins: Int
    private val textTopMargin: Int
    private val trackPointWidth: Float
    private val trackPointHeight: Float
    private val trackPointDrawable: Drawable?

    private var categoryData: Map<Category, CategoryData> = mapOf()
    /**
     * Set when a long press or the first scroll event starts a drag, and cleared on the next
     * unconsumed ACTION_UP, so onManualScrollStarted is not repeated for every scroll event.
     */
    private var isScrolling = false

    private val binding: VCategorySeekBarBinding
    private val detector: GestureDetector
    // todo find a way to provide custom implementation of callback from the outside
    private val glue: Glue
    /**
     * Assigned to the Glue instance at the end of init; the gesture listener reads it only when an
     * event arrives, which is after construction.
     */
    private lateinit var callback: CategorySeekBarCallback

    init {
        val gestureListener = object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) {}
            // Reports the tap's x relative to this view and always consumes the tap.
            override fun onSingleTapUp(e: MotionEvent) = callback.onSingleTapUp(e.x).let { true }

            // Returning true on down is what makes GestureDetector go on delivering scroll, tap
            // and long-press events for the rest of the gesture.
            override fun onDown(e: MotionEvent) = true
            override fun onLongPress(e: MotionEvent) {
                callback.onManualScrollStarted(e.x)
                // Keeps a scrolling parent from intercepting the remaining events of this gesture.
                parent.requestDisallowInterceptTouchEvent(true)
                isScrolling = true
                // Long press starts a manual drag, then feeds a synthetic ACTION_UP through
                // onTouchEvent so the gesture is finished at once and the scroll-finished callback
                // is sent.
                val actionUp = MotionEvent.obtain(e)
                actionUp.action = MotionEvent.ACTION_UP
                onTouchEvent(actionUp)
                actionUp.recycle()
            }

            // Flings are not consumed; the thumb is driven by scroll events only.
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) = false

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                @Suppress("UNUSED_PARAMETER") distanceX: Float,
                @Suppress("UNUSED_PARAMETER") distanceY: Float
            ): Boolean {
                if (!isScrolling) {
                    callback.onManualScrollStarted(e1.x)
                    parent.requestDisallowInterceptTouchEvent(true)
                    isScrolling = true
                }
                // Sends the down position and the current position in raw screen coordinates, so
                // the callback can derive the total displacement since the gesture began instead
                // of the per-event distance.
                callback.onManualScrollPositionChanged(e1.rawX, e2.rawX)
                return true
            }
        }

        detector = GestureDetector(context, gestureListener)

        // The inflated track, thumb and barrier views become children of this layout.
        binding = VCategorySeekBarBinding.inflate(LayoutInflater.from(context), this)

        // getting attributes
        context.theme.obtainStyledAttributes(attrs, R.styleable.CategorySeekBar, 0, 0).apply {
            textSize = getDimension(R.styleable.CategorySeekBar_csb_textSize, this@CategorySeekBar.dip(12f).toFloat())
            textAppearanceResId = getResourceId(R.styleable.CategorySeekBar_csb_textAppearance, 0)
            textHorizontalMargins = getDimension(R.styleable.CategorySeekBar_csb_textHorizontalMargins, 0f).toInt()
            textTopMargin = getDimension(R.styleable.CategorySeekBar_csb_textTopMargin, 0f).toInt()

            val barHeight = getDimension(R.styleable.CategorySeekBar_csb_trackHeight, this@CategorySeekBar.dip(24f).toFloat())
            val barLp = binding.track.layoutParams
            // The attribute overrides the inflated track height; reassigning the params makes the
            // view request a new layout.
            barLp.height = barHeight.toInt()
            binding.track.layoutParams = barLp

            val thumbSize = getDimension(R.styleable.CategorySeekBar_csb_thumbSize, this@CategorySeekBar.dip(20f).toFloat()).toInt()
            val thumbLp = binding.thumb.layoutParams
            // The thumb is always square, using one size for both width and height.
            thumbLp.apply { width = thumbSize; height = thumbSize }
            binding.thumb.layoutParams = thumbLp

            getDrawable(R.styleable.CategorySeekBar_csb_trackDrawable)?.let {
                binding.track.background = it
            }

            trackPointWidth = getDimension(R.styleable.CategorySeekBar_csb_trackPointWidth, this@CategorySeekBar.dip(2f).toFloat())
            trackPointHeight = getDimension(R.styleable.CategorySeekBar_csb_trackPointHeight, this@CategorySeekBar.dip(2f).toFloat())
            // This one drawable instance is set as the background of every track point created
            // later.
            trackPointDrawable = getDrawable(R.styleable.CategorySeekBar_csb_trackPointDrawable)

            val thumbDrawable = getDrawable(R.styleable.CategorySeekBar_csb_thumbDrawable)
            // Assigned even when the attribute is missing, in which case the thumb's inflated
            // background is cleared.
            binding.thumb.background = thumbDrawable
            // Releases the TypedArray; nothing may be read from it after this call.
            recycle()
        }

        // Glue is created only after the track height and thumb size above have been applied.
        glue = Glue(binding.track, binding.thumb)
        callback = glue
    }

    /**
     * [categories] to display on category seekBar. Must be at least 2 elements in the list
     */
    fun acceptCategories(categories: List<Category>) {
        // A one-element list, for example listOf(a), fails with IllegalArgumentException before
        // any view is touched.
        require(categories.size > 1) { "More than 1 element expected" }
        // Running animations are stopped before the views they could refer to are replaced.
        glue.cancelAllRunningAnimations()
        updateCategoriesUI(categories)
        // associateWith returns an insertion-ordered map, so Glue receives the categories in list
        // order, left to right.
        val categoryData = categoryData.values.toList()
        glue.updateCategories(categoryData)
        // Passes null as the current category data after every rebuild; callers choose a category
        // again with setCurrentCategory.
        glue.setupCategoryData(null)
        // The new labels and markers were added after the thumb, so it is raised to draw above the
        // track points.
        binding.thumb.bringToFront()
        invalidate()
        requestLayout()
    }

    fun setCurrentCategory(category: Category) {
        // A category that is not in the current list maps to null, and that null is passed on.
        glue.setupCategoryData(categoryData[category])
    }

    fun addCallback(callback: OnCategorySelectedListener) {
        glue.callbacks.add(callback)
    }

    fun removeCallback(callback: OnCategorySelectedListener) {
        glue.callbacks.remove(callback)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        var result = detector.onTouchEvent(event)
        // An UP the detector did not consume, such as one after a drag or the synthetic one from
        // onLongPress, ends a drag in progress; a single tap is consumed by onSingleTapUp and
        // skips this branch.
        if (!result && event.actionMasked == MotionEvent.ACTION_UP) {
            if (isScrolling) {
                callback.onManualScrollFinished()
                parent.requestDisallowInterceptTouchEvent(false)
                isScrolling = false
            }
            // UP is reported as consumed even when no drag was active.
            result = true
        }
        return result
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout has positioned the children, so the callback sees the laid-out
        // track and thumb.
        callback.onLaidOut()
    }

    private fun updateCategoriesUI(categories: Iterable<Category>) {
        // If two categories in the list are equal, only one map entry is kept, so only one label
        // is shown for them.
        val newCategoryData =
            categories.associateWith {
                createCategoryData(it)
            }

        val newViews = newCategoryData.values.toList()

        // remove old views
        categoryData.values.forEach {
            removeView(it.tv)
            removeView(it.trackPoint)
        }

        newViews.forEach {
            addCategoryTv(it)
            addCategoryTrackPoint(it)
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // Constraints of the removed labels are cleared from the cloned set so they are not
        // reapplied.
        categoryData.values.forEach {
            constraintSet.clear(it.tv.id)
        }

        // Each label is linked to its neighbours; with three labels, the first runs from the
        // parent start to the second, the middle sits between the first and third, and the last
        // ends at the parent end, forming one horizontal chain.
        newCategoryData.values.forEachIndexed { i, cd: CategoryData ->
            updateCategoryConstraints(
                constraintSet,
                newViews.getOrNull(i - 1),
                cd,
                newViews.getOrNull(i + 1)
            )
        }

        // Applying the set writes the new constraints onto the children, including the views just
        // added.
        constraintSet.applyTo(this)

        categoryData = newCategoryData
    }

    private fun createCategoryData(category: Category): CategoryData {
        val tv = MaterialTextView(context).apply {
            // A generated id is needed because ConstraintSet refers to views only by id.
            id = generateViewId()
            text = category.name
            gravity = Gravity.CENTER
            if (textAppearanceResId != 0) {
                TextViewCompat.setTextAppearance(this, textAppearanceResId)
            }
            // Set after the text appearance so this pixel size overrides any size the appearance
            // defines.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        val trackPoint = createTrackPoint()
        return CategoryData(category, tv, trackPoint)
    }

    private fun createTrackPoint(): View =
        View(context).apply {
            id = generateViewId()
            background = trackPointDrawable
        }

    private fun updateCategoryConstraints(
        constraintSet: ConstraintSet,
        prevCategoryData: CategoryData?,
        categoryData: CategoryData,
        nextCategoryData: CategoryData?
    ) {
        val tv = categoryData.tv
        val trackPoint = categoryData.trackPoint

        // category textView constraints
        constraintSet.constrainDefaultWidth(tv.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
        // Every label's width wraps its text but stays within the space between its neighbours,
        // and its top sits below the barrier.
        constraintSet.connect(tv.id, ConstraintSet.TOP, binding.barrier.id, ConstraintSet.BOTTOM)

        if (prevCategoryData != null) {
            constraintSet.connect(tv.id, ConstraintSet.START, prevCategoryData.tv.id, ConstraintSet.END)
        } else {
            constraintSet.connect(tv.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }

        if (nextCategoryData != null) {
            constraintSet.connect(tv.id, ConstraintSet.END, nextCategoryData.tv.id, ConstraintSet.START)
        } else {
            constraintSet.connect(tv.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        // category trackPoint constraints
        constraintSet.connect(trackPoint.id, ConstraintSet.TOP, binding.track.id, ConstraintSet.TOP)
        // Constrained to the track's top and bottom and to both edges of its label, each marker is
        // centred vertically on the track and horizontally under its label.
        constraintSet.connect(trackPoint.id, ConstraintSet.BOTTOM, binding.track.id, ConstraintSet.BOTTOM)
        constraintSet.connect(trackPoint.id, ConstraintSet.START, tv.id, ConstraintSet.START)
        constraintSet.connect(trackPoint.id, ConstraintSet.END, tv.id, ConstraintSet.END)
    }

    private fun addCategoryTv(categoryData: CategoryData) {
        // MATCH_CONSTRAINT width lets the chain share out the horizontal space, with equal start
        // and end margins on every label.
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.marginStart = textHorizontalMargins
        lp.marginEnd = textHorizontalMargins
        lp.topMargin = textTopMargin
        lp.bottomMargin = 0
        addView(categoryData.tv, lp)
    }

    /**
     * Adds the category's track point, a visual clue for a discrete division of the track.
     */
    private fun addCategoryTrackPoint(categoryData: CategoryData) {
        val lp =
            ConstraintLayout.LayoutParams(trackPointWidth.toInt(), trackPointHeight.toInt())
        addView(categoryData.trackPoint, lp)
    }

    /**
     * Implementations registered through addCallback are kept in Glue's callbacks collection.
     */
    interface OnCategorySelectedListener {
        fun onCategorySelected(category: Category)
    }
}
