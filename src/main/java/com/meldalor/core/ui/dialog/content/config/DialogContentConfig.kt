package com.meldalor.core.ui.dialog.content.config

import com.meldalor.R
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import java.util.LinkedList

/**
 * Contains a specific configuration to render a dialog content
 * @param title the string that will be rendered as a dialog title
 * @param doOnDismiss an action for a dismiss event of the [IDialog] object
 * @param doOnCancel an action for a cancel event of the [IDialog] object
 * @param buttons a list of button configs [Button]
 * @param bottomIndent the indent below the dialog content
 */
class DialogContentConfig private constructor(
        val title: StringVO?,
        val doOnDismiss: (IDialog) -> Unit,
        val doOnCancel: (IDialog) -> Unit,
        val buttons: List<Button>,
        val bottomIndent: SizeVO = SizeVO.Dip(16),
) {

    companion object {
        fun build(initBlock: DialogContentConfig.Builder.() -> Unit): DialogContentConfig {
            // Runs initBlock on a fresh Builder, so every call starts from the default values.
            return DialogContentConfig.Builder().apply(initBlock).build()
        }
    }

    class Builder {
        var title: StringVO? = null
        var doOnDismiss: ((IDialog) -> Unit)? = null
        var doOnCancel: ((IDialog) -> Unit)? = null
        /**
         * Fallback used for whichever of doOnDismiss or doOnCancel is left null; an explicitly set
         * callback always takes precedence over it.
         */
        var doOnClose: ((IDialog) -> Unit)? = null
        var bottomIndent: SizeVO = SizeVO.Dip(16)

        /**
         * Keeps insertion order; build sorts it, and the sort is stable, so buttons of the same
         * kind stay in the order they were added.
         */
        private val buttons = LinkedList<Button>()

        fun addPrimaryButton(
                text: StringVO,
                tabletOnly: Boolean = false,
                tag: String? = null,
                dismissOnClick: Boolean = true,
                onClick: ((IDialog) -> Unit)? = null
        ): Builder {
            buttons += Button(true, text, tabletOnly, tag, dismissOnClick, onClick)
            return this
        }

        fun addSecondaryButton(
                text: StringVO,
                tabletOnly: Boolean = false,
                tag: String? = null,
                dismissOnClick: Boolean = true,
                onClick: ((IDialog) -> Unit)? = null
        ): Builder {
            buttons += Button(false, text, tabletOnly, tag, dismissOnClick, onClick)
            return this
        }

        fun addSimpleDismissButton(
                text: StringVO = StringVO.Resource(R.string.general_close),
                tag: String? = null,
                tabletOnly: Boolean = false,
                onClick: ((IDialog) -> Unit)? = null
        ): Builder {
            // Always passes dismissOnClick = true, so this button closes the dialog even when
            // onClick is given.
            return addSecondaryButton(text, tabletOnly, tag, true, onClick)
        }

        // Chained setter forms of the properties above, as many callers build the config.
        @JvmName("withTitle")
        fun setTitle(title: StringVO?): Builder = apply { this.title = title }

        @JvmName("withDoOnDismiss")
        fun setDoOnDismiss(doOnDismiss: ((IDialog) -> Unit)?): Builder = apply { this.doOnDismiss = doOnDismiss }

        @JvmName("withDoOnCancel")
        fun setDoOnCancel(doOnCancel: ((IDialog) -> Unit)?): Builder = apply { this.doOnCancel = doOnCancel }

        @JvmName("withDoOnClose")
        fun setDoOnClose(doOnClose: ((IDialog) -> Unit)?): Builder = apply { this.doOnClose = doOnClose }

        @JvmName("withBottomIndent")
        fun setBottomIndent(bottomIndent: SizeVO): Builder = apply { this.bottomIndent = bottomIndent }

        fun build(): DialogContentConfig {
            return DialogContentConfig(
                    title,
                    doOnDismiss ?: doOnClose ?: {},
                    doOnCancel ?: doOnClose ?: {},
                    buttons.sortedBy { it.isPrimary },
                    bottomIndent
            )
        }
    }

    /**
     * Represents a config for a specific button
     * @param isPrimary an indicator whether the current button is primary one
     * @param text a text that should be rendered as a button text
     * @param tabletOnly whether this button should be visible on tablets only
     * @param tag a string which is used to identify the button
     * @param dismissOnClick whether the dialog should be dismissed on clicking the button
     * @param onClick a specific action that the button should trigger on clicking
     */
    class Button(
            val isPrimary: Boolean,
            val text: StringVO,
            val tabletOnly: Boolean,
            val tag: String?,
            val dismissOnClick: Boolean,
            val onClick: ((IDialog) -> Unit)?
    )
}
