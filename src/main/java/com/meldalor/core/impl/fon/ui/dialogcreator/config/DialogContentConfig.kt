package com.meldalor.core.impl.fon.ui.dialogcreator.config

import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R
import com.meldalor.dialog.android.api.IDialog
import java.util.LinkedList

/**
 * Конфигурация содержимого диалога: заголовок, кнопки и реакции на нажатия на них/дисмисс/отмену.
 * Сам диалог и его закрытие в задачу не входят.
 *
 * @param title Заголовок
 * @param doOnDismiss Вызывается при дисмиссе. По умолчанию doOnClose из Builder.
 * @param doOnCancel Вызывается при отмене. По умолчанию doOnClose из Builder.
 * @param buttons Список кнопок, включая главную.
 * @param bottomIndent Внутренний отступ диалога снизу
 */
class DialogContentConfig private constructor(
    val title: IStringVO?,
    val doOnDismiss: (IDialog) -> Unit,
    val doOnCancel: (IDialog) -> Unit,
    val buttons: List<Button>,
    val bottomIndent: ISizeVO = ISizeVO.Dip(16)
) {
    /**
     * @param isPrimary Является ли кнопка главной.
     * @param text Текст на кнопке.
     * @param tag Тэг кнопки.
     * @param dismissOnClick Закрывать ли диалог.
     * @param onClick Нажатие на кнопку.
     */
    class Button constructor(
        val isPrimary: Boolean,
        val text: IStringVO,
        val tabletOnly: Boolean,
        val tag: String?,
        val dismissOnClick: Boolean,
        val onClick: ((IDialog) -> Unit)?
    )

    class Builder {
        var title: IStringVO? = null

        /**
         * Buttons are kept in insertion order until build() reorders them by isPrimary.
         */
        private val buttons = LinkedList<Button>()
        var doOnDismiss: ((IDialog) -> Unit)? = null
        var doOnCancel: ((IDialog) -> Unit)? = null
        var doOnClose: ((IDialog) -> Unit)? = null

        var bottomIndent: ISizeVO = ISizeVO.Dip(16)

        /**
         * Добавить главную кнопку.
         *
         * @param tag Тэг кнопки
         */
        fun addPrimaryButton(
            text: IStringVO,
            tabletOnly: Boolean = false,
            tag: String? = null,
            dismissOnClick: Boolean = true,
            onClick: ((IDialog) -> Unit)? = null,
        ): Builder = apply {
            buttons.add(
                Button(
                    isPrimary = true,
                    text = text,
                    tabletOnly = tabletOnly,
                    tag = tag,
                    dismissOnClick = dismissOnClick,
                    onClick = onClick
                )
            )
        }

        /**
         * @param tag Тэг кнопки
         */
        fun addSecondaryButton(
            text: IStringVO,
            tabletOnly: Boolean = false,
            tag: String? = null,
            dismissOnClick: Boolean = true,
            onClick: ((IDialog) -> Unit)? = null,
        ): Builder = apply {
            buttons.add(
                Button(
                    isPrimary = false,
                    text = text,
                    tabletOnly = tabletOnly,
                    tag = tag,
                    dismissOnClick = dismissOnClick,
                    onClick = onClick,
                )
            )
        }


        /**
         * Always passes dismissOnClick = true, so this button closes the dialog even when onClick
         * is null.
         */
        fun addSimpleDismissButton(
            text: IStringVO = IStringVO.Resource(R.string.general_close),
            tag: String? = null,
            tabletOnly: Boolean = false,
            onClick: ((IDialog) -> Unit)? = null
        ): Builder = apply {
            addSecondaryButton(
                text = text,
                tabletOnly = tabletOnly,
                tag = tag,
                dismissOnClick = true,
                onClick = onClick
            )
        }


        /**
         * build() returns a sorted copy of the buttons, so calling it again after adding more
         * buttons does not alter configs built earlier.
         */
        // Chained setter forms of the properties above, as many callers build the config.
        @JvmName("withTitle")
        fun setTitle(title: IStringVO?): Builder = apply { this.title = title }

        @JvmName("withDoOnDismiss")
        fun setDoOnDismiss(doOnDismiss: ((IDialog) -> Unit)?): Builder = apply { this.doOnDismiss = doOnDismiss }

        @JvmName("withDoOnCancel")
        fun setDoOnCancel(doOnCancel: ((IDialog) -> Unit)?): Builder = apply { this.doOnCancel = doOnCancel }

        @JvmName("withDoOnClose")
        fun setDoOnClose(doOnClose: ((IDialog) -> Unit)?): Builder = apply { this.doOnClose = doOnClose }

        @JvmName("withBottomIndent")
        fun setBottomIndent(bottomIndent: ISizeVO): Builder = apply { this.bottomIndent = bottomIndent }

        fun build(): DialogContentConfig {

            // Falls back to doOnClose, then to a no-op, so the built config never holds a null
            // handler.
            val fixedDoOnCancel = doOnCancel ?: doOnClose ?: {}
            val fixedDoOnDismiss = doOnDismiss ?: doOnClose ?: {}

            return DialogContentConfig(
                title = title,
                doOnDismiss = fixedDoOnDismiss,
                doOnCancel = fixedDoOnCancel,
                // пускаем основные кнопки в самый конец
                buttons = buttons.sortedBy { it.isPrimary },
                bottomIndent = bottomIndent
            )

        }
    }

    companion object {
        /**
         * Each call creates a fresh Builder, so handlers and buttons set in one initBlock never
         * leak into another config.
         */
        fun build(initBlock: Builder.() -> Unit): DialogContentConfig =
            Builder().apply {
                initBlock(this)
            }.build()
    }
}
