/*
 * Drives a bank-then-office search screen. It loads the bank list, matches the bank field's text
 * against bank captions, and on an exact match loads that bank's offices and matches the office
 * field the same way. Loaded lists and current picks live in BehaviorRelays. combineLatest streams
 * turn them into suggestion lists, a `selection` that is set only when both a bank and an office
 * are picked, and a one-time `defaultSelection` built from the payload's default captions. Every
 * subscription is added to `scopesProvider.onClearDisposables`.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.payments.api.ui.data.BankSearchPayload
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO
import com.meldalor.payments.commons.network.datasource.IFormSearchDataSource
import com.meldalor.payments.commons.network.dto.BankItemDTO
import com.meldalor.payments.commons.network.dto.OfficeItemDTO
import com.meldalor.payments.impl.fon.ui.holder.BankNameVO
import com.meldalor.payments.impl.fon.ui.holder.BankOfficeVO
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Footer behaviour is delegated to `footerVMDelegate`; this class adds only the search logic.
 */
internal class BankSearchViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,
        private val formSearchDataSource: IFormSearchDataSource,
        private val footerVMDelegate: IFooterVMDelegate,
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IBankSearchViewModel, IFooterVMDelegate by footerVMDelegate {

    data class BankItem(
            val dto: BankItemDTO,
            val caption: String
    )

    data class OfficeItem(
            val dto: OfficeItemDTO,
            val caption: String
    )

    /**
     * Result of matching typed text against captions. ExactMatch needs the caption to equal the
     * text exactly, case included. PartialMatches holds every caption containing the text,
     * ignoring case; empty text matches every item.
     */
    sealed class Suggestion<T> {
        data class ExactMatch<T>(val item: T) : Suggestion<T>()
        data class PartialMatches<T>(val items: List<T>) : Suggestion<T>()
    }

    /**
     * The payload must be in the saved state under "payload", or construction fails with this
     * exception.
     */
    private val payload = savedStateHandle.get<BankSearchPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${BankSearchPayload::class.java.canonicalName} missing")

    override val bankField = BackendTextView(BankFieldVerifier(VerificationUtils), true, false)
    override val officeField = BackendTextView(OfficeFieldVerifier(VerificationUtils), false, false)

    /**
     * Set at most once, by the first stream in the second init block, and only when both default
     * captions match loaded items; otherwise it stays null.
     */
    override var defaultSelection: BankSelectionDTO? = null

    /**
     * Prefills both fields from the payload, skipping null or blank defaults, and sets the screen
     * name. This init block runs before the properties and streams declared below it.
     */
    init {
        payload.bankFieldDefaultValue?.takeIf { it.isNotBlank() }?.let { bankField.syncTextWithBackend(it) }
        payload.officeFieldDefaultValue?.takeIf { it.isNotBlank() }?.let { officeField.syncTextWithBackend(it) }
        setScreen(payload.screenName)
    }

    override val banksSuggestions = MutableLiveData<List<IViewObject>>(listOf())
    override val officesSuggestions = MutableLiveData<List<IViewObject>>(listOf())

    override val errorEvent: MutableLiveData<ErrorData> = SingleLiveEvent()

    override val selection = MutableLiveData<Optional<BankSelectionDTO>>()

    override val shouldHideKeyboardEvent: MutableLiveData<Unit> = SingleLiveEvent()

    /**
     * Each bank field change is reduced to its text. Repeats of the same text are dropped so the
     * matching below is not recomputed for them.
     */
    private val rxBankFilter = bankField.rxGlue
            .map { it.fieldInfo.inputInfo.text.text }
            .distinctUntilChanged()

    private val rxOfficeFilter = officeField.rxGlue
            .map { it.fieldInfo.inputInfo.text.text }
            .distinctUntilChanged()

    /**
     * Lists start empty and picks start as None, so the combineLatest streams can emit before any
     * request returns.
     */
    private val rxAllBanks = BehaviorRelay.createDefault<List<BankItem>>(listOf())
    private val rxSelectedBank = BehaviorRelay.createDefault<Optional<BankItem>>(None)

    private val rxAllOffices = BehaviorRelay.createDefault<List<OfficeItem>>(listOf())
    private val rxSelectedOffice = BehaviorRelay.createDefault<Optional<OfficeItem>>(None)

    /**
     * Gets failures from both loads; only ErrorData instances reach `errorEvent`.
     */
    private val rxErrorData: Relay<IErrorData> = PublishRelay.create()

    init {
        // Builds the default selection once both default captions are found. For example, with
        // defaults "A" and "B", the bank list arriving gives None because the office list is still
        // empty. Once "A" is matched exactly and its offices load with one captioned "B", the
        // stream emits Some. firstOrError then takes that first value and ends the subscription;
        // autoConfirm is false.
        Observable.combineLatest(rxAllBanks, rxAllOffices, BiFunction { banks, offices ->
            banks.firstOrNull { it.caption == payload.bankFieldDefaultValue }
                    ?.let { bankItem -> bankItem to offices.firstOrNull { it.caption == payload.officeFieldDefaultValue } }
                    ?.takeIf { it.second != null }
                    ?.let { BankSelectionDTO(it.first.dto, it.second!!.dto, autoConfirm = false).toOptional() }
                    ?: None
        })
                .filterSome()
                .firstOrError()
                .subscribe { defaultSelection = it }
                .addTo(scopesProvider.onClearDisposables)

        // An exact caption match selects the bank, otherwise the captions containing the filter are suggested
        Observable.combineLatest(rxBankFilter, rxAllBanks, BiFunction { filter: CharSequence, banks: List<BankItem> ->
            banks.firstOrNull { it.caption == filter.toString() }
                    ?.let { Suggestion.ExactMatch(it) }
                    ?: Suggestion.PartialMatches(banks.filter { it.caption.contains(filter, ignoreCase = true) })
        })
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({ suggestion ->
                    when (suggestion) {
                        is Suggestion.ExactMatch -> {
                            // Exact bank match: hide bank suggestions, record the bank, show and
                            // focus the office field, and load its offices.
                            banksSuggestions.postValue(listOf())
                            rxSelectedBank.accept(suggestion.item.toOptional())
                            officeField.isVisible = true
                            officeField.setIsInFocus(true)
                            // Each exact match starts a new office request. A request still in
                            // flight is ended by its takeUntil on `rxSelectedBank`.
                            requestOffices(suggestion.item.dto.id)

                        }
                        is Suggestion.PartialMatches -> {
                            // No exact match: the filtered banks become suggestions, the bank pick
                            // is cleared so `selection` turns None, and the office field is
                            // hidden.
                            banksSuggestions.postValue(suggestion.items.map { BankNameVO(it.dto.id, it.caption) })
                            rxSelectedBank.accept(None)
                            officeField.isVisible = false
                        }
                    }
                    Unit
                }, {
                    Timber.e(it)
                })
                .addTo(scopesProvider.onClearDisposables)

        // An exact caption match selects the office, otherwise the captions containing the filter are suggested
        Observable.combineLatest(rxOfficeFilter, rxAllOffices, BiFunction { filter: CharSequence, offices: List<OfficeItem> ->
            offices.firstOrNull { it.caption == filter.toString() }
                    ?.let { Suggestion.ExactMatch(it) }
                    ?: Suggestion.PartialMatches(offices.filter { it.caption.contains(filter, ignoreCase = true) })
        })
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({ suggestion ->
                    when (suggestion) {
                        is Suggestion.ExactMatch -> {
                            // Exact office match clears office suggestions and records the office;
                            // no match clears the pick instead.
                            officesSuggestions.postValue(listOf())
                            rxSelectedOffice.accept(suggestion.item.toOptional())
                        }
                        is Suggestion.PartialMatches -> {
                            officesSuggestions.postValue(suggestion.items.map { BankOfficeVO(it.dto.id, it.caption) })
                            rxSelectedOffice.accept(None)
                        }
                    }
                    Unit
                }, {
                    Timber.e(it)
                })
                .addTo(scopesProvider.onClearDisposables)

        // `selection` holds a DTO only while both picks are Some. The third argument is true when
        // the bank has exactly one office and its caption differs from the default office value.
        // With one office "X" and default "Y" it is true; with default "X" it is false.
        subscribeTo(Observable.combineLatest(rxSelectedBank, rxSelectedOffice, BiFunction { bankItem, officeItem ->
            when {
                bankItem is Some && officeItem is Some -> {
                    BankSelectionDTO(
                            bankItem.value.dto,
                            officeItem.value.dto,
                            rxAllOffices.value?.size == 1 && rxAllOffices.value?.first()?.caption != payload.officeFieldDefaultValue
                    ).toOptional()
                }
                else -> None
            }
        }), selection)

        // Only ErrorData instances are forwarded; other IErrorData types are dropped here.
        rxErrorData
                .ofType(ErrorData::class.java)
                .subscribe { errorEvent.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)

        // Starts the bank load once all streams above are wired.
        requestBanks()
    }

    /**
     * Only writes the caption into the bank field. The pick itself happens when the bank filter
     * stream sees the exact match after its 500 ms debounce. An unknown id does nothing.
     */
    override fun selectBank(id: Int) {
        (rxAllBanks.value ?: listOf())
                .firstOrNull { it.dto.id == id }
                ?.let { bankField.syncTextWithBackend(it.caption) }
    }

    override fun selectOffice(id: Int) {
        (rxAllOffices.value ?: listOf())
                .firstOrNull { it.dto.id == id }
                ?.let { officeField.syncTextWithBackend(it.caption) }
    }

    /**
     * Loads banks and wraps each DTO with a caption composed from `payload.bankDataComment`. A
     * success replaces `rxAllBanks`; an error or stream failure goes to `rxErrorData`.
     */
    private fun requestBanks() {
        subscribeTo(
                formSearchDataSource.searchBanks()
                        .map {
                            when (it) {
                                is FallibleInstance.Success -> FallibleInstance.Success(
                                        it.instance.map {
                                            BankItem(
                                                    it,
                                                    it.composeString(payload.bankDataComment, isDisplayedToUser = true)
                                            )
                                        }
                                )
                                is FallibleInstance.Error -> FallibleInstance.Error<List<BankItem>>(it.errorData)
                            }
                        }
                        .toObservable(),
                rxAllBanks,
                rxErrorData
        )

    }

    /**
     * Loads one bank's offices. The caption comes from `bankOfficeDataTemplateValue` when the
     * payload has one, else from `bankOfficeDataComment`. Results are moved to the UI scheduler
     * because the doOnNext step writes into `officeField`.
     */
    private fun requestOffices(bankId: Int) {
        subscribeTo(
                formSearchDataSource.searchOffices(bankId)
                        .map {
                            when (it) {
                                is FallibleInstance.Success -> FallibleInstance.Success(
                                        it.instance.map {
                                            // The template, if present, takes priority over the
                                            // comment-based caption.
                                            OfficeItem(
                                                    it,
                                                     payload.bankOfficeDataTemplateValue
                                                            ?.let(it::composeTemplateString)
                                                             ?: it.composeString(payload.bankOfficeDataComment, isDisplayedToUser = true)
                                                    )
                                        }
                                )
                                is FallibleInstance.Error -> FallibleInstance.Error<List<OfficeItem>>(it.errorData)
                            }
                        }
                        .toObservable()
                        .observeOn(schedulersProvider.uiScheduler)
                        .takeUntil(rxSelectedBank.skip(1))
                        .doOnNext {
                            when (it) {
                                is FallibleInstance.Success -> {
                                    // A bank with a single office gets it selected automatically:
                                    // its caption goes into officeField (rxAllOffices takes the list
                                    // only after this step), and the office filter stream then sees
                                    // an exact match and emits it into rxSelectedOffice.
                                    if (it.instance.size == 1) {
                                        officeField.syncTextWithBackend(it.instance.first().caption)
                                    }
                                }
                                is FallibleInstance.Error -> Unit
                            }
                        },
                rxAllOffices,
                rxErrorData
        )

    }

    /**
     * LiveData variant: a success posts its instance. An error posts its data only when
     * `errorData` is non-null. A stream failure is logged and posted as ErrorData.fromException.
     */
    private fun <T> subscribeTo(stream: Observable<FallibleInstance<T>>, successData: MutableLiveData<T>, errorData: MutableLiveData<IErrorData>?) {
        stream.subscribe({
            when (it) {
                is FallibleInstance.Success -> successData.postValue(it.instance)
                is FallibleInstance.Error -> errorData?.postValue(it.errorData)
            }
        }, {
            Timber.e(it)
            errorData?.postValue(ErrorData.fromException(it))
        })
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Consumer variant, used with relays such as `rxAllBanks` and `rxErrorData`. It handles
     * success, error and failure the same way as the LiveData variant, but calls accept instead of
     * postValue.
     */
    private fun <T> subscribeTo(stream: Observable<FallibleInstance<T>>, successConsumer: Consumer<T>, errorConsumer: Consumer<IErrorData>?) {
        stream.subscribe({
            when (it) {
                is FallibleInstance.Success -> successConsumer.accept(it.instance)
                is FallibleInstance.Error -> errorConsumer?.accept(it.errorData)
            }
        }, {
            Timber.e(it)
            errorConsumer?.accept(ErrorData.fromException(it))
        })
                .addTo(scopesProvider.onClearDisposables)
    }
}
