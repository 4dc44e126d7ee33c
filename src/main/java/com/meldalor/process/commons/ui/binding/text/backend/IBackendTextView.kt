package com.meldalor.process.commons.ui.binding.text.backend

import android.text.InputFilter

import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.text.common.InputFilterUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextViewGlue

import io.reactivex.Observable

interface IBackendTextView : IBackendView {

    /**
     * Emits the combined validation state of the field.
     */
    val rxGlue: Observable<TextViewGlue>

    /**
     * Returns null until text has been synced from either side.
     */
    val text: TextUpdate?

    /**
     * Updates text from the backend side
     */
    fun syncTextWithBackend(text: CharSequence)

    /**
     * Updates text from the frontend side
     */
    fun syncTextWithFrontend(text: CharSequence)

    /**
     * Returns null until filters have been synced from either side.
     */
    val inputFilters: InputFilterUpdate?

    /**
     * Updates input filters from the backend side
     */
    fun syncInputFiltersWithBackend(inputFilters: List<InputFilter>)

    /**
     * Updates input filters from the frontend side
     */
    fun syncInputFiltersWithFrontend(inputFilters: List<InputFilter>)

    fun setIsInFocus(isInFocus: Boolean)
}
