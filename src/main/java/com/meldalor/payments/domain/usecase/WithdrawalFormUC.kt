/*
 * Keeps the current state of the withdrawal form in a relay and builds the form manager that
 * submits it. Callers get an Interaction, call requestRootForm to load the form into
 * rxWithdrawalForm, then populateForm with that form, and only then submitForm. All interactions
 * from one instance share the same relay and form manager, so a later populateForm replaces the
 * manager that every interaction submits through.
 */
package com.meldalor.payments.domain.usecase

import androidx.lifecycle.Lifecycle

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.WithdrawalForm
import com.meldalor.payments.domain.repository.IWithdrawalRepository
import com.meldalor.payments.domain.usecase.mapper.WithdrawalMapper
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.FormSource
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.model.Form
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable

internal class WithdrawalFormUC(
    private val repository: IWithdrawalRepository,
    private val schedulerProvider: ISchedulerProvider,
    private val depositHandle: DepositHandle
) : IWithdrawalFormUC {

    /**
     * Null until populateForm runs; each populateForm call overwrites it.
     */
    private var formManager: FormManager? = null

    /**
     * A BehaviorRelay replays its latest state to late subscribers and never emits an error, so
     * failures arrive as Resource values.
     */
    override val rxWithdrawalForm: BehaviorRelay<Resource<WithdrawalForm>> = BehaviorRelay.create()

    override fun createInteraction(): IWithdrawalFormUC.Interaction {
        return Interaction()
    }

    inner class Interaction : IWithdrawalFormUC.Interaction {

        /**
         * Completes without emitting a value; results reach callers only through rxWithdrawalForm.
         * The repository is subscribed on the IO scheduler, mapping runs on the computation
         * scheduler, and Loading is pushed on subscription before any repository value.
         */
        override fun requestRootForm(facilityId: String): Completable {
            return repository
                .requestRootForm(facilityId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .doOnSubscribe { rxWithdrawalForm.accept(Resource.Loading()) }
                .flatMapCompletable { resource ->
                    Completable.fromAction {
                        // Each state keeps its kind and metadata, such as source, isForced, the
                        // error fields, throwable and resolver. The payload is mapped only when
                        // present, so cached data travels with Loading or error states.
                        rxWithdrawalForm.accept(
                            when (resource) {
                                is Resource.Success -> Resource.Success(
                                    WithdrawalMapper.mapForm(resource.data),
                                    resource.source
                                )
                                is Resource.Loading -> Resource.Loading(
                                    data = resource.data?.let { WithdrawalMapper.mapForm(it) },
                                    isForced = resource.isForced
                                )
                                is Resource.Error -> Resource.Error(
                                    errorCode = resource.errorCode,
                                    errorValue = resource.errorValue,
                                    errorMessage = resource.errorMessage,
                                    data = resource.data?.let { WithdrawalMapper.mapForm(it) }
                                )
                                is Resource.Failure -> Resource.Failure(
                                    throwable = resource.throwable,
                                    resolver = resource.resolver,
                                    data = resource.data?.let { WithdrawalMapper.mapForm(it) }
                                )
                            }
                        )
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
            // FormSource.PAYMENT and the use case's depositHandle are fixed; the other parts come
            // from the caller.
            formManager = FormManager.Builder()
                .api(api)
                .form(form)
                .glue(glue)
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
            // Returns false if populateForm has not run yet.
            return formManager?.submit() ?: false
        }

    }

}
