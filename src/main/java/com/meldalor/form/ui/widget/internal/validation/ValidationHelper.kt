/*
 * Re-runs a validator whenever the watched edit text changes or a new meta arrives, and publishes
 * each result on a BehaviorRelay, so a new subscriber first gets the latest result. init must be
 * called before setViewMeta, because revalidate reads the lateinit edit text and validator.
 */
package com.meldalor.form.ui.widget.internal.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.ViewMeta
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal class ValidationHelper : IValidatableFormView {
    private lateinit var editText: EditText
    private lateinit var validator: IFormViewValidator
    private val rxValidationItem = BehaviorRelay.create<FieldValidationItemDTO>()
    private var viewMeta: ViewMeta? = null

    fun init(
        editText: EditText,
        validator: IFormViewValidator
    ) {
        this.editText = editText
        this.validator = validator

        // This emits a first result at once, using whatever meta is stored, so the stream already
        // holds a value after init.
        revalidate()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                revalidate(editable)
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })
    }

    override val validationItemsStream: Observable<FieldValidationItemDTO>
        get() = rxValidationItem

    fun setViewMeta(viewMeta: ViewMeta?) {
        this.viewMeta = viewMeta

        revalidate()
    }

    private fun revalidate(text: CharSequence? = null) {
        // When afterTextChanged gives null or no text is passed, the edit text's current content
        // is validated.
        rxValidationItem.accept(
            validator.validate(
                text ?: editText.text,
                this.viewMeta
            )
        )
    }
}
