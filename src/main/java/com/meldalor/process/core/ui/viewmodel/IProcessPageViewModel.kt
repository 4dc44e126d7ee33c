/*
 * Contract for a page view model that exposes form validity and starts the field-validation
 * subscription.
 */
package com.meldalor.process.core.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IProcessPageViewModel : IViewModel {
    val isValidForm: LiveData<Boolean>

    fun subscribeToFieldsValidation()
}
