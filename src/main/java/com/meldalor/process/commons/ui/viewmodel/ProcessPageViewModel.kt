/*
 * Base page view model that combines the validity of its backend fields into one observable and
 * mirrors it into isValidForm on the UI schedulers. Subclasses override fieldsForValidation, and
 * the subscription lives until the view model is cleared.
 */
package com.meldalor.process.commons.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.process.commons.ui.binding.createCompositeIsValidObservable
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView

import io.reactivex.rxkotlin.addTo

abstract class ProcessPageViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider
) : BaseViewModel(scopeProvider, schedulerProvider), IProcessPageViewModel{

    final override val isValidForm: MutableLiveData<Boolean> = MutableLiveData()

    open val fieldsForValidation: Array<IBackendView> = arrayOf()

    /**
     * Guards subscribeToFieldsValidation so that repeat calls do not add duplicate subscriptions.
     */
    private var isSubscribedOnFieldsValidation: Boolean = false

    override fun subscribeToFieldsValidation() {
        if (!isSubscribedOnFieldsValidation) {
            // fieldsForValidation is read only here, at the first subscription, so fields added
            // later are not tracked.
            createCompositeIsValidObservable(*fieldsForValidation)
                .applyUiSchedulers()
                .subscribe {
                    isValidForm.value = it
                }.addTo(scopesProvider.onClearDisposables)

            isSubscribedOnFieldsValidation = true
        }
    }
}
