/*
 * Turns a DialogAttributes description into a MaterialDialog for the given activity and returns it
 * wrapped as an IDialog. create picks a content view, then applies layout, title and cancel
 * settings. It maps the attribute buttons onto the neutral, negative and positive slots by list
 * size, then attaches the cancel and dismiss callbacks. The private add*Button helpers share one
 * pattern. create never shows the dialog: callers call show on the result.
 */
package com.meldalor.ui.view.dialog.impl

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.meldalor.R
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.utils.getColorCompat

class MaterialDialogFactory(
    private val activity: Activity
) : IDialogFactory {
    override fun create(attrs: DialogAttributes): IDialog {
        val materialDialog = MaterialDialog(activity)

        // A supplied customView is used as is; otherwise an anonymous TextView renders the text,
        // so the content flags below only matter when customView is null.
        val dialogContentView = attrs.customView
            ?: object : TextView(activity) {
                init {
                    // The first matching branch wins: spannableContent overrides shouldLinkify,
                    // which overrides asPureHtml; with none set, content is plain text without
                    // tappable links.
                    when {
                        attrs.spannableContent != null -> {
                            text = attrs.spannableContent
                            // Without LinkMovementMethod, link spans in the text would not react
                            // to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                        attrs.shouldLinkify -> {
                            // setHtmlText keeps the HTML anchors' links and makes plain web URLs
                            // in the rendered text links too.
                            setHtmlText(attrs.content, linkifyMask = Linkify.WEB_URLS)
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                        attrs.asPureHtml -> {
                            movementMethod = LinkMovementMethod.getInstance()
                            setHtmlText(attrs.content, linkifyMask = null)
                        }
                        else -> {
                            text = attrs.content
                        }
                    }
                }
            }

        // When useDefaultPaddings is false, noVerticalPadding becomes true and horizontalPadding
        // false, so both default paddings are removed; wrapToScrollView decides whether the
        // content scrolls.
        materialDialog
            .customView(
                view = dialogContentView,
                scrollable = attrs.wrapToScrollView,
                noVerticalPadding = !attrs.useDefaultPaddings,
                horizontalPadding = attrs.useDefaultPaddings
            )
            .maxWidth(res = R.dimen.dialog_max_width)
            .cancelable(attrs.isCancelable)
            .apply {
                attrs.title?.let { title(text = it) }
            }

        // Buttons are placed by count: with two, the first is positive and the second negative;
        // with three the order is neutral, negative, positive, so ["Later", "No", "Yes"] puts
        // "Yes" in the positive slot.
        when (attrs.buttons.size) {
            0 -> {
                // add ok button only if neither buttons nor a custom view are specified
                if (attrs.customView == null) {
                    addPositiveButton(
                        dialog = materialDialog,
                        button = DialogAttributes.Button(activity.getString(R.string.general_ok))
                    )
                }
            }
            1 -> {
                addPositiveButton(dialog = materialDialog, button = attrs.buttons[0])
            }
            2 -> {
                addPositiveButton(dialog = materialDialog, button = attrs.buttons[0])
                addNegativeButton(dialog = materialDialog, button = attrs.buttons[1])
            }
            3 -> {
                addNeutralButton(dialog = materialDialog, button = attrs.buttons[0])
                addNegativeButton(dialog = materialDialog, button = attrs.buttons[1])
                addPositiveButton(dialog = materialDialog, button = attrs.buttons[2])
            }
            else -> {
                // Four or more buttons fail here, before any listener is attached or a dialog is
                // returned.
                throw IllegalArgumentException("Unsupported number of buttons: ${attrs.buttons.size}")
            }
        }

        // Callbacks are attached only when attrs provides them.
        attrs.onCancel?.let { onCancel ->
            materialDialog.setOnCancelListener {
                onCancel()
            }
        }

        attrs.onDismiss?.let { onDismiss ->
            materialDialog.setOnDismissListener {
                onDismiss()
            }
        }

        return MaterialDialogImpl(materialDialog)
    }

    /**
     * The label is uppercased, and the text color is the style color if set, else
     * R.color.highlight; a null handler makes the click run nothing here.
     */
    private fun addNeutralButton(dialog: MaterialDialog, button: DialogAttributes.Button) {
        dialog.neutralButton(
            text = button.label.uppercase(),
            click = {
                button.handler?.invoke()
            }
        )
        dialog.getActionButton(WhichButton.NEUTRAL).updateTextColor(button.style?.color ?: activity.getColorCompat(R.color.highlight))
    }

    /**
     * Mirrors addNeutralButton for the positive slot, and is also used for the default OK button.
     */
    private fun addPositiveButton(dialog: MaterialDialog, button: DialogAttributes.Button) {
        dialog.positiveButton(
            text = button.label.uppercase(),
            click = {
                button.handler?.invoke()
            }
        )
        dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(button.style?.color ?: activity.getColorCompat(R.color.highlight))
    }

    /**
     * Mirrors addNeutralButton for the negative slot, filled by the second button in both the two-
     * and three-button layouts.
     */
    private fun addNegativeButton(dialog: MaterialDialog, button: DialogAttributes.Button) {
        dialog.negativeButton(
            text = button.label.uppercase(),
            click = {
                button.handler?.invoke()
            }
        )
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(button.style?.color ?: activity.getColorCompat(R.color.highlight))
    }
}
