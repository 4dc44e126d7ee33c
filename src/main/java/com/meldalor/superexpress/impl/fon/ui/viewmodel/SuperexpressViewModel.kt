/*
 * Drives the superexpress screen by polling for fresh data and turning it into a list of view
 * objects. A timer started in init triggers superexpress updates. The use case's superexpress
 * stream is then combined with the current bet selection and mapped into rows, or into a single
 * problem-state row on error. A sponsor loading placeholder is shown until both streams have
 * emitted. Unauthorized-controls, bet bottom-sheet and tab-bar behaviour come from Kotlin
 * interface delegation, and sign-up calls are forwarded to the sign-up delegate.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel

import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.meldalor.superexpress.impl.fon.ui.delegate.BottomSheetSuperexpressBetVMDelegate
import com.meldalor.superexpress.impl.fon.ui.delegate.IBottomSheetSuperexpressBetVMDelegate
import com.meldalor.superexpress.impl.fon.ui.mapper.ISuperexpressMapper
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * bottomSheetBetVMDelegate is kept as a property, not just used for delegation, because init reads
 * its betUC selection stream.
 */
class SuperexpressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    private val bottomSheetBetVMDelegate: BottomSheetSuperexpressBetVMDelegate,
    private val appMetaInfo: IAppMetaInfo,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val superexpressUC: ISuperexpressUC,
    private val mapper: ISuperexpressMapper,
    private val tabbarVMDelegate: ITabbarVMDelegate,
    private val signUpVMDelegate: ISignUpVMDelegate,
) : BaseViewModel(
    scopesProvider = scopesProvider,
    schedulersProvider = schedulersProvider
),
    ISuperexpressViewModel,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
    IBottomSheetSuperexpressBetVMDelegate by bottomSheetBetVMDelegate,
    ITabbarVMDelegate by tabbarVMDelegate {

    /**
     * Holds the rows that SuperexpressItemsBuilder turns into widgets.
     */
    override val items = MutableLiveData<List<IViewObject>>()

    /**
     * The interval emits at once and then every UPCOMING update period in milliseconds.
     * switchMapCompletable drops a still-running update when the next tick arrives. The
     * subscription is added to onClearDisposables so it stops when the view model is cleared.
     */
    init {
        // Periodically refreshes superexpress data
        Observable.interval(0, SportbookConst.getUpdateInterval(LineType.UPCOMING), TimeUnit.MILLISECONDS)
            .switchMapCompletable { superexpressUC.updateSuperexpressInfo() }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // combineLatest emits only after both the selection outcomes and the superexpress stream
        // have produced a value, then again on every change to either. As a result, selecting a
        // quote rebuilds the whole list.
        val rxItems = Observables.combineLatest(
            bottomSheetBetVMDelegate.betUC.rxSelection.map { it.outcomes },
            superexpressUC.rxSuperexpress
        )
            .map { (selectedQuotes, superexpressFallible) ->
                when (val superexpress = superexpressFallible.toNullable()) {
                    is FallibleInstance.Success -> mapper.mapSuperexpress(superexpress.instance, selectedQuotes)
                    is FallibleInstance.Error, null -> listOf(mapper.mapProblemState())
                }
            }
            .startWith(
                listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo ?: SponsorLogo.Empty,
                        appVariant = appMetaInfo.appVariant,
                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                    )
                )
            )
        // rxItems is a cold chain with no subscription of its own, so nothing reaches items until
        // it is passed to subscribeTo here.
        rxItems.subscribeTo(items)
    }

    /**
     * Exposes the sign-up delegate's own LiveData, so any screen it opens reaches observers of
     * this view model.
     */
    override val openScreenEvent: LiveData<BaseScreenPayload> = signUpVMDelegate.openScreenEvent

    /**
     * Forwards to the sign-up delegate, which holds the sign-up logic.
     */
    override fun signUp() {
        signUpVMDelegate.signUp()
    }
}
