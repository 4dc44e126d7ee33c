/*
 * Builds a shared dialog body from one layout: a bottom-sheet indicator, an optional title, a
 * scrollable content area and a button row. A ContentCreator supplies the title, the content view
 * and the buttons. setContentCreator asks for them in that order, fills the containers, lets the
 * ContentView bind to them, and then calls the creator's onContentUpdated. The tablet flag given
 * at construction is passed into every creator call. It decides whether scroll dividers and
 * tablet-only buttons appear. BaseContentCreator caches its content view, so repeated
 * setContentCreator calls reattach the same view instance.
 */
package com.meldalor.core.ui.dialog.content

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

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView

import com.meldalor.R
import com.meldalor.core.ui.dialog.data.DialogType
import com.meldalor.core.ui.vo.StringVO
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible

@SuppressLint("ViewConstructor")
class DialogContentHolder(context: Context, val isTablet: Boolean) : LinearLayout(context) {

    private val indicatorIv: ImageView
    private val titleTv: TextView
    private val buttonsContainer: ViewGroup
    private val contentContainer: ViewGroup
    private val scrollView: NestedScrollView

    /**
     * Shown only on tablets, and only while content is hidden past that edge of the scroll view.
     */
    private val dividerTop: View?
    private val dividerBottom: View?

    private var onSizeChangedListener: ((w: Int, h: Int) -> Unit)? = null

