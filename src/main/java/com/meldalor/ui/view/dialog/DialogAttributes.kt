/*
 * Describes a dialog's title, body, optional custom view, buttons and callbacks as an immutable
 * Serializable value. The constructor is private, so instances come only from the companion
 * factories. withMessage covers plain or HTML text, withSpannableText covers styled text, and
 * withCustomView covers an arbitrary View with layout and cancel or dismiss options. fromError
 * builds on withMessage, using the error string resource as the title and the error's UI
 * description as the body. Fields are internal, so they can be read only within the module.
 */
package com.meldalor.ui.view.dialog

import android.content.Context
import android.text.SpannableString
import android.view.View

import com.meldalor.R
import com.meldalor.data.wrapper.ErrorData

import java.io.Serializable

class DialogAttributes private constructor(
    internal val title: String? = null,
    internal val content: String? = null,
    internal val spannableContent: SpannableString? = null,
    internal val customView: View? = null,
    internal val width: Int? = null,
    internal val shouldLinkify: Boolean = true,
    internal val isCancelable: Boolean = false,
    internal val onCancel: (() -> Unit)? = null,
    internal val onDismiss: (() -> Unit)? = null,
    internal val buttons: List<Button> = listOf(),
    internal val asPureHtml: Boolean = false,
    internal val wrapToScrollView: Boolean = true,
    internal val useDefaultPaddings: Boolean = true
): Serializable {
    class Button(
        val label: String,
        val handler: (() -> Unit)? = null,
        val style: Style? = null
    ): Serializable {
        class Style (val color: Int): Serializable
    }
    companion object {
        /**
         * Leaves spannableContent, customView, width and both callbacks null, and keeps
         * wrapToScrollView and useDefaultPaddings at true.
         */
        fun withMessage (
            title: String? = null,
            content: String? = null,
            shouldLinkify: Boolean = true,
            isCancelable: Boolean = false,
            asPureHtml: Boolean = false,
            buttons: List<Button> = listOf()
        ): DialogAttributes =
            DialogAttributes(
                title = title,
                content = content,
                shouldLinkify = shouldLinkify,
                isCancelable = isCancelable,
                asPureHtml = asPureHtml,
                buttons = buttons
            )
        /**
         * shouldLinkify stays at its true default and asPureHtml stays false, because neither can
         * be set here.
         */
        fun withSpannableText (
            title: String? = null,
            spannableContent: SpannableString,
            isCancelable: Boolean = false,
            buttons: List<Button> = listOf()
        ): DialogAttributes = DialogAttributes(
            title = title,
            spannableContent = spannableContent,
            isCancelable = isCancelable,
            buttons = buttons
        )
        /**
         * This is the only factory that sets width, wrapToScrollView, useDefaultPaddings, onCancel
         * or onDismiss; the other factories leave them at their defaults.
         */
        fun withCustomView(
            title: String? = null,
            customView: View,
            width: Int? = null,
            isCancelable: Boolean = false,
            buttons: List<Button> = listOf(),
            wrapToScrollView: Boolean = true,
            useDefaultPaddings: Boolean = true,
            onCancel: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null
        ): DialogAttributes = DialogAttributes(
            title = title,
            customView = customView,
            width = width,
            isCancelable = isCancelable,
            buttons = buttons,
            wrapToScrollView = wrapToScrollView,
            useDefaultPaddings = useDefaultPaddings,
            onCancel = onCancel,
            onDismiss = onDismiss
        )

        fun fromError(context: Context, errorData: ErrorData, buttons: List<Button> = listOf()): DialogAttributes {
            // Linkify is turned off for error text, and isCancelable keeps its false default.
            return withMessage(title = context.getString(R.string.err), content = errorData.getUiDescription(context), shouldLinkify = false, buttons = buttons)
        }
    }
}
