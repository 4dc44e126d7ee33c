/*
 * Revalidates an edit text on every text change and publishes each result to a BehaviorRelay,
 * which replays the latest item to new subscribers of validationItemsStream. init must run before
 * setViewMeta, because revalidation reads the lateinit validator and edit text.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal class ValidationHelper : IValidatableFormView {

	private val rxValidationItem: BehaviorRelay<FieldValidationItemDTO> = BehaviorRelay.create()
	private lateinit var editText: EditText
	private lateinit var validator: IFormViewValidator
	private var viewMeta: ViewMeta? = null

	override val validationItemsStream: Observable<FieldValidationItemDTO> get() = rxValidationItem

	fun init(editText: EditText, validator: IFormViewValidator) {
		this.editText = editText
		this.validator = validator
		// Validating once at init gives the stream a value before the user types anything.
		revalidate()

		editText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				revalidate(s)
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
	}

	fun setViewMeta(viewMeta: ViewMeta?) {
		this.viewMeta = viewMeta
		revalidate()
	}

	private fun revalidate(changedText: CharSequence? = null) {
		// A null changed text falls back to the edit text's current content.
		rxValidationItem.accept(validator.validate(changedText ?: editText.text, viewMeta))
	}
}
