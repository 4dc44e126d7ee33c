/*
 * Holds a dialog's layout, a vertical LinearLayout that inflates a base dialog layout and rebuilds
 * its title, content and buttons each time setContentCreator is called with a ContentCreator. The
 * dialog type controls the indicator. The creator supplies the title, the content view and the
 * buttons, and the content view then binds to the title, buttons and content containers. Scroll
 * changes show the top and bottom dividers on tablets only. ButtonsCreator inflates the standard
 * buttons and returns null for tablet-only buttons on a phone, and BaseContentCreator caches its
 * content view so repeated calls reuse one instance.
 */
package com.meldalor.core.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.android.R
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO

/**
 * Компонент из которого формируется, в том числе, и адаптивная под планшет верстка.
 *
 * ## На телефоне:
 *
 * ```
 * +-----+        <-- индикатор bottom sheet
 * |     |
 * |     |
 * +-----+
 * | H1  |        <-- заголовок
 * | LIS |        <-- основное содержимое
 * | BTN |        <-- кнопки подтверждения действий
 * +-----+
 * ```
 *
 * ## На планшете:
 *
 * ```
 *    _____       <-- индикатор bottom sheet
 *   |     |
 *   +-----+
 *   | H1  |      <-- заголовок
 *   | -d- |      <-- разделитель
 *   | LIS |      <-- основное содержимое
 *   | -d- |      <-- разделитель
 *   | BTN |      <-- кнопки подтверждения действий
 * ```
 *
 * Разделители появляются на планшете, если содержимое можно прокрутить в соответствующую сторону.
 *
 * ## Создание контента
 *
 * Для создания адаптивного окружения используется [ContentCreator], методы которого позволяют
 * создать заголовок и содержимое, а также задать кнопки и их обработку.
 *
 * Для основного же содержимого используются класс, реализующий [ContentView].
 *
 * @see ContentView
 * @see ContentCreator
 */
