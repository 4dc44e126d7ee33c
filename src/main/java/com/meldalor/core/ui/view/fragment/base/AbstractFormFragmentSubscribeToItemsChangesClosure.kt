package com.meldalor.core.ui.view.fragment.base

import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO

import io.reactivex.functions.Function

// The form is valid only when every field item is valid
internal object AbstractFormFragmentSubscribeToItemsChangesClosure : Function<Array<Any?>, AbstractFormFragment.ValidationSummary> {
    /**
     * An empty array gives a valid summary, because all() is true on no items; a
     * non-FieldValidationItemDTO element throws ClassCastException.
     */
    override fun apply(items: Array<Any?>): AbstractFormFragment.ValidationSummary = AbstractFormFragment.ValidationSummary(items
        .all { (it as FieldValidationItemDTO).isValid }
    )
}
