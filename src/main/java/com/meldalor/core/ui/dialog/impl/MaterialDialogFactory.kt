/*
 * Builds a MaterialDialog from a DialogAttributes description and returns it wrapped as an
 * IDialog. The dialog body is either the caller's custom view or a text view filled from spannable
 * content, HTML or plain text. Width, cancelability, title, up to three buttons and cancel or
 * dismiss callbacks are then applied in turn before wrapping. The three private button helpers
 * share one pattern: an upper-cased label, an optional click handler and a text color that falls
 * back to the highlight color.
 */
package com.meldalor.core.ui.dialog.impl

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.meldalor.R
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.utils.getColorCompat
import com.google.android.material.textview.MaterialTextView

class MaterialDialogFactory(
    private val activity: Activity
) : IDialogFactory {

    override fun create(attrs: DialogAttributes): IDialog {
        val dialog = MaterialDialog(activity)

        // Without a custom view, the content is shown in a plain text view
        val customView = attrs.customView ?: object : MaterialTextView(activity) {
            init {
                // Branches are checked in order, so spannableContent wins over shouldLinkify,
                // which wins over asPureHtml. For example, with spannableContent set and
                // shouldLinkify true, the spannable text is shown and content is ignored. Every
                // branch except plain text sets LinkMovementMethod so link spans react to taps.
                when {
                    attrs.spannableContent != null -> {
                        text = attrs.spannableContent
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    attrs.shouldLinkify -> {
                        // setHtmlText keeps the HTML anchors' links and makes plain web URLs
                        // left in the rendered text links too.
                        setHtmlText(attrs.content, linkifyMask = Linkify.WEB_URLS)
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    attrs.asPureHtml -> {
                        movementMethod = LinkMovementMethod.getInstance()
                        setHtmlText(attrs.content, linkifyMask = null)
                    }
                    else -> text = attrs.content
                }
            }
        }

        // When useDefaultPaddings is false, noVerticalPadding becomes true and horizontalPadding
        // false, so the view gets none of the library's padding on either axis.
        dialog.customView(
            view = customView,
            scrollable = attrs.wrapToScrollView,
            noVerticalPadding = !attrs.useDefaultPaddings,
            horizontalPadding = attrs.useDefaultPaddings
        )
            .maxWidth(res = R.dimen.dialog_max_width)
            .cancelable(attrs.isCancelable)

        if (attrs.title != null) {
            dialog.title(text = attrs.title)
        }

        // Buttons map by position: with two, the first is positive and the second negative; with
        // three, they are neutral, negative and positive. With none, an OK button is added only
        // for text dialogs, so a custom-view dialog can end up with no buttons. More than three
        // throws.
        when (attrs.buttons.size) {
            0 -> {
                if (attrs.customView == null) {
                    val strId = activity.getString(R.string.general_ok)
                    addPositiveButton(dialog, DialogAttributes.Button(strId))
                }
            }
            1 -> addPositiveButton(dialog, attrs.buttons[0])
            2 -> {
                addPositiveButton(dialog, attrs.buttons[0])
                addNegativeButton(dialog, attrs.buttons[1])
            }
            3 -> {
                addNeutralButton(dialog, attrs.buttons[0])
                addNegativeButton(dialog, attrs.buttons[1])
                addPositiveButton(dialog, attrs.buttons[2])
            }
            else -> throw IllegalArgumentException("Unsupported number of buttons: ${attrs.buttons.size}")
        }

        // The cancel and dismiss listeners are registered only when a callback is given.
        attrs.onCancel?.let { callback ->
            dialog.setOnCancelListener { callback() }
        }

        attrs.onDismiss?.let { callback ->
            dialog.setOnDismissListener { callback() }
        }

        return MaterialDialogImpl(dialog)
    }

    /**
     * The color comes from the button's style when one is set, otherwise from the highlight color.
     * A null handler means a click runs no callback.
     */
    private fun addNeutralButton(dialog: MaterialDialog, button: DialogAttributes.Button) {
        dialog.neutralButton(
            text = button.label.uppercase(),
            click = { button.handler?.invoke() }
        )
        dialog.getActionButton(WhichButton.NEUTRAL).updateTextColor(button.style?.color ?: activity.getColorCompat(R.color.highlight))
    }

    private fun addPositiveButton(dialog: MaterialDialog, button: DialogAttributes.Button) {
        dialog.positiveButton(
            text = button.label.uppercase(),
            click = { button.handler?.invoke() }
        )
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(button.style?.color ?: activity.getColorCompat(R.color.highlight))
    }

    private fun addNegativeButton(dialog: MaterialDialog, button: DialogAttributes.Button) {
        dialog.negativeButton(
            text = button.label.uppercase(),
            click = { button.handler?.invoke() }
        )
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(button.style?.color ?: activity.getColorCompat(R.color.highlight))
    }
}
