/*
 * Loads the deposit form for one facility and drives its submission. requestRootForm maps each
 * repository Resource into a domain DepositForm and publishes it on rxDepositForm. Separately,
 * populateForm builds a FormManager from parts the caller supplies, and submitForm sends through
 * it. Interaction is an inner class, so every instance from createInteraction shares this use
 * case's relay and its single formManager. populateForm must run before submitForm, or submitting
 * does nothing.
 */
package com.meldalor.payments.domain.usecase

import androidx.lifecycle.Lifecycle

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.DepositForm
import com.meldalor.payments.domain.repository.IDepositRepository
import com.meldalor.payments.domain.usecase.mapper.DepositMapper
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.FormSource
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable

class DepositFormUC(
    private val repository: IDepositRepository,
    private val schedulerProvider: ISchedulerProvider,
    private val depositHandle: DepositHandle
) : IDepositFormUC {

    /**
     * Replays the latest mapped form to each new subscriber, so a late observer still gets the
     * current state without another request.
     */
    override val rxDepositForm: BehaviorRelay<Resource<DepositForm>> = BehaviorRelay.create()
    /**
     * Stays null until populateForm runs, and each later call to populateForm replaces it.
     */
    private var formManager: FormManager? = null

    override fun createInteraction(): IDepositFormUC.Interaction = Interaction()

    inner class Interaction : IDepositFormUC.Interaction {

        override fun requestRootForm(facilityId: String): Completable {
            // The repository is subscribed on the io scheduler, while mapping and publishing
            // happen on the computation scheduler. Each emitted resource, for example Loading and
            // then Success, is published in turn, and the Completable ends when the source ends.
            return repository.requestRootForm(facilityId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .flatMapCompletable { resource ->
                    Completable.fromAction {
                        // Every state keeps its own metadata and maps only the form it carries.
                        // For example, a Failure with null data becomes a Failure with a null
                        // form.
                        val resourceMapped: Resource<DepositForm> = when (resource) {
                            is Resource.Loading -> {
                                // A Loading resource may carry no data, and then the mapper is
                                // skipped.
                                val form: DepositForm? = resource.data?.run(DepositMapper::mapForm)
                                Resource.Loading(form, resource.isForced)
                            }
                            is Resource.Success -> Resource.Success(DepositMapper.mapForm(resource.data), resource.source)
                            is Resource.Error -> {
                                val form: DepositForm? = resource.data?.run(DepositMapper::mapForm)
                                Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage, form)
                            }
                            is Resource.Failure -> {
                                val form: DepositForm? = resource.data?.run(DepositMapper::mapForm)
                                Resource.Failure(resource.throwable, resource.resolver, form)
                            }
                        }
                        // If the mapper throws, the Completable errors and nothing is published
                        // for that resource.
                        rxDepositForm.accept(resourceMapped)
                    }
                }
        }

        override fun populateForm(
            api: FonProvider,
            form: Form,
            glue: FormManager.FormGlue,
            limits: FacilityDTO.Limits,
            generalSubmitCallback: FormManager.GeneralSubmitCallback,
            paymentSubmitCallback: FormManager.PaymentSubmitCallback,
            stringComposer: StringComposer,
            lifecycle: Lifecycle
        ) {
            // The source is always PAYMENT, and the handle comes from the constructor rather than
            // from the caller.
            formManager = FormManager.Builder()
                .api(api).form(form).glue(glue)
                .source(FormSource.PAYMENT)
                .generalSubmitCallback(generalSubmitCallback)
                .paymentSubmitCallback(paymentSubmitCallback)
                .stringComposer(stringComposer)
                .limits(limits)
                .lifecycle(lifecycle)
                .depositHandle(depositHandle)
                .build()
        }

        override fun submitForm(): Boolean {
            // Returns false when populateForm has not run yet; otherwise it returns whatever the
            // manager's submit reports.
            return formManager?.submit() ?: false
        }

    }
}
