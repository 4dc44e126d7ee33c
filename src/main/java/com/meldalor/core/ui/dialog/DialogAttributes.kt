/*
 * Bundles the content, buttons, callbacks and layout flags for a dialog into one Serializable
 * value. Because the constructor is private, instances come only from the companion factories, and
 * each factory fills one kind of content. fromError builds on withMessage.
 */
package com.meldalor.core.ui.dialog

import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorInt
import java.io.Serializable

/**
 * Unset content fields stay null, and flags keep their defaults, for example linkify on and
 * cancelable off.
 */
class DialogAttributes private constructor(
    val title: String? = null,
    val content: String? = null,
    val spannableContent: SpannableString? = null,
    val customView: View? = null,
    val width: Int? = null,
    val shouldLinkify: Boolean = true,
    val isCancelable: Boolean = false,
    val onCancel: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
    val buttons: List<Button> = emptyList(),
    val asPureHtml: Boolean = false,
    val wrapToScrollView: Boolean = true,
    val useDefaultPaddings: Boolean = true
) : Serializable {

    class Button(
        val label: String,
        val handler: (() -> Unit)? = null,
        val style: Style? = null
    ) : Serializable {

        /**
         * Holds one color as an ARGB integer, as the ColorInt annotation marks.
         */
        class Style(
            @ColorInt val color: Int
        ) : Serializable
    }

    companion object {

        fun withMessage(
            title: String? = null,
            content: String? = null,
            shouldLinkify: Boolean = true,
            isCancelable: Boolean = false,
            asPureHtml: Boolean = false,
            buttons: List<Button> = emptyList()
        ) = DialogAttributes(title, content, shouldLinkify = shouldLinkify, isCancelable = isCancelable, asPureHtml = asPureHtml, buttons = buttons)

        /**
         * Leaves content null and keeps shouldLinkify at its default of true, since neither
         * argument is passed.
         */
        fun withSpannableText(
            title: String? = null,
            spannableContent: SpannableString,
            isCancelable: Boolean = false,
            buttons: List<Button> = emptyList()
        ) = DialogAttributes(title, spannableContent = spannableContent, isCancelable = isCancelable, buttons = buttons)

        /**
         * Only this factory sets width, the scroll-view wrap, the padding flag and the cancel and
         * dismiss callbacks.
         */
        fun withCustomView(
            title: String? = null,
            customView: View,
            width: Int? = null,
            isCancelable: Boolean = false,
            buttons: List<Button> = emptyList(),
            wrapToScrollView: Boolean = true,
            useDefaultPaddings: Boolean = true,
            onCancel: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null
        ) = DialogAttributes(title, customView = customView, width = width, isCancelable = isCancelable, buttons = buttons,
            wrapToScrollView = wrapToScrollView, useDefaultPaddings = useDefaultPaddings, onCancel = onCancel, onDismiss = onDismiss)

        /**
         * Passes shouldLinkify as false; isCancelable and asPureHtml fall back to false through
         * withMessage's defaults.
         */
        fun fromError(
            title: String,
            content: String,
            buttons: List<Button> = emptyList()
        ) = withMessage(title, content, shouldLinkify = false, buttons = buttons)
    }
}
