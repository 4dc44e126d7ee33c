/*
 * Contract for a page view model that publishes form validity once it is subscribed to field
 * validation.
 */
package com.meldalor.process.commons.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IProcessPageViewModel : IViewModel {
    val isValidForm: LiveData<Boolean>

    fun subscribeToFieldsValidation()
}