class DialogContentHolder(context: Context, val isTablet: Boolean) :
    LinearLayout(context) {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this inflation must
     * stay above the requireViewById fields below, which would throw on a not-yet-inflated layout.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.v_base_dialog, this)
    }

    private val indicatorIv = requireViewById<ImageView>(R.id.iv_bottom_sheet_indicator)
    private val titleTv = requireViewById<TextView>(R.id.title_tv)
    private val buttonsContainer = requireViewById<ViewGroup>(R.id.buttons_container)
    private val contentContainer = requireViewById<ViewGroup>(R.id.content_container)
    private val scrollView = requireViewById<NestedScrollView>(R.id.nested_scroll_view)
    private val dividerTop = requireViewById<View>(R.id.divider_top)
    private val dividerBottom = requireViewById<View>(R.id.divider_bottom)

    fun setContentCreator(dialog: IDialog, type: DialogType.Specified.Type, contentCreator: ContentCreator<*>) {
        // Индикатор отображается только для bottom sheet.
        indicatorIv.run {
            // Any other dialog type sets the indicator to GONE, so it takes no space rather than
            // leaving an empty gap.
            if (type == DialogType.Specified.Type.BOTTOM_SHEET) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }

        titleTv.run {
            // Plain let, not ?.let, so a null title still reaches the block: text is cleared and
            // the view is hidden, the same as for an empty string.
            contentCreator.getTitle(isTablet)?.get(context).let {
                text = it
                if (it.isNullOrEmpty()) {
                    if (!isGone) visibility = View.GONE
                } else {
                    if (!isVisible) visibility = View.VISIBLE
                }
            }
        }

        // Создаем содержимое и кнопки подтверждения действий.
        // Перед добавлением нового содержимого контейнер очищается.
        val contentView = contentCreator.getContentView(dialog, context, isTablet)
        // Clearing first means a second call replaces the old content instead of stacking it, and
        // it also detaches a cached view from this container before it is added again, since a
        // view can have only one parent.
        contentContainer.removeAllViews()
        val view = contentView.view
        if (view != null) {
            contentContainer.addView(view)
        }
        // кнопки
        addButtons(dialog, contentCreator, isTablet)

        // Called after the content and buttons are added, so an implementation sees the current
        // children of both containers; the default implementation does nothing.
        contentView.bindWith(
            titleTv = titleTv,
            buttonsContainer = buttonsContainer,
            contentContainer = contentContainer
        )
        // Убираем горизонтальные отступы контейнера, если этого требует содержимое
        if (contentView.requiresParentToRemoveHorizontalPadding(isTablet)) {
            // Only the horizontal padding is zeroed and nothing in this class restores it, so a
            // later content view that keeps the padding still gets zero.
            contentContainer.run {
                setPadding(
                    0,
                    paddingTop,
                    0,
                    paddingBottom
                )
            }
        }
        // Skipped when the content view has no view; the default indent is SizeVO.Dip(16).
        val contentBottomIndent = contentView.contentBottomIndent
        if (contentBottomIndent != null && view != null) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // toInt truncates any fractional pixel value, for example 42.75 becomes 42.
            params.bottomMargin = contentBottomIndent.get(view.context).toInt()
            view.layoutParams = params
        }


        // Setting a listener replaces the previous one, so repeated calls never accumulate
        // listeners.
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            updateDividers()
        }
        // Posting defers the check until after the new content is laid out; checking immediately
        // could read scroll limits of the old content.
        post {
            updateDividers()
        }

        // В зависимости от кол-ва полученных вью обновляем видимость для контейнера
        contentContainer.run {
            // Empty when the content view returned a null view, in which case the whole container
            // is hidden.
            val isViewVisible = childCount > 0
            if (isViewVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }

        // Событие о том что контент обновлён
        contentCreator.onContentUpdated(dialog)
    }

    // Вызывается при изменении размеров контейнера.
    private var onSizeChangedListener: ((width: Int, height: Int) -> Unit)? = null
    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnSizeChangedCallback(onSizeChangedListener: (width: Int, height: Int) -> Unit) {
        this.onSizeChangedListener = onSizeChangedListener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reports the new size only; the old width and height are not passed on.
        onSizeChangedListener?.invoke(w, h)
    }

    private fun addButtons(dialog: IDialog, contentCreator: ContentCreator<*>, isTablet: Boolean) {
        buttonsContainer.run {
            val newButtons = contentCreator.getButtons(
                dialog = dialog,
                context = context,
                isTablet = isTablet
            )
            // Если пришел новый контент, удаляем старые кнопки.
            removeAllViews()
            // Each button is inserted at index 0, so the list order is reversed: [A, B, C] ends up
            // displayed as C, B, A.
            newButtons.forEach {
                addView(it, 0)
            }

            val areButtonsVisible = childCount > 0
            if (areButtonsVisible) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    private fun updateDividers() {
        // A negative direction checks whether content can scroll toward the top, and a positive
        // one checks toward the bottom.
        val canScrollUp = scrollView.canScrollVertically(-1) // можно ли скроллить вверх
        val canScrollDown = scrollView.canScrollVertically(1) // можно ли скроллить вниз

        // On phones isTablet is false, so both dividers stay GONE whatever the scroll position.
        dividerTop?.let {
            if (isTablet && canScrollUp) {
                if (!it.isVisible) it.visibility = View.VISIBLE
            } else {
                if (!it.isGone) it.visibility = View.GONE
            }
        }

        dividerBottom?.let {
            if (isTablet && canScrollDown) {
                if (!it.isVisible) it.visibility = View.VISIBLE
            } else {
                if (!it.isGone) it.visibility = View.GONE
            }
        }
    }

    interface ButtonsCreator {
        fun createPrimaryButton(
            context: Context,
            isTablet: Boolean,
            title: StringVO,
            tag: String? = null,
            onClick: (() -> Unit)? = null,
            tabletOnly: Boolean = false
        ): Button? {
            // Example: on a phone with tabletOnly = true this returns null; on a tablet the button
            // is always created.
            if (!isTablet && tabletOnly) {
                return null
            }
            // Inflated with a null root, so the layout params of the XML root are not applied; the
            // container assigns its own when the button is added.
            return (LayoutInflater.from(context)
                .inflate(R.layout.v_dialog_button_primary, null) as Button).apply {
                text = title.get(context)
                if (onClick != null) setOnClickListener { onClick.invoke() }
                if (tag != null) this.tag = tag
            }
        }

        fun createSecondaryButton(
            context: Context,
            isTablet: Boolean,
            title: StringVO,
            tag: String? = null,
            onClick: (() -> Unit)? = null,
            tabletOnly: Boolean = false
        ): Button? {
            if (!isTablet && tabletOnly) {
                return null
            }
            return (LayoutInflater.from(context)
                .inflate(R.layout.v_dialog_button_secondary, null) as Button).apply {
                text = title.get(context)
                if (onClick != null) setOnClickListener { onClick.invoke() }
                if (tag != null) this.tag = tag
            }
        }

        fun createButtonWithIcon(
            context: Context,
            isTablet: Boolean,
            title: StringVO,
            iconRes: Int,
            iconTint: Int? = null,
            tag: String? = null,
            onClick: (() -> Unit)? = null,
            tabletOnly: Boolean = false
        ): View? {
            if (!isTablet && tabletOnly) {
                return null
            }
            return LayoutInflater.from(context)
                .inflate(R.layout.v_dialog_button_with_icon, null).apply {
                    this as LinearLayout
                    // The inflated background is always replaced by bg_color_100.
                    background = context.getDrawable(R.drawable.bg_color_100)

                    if (onClick != null) setOnClickListener {
                        onClick()
                    }

                    requireViewById<TextView>(R.id.text).apply {
                        text = title.get(context)
                    }

                    this.requireViewById<ImageView>(R.id.image).apply {
                        val iconDrawable = ContextCompat.getDrawable(context, iconRes)
                        setImageDrawable(iconDrawable)
                        // Without iconTint the drawable keeps its own colors.
                        iconTint?.let {
                            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it))
                        }
                    }
                }
        }

        /**
         * Always tablet-only, so it returns null on phones; getButtons returns non-null views, so
         * the caller must drop the null.
         */
        fun createDismissButtonForTablet(
            context: Context,
            text: StringVO,
            isTablet: Boolean,
            onClick: () -> Unit
        ) = createSecondaryButton(context, isTablet, text, onClick = onClick, tabletOnly = true)
    }

    /**
     * Основное содержимое диалога.
     *
     * Передается в [DialogContentHolder.setContentCreator] через [ContentCreator.getContentView].
     **/
    interface ContentView {
        /**
         * A null view leaves the content container empty and skips the bottom indent.
         */
        val view: View?
        fun bindWith(
            titleTv: TextView,
            buttonsContainer: ViewGroup,
            contentContainer: ViewGroup
        ) {
        }

        /**
         * Нужно ли убрать горизонтальные отступы у родительского контейнера
         */
        fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean) = false

        /**
         * Отступ снизу контента
         */
        val contentBottomIndent: SizeVO?
            get() = SizeVO.Dip(16)
    }

    /**
     * Combines both interfaces, so content views can build buttons with the same helpers as
     * creators.
     */
    abstract class BaseContentView :
        DialogContentHolder.ContentView,
        DialogContentHolder.ButtonsCreator

    interface ContentCreator<CV : ContentView> {
        fun getButtons(
            dialog: IDialog,
            context: Context,
            isTablet: Boolean
        ): List<View>

        /**
         * A null or empty result hides the title view.
         */
        fun getTitle(isTablet: Boolean): StringVO?
        fun getContentView(dialog: IDialog, context: Context, isTablet: Boolean): CV
        fun onContentUpdated(dialog: IDialog)
    }

    abstract class BaseContentCreator<CV : ContentView> :
        DialogContentHolder.ContentCreator<CV>,
        DialogContentHolder.ButtonsCreator {

        /**
         * Set only by getContentView on its first call and never cleared here, so the context and
         * isTablet of that first call stay fixed for the cached view.
         */
        var contentView: CV? = null
            private set

        /**
         * Final, so subclasses cannot bypass the cache and only implement createContentView.
         */
        final override fun getContentView(dialog: IDialog, context: Context, isTablet: Boolean) =
            contentView ?: createContentView(
                dialog = dialog,
                context = context,
                isTablet = isTablet
            ).also {
                contentView = it
            }

        /**
         * Called at most once per creator instance while the cache holds a value.
         */
        abstract fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): CV

        /**
         * Empty by default; override it to react after setContentCreator has finished rebuilding
         * the dialog.
         */
        override fun onContentUpdated(dialog: IDialog) {}
    }
}
