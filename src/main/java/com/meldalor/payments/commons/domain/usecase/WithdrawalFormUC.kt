/*
 * Publishes the withdrawal form through a relay, builds the form manager that submits it, and
 * passes card edits and removals straight to the card wallet repository.
 * Interaction.requestRootForm fetches the root form on the io scheduler and first emits Loading
 * when subscribed. It then maps each resulting DTO to the domain model on the computation
 * scheduler and pushes it to rxWithdrawalForm. populateForm stores a FormManager in a field owned
 * by the use case, so every Interaction shares it. submitForm therefore only does anything after
 * some Interaction has called populateForm.
 */
package com.meldalor.payments.commons.domain.usecase

import androidx.lifecycle.Lifecycle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.FormSource
import com.meldalor.form.impl.fon.sdklegacy.IDepositHandle
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.dto.WithdrawalFormDTO
import com.meldalor.payments.commons.domain.model.WithdrawalForm
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository
import com.meldalor.payments.commons.domain.usecase.mapper.WithdrawalMapper
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single

internal class WithdrawalFormUC(
    private val repository: IWithdrawalRepository,
    private val schedulerProvider: ISchedulerProvider,
    private val depositSettingsRepository: IDepositSettingsCardWalletRepository,
    private val themeManager: IThemeManager,
) : IWithdrawalFormUC {

    /**
     * Stays null until populateForm runs, and each later populateForm call on any Interaction
     * replaces it.
     */
    private var formManager: FormManager? = null

    /**
     * A BehaviorRelay replays its latest value to each new subscriber and never terminates. Errors
     * therefore reach observers only as Resource.Error or Resource.Failure values.
     */
    override val rxWithdrawalForm: BehaviorRelay<Resource<WithdrawalForm>> = BehaviorRelay.create()

    override fun createInteraction(): IWithdrawalFormUC.Interaction = Interaction()

    override fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ): Single<FallibleInstance<List<CardData>>> =
        depositSettingsRepository.edit(
            maskId,
            cardholderName,
            cardName,
            cardMonth,
            cardYear,
            isFavorite
        )

    override fun deleteCard(maskId: String): Single<FallibleInstance<List<CardData>>> =
        depositSettingsRepository.remove(maskId)

    inner class Interaction : IWithdrawalFormUC.Interaction {

        override fun requestRootForm(facilityId: String): Completable =
            repository
                .requestRootForm(facilityId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .doOnSubscribe {
                    // Pushed as soon as the Completable is subscribed, before the repository
                    // emits, so observers see Loading even while the request is still in flight.
                    rxWithdrawalForm.accept(Resource.Loading())
                }
                .flatMapCompletable { resource ->
                    Completable.fromAction {
                        // Each variant is rebuilt with its own metadata kept (source, isForced,
                        // error fields, resolver), and only the payload is mapped. A null payload
                        // in Loading, Error or Failure stays null. A payload that is not a
                        // WithdrawalFormDTO makes the cast throw, and the Completable then ends in
                        // error.
                        val accepted = when (resource) {
                            is Resource.Success -> Resource.Success(
                                data = WithdrawalMapper.mapForm(resource.data as WithdrawalFormDTO),
                                source = resource.source
                            )
                            is Resource.Loading -> Resource.Loading(
                                data = (resource.data as WithdrawalFormDTO?)?.let(WithdrawalMapper::mapForm),
                                isForced = resource.isForced
                            )
                            is Resource.Error -> Resource.Error(
                                errorCode = resource.errorCode,
                                errorValue = resource.errorValue,
                                errorMessage = resource.errorMessage,
                                data = (resource.data as WithdrawalFormDTO?)?.let(WithdrawalMapper::mapForm)
                            )
                            is Resource.Failure -> Resource.Failure(
                                throwable = resource.throwable,
                                resolver = resource.resolver,
                                data = (resource.data as WithdrawalFormDTO?)?.let(WithdrawalMapper::mapForm)
                            )
                        }
                        // This runs on the computation scheduler, so subscribers without their own
                        // observeOn receive the form on that thread.
                        rxWithdrawalForm.accept(accepted)
                    }
                }

        override fun populateForm(
            form: Form,
            glue: FormManager.FormGlue,
            limits: FacilityDTO.Limits,
            generalSubmitCallback: FormManager.GeneralSubmitCallback,
            paymentSubmitCallback: FormManager.PaymentSubmitCallback,
            stringComposer: StringComposer,
            lifecycle: Lifecycle
        ) {
            // The repository doubles as the deposit handle, so it must implement IDepositHandle or
            // the cast throws while building. The source is fixed to PAYMENT whatever form is
            // passed.
            formManager = FormManager.Builder()
                .form(form)
                .glue(glue)
                .source(FormSource.PAYMENT)
                .generalSubmitCallback(generalSubmitCallback)
                .paymentSubmitCallback(paymentSubmitCallback)
                .stringComposer(stringComposer)
                .limits(limits)
                .lifecycle(lifecycle)
                .depositHandle(repository as IDepositHandle)
                .build()
        }

        // Returns false when no manager has been built yet. Otherwise it returns the manager's
        // result, with the current theme id passed under the "theme" key.
        override fun submitForm(): Boolean {
            return formManager?.submit(mapOf("theme" to themeManager.themeId)) ?: false
        }
    }
}
