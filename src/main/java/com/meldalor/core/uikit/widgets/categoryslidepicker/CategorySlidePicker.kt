/*
 * Lays out a row of category titles above a slide track with a draggable thumb. Init reads the
 * styled attributes once for text sizes, track, thumb and margins. It then wires a single Glue
 * object as the callback of the track, the thumb and the titles manager. acceptCategories removes
 * the old title views and guidelines, inserts new ones at fixed child indices, rewrites their
 * constraints and resets the track margins. While the thumb is not idle, an update is held in the
 * pending fields and replayed once the idle callback fires.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.VERTICAL
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.Glue
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.CategoryData
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.manager.CategoryTitlesManager
import com.meldalor.core.uikit.widgets.databinding.VCategorySlidePickerBinding
import com.google.android.material.textview.MaterialTextView
import kotlin.math.max

class CategorySlidePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as parent, so the track and thumb become its children; category
     * views are later inserted at lower child indices than these.
     */
    private val binding = VCategorySlidePickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Present only when the thumb is wider than the first title; it then occupies child index 0
     * and shifts every category index by one (see getCategoryBaseIndex).
     */
    private var leftmostGuideline: Guideline? = null
    private val textAppearanceResId: Int
    /**
     * Copied into each CategoryData when that is created, so a new value needs the categories
     * rebuilt (see setTextHorizontalMargins).
     */
    private var textHorizontalMargins: Int
    private var textBottomMargin: Int
    private val thumbSizePx: Int
    private val categoryTitlesManager: CategoryTitlesManager
    private val glue: Glue

    /**
     * True while the thumb is not idle; acceptCategories then only stores its arguments in the two
     * pending fields, and a later call overwrites an earlier one.
     */
    private var isCategoriesUpdateLocked = false
    private var pendingCategories: List<Category>? = null
    private var pendingSelectedCategoryPosition: Int? = null
    /**
     * Registered on the glue at the end of init; when the thumb becomes idle it replays the
     * pending update and clears both pending fields, so a later update cannot pick up a stale
     * position.
     */
    private val callback = object : CategorySlidePickerCallback {
        override fun onThumbIsIdleChanged(isIdle: Boolean) {
            isCategoriesUpdateLocked = !isIdle
            if (!isCategoriesUpdateLocked) {
                pendingCategories?.let {
                    acceptCategories(it, pendingSelectedCategoryPosition)
                }
                pendingCategories = null
                pendingSelectedCategoryPosition = null
            }
        }
    }

    init {
        @Suppress("LeakingThis")
        val theme = context.theme
        val a = theme.obtainStyledAttributes(
            attrs, R.styleable.CategorySlidePicker, 0, 0
        )

        // Text sizes default to 12dp and 20dp converted to pixels; a max below the min, e.g. min
        // 14px with max 12px, makes init throw.
        val minTextSize = a.getDimension(
            R.styleable.CategorySlidePicker_csp_minTextSize, dip(12f).toFloat()
        )
        val maxTextSize = a.getDimension(
            R.styleable.CategorySlidePicker_csp_maxTextSize, dip(20f).toFloat()
        )
        if (maxTextSize < minTextSize) throw IllegalArgumentException(
            "Inconsistent text sizes: max=$maxTextSize < $minTextSize=min"
        )
        val maxTextTranslation = a.getDimension(
            R.styleable.CategorySlidePicker_csp_maxTextVerticalTranslation,
            dip(32f).toFloat()
        ).toInt()
        textAppearanceResId =
            a.getResourceId(R.styleable.CategorySlidePicker_csp_textAppearance, 0)
        // Track height and ear width fall back to the track's current values, so leaving these
        // attributes unset keeps its own defaults.
        binding.track.minHeightPx =
            a.getDimension(
                R.styleable.CategorySlidePicker_csp_trackHeight,
                binding.track.minHeightPx.toFloat()
            ).toInt()
        binding.track.earWidthPx =
            a.getDimension(
                R.styleable.CategorySlidePicker_csp_trackEarWidth,
                binding.track.earWidthPx.toFloat()
            ).toInt()
        textHorizontalMargins =
            a.getDimension(R.styleable.CategorySlidePicker_csp_textHorizontalMargins, 0f).toInt()
        textBottomMargin =
            a.getDimension(R.styleable.CategorySlidePicker_csp_textBottomMargin, 0f).toInt()

        thumbSizePx = a.getDimension(R.styleable.CategorySlidePicker_csp_thumbSize, dip(48f).toFloat())
            .toInt()
        // Reassigning the params, rather than only mutating them, makes the thumb pick up its new
        // square size.
        binding.thumb.layoutParams = binding.thumb.layoutParams.also {
            it.width = thumbSizePx
            it.height = thumbSizePx
        }

        // The background is replaced only when a drawable is given, whereas the divider value
        // below is passed on even when it is null.
        a.getDrawable(R.styleable.CategorySlidePicker_csp_trackDrawable)?.let {
            binding.track.background = it
        }
        a.getDrawable(R.styleable.CategorySlidePicker_csp_trackDividerDrawable).let {
            binding.track.updateDividerDrawable(it)
        }
        val mustRemainInStickyHudMode =
            a.getBoolean(R.styleable.CategorySlidePicker_csp_stickyHud, false)
        val mustSelectDefaultCategoryOnInitialize =
            a.getBoolean(R.styleable.CategorySlidePicker_csp_defaultToEndPosition, false)
        val shouldDetectSingleTap =
            a.getBoolean(R.styleable.CategorySlidePicker_csp_thumbShouldDetectSingleTap, true)
        // Recycled before the helpers are built; the TypedArray must not be read after this.
        a.recycle()

        categoryTitlesManager =
            CategoryTitlesManager(minTextSize, maxTextSize, maxTextTranslation)
        glue = Glue(
            binding.track, binding.thumb,
            categoryTitlesManager,
            mustRemainInStickyHudMode,
            mustSelectDefaultCategoryOnInitialize
        )
        binding.track.callback = glue
        binding.thumb.callback = glue
        categoryTitlesManager.callback = glue
        binding.thumb.shouldDetectSingleTap = shouldDetectSingleTap

        // Must come after glue is constructed, since the callback list lives there.
        addCallback(callback)
    }

    /**
     * Needs at least two categories and, if given, a selection inside the list; with three
     * categories, position 3 fails. While the thumb is moving, the call is deferred. Otherwise it
     * cancels running animations, rebuilds the titles and track margins, and jumps the thumb to
     * the selected category.
     */
    fun acceptCategories(categories: List<Category>, selectedCategoryPosition: Int? = null) {
        require(categories.size > 1) { "More than 1 element expected" }
        require(
            selectedCategoryPosition == null ||
                selectedCategoryPosition in categories.indices
        ) {
            "Invalid selected category position: $selectedCategoryPosition " +
                "(categories.size == ${categories.size})"
        }
        if (isCategoriesUpdateLocked) {
            pendingCategories = categories
            pendingSelectedCategoryPosition = selectedCategoryPosition
        } else {
            glue.cancelAllRunningAnimations()
            updateCategoriesUI(categories)
            updateTrackUI()
            selectedCategoryPosition?.let {
                // Posted, so the jump runs after this call has rebuilt the views and track margins
                // rather than during it.
                post {
                    val trackPoint = binding.track.getTrackPointByCategoryIndex(it)
                    glue.jumpThumbToTrackPoint(trackPoint, false)
                }
            }

            invalidate()
            requestLayout()
        }
    }

    fun setTextHorizontalMargins(textHorizontalMargins: Int) {
        this.textHorizontalMargins = textHorizontalMargins
        // Reuses the current categories (the manager's map keys) without a selection, so the thumb
        // is not jumped. Before any categories exist, only the field is stored. While the thumb
        // moves, the rebuild goes to the pending fields.
        categoryTitlesManager.categoryData.keys.toList().let { categories ->
            if (categories.isNotEmpty()) {
                acceptCategories(categories)
            }
        }
    }

    fun addCallback(callback: CategorySlidePickerCallback) {
        glue.callbacks.add(callback)
    }

    fun removeCallback(callback: CategorySlidePickerCallback) {
        glue.callbacks.remove(callback)
    }

    fun getThumb(): FrameLayout = binding.thumb


    // region category UI update logic

    private fun updateCategoriesUI(categories: Iterable<Category>) {
        val prevCategoryData = categoryTitlesManager.categoryData
        // Equal categories (same name and payload) collapse into one map entry; the map keeps list
        // order, which the index-based placement below depends on.
        val categoryData = categories
            .associateWith { createCategoryData(it) }
        // Shadows the parameter: from here on this name holds CategoryData in display order.
        val categories = categoryData.values.toList()
        leftmostGuideline?.let {
            removeView(it)
        }
        // Old views must go before new ones are added, or the child indices from
        // getCategoryBaseIndex would point at stale views.
        prevCategoryData.forEach {
            removeView(it.value.tv)
            removeView(it.value.guideline)
        }

        leftmostGuideline = addLeftmostGuideline(categories.firstOrNull())
        // Runs left to right, because each guideline's offset builds on the previous category's
        // guideline.
        categories.forEachIndexed { index, cd ->
            addCategoryTv(index, cd)
            addCategoryGuideline(index, categories.getOrNull(index - 1), cd,
                categories.getOrNull(index + 1))
        }
        // Cloning copies the current children's constraints; the removed text views' entries are
        // cleared so applyTo does not keep them.
        ConstraintSet().also { cs ->
            cs.clone(this)
            prevCategoryData.forEach {
                cs.clear(it.value.tv.id)
            }
            categoryData.values.forEachIndexed { index, categoryData ->
                updateCategoryConstraints(
                    cs, leftmostGuideline, index, categoryData
                )
            }
            categoryTitlesManager.updateCategoryData(categoryData)
            cs.applyTo(this)
        }
    }

    /**
     * Creates a hidden title view and measures it unconstrained at the max and then the min text
     * size, giving the size bounds stored with the category. The view is left at the min size. The
     * view and its guideline get generated ids so the ConstraintSet can reference them.
     */
    private fun createCategoryData(category: Category): CategoryData {
        val tv = MaterialTextView(context).apply {
            id = generateViewId()
            text = category.name
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            visibility = INVISIBLE
            if (textAppearanceResId != 0) {
                TextViewCompat.setTextAppearance(this, textAppearanceResId)
            }

            setTextSize(COMPLEX_UNIT_PX, categoryTitlesManager.maxTextSize)
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        val maxWidthPx = tv.measuredWidth
        val maxHeightPx = tv.measuredHeight
        tv.setTextSize(COMPLEX_UNIT_PX, categoryTitlesManager.minTextSize)
        tv.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val minWidthPx = tv.measuredWidth
        val minHeightPx = tv.measuredHeight

        val guideline = Guideline(context).also {
            it.id = View.generateViewId()
        }
        return CategoryData(
            category, tv, guideline,
            horizontalMarginPx = textHorizontalMargins,
            minWidthPx, maxWidthPx,
            minHeightPx, maxHeightPx
        )
    }

    /**
     * 1 when the leftmost guideline sits at child 0, else 0; title i is then at base + 2i and its
     * guideline at base + 2i + 1.
     */
    private fun getCategoryBaseIndex() = if (leftmostGuideline == null) 0 else 1

    /**
     * Pins a title between the parent top and the thumb top and hangs its start on child base + 2i
     * - 1, the previous category's guideline. With base 1, category 2 reads child 4 and category 0
     * reads child 0, the leftmost guideline. With base 0, category 0 asks for child -1; getChildAt
     * returns null there, so the title starts at the parent's start.
     */
    private fun updateCategoryConstraints(
        cs: ConstraintSet, leftmostGuideline: Guideline?, categoryIndex: Int,
        categoryData: CategoryData
    ) {
        val categoryTv = categoryData.tv
        val prevGuideline = getChildAt(getCategoryBaseIndex() + categoryIndex * 2 - 1)

        cs.connect(categoryTv.id, TOP, PARENT_ID, TOP)
        cs.connect(categoryTv.id, BOTTOM, binding.thumb.id, TOP)
        if (prevGuideline != null) {
            cs.create(prevGuideline.id, VERTICAL)
            cs.connect(categoryTv.id, START, prevGuideline.id, END)
        } else if (leftmostGuideline != null) {
            cs.create(leftmostGuideline.id, VERTICAL)
            cs.connect(categoryTv.id, START, leftmostGuideline.id, END)
        } else {
            cs.connect(categoryTv.id, START, PARENT_ID, START)
        }
    }

    /**
     * Adds a guideline at child 0 only when the thumb is wider than the first title, offset by
     * half the difference: thumb 48px and title 30px give 9px. Otherwise it returns null.
     */
    private fun addLeftmostGuideline(categoryData: CategoryData?): Guideline? {
        if (categoryData != null && thumbSizePx > categoryData.maxWidthPx) {
            return Guideline(context).also {
                it.id = View.generateViewId()
                addView(it, 0)
                it.setGuidelineBegin((thumbSizePx - categoryData.maxWidthPx) / 2)
            }
        }
        return null
    }

    /**
     * Sizes the title to its max text height plus the max vertical translation, so it has room to
     * rise inside its box; a vertical bias of 1 keeps it at the bottom, textBottomMargin above the
     * thumb.
     */
    private fun addCategoryTv(categoryIndex: Int, categoryData: CategoryData) {
        val categoryTv = categoryData.tv
        val categoryTvLP = LayoutParams(
            categoryData.maxWidthPx,
            categoryData.maxHeightPx + categoryTitlesManager.maxTextTranslation
        ).also { lp ->
            lp.verticalBias = 1f
            lp.bottomMargin = textBottomMargin
        }
        addView(categoryTv, getCategoryBaseIndex() + categoryIndex * 2, categoryTvLP)
    }

    /**
     * Sets the guideline's begin from the previous guideline (clamped at 0), else from the
     * leftmost guideline, else 0. Example: previous 0, containerWidthPx 40 and maxWidthPx 30 give
     * 0 + 40 + (30 - 40) / 2 = 35. A next category with max 30 and container 40 subtracts -5,
     * giving 40. The last category keeps the unadjusted value.
     */
    private fun addCategoryGuideline(
        categoryIndex: Int, prevCategoryData: CategoryData?, categoryData: CategoryData,
        nextCategoryData: CategoryData?
    ) {
        val guideline = categoryData.guideline
        addView(guideline, getCategoryBaseIndex() + categoryIndex * 2 + 1)
        val prevOffset = prevCategoryData?.let {
            val offset = (it.guideline.layoutParams as LayoutParams).guideBegin
            max(offset, 0)
        } ?: (leftmostGuideline?.layoutParams as? LayoutParams)?.guideBegin ?: 0
        val newOffset = prevOffset + categoryData.containerWidthPx +
            (categoryData.maxWidthPx - categoryData.containerWidthPx) / 2
        nextCategoryData?.let { nextCategoryData ->
            val diffMaxWithContainerWidth =
                (nextCategoryData.maxWidthPx - nextCategoryData.containerWidthPx) / 2
            val newOffset2 = newOffset - diffMaxWithContainerWidth
            guideline.setGuidelineBegin(newOffset2)
        } ?: guideline.setGuidelineBegin(newOffset)
    }

    // endregion

    // region slide track UI update logic

    private fun updateTrackUI() {
        // Reads the data that updateCategoriesUI has just passed to categoryTitlesManager, so
        // acceptCategories calls this afterwards.
        val firstCategoryData = categoryTitlesManager.categories.firstOrNull()
        val lastCategoryData = categoryTitlesManager.categories.lastOrNull()

        // Each inset is half the outer title's max width or half the thumb, whichever is larger; a
        // 60px title and a 48px thumb give 30px.
        val leftInset = max(firstCategoryData?.maxWidthPx?.div(2) ?: 0, (thumbSizePx / 2))
        val rightInset = max(lastCategoryData?.maxWidthPx?.div(2) ?: 0, (thumbSizePx / 2))

        glue.updateCategories(categoryTitlesManager.categories)

        // Both margins are reduced by the ear width, so the track reaches that far past each
        // inset.
        binding.track.layoutParams = (binding.track.layoutParams as LayoutParams).also {
            it.marginStart = leftInset - binding.track.earWidthPx
            it.marginEnd = rightInset - binding.track.earWidthPx
        }
    }

    // endregion
}
