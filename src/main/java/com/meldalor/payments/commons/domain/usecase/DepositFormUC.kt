/*
 * Loads the deposit root form through the repository, maps every Resource state to the domain
 * DepositForm and pushes it into a relay that screens observe. It also builds a FormManager for a
 * given form and submits it with the current theme id. Card edit and delete pass straight through
 * to the settings repository. populateForm must run before submitForm, or submitForm returns false
 * and sends nothing.
 */
package com.meldalor.payments.commons.domain.usecase

import androidx.lifecycle.Lifecycle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.FormSource
import com.meldalor.form.impl.fon.sdklegacy.IDepositHandle
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.domain.usecase.mapper.DepositMapper
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single

/**
 * State kept across calls: the relay holding the latest form and the FormManager built by the
 * latest populateForm.
 */
internal class DepositFormUC(
    private val repository: IDepositRepository,
    private val schedulerProvider: ISchedulerProvider,
    private val depositSettingsRepository: IDepositSettingsCardWalletRepository,
    private val themeManager: IThemeManager,
) : IDepositFormUC {

    /**
     * BehaviorRelay replays the last value to new subscribers and never terminates, so errors
     * reach them as Resource.Error or Resource.Failure values rather than as stream errors.
     */
    override val rxDepositForm = BehaviorRelay.create<Resource<DepositForm>>()

    /**
     * Null until populateForm runs; each later call replaces it.
     */
    private var formManager: FormManager? = null

    /**
     * The repository call runs on the io scheduler and the mapping and relay push run on the
     * computation scheduler; the returned Completable carries no data, so results are read from
     * rxDepositForm.
     */
    override fun requestRootForm(facilityId: String): Completable {
        return repository
            .requestRootForm(facilityId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .flatMapCompletable {
                Completable.fromAction {
                    // Each of the four Resource states is rebuilt with its own fields (source,
                    // isForced, error code/value/message, throwable, resolver) kept as is; data is
                    // mapped only when present, so a null payload stays null.
                    rxDepositForm.accept(
                        when (it) {
                            is Resource.Success -> Resource.Success(
                                data = DepositMapper.mapForm(it.data),
                                source = it.source
                            )
                            is Resource.Loading -> Resource.Loading(
                                data = it.data?.let { DepositMapper.mapForm(it) },
                                isForced = it.isForced
                            )
                            is Resource.Error -> Resource.Error(
                                errorCode = it.errorCode,
                                errorValue = it.errorValue,
                                errorMessage = it.errorMessage,
                                data = it.data?.let { DepositMapper.mapForm(it) }
                            )
                            is Resource.Failure -> Resource.Failure(
                                throwable = it.throwable,
                                resolver = it.resolver,
                                data = it.data?.let { DepositMapper.mapForm(it) }
                            )
                        }
                    )
                }
            }
    }

    override fun editCard(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ): Single<FallibleInstance<List<CardData>>> {
        // No scheduler is applied here, unlike requestRootForm, so the caller chooses the threads.
        return depositSettingsRepository.edit(
            maskId = maskId,
            cardholderName = cardholderName,
            cardName = cardName,
            cardMonth = cardMonth,
            cardYear = cardYear,
            isFavorite = isFavorite
        )
    }

    override fun deleteCard(maskId: String): Single<FallibleInstance<List<CardData>>> {
        return depositSettingsRepository.remove(maskId)
    }

    override fun populateForm(
        form: Form,
        glue: FormManager.FormGlue,
        limits: FacilityDTO.Limits,
        generalSubmitCallback: FormManager.GeneralSubmitCallback,
        paymentSubmitCallback: FormManager.PaymentSubmitCallback,
        stringComposer: StringComposer,
        lifecycle: Lifecycle,
        deviceInfo: IDeviceInfo,
    ) {
        // The source is always PAYMENT; the repository is cast to IDepositHandle, so an injected
        // repository that does not implement it throws ClassCastException here.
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
            .deviceInfo(deviceInfo)
            .build()
    }

    /**
     * Sends the theme id under the key "theme"; yields false when no FormManager exists or submit
     * returns null.
     */
    override fun submitForm() = formManager?.submit(
        mapOf("theme" to themeManager.getThemeId())
    ) ?: false
}
