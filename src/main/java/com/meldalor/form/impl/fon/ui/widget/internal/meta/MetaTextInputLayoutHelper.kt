/*
 * Binds a text input layout and its edit text to form field metadata, and init must run before
 * anything else. setViewMeta applies visibility, hint, input type, default text and an optional
 * mask, then passes the meta to the init callback. The mask watcher and selection listener are
 * kept in fields so the next meta can detach them. The stored mask decides whether
 * readValueFromInput returns the raw text or only the characters typed into the mask's '#' slots.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.meta

import android.graphics.Color
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorInt
import com.meldalor.core.commons.ui.widget.inputlayout.BaseCustomTextInputLayout
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.OptionPickerTextInputLayout
import com.meldalor.core.uikit.widgets.edittext.CustomTextInputEditText
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskTextSelectionListener
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskTextWatcher

internal class MetaTextInputLayoutHelper : IViewMetaConsumer {

	/**
	 * When false, setViewMeta leaves the layout's static-text state alone whatever the meta's
	 * enabled flag says.
	 */
	private var canBeEditable: Boolean = true
	private lateinit var inputLayout: BaseCustomTextInputLayout
	private lateinit var editText: EditText
	private lateinit var onNewMetaReceived: (ViewMeta?) -> Unit
	/**
	 * Non-blank mask from the last meta, or null; a non-null value switches readValueFromInput to
	 * masked reading.
	 */
	private var mask: String? = null
	private var maskTextWatcher: FormMaskTextWatcher? = null
	private var maskSelectionListener: FormMaskTextSelectionListener? = null

	fun init(
		inputLayout: BaseCustomTextInputLayout,
		editText: EditText,
		canBeEditable: Boolean,
		onNewMetaReceived: (ViewMeta?) -> Unit,
	) {
		this.inputLayout = inputLayout
		this.editText = editText
		this.canBeEditable = canBeEditable
		this.onNewMetaReceived = onNewMetaReceived
	}

	/**
	 * Returns an empty string if init has not run yet, because editText is lateinit.
	 */
	fun readValueFromInput(): CharSequence = when {
		!this::editText.isInitialized -> ""
		this.mask != null -> readMaskedValue(this.mask!!)
		else -> editText.text
	}

	fun writeValueToInput(text: CharSequence?) {
		editText.setText(text)
	}

	override fun setViewMeta(viewMeta: ViewMeta?) {
		// A null meta only hides the layout, and the callback at the end still receives null.
		if (viewMeta == null) {
			inputLayout.visibility = View.GONE
		} else {
			inputLayout.tag = viewMeta.tag
			inputLayout.visibility = if (viewMeta.isVisible) View.VISIBLE else View.GONE
			inputLayout.hint = viewMeta.hint

			if (canBeEditable) {
				inputLayout.setIsStaticText(viewMeta.isEnabled.not())
			}
			if (viewMeta.field.isReadOnly) {
				if (inputLayout is OptionPickerTextInputLayout<*>) {
					inputLayout.endIconDrawable = null
				}
			}

			// Without a type from the meta, falls back to plain text with sentence capitalization
			// and multi-line entry.
			editText.inputType = viewMeta.type?.inputType ?: TYPE_CLASS_TEXT.or(
				TYPE_TEXT_FLAG_CAP_SENTENCES
			).or(
				TYPE_TEXT_FLAG_MULTI_LINE
			)

			// Анимация подсказки отключается на время установки текста по умолчанию
			val enableHintAnimation = inputLayout.isHintAnimationEnabled

			inputLayout.isHintAnimationEnabled = false

			editText.setText(viewMeta.getDefaultText(true))

			inputLayout.isHintAnimationEnabled = enableHintAnimation

			applyMask(editText, viewMeta.mask)
		}
		onNewMetaReceived.invoke(viewMeta)
	}

	private fun applyMask(editText: EditText, mask: String?) {
		// A meta set again drops the previous mask's watcher and selection listener first.
		maskTextWatcher?.let(editText::removeTextChangedListener)
		maskSelectionListener?.let { (editText as? CustomTextInputEditText)?.removeOnSelectionChangedListener(it) }
		maskTextWatcher = null
		maskSelectionListener = null
		// The mask is stored before the blank check, so a blank mask also switches
		// readValueFromInput back to plain text.
		this.mask = mask?.takeIf { it.isNotBlank() }
		if (mask.isNullOrBlank()) {
			return
		}
		// Throws IllegalArgumentException for any other EditText, because only
		// CustomTextInputEditText offers the selection listener API.
		require(editText is CustomTextInputEditText) {
			"Form input layout with masked text must contain ${CustomTextInputEditText::class.java.canonicalName} as its child; was ${editText.javaClass.canonicalName}"
		}

		val textSelectionListener = FormMaskTextSelectionListener(mask)
		val primaryTextColor = this.editText.currentTextColor

		// The first two colors are the current text color, and the third is that color at 40% of
		// its alpha, so an alpha of 255 becomes 102.
		val focusedTextWatcher = FormMaskTextWatcher(
			mask,
			primaryTextColor,
			primaryTextColor,
			primaryTextColor.adjustTransparency(0.4f),
			textSelectionListener
		)

		// The initial text is written before the watcher is registered, so this write does not
		// reach the watcher's own change callbacks.
		focusedTextWatcher.setInitialTextInto(editText)
		editText.addTextChangedListener(focusedTextWatcher)
		editText.addOnSelectionChangedListener(textSelectionListener)
		maskTextWatcher = focusedTextWatcher
		maskSelectionListener = textSelectionListener
	}

	/**
	 * Walks the mask and the text in parallel and keeps text characters at '#' positions unless
	 * they are the bullet placeholder; zip stops at the shorter input. For mask "(###)" and text
	 * "(12•)" the result is "12".
	 */
	private fun readMaskedValue(mask: String): CharSequence {
		val result = StringBuilder()
		mask.zip(editText.text) { patternChar, textChar ->
			when {
				patternChar != '#' -> Unit // do nothing
				textChar == '\u2022' -> Unit // do nothing
				else -> result.append(textChar)
			}
		}
		return result.toString()
	}

	@ColorInt
	fun Int.adjustTransparency(transparencyFactor: Float = 0f): Int {
		return Color.argb(
			(transparencyFactor * Color.alpha(this)).toInt(),
			Color.red(this),
			Color.green(this),
			Color.blue(this)
		)
	}

}
