/*
 * Builds one dialog's layout: a bottom-sheet indicator, a title, a scrollable content area and a
 * row of buttons, all filled from an IDialogContentCreator in setContentCreator. That call asks
 * the creator for the title, content view and buttons, and inserts them. It then adjusts the
 * content padding and bottom margin. After that it keeps the dividers and the buttons background
 * in step with the scroll position, both on every scroll and once after layout. ButtonsCreator
 * supplies default factories for dialog buttons, and BaseContentCreator caches the content view it
 * builds.
 */
package com.meldalor.dialog.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView

import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.api.DialogType
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.dialog.android.api.IDialogContentView

/**
 * Created only in code, with isTablet fixed for its lifetime; the flag is passed to the content
 * creator and decides whether the scroll dividers can appear at all.
 */
@SuppressLint("ViewConstructor")
class DialogContentHolder(
    context: Context,
    val isTablet: Boolean
) : LinearLayout(context) {

    /**
     * Inflates the dialog layout into this view. This must come before the next init block,
     * because Kotlin runs init blocks in order and the findViewById lookups there need the
     * inflated children.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.v_base_dialog, this)
    }

    private val indicatorIv: ImageView
    private val titleTv: TextView
    private val buttonsContainer: ViewGroup
    private val contentContainer: ViewGroup
    private val scrollView: NestedScrollView
    private val dividerTop: View?
    private val dividerBottom: View?
    private var onSizeChangedListener: ((w: Int, h: Int) -> Unit)? = null

    init {
        indicatorIv = findViewById(R.id.iv_bottom_sheet_indicator)
        titleTv = findViewById(R.id.title_tv)
        buttonsContainer = findViewById(R.id.buttons_container)
        contentContainer = findViewById(R.id.content_container)
        scrollView = findViewById(R.id.nested_scroll_view)
        dividerTop = findViewById(R.id.divider_top)
        dividerBottom = findViewById(R.id.divider_bottom)
    }

    fun setContentCreator(
        dialog: IDialog,
        type: DialogType.Specified.Type,
        contentCreator: IDialogContentCreator<*>
    ) {
        // The drag indicator shows only for bottom sheets; any other type hides it, even if an
        // earlier call had shown it.
        indicatorIv.isVisible = type == DialogType.Specified.Type.BOTTOM_SHEET
        val title = contentCreator.getTitle(isTablet)
        if (title != null) {
            titleTv.text = title.get(context)
            titleTv.isVisible = true
        } else {
            titleTv.isVisible = false
        }
        // With BaseContentCreator this returns the cached view after the first call. The container
        // is cleared first so that the same view is never added twice.
        val contentView = contentCreator.getContentView(dialog, context, isTablet)
        contentContainer.removeAllViews()
        val viewForMarginToContent = contentView.view
        // A content view whose view is null adds nothing here; the container is then hidden below
        // and no bottom margin is set.
        viewForMarginToContent?.let(contentContainer::addView)
        addButtons(dialog, contentCreator, isTablet)
        contentView.bindWith(titleTv, buttonsContainer, contentContainer)
        // Content that asks for it gets zero start and end padding; otherwise the dialog margin
        // dimensions are applied, while top and bottom padding stay unchanged.
        val requiresParentToRemoveHorizontalPadding =
            contentView.requiresParentToRemoveHorizontalPadding(isTablet)
        contentContainer.setPaddingRelative(
            if (requiresParentToRemoveHorizontalPadding) 0
            else resources.getDimensionPixelSize(R.dimen.dialog_margin_start),
            contentContainer.paddingTop,
            if (requiresParentToRemoveHorizontalPadding) 0
            else resources.getDimensionPixelSize(R.dimen.dialog_margin_end),
            contentContainer.paddingBottom
        )
        val contentBottomIndent = contentView.contentBottomIndent

        // The bottom indent becomes the content view's bottom margin, resolved through that view's
        // context and truncated by toInt; BaseContentView supplies 16 dip by default.
        if (contentBottomIndent != null && viewForMarginToContent != null) {
            viewForMarginToContent.layoutParams =
                (viewForMarginToContent.layoutParams as MarginLayoutParams)
                    .apply { bottomMargin = contentBottomIndent.get(viewForMarginToContent.context).toInt() }
        }

        // Each scroll re-evaluates the dividers and the buttons background. The post below does
        // the same once after layout, when canScrollVertically reflects the real content height.
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            updateDividers(isTablet)
            updateButtonsContainer()
        }
        post {
            updateDividers(isTablet)
            updateButtonsContainer()
        }
        // Hidden when no content view was added, so an empty area takes no space.
        contentContainer.isVisible = contentContainer.childCount > 0
        contentCreator.onContentUpdated(dialog)
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setOnSizeChangedCallback(onSizeChangedListener: (w: Int, h: Int) -> Unit) {
        this.onSizeChangedListener = onSizeChangedListener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedListener?.invoke(w, h)
    }

    private fun addButtons(
        dialog: IDialog,
        contentCreator: IDialogContentCreator<*>,
        isTablet: Boolean
    ) {
        val buttons = contentCreator.getButtons(dialog, context, isTablet)
        // Buttons from an earlier call are removed first, and the row is hidden when the creator
        // returns none.
        buttonsContainer.removeAllViews()
        // Each button is inserted at index 0, so the on-screen order is reversed: buttons [A, B]
        // end up showing B then A.
        buttons.forEach { buttonsContainer.addView(it, 0) }
        buttonsContainer.isVisible = buttonsContainer.childCount > 0
    }

    private fun updateDividers(isTablet: Boolean) {
        // canScrollVertically(-1) is true while content remains above the visible area, and (1)
        // while content remains below; on phones both dividers stay hidden.
        val isScrolledToTop = scrollView.canScrollVertically(-1)
        val isScrolledToBottom = scrollView.canScrollVertically(1)
        dividerTop?.isVisible = isTablet && isScrolledToTop
        dividerBottom?.isVisible = isTablet && isScrolledToBottom
    }

    private fun updateButtonsContainer() {
        val isScrolledToBottom = scrollView.canScrollVertically(1)
        // While more content lies below, the buttons row uses the page background colour; once the
        // end is reached it switches to the content background.
        buttonsContainer.setBackgroundColorAttr(
            if (isScrolledToBottom) R.attr.color_bg_page_100
            else R.attr.color_bg_content_100
        )
    }

    /**
     * Default button factories. Each returns null on a phone when tabletOnly is set, and inflates
     * its view with no parent so that the caller can attach it.
     */
    interface ButtonsCreator {

        fun createButtonWithIcon(
            context: Context, isTablet: Boolean, title: IStringVO,
            @DrawableRes iconRes: Int, iconTint: Int? = null,
            tag: String? = null, onClick: (() -> Unit)? = null,
            tabletOnly: Boolean = false
        ): View? {
            if (!isTablet && tabletOnly) return null
            return (LayoutInflater.from(context).inflate(
                R.layout.v_dialog_button_with_icon, null
            ) as LinearLayout).apply button@ {
                background = context.getDrawableCompat(R.drawable.ripple_bg_color_bg_page_100)
                onClick?.let { setOnClickListener { onClick.invoke() } }
                this@button.findViewById<TextView>(R.id.text).text = title.get(context)
                this@button.findViewById<ImageView>(R.id.image).apply {
                    setImageDrawable(ContextCompat.getDrawable(context, iconRes))
                    iconTint?.let {
                        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it))
                    }
                }
            }
        }

        fun createPrimaryButton(
            context: Context, isTablet: Boolean, title: IStringVO,
            tag: String? = null, onClick: (() -> Unit)? = null, tabletOnly: Boolean = false
        ): Button? {
            if (!isTablet && tabletOnly) return null
            return (LayoutInflater.from(context).inflate(
                R.layout.v_dialog_button_primary, null
            ) as Button)
                .apply {
                    text = title.get(context)
                    onClick?.let { setOnClickListener { onClick.invoke() } }
                    tag?.let { this.tag = tag }
                }
        }

        fun createSecondaryButton(
            context: Context, isTablet: Boolean, title: IStringVO,
            tag: String? = null, onClick: (() -> Unit)? = null, tabletOnly: Boolean = false
        ): Button? {
            if (!isTablet && tabletOnly) return null
            return (LayoutInflater.from(context).inflate(
                R.layout.v_dialog_button_secondary, null
            ) as Button)
                .apply {
                    text = title.get(context)
                    onClick?.let { setOnClickListener { onClick.invoke() } }
                    tag?.let { this.tag = tag }
                }
        }

        /**
         * A secondary button forced to be tablet-only, so on phones this always returns null.
         */
        fun createDismissButtonForTablet(
            context: Context, text: IStringVO, isTablet: Boolean, onClick: () -> Unit
        ): Button? = createSecondaryButton(context, isTablet, text, onClick = onClick, tabletOnly = true)
    }

    abstract class BaseContentCreator<CV> : IDialogContentCreator<CV>, ButtonsCreator
            where CV : IDialogContentView {

        // Holds the view from the first getContentView call; later calls return it whatever
        // dialog, context or isTablet they pass.
        private var cachedContentView: CV? = null
        val contentView: CV? get() = cachedContentView

        // Final, so subclasses build content only through createContentView, which this method
        // calls only while nothing is cached.
        final override fun getContentView(
            dialog: IDialog,
            context: Context,
            isTablet: Boolean
        ): CV = cachedContentView ?: createContentView(dialog, context, isTablet)
            .also { cachedContentView = it }

        abstract fun createContentView(
            dialog: IDialog,
            context: Context,
            isTablet: Boolean
        ): CV

        override fun onContentUpdated(dialog: IDialog) {
            // for overriding
        }
    }

    abstract class BaseContentView : IDialogContentView {

        /**
         * Default bottom margin of 16 dip that DialogContentHolder applies to the content view;
         * subclasses may override it.
         */
        override val contentBottomIndent: ISizeVO
            get() = ISizeVO.Dip(16)
    }

    abstract class ContentViewWithButtons : BaseContentView(), ButtonsCreator
}
