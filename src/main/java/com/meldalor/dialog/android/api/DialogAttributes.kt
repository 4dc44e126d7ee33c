/*
 * Holds every input for one dialog: title, text or rich text or a custom view, buttons and
 * callbacks, all in one Serializable value. The constructor is private, so values come only from
 * the companion factories. Each factory sets one content kind and passes null for the other two,
 * so content, spannableContent and customView are never set together. Flags a factory does not
 * pass keep the constructor defaults.
 */
package com.meldalor.dialog.android.api

import android.text.SpannableString
import android.view.View
import java.io.Serializable

/**
 * Defaults apply wherever a factory omits an argument. For example, withSpannableText leaves
 * shouldLinkify true and onCancel and onDismiss null.
 */
class DialogAttributes private constructor(
    val title: String? = null,
    val content: String? = null,
    val spannableContent: SpannableString? = null,
    val customView: View? = null,
    val width: Int? = null,
    val shouldLinkify: Boolean = true,
    val isCancelable: Boolean = false,
    val onCancel: ((() -> Unit))? = null,
    val onDismiss: ((() -> Unit))? = null,
    val buttons: List<Button> = emptyList(),

    val asPureHtml: Boolean = false,
    val wrapToScrollView: Boolean = true,
    val useDefaultPaddings: Boolean = true,
) : Serializable {

    /**
     * One action button with a label; handler and style may both be null.
     */
    class Button(
        val label: String,
        val handler: ((() -> Unit))? = null,

        val style: Style? = null,
    ) : Serializable {

        /**
         * A single color value; it is the only style setting a button carries.
         */
        class Style(
            val color: Int,
        ) : Serializable
    }

    companion object {
        /**
         * Builds rich text content; title, cancelability and buttons are the only other choices.
         */
        fun withSpannableText(
            title: String? = null,
            spannableContent: SpannableString,
            isCancelable: Boolean = false,
            buttons: List<Button> = emptyList(),
        ): DialogAttributes {
            return DialogAttributes(
                title = title,
                content = null,
                spannableContent = spannableContent,
                customView = null,
                width = null,
                isCancelable = isCancelable,
                buttons = buttons,
            )
        }

        /**
         * Plain text content, which may itself be null; the only factory that can set asPureHtml.
         */
        fun withMessage(
            title: String? = null,
            content: String? = null,
            shouldLinkify: Boolean = true,
            isCancelable: Boolean = false,
            asPureHtml: Boolean = false,
            buttons: List<Button> = emptyList(),
        ): DialogAttributes {
            return DialogAttributes(
                title = title,
                content = content,
                spannableContent = null,
                customView = null,
                width = null,
                shouldLinkify = shouldLinkify,
                isCancelable = isCancelable,
                buttons = buttons,
                asPureHtml = asPureHtml,
            )
        }

        /**
         * The only factory that passes width, the scroll and padding flags, or cancel and dismiss
         * callbacks.
         */
        fun withCustomView(
            title: String? = null,
            customView: View,
            width: Int? = null,
            isCancelable: Boolean = false,
            buttons: List<Button> = emptyList(),
            wrapToScrollView: Boolean = true,
            useDefaultPaddings: Boolean = true,
            onCancel: ((() -> Unit))? = null,
            onDismiss: ((() -> Unit))? = null,
        ): DialogAttributes {
            return DialogAttributes(
                title = title,
                content = null,
                spannableContent = null,
                customView = customView,
                width = width,
                isCancelable = isCancelable,
                buttons = buttons,
                useDefaultPaddings = useDefaultPaddings,
                wrapToScrollView = wrapToScrollView,
                onCancel = onCancel,
                onDismiss = onDismiss,
            )
        }

        /**
         * Delegates to withMessage with linkify off and cancelability off; asPureHtml stays false.
         */
        fun fromError(
            title: String,
            content: String,
            buttons: List<Button> = emptyList(),
        ): DialogAttributes {
            return withMessage(
                title = title,
                content = content,
                shouldLinkify = false,
                isCancelable = false,
                buttons = buttons,
            )
        }
    }
}
