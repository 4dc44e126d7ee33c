/*
 * Base page view model that publishes the validity of its backend fields through isValidForm.
 * subscribeToFieldsValidation combines fieldsForValidation once and writes each emission, keeping
 * the subscription in rx.disposables.
 */
package com.meldalor.process.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.createCompositeIsValidObservable
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.utils.applyUiSchedulers

import io.reactivex.rxkotlin.addTo

abstract class ProcessPageViewModel(
    rx: RxEnvironment,
) : BaseViewModelOld(rx), IProcessPageViewModel {

    /**
     * Set after the first subscription and never reset, so repeat calls do nothing.
     */
    private var isSubscribedOnFieldsValidation = false

    final override val isValidForm = MutableLiveData<Boolean>()

    /**
     * Read only when subscribing, so overrides must be ready before subscribeToFieldsValidation;
     * the empty default yields no fields.
     */
    open val fieldsForValidation: Array<IBackendView> = emptyArray()

    override fun subscribeToFieldsValidation() {
        if (!isSubscribedOnFieldsValidation) {
            createCompositeIsValidObservable(*fieldsForValidation)
                .applyUiSchedulers()
                .subscribe { isFormValid: Boolean ->
                    isValidForm.value = isFormValid
                }
                .addTo(rx.disposables)
            isSubscribedOnFieldsValidation = true
        }
    }

}