    /**
     * The layout is inflated into this view, so every lookup below finds its child;
     * requireViewById throws if an id is absent.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.v_base_dialog, this)
        indicatorIv = requireViewById(R.id.iv_bottom_sheet_indicator)
        titleTv = requireViewById(R.id.title_tv)
        buttonsContainer = requireViewById(R.id.buttons_container)
        contentContainer = requireViewById(R.id.content_container)
        scrollView = requireViewById(R.id.nested_scroll_view)
        dividerTop = requireViewById(R.id.divider_top)
        dividerBottom = requireViewById(R.id.divider_bottom)
    }

    /**
     * Can be called again on the same holder; the title, content, buttons and dividers are all
     * recomputed from the new creator.
     */
    fun setContentCreator(dialog: IDialog, type: DialogType.Specified.Type, contentCreator: ContentCreator<*>) {
        indicatorIv.apply {
            // The drag indicator appears only for bottom sheets; the visibility checks avoid
            // redundant visibility writes.
            if (type == DialogType.Specified.Type.BOTTOM_SHEET) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }

        val title = contentCreator.getTitle(isTablet)?.get(context)

        titleTv.apply {
            // A null or empty title hides the TextView, so it takes no space.
            if (title.isNullOrEmpty()) {
                if (!isGone) visibility = View.GONE
            } else {
                if (!isVisible) visibility = View.VISIBLE
            }
        }
        titleTv.text = title

        val contentView = contentCreator.getContentView(dialog, context, isTablet)

        // Clearing first matters when a BaseContentCreator returns its cached view, since addView
        // throws for a child that already has this parent.
        contentContainer.removeAllViews()
        contentContainer.addView(contentView.view)

        addButtons(dialog, contentCreator, isTablet)

        // Runs after content and buttons are attached, so the content view can reach and adjust
        // all three containers.
        contentView.bindWith(titleTv, buttonsContainer, contentContainer)

        // Only the left and right padding are zeroed, so content can reach the edges; top and
        // bottom padding stay as they are.
        if (contentView.requiresParentToRemoveHorizontalPadding(isTablet)) {
            contentContainer.setPadding(0, contentContainer.paddingTop, 0, contentContainer.paddingBottom)
        }

        // Dividers track scrolling so they appear or vanish as the content reaches either edge.
        scrollView.setOnScrollChangeListener { _, _, _, _, _ -> updateDividers(isTablet) }
        // Deferred until after layout, because canScrollVertically gives a meaningful answer only
        // once sizes are known.
        post { updateDividers(isTablet) }

        contentCreator.onContentUpdated(dialog)
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnSizeChangedCallback(onSizeChangedListener: (w: Int, h: Int) -> Unit) {
        this.onSizeChangedListener = onSizeChangedListener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedListener?.invoke(w, h)
    }

    /**
     * Clears any buttons from an earlier setContentCreator call before adding the new ones; an
     * empty list hides the whole row.
     */
    private fun addButtons(dialog: IDialog, contentCreator: ContentCreator<*>, isTablet: Boolean) {
        val buttons = contentCreator.getButtons(dialog, context, isTablet)

        buttonsContainer.removeAllViews()

        // Each button is inserted at the front, so the last one in the list is shown first
        buttons.forEach { button ->
            buttonsContainer.addView(button, 0)
        }

        buttonsContainer.apply {
            if (childCount > 0) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    private fun updateDividers(isTablet: Boolean) {
        // -1 asks whether the view can scroll up, meaning content is hidden above; 1 asks about
        // content hidden below.
        val topNeeded = scrollView.canScrollVertically(-1)
        val bottomNeeded = scrollView.canScrollVertically(1)

        dividerTop?.apply {
            // On phones, both dividers stay gone regardless of scroll position.
            if (isTablet && topNeeded) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }

        dividerBottom?.apply {
            if (isTablet && bottomNeeded) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    /**
     * setContentCreator calls these in the order getTitle, getContentView, getButtons,
     * onContentUpdated.
     */
    interface ContentCreator<CV : ContentView> {

        fun getTitle(isTablet: Boolean): StringVO?
        fun getContentView(dialog: IDialog, context: Context, isTablet: Boolean): CV
        fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View>
        fun onContentUpdated(dialog: IDialog)
    }

    /**
     * Default factories for dialog buttons. When tabletOnly is set on a phone, each one returns
     * null, so callers building getButtons' non-null list must drop those nulls.
     */
    interface ButtonsCreator {

        fun createPrimaryButton(
            context: Context,
            isTablet: Boolean,
            title: StringVO,
            tag: String? = null,
            onClick: (() -> Unit)? = null,
            tabletOnly: Boolean = false
        ): Button? {
            if (!isTablet && tabletOnly) return null

            // With a null root, the XML root's layout params are ignored, and the buttons
            // container applies its own defaults when the button is added.
            val button = LayoutInflater.from(context)
                .inflate(R.layout.v_dialog_button_primary, null) as Button

            button.text = title.get(context)

            if (onClick != null) button.setOnClickListener { onClick() }
            if (tag != null) button.tag = tag

            return button
        }

        fun createSecondaryButton(
            context: Context,
            isTablet: Boolean,
            title: StringVO,
            tag: String? = null,
            onClick: (() -> Unit)? = null,
            tabletOnly: Boolean = false
        ): Button? {
            if (!isTablet && tabletOnly) return null

            val button = LayoutInflater.from(context)
                .inflate(R.layout.v_dialog_button_secondary, null) as Button

            button.text = title.get(context)

            if (onClick != null) button.setOnClickListener { onClick() }
            if (tag != null) button.tag = tag

            return button
        }

        /**
         * Returns a LinearLayout holding a text label and an image rather than a Button. The icon
         * is tinted only when iconTint is given.
         */
        fun createButtonWithIcon(
            context: Context,
            isTablet: Boolean,
            title: StringVO,
            @DrawableRes iconRes: Int,
            @ColorInt iconTint: Int? = null,
            tag: String? = null,
            onClick: (() -> Unit)? = null,
            tabletOnly: Boolean = false
        ): View? {
            if (!isTablet && tabletOnly) return null

            val buttonView = LayoutInflater.from(context)
                .inflate(R.layout.v_dialog_button_with_icon, null) as LinearLayout

            buttonView.background = context.getDrawable(R.drawable.bg_color_100)
            if (onClick != null) buttonView.setOnClickListener { onClick() }

            buttonView.findViewById<TextView>(R.id.text).text = title.get(context)

            val imageView = buttonView.requireViewById<ImageView>(R.id.image)

            imageView.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            if (iconTint != null) {
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(iconTint))
            }

            return buttonView
        }

        /**
         * Because tabletOnly is fixed to true, this returns null whenever isTablet is false, and
         * otherwise returns a secondary close button.
         */
        fun createDismissButtonForTablet(
            context: Context,
            isTablet: Boolean,
            onClick: () -> Unit
        ): Button? {
            return createSecondaryButton(
                context = context,
                isTablet = isTablet,
                title = StringVO.Resource(R.string.general_close),
                onClick = onClick,
                tabletOnly = true
            )
        }
    }

    /**
     * Both members have no-op defaults, so implementers override them only when the view needs to
     * adjust its surrounding containers.
     */
    interface ContentView {

        val view: View

        fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
        }

        fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return false
        }
    }

    abstract class BaseContentCreator<CV : ContentView> : ContentCreator<CV>, ButtonsCreator {

        var contentView: CV? = null
            private set

        /**
         * The first call builds the view and stores it; every later call returns the same
         * instance, even with a different dialog or context.
         */
        override fun getContentView(dialog: IDialog, context: Context, isTablet: Boolean): CV =
            contentView ?: createContentView(dialog, context, isTablet).also { contentView = it }

        override fun onContentUpdated(dialog: IDialog) {
        }

        abstract fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): CV
    }

    /**
     * Lets a content view build its own buttons with the same ButtonsCreator factories that
     * creators use.
     */
    abstract class BaseContentView : ContentView, ButtonsCreator
}
