/*
 * Builds a slide picker on a ConstraintLayout: it inflates a track and a thumb, reads sizes and
 * drawables from attributes, and wires the track, the thumb and a CategoryTitlesManager to one
 * shared Glue that also holds the picker's callbacks. acceptCategories rebuilds one TextView and
 * one Guideline per category and chains them left to right, so each title starts at the previous
 * category's guideline. It then sets the track margins from the widths of the first and last
 * titles. Child views keep a fixed order (optional leftmost guideline, then title/guideline
 * pairs), and later index lookups rely on it. While the thumb is not idle, new lists are held back
 * and applied once it becomes idle.
 */
package com.welmedor.categoryslidepicker

import com.welmedor.categoryslidepicker.R
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.welmedor.categoryslidepicker.internal.Glue
import com.welmedor.categoryslidepicker.internal.Utils
import com.welmedor.categoryslidepicker.internal.data.CategoryData
import com.welmedor.categoryslidepicker.internal.manager.CategoryTitlesManager
import com.welmedor.categoryslidepicker.internal.view.Thumb
import com.welmedor.categoryslidepicker.internal.view.Track
import com.google.android.material.textview.MaterialTextView
import kotlin.math.max

class CategorySlidePicker<P : Any>  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val track: Track<P>
    internal val thumb: Thumb
    private val categoryTitlesManager: CategoryTitlesManager<P>
    private val glue: Glue<P>
    /**
     * Latest list passed to acceptCategories while updates were locked; each new call replaces it,
     * and it is applied and cleared when the thumb turns idle.
     */
    private var pendingCategories: List<Category<P>>? = null
    /**
     * True while the thumb reports it is not idle; only the internal callback below changes it.
     */
    private var isCategoriesUpdateLocked : Boolean = false

    /**
     * Internal listener registered in init; only the idle change matters here, and the other
     * events are ignored.
     */
    private val callback: CategorySlidePickerCallback<P> = object : CategorySlidePickerCallback<P> {
        override fun onThumbIsManuallyScrollingStarted() {
        }

        override fun onThumbIsManuallyScrollingFinished(nextCategory: Category<P>) {
        }

        override fun onCategorySelected(category: Category<P>, isFinal: Boolean) {
        }

        override fun onThumbSingleTapUp() {
        }

        override fun onThumbIsIdleChanged(isIdle: Boolean) {
            isCategoriesUpdateLocked = !isIdle
            if (!isCategoriesUpdateLocked) {
                // Applied before clearing: the lock is already released, so acceptCategories
                // rebuilds at once instead of parking the list again.
                pendingCategories?.let { acceptCategories(it)}
                pendingCategories = null
            }
        }
    }

    /**
     * Present only when the thumb is wider than the first title; it then sits at child 0 and
     * shifts every title and guideline index by one.
     */
    private var leftmostGuideline: Guideline? = null

    private val textAppearanceResId: Int
    /**
     * Copied into each CategoryData when it is created, so a change takes effect only after a
     * rebuild.
     */
    private var textHorizontalMargins: Int = 0
    private var thumbSizePx: Int = 0

    init {
        // attachToRoot adds the track and thumb as children; title views and guidelines added
        // later are inserted before them.
        LayoutInflater.from(context)
                .inflate(R.layout.v_category_slide_picker, this, true)

        track = requireViewById(R.id.track)
        thumb = requireViewById(R.id.thumb)


        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CategorySlidePicker, 0, 0)
        val minTextSize: Float
        val maxTextSize: Float
        try {
            // Missing attributes fall back to defaults of 12, 20, 32 and 48 dp, or to the track's
            // current values.
            minTextSize = typedArray.getDimension(R.styleable.CategorySlidePicker_csp_minTextSize, Utils.dpToPx(context, 12.0f))
            maxTextSize = typedArray.getDimension(R.styleable.CategorySlidePicker_csp_maxTextSize, Utils.dpToPx(context, 20.0f))

            // Equal sizes are accepted; only max below min is rejected, which aborts construction.
            if (maxTextSize < minTextSize) {
                throw IllegalArgumentException("Inconsistent text sizes: max=$maxTextSize < ${minTextSize}=min")
            }

            val maxTextVerticalTranslation = typedArray.getDimension(R.styleable.CategorySlidePicker_csp_maxTextVerticalTranslation, Utils.dpToPx(context, 32.0f)).toInt()
            categoryTitlesManager = CategoryTitlesManager(minTextSize, maxTextSize, maxTextVerticalTranslation)

            // 0 means no text appearance, and createCategoryData checks for it.
            textAppearanceResId = typedArray.getResourceId(R.styleable.CategorySlidePicker_csp_textAppearance, 0)

            track.minHeightPx = typedArray.getDimension(R.styleable.CategorySlidePicker_csp_trackHeight, track.minHeightPx.toFloat()).toInt()

            track.earWidthPx = typedArray.getDimension(R.styleable.CategorySlidePicker_csp_trackEarWidth, track.earWidthPx.toFloat()).toInt()

            textHorizontalMargins = typedArray.getDimension(R.styleable.CategorySlidePicker_csp_textHorizontalMargins, 0.0f).toInt()

            thumbSizePx = typedArray.getDimension(R.styleable.CategorySlidePicker_csp_thumbSize, Utils.dpToPx(context, 48f)).toInt()
            // The thumb is kept square at thumbSizePx.
            thumb.updateLayoutParams { height = thumbSizePx; width = thumbSizePx }

            // A missing track drawable keeps the inflated background, while the divider drawable
            // is passed on even when it is null.
            typedArray.getDrawable(R.styleable.CategorySlidePicker_csp_trackDrawable)?.let { track.background = it }

            track.updateDividerDrawable(typedArray.getDrawable(R.styleable.CategorySlidePicker_csp_trackDividerDrawable))

        } finally {
            // Recycled in finally, so the array is released even when the size check throws.
            typedArray.recycle()
        }

        // Track, thumb and titles manager all report to this same Glue instance.
        glue = Glue(track, thumb, categoryTitlesManager)
        track.callback = glue
        thumb.callback = glue
        categoryTitlesManager.callback = glue

        // Must follow glue creation because addCallback writes into glue.callbacks.
        addCallback(callback)

    }

    /**
     * Rebuilds titles, guidelines and track margins, unless the thumb is moving, in which case the
     * list is parked until idle. Fewer than two categories throw.
     */
    fun acceptCategories(categories: List<Category<P>>) {
        if (categories.size <= 1) { throw IllegalArgumentException("More than 1 element expected")  }

        // isIdle carries isCategoriesUpdateLocked, so the true branch is the locked case and only
        // stores the list.
        val isIdle = isCategoriesUpdateLocked

        if (isIdle) {
            pendingCategories = categories
        } else {
            // Running animations are cancelled before the old title views are removed.
            glue.cancelAllRunningAnimations()
            updateCategoriesUI(categories)
            // Runs after updateCategoriesUI because it reads the categories just stored in the
            // titles manager.
            updateTrackUI()
            invalidate()
            requestLayout()
        }
    }

    fun setTextHorizontalMargins(textHorizontalMargin: Int) {
        textHorizontalMargins = textHorizontalMargin
        // Re-sends the current categories so that new CategoryData pick up the new margin; before
        // any categories are accepted, it only stores the value.
        val categories = categoryTitlesManager.categoryData.keys.toList()
        if (categories.isNotEmpty()) acceptCategories(categories)
    }

    fun addCallback(callback: CategorySlidePickerCallback<P>) {
        glue.callbacks.add(callback)
    }

    fun removeCallback(callback: CategorySlidePickerCallback<P>) {
        glue.callbacks.remove(callback)
    }

    fun getThumb(): FrameLayout {
        return thumb
    }

    private fun updateCategoriesUI(categories: Iterable<Category<P>>) {
        val oldCategories = categoryTitlesManager.categoryData

        // associateWith keys by Category equality, so two categories with the same name and
        // payload collapse into one entry even though both pass the size check.
        val newCategoryData: Map<Category<P>, CategoryData<P>> = categories
                .associateWith { createCategoryData(it) }
        val newCategories: List<CategoryData<P>> = newCategoryData.values.toList()

        // All old views are removed first, so the index arithmetic of getCategoryBaseIndex counts
        // only the new children.
        leftmostGuideline?.let { removeView(it) }
        oldCategories.values.forEach {
            removeView(it.tv)
            removeView(it.guideline)
        }

        // Assigned before the loop because getCategoryBaseIndex and addCategoryGuideline read this
        // field.
        leftmostGuideline = addLeftmostGuideline(newCategories.firstOrNull())

        // Order matters: each guideline's position is computed from the previous guideline's
        // guideBegin.
        newCategories.forEachIndexed { index, itDataNew ->
            addCategoryTv(index, itDataNew)
            addCategoryGuideline(index, newCategories.getOrNull(index - 1), itDataNew, newCategories.getOrNull(index + 1))
        }


        val set = ConstraintSet()
        // Cloning after the views are added lets the set include the new view ids.
        set.clone(this)

        oldCategories.values.forEach {  set.clear(it.tv.id)  }

        newCategories.forEachIndexed { index, itDataNew ->
                updateCategoryConstraints(constraintSet = set,
                                            leftmostGuideline = leftmostGuideline,
                                            index = index,
                                            categoryData = itDataNew)
        }

        // The manager receives the new data before the constraints are applied and before
        // updateTrackUI reads it.
        categoryTitlesManager.updateCategoryData(newCategoryData)
        set.applyTo(this)
    }

    /**
     * Measures the title twice, at max text size for maxWidthPx and maxHeightPx and at min size
     * for the container values; the view is left at min size and invisible.
     */
    private fun createCategoryData(category: Category<P>): CategoryData<P> {
        val tv = MaterialTextView(context).apply {
            id = generateViewId()
            text = category.name
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            visibility = INVISIBLE


            if (textAppearanceResId != 0) {
                TextViewCompat.setTextAppearance(this, textAppearanceResId)
            }

            // Text size is set after the appearance so that the appearance cannot override it.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, categoryTitlesManager.maxTextSize)
            measure(makeMeasureSpec(0, UNSPECIFIED), makeMeasureSpec(0, UNSPECIFIED))
        }

        val maxWidthPx = tv.measuredWidth
        val maxHeightPx = tv.measuredHeight

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, categoryTitlesManager.minTextSize)
        tv.measure(makeMeasureSpec(0, UNSPECIFIED), makeMeasureSpec(0, UNSPECIFIED))

        val containerWidthPx = tv.measuredWidth
        val containerHeightPx = tv.measuredHeight

        val guideline = Guideline(context)
        guideline.id = generateViewId()

        return CategoryData(
                category,
                tv,
                guideline,
                textHorizontalMargins,
                containerWidthPx,
                maxWidthPx,
                containerHeightPx,
                maxHeightPx
        )
    }

    /**
     * Returns 1 when the leftmost guideline occupies child 0, else 0; title i sits at base + 2i
     * and its guideline at base + 2i + 1.
     */
    private fun getCategoryBaseIndex() = if (leftmostGuideline == null) { 0 } else { 1 }

    private fun updateCategoryConstraints(constraintSet: ConstraintSet, leftmostGuideline: Guideline?, index: Int, categoryData: CategoryData<P>) {
        val tv = categoryData.tv
        // Previous category's guideline, or the leftmost guideline for index 0; with base 0 and
        // index 0 the index is -1, and getChildAt returns null.
        val prevElement = getChildAt(getCategoryBaseIndex() +  index * 2 - 1)
        constraintSet.connect(tv.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // With verticalBias 1, the title sits at the bottom of the space between the parent top
        // and the thumb top.
        constraintSet.connect(tv.id, ConstraintSet.BOTTOM, thumb.id, ConstraintSet.TOP)
        when {
            prevElement != null -> {
                // create registers the anchor as a vertical guideline in the set before the
                // title's start is connected to it.
                constraintSet.create(prevElement.id, ConstraintSet.VERTICAL_GUIDELINE)
                constraintSet.connect(tv.id, ConstraintSet.START, prevElement.id, ConstraintSet.END )
            }
            leftmostGuideline != null -> {
                constraintSet.create(leftmostGuideline.id, ConstraintSet.VERTICAL_GUIDELINE)
                constraintSet.connect(tv.id, ConstraintSet.START, leftmostGuideline.id, ConstraintSet.END )
            }
            else -> constraintSet.connect(tv.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }
    }

    /**
     * Thumb 48 px and first title 30 px give a guideline at (48-30)/2 = 9 px, putting the title's
     * centre at 24 px, half the thumb width.
     */
    private fun addLeftmostGuideline(categoryData: CategoryData<P>?): Guideline? = categoryData?.takeIf { thumbSizePx > it.maxWidthPx }
            ?.let {
                val guideline = Guideline(context).apply {
                    id = generateViewId()
                }
                addView(guideline, 0)
                guideline.setGuidelineBegin((thumbSizePx - it.maxWidthPx) / 2)
                guideline
            }


    private fun addCategoryTv(index: Int, categoryData: CategoryData<P>) {
        // The box is as wide as the max-size text and adds maxTextTranslation to its height.
        addView(categoryData.tv, getCategoryBaseIndex() + index * 2,
            LayoutParams(
                categoryData.maxWidthPx,
                categoryData.maxHeightPx + categoryTitlesManager.maxTextTranslation
            ).apply {
                verticalBias = 1f
            }
        )
    }

    /**
     * Example: no leftmost guideline, container 40, max 60 gives 0+40+10 = 50; the next title has
     * max 70 and container 50, so offset 10 and begin 40. The next title's min-size text then
     * spans 50..100, starting where this one's (10..50) ends.
     */
    private fun addCategoryGuideline(index:Int, prevCategoryData: CategoryData<P>?, categoryData: CategoryData<P>, nextCategoryData: CategoryData<P>?) {
        addView(categoryData.guideline, getCategoryBaseIndex() + index * 2  + 1)

        var guidelineBeginPadding = if (prevCategoryData == null) {
            (leftmostGuideline?.layoutParams as? LayoutParams)?.guideBegin ?: 0
        } else {
            (prevCategoryData.guideline.layoutParams as LayoutParams).guideBegin.coerceAtLeast(0)
        }
        guidelineBeginPadding += categoryData.containerWidthPx
        // Integer division truncates, so an odd width difference loses half a pixel.
        guidelineBeginPadding += (categoryData.maxWidthPx - categoryData.containerWidthPx) / 2

        val offset = nextCategoryData?.let { (it.maxWidthPx - it.containerWidthPx) / 2 } ?: 0

        categoryData.guideline.setGuidelineBegin(guidelineBeginPadding - offset)
    }

    private fun updateTrackUI() {
        val firstTitleWidthPxOrZero = categoryTitlesManager.categories.firstOrNull()?.let { it.maxWidthPx / 2} ?: 0
        // Example: first title max 60 gives 30, and a 48 px thumb gives 24, so leftMargin is 30;
        // an ear width of 8 then gives marginStart 22.
        val leftMargin = max(firstTitleWidthPxOrZero, thumbSizePx / 2)

        val lastTitleWidthPxOrZero = categoryTitlesManager.categories.lastOrNull()?.let { it.maxWidthPx / 2} ?: 0
        val rightMargin = max(lastTitleWidthPxOrZero, thumbSizePx / 2)

        // Reads the manager's categories, so it requires updateCategoryData to have run first.
        glue.updateCategories(categoryTitlesManager.categories)
        track.updateLayoutParams<MarginLayoutParams> {
            marginStart = leftMargin - track.earWidthPx
            marginEnd = rightMargin - track.earWidthPx
        }
    }


}
