/*
 * Backs a passport issuing-department form: a code field drives lookup suggestions and a name
 * field can be filled from a chosen suggestion. Each distinct code value of six or more characters
 * hides the keyboard and queries the DaData handle, whose units are mapped to view objects and
 * published as suggestions; shorter codes clear them, and so does editing the name. The submit
 * button is visible only while the suggestion list is empty. Every subscription is added to the
 * scopes provider's on-clear disposables.
 */
package com.meldalor.process.ident.identprocess.common.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmedor.dadata.base.api.IDaDataHandle
import com.welmedor.dadata.base.api.data.FmsUnit
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.util.extensions.map
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.ident.identprocess.common.ui.holder.FmsUnitVO
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.ui.routing.IIdentRouter
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import timber.log.Timber
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView

internal class PassportDataViewModel(
    private val router: IIdentRouter,
    payload: PassportDataPayload,
    daDataHandle: IDaDataHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(
    scopesProvider, schedulersProvider
), IPassportDataViewModel {

    private val passportDptCodeField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)
    private val passportDptNameField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)

    private val suggestions = MutableLiveData<MutableList<IViewObject>>(mutableListOf())
    /**
     * Derived from the list, so any non-empty suggestion list hides the submit button.
     */
    private val isSubmitButtonVisible: LiveData<Boolean> = suggestions.map { it.isEmpty() }
    private val shouldHideKeyboardEvent: MutableLiveData<Unit?> = SingleLiveEvent()
    private val isSubmittable = MutableLiveData(false)

    override fun getPassportDptCodeField(): IBackendTextView = passportDptCodeField
    override fun getPassportDptNameField(): IBackendTextView = passportDptNameField
    override fun getSuggestions(): LiveData<MutableList<IViewObject>> = suggestions
    override fun isSubmitButtonVisible(): LiveData<Boolean> = isSubmitButtonVisible
    override fun getShouldHideKeyboardEvent(): LiveData<Unit?> = shouldHideKeyboardEvent
    override fun isSubmittable(): LiveData<Boolean> = isSubmittable

    /**
     * Emits the raw text, separators included; distinctUntilChanged stops identical re-emissions
     * from repeating a lookup.
     */
    private val rxDptCode = passportDptCodeField
        .rxGlue
        .map { it.fieldInfo.inputInfo.text.text.toString() }
        .distinctUntilChanged()

    init {
        // Length counts every character, so "770-00" (six characters, five digits) already hides
        // the keyboard.
        rxDptCode
            .filter { it.length >= 6 }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                { shouldHideKeyboardEvent.value = Unit },
                { Timber.e(it) }
            )
            .addTo(scopesProvider.onClearDisposables)

        // Only digits count here, so a prefilled "770-001" becomes "770001" and passes the
        // six-digit check.
        val code6MinLength = Regex("[^0-9]")
            .replace(payload.dptCode, "")
            .length >= 6

        val isDptNameSet = payload.dptName.isNotBlank()

        // a prefilled full code with a name needs no initial lookup
        val skip = if (code6MinLength && isDptNameSet) 1L else 0L

        // When the prefilled code and name are both usable, skip(1) drops the first distinct code
        // value, so the prefilled data doesn't open a suggestion list.
        rxDptCode
            .skip(skip)
            .switchMapSingle { dptCode ->
                if (dptCode.length < 6) {
                    Single.just(emptyList())
                } else {
                    daDataHandle
                        .fmsUnitsByCode(dptCode)
                        .observeOn(schedulersProvider.computationScheduler)
                        .map { units -> convertUnits(units) }
                        .doOnError { Timber.e(it) }
                        .onErrorReturnItem(emptyList())
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { suggestions.value = it.toMutableList() }
            .addTo(scopesProvider.onClearDisposables)

        // reset on txt-name change
        passportDptNameField
            .rxGlue
            .map { it.fieldInfo.inputInfo.text.text.toString() }
            .distinctUntilChanged()
            .subscribe { suggestions.value = mutableListOf() }
            .addTo(scopesProvider.onClearDisposables)

        // True while at least one field has non-blank text; combineLatest emits only after both
        // fields have emitted once.
        val textIsNotEmpty = Observables
            .combineLatest(
                passportDptCodeField.rxGlue
                    .map { it.fieldInfo.inputInfo.text.text.isBlank() },
                passportDptNameField.rxGlue
                    .map { it.fieldInfo.inputInfo.text.text.isBlank() }
            ) { isCodeBlank, isNameBlank ->
                !isCodeBlank || !isNameBlank
            }
            .distinctUntilChanged()

        textIsNotEmpty
            .subscribe { isSubmittable.value = it }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The id is the hash code of "code - name", so two units with the same code and name get the
     * same id.
     */
    fun convertUnits(units: List<FmsUnit>): List<IViewObject> = units.map {
        FmsUnitVO(
            id = (it.code + " - " + it.name).hashCode(),
            code = it.code,
            name = it.name
        )
    }

    override fun selectFmsUnit(unit: FmsUnitVO) {
        // Only the name is written back; the code field keeps whatever the user typed.
        passportDptNameField.syncTextWithBackend(unit.name)
    }

    override fun saveAndExit() {
        // Only routes back; no field values are passed along with the event.
        router.acceptRoutingEvent(IdentRoutingEvent.BackPressed)
    }
}
