/*
 * Turns the use case's wallet state stream and the footer state stream into one LiveData screen
 * state, adding footer items to non-empty forms when the footer is Enabled. The init block wires
 * this combined stream for the view model's lifetime. openForm maps a raw Form with DepositMapper
 * and keeps one footer-driven subscription in a SerialDisposable. openWebRedirect drops that
 * subscription and posts a Url state. All subscriptions are added to
 * scopesProvider.onClearDisposables, so they end together when that container is disposed.
 */
package com.meldalor.paymentsettings.impl.fon.ui.viewmodel.newcardwallet

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.impl.fon.ui.mapper.DepositMapper
import com.meldalor.paymentsettings.commons.domain.newcardwallet.event.InternalNewCardWalletUiEvent
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouterEventProducer
import com.meldalor.paymentsettings.commons.ui.usecase.INewCardWalletUC
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The interaction, router event and footer contracts are met by Kotlin delegation to the injected
 * objects, so their members are not written in this class.
 */
internal class NewCardWalletViewModel(
    schedulersProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    newCardWalletUC: INewCardWalletUC,

    private val routerEventProducer: IDepositSettingsRouterEventProducer,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val appMetaInfo: IAppMetaInfo,
    private val currencyFormatter: ICurrencyFormatter,
    private val footerVMDelegate: IFooterVMDelegate,
    private val appFeatures: IAppFeatures,

) : BaseViewModel(scopesProvider, schedulersProvider),
    INewCardWalletViewModel,
    INewCardWalletUC.Interaction by newCardWalletUC.createInteraction(scopesProvider),
    IDepositSettingsRouterEventProducer by routerEventProducer,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * Starts as Loading, so observers get a value before either stream emits; later values are set
     * with postValue, which allows posting from any thread.
     */
    override val newCardWalletState: MutableLiveData<NewCardWalletState> = MutableLiveData(NewCardWalletState.Loading)

    /**
     * SerialDisposable.set disposes the previous form subscription each time a new one is stored,
     * so at most one openForm subscription is live at once.
     */
    private val formDisposable = SerialDisposable().also { it.addTo(scopesProvider.onClearDisposables) }

    init {
        setScreen(ScreenKind.NEW_CARD_WALLET)
        handleUiEvent(InternalNewCardWalletUiEvent.LoadData)
        // combineLatest emits only after both streams have emitted at least once, and then again
        // on every emission from either stream, each time pairing it with the latest value of the
        // other.
        Observable.combineLatest(
            newCardWalletUC.rxNewCardWalletState,
            rxFooterState,
        ) { walletState, footerState ->
            when (walletState) {
                is NewCardWalletState.Form -> {
                    // A footer is never added to an empty form, so an empty form still shows
                    // nothing. For example, a form with 3 items and an Enabled footer ends up with
                    // 4 items.
                    if (walletState.form.items.isNotEmpty()) {
                        when (footerState) {
                            is FooterState.Enabled -> {
                                walletState.copy(
                                    form = walletState.form.copy(
                                        items = walletState.form.items + footerState.toVoWithTopDivider()
                                    )
                                )
                            }
                            is FooterState.Disabled -> {
                                walletState
                            }
                        }
                    } else {
                        walletState
                    }
                }
                else -> {
                    walletState
                }
            }

        }.subscribe {
            // postValue hands the value to the main thread, and if several values are posted
            // before it runs, observers only receive the last one.
            newCardWalletState.postValue(it)
        }.addTo(scopesProvider.onClearDisposables)
    }

    override fun openWebRedirect(url: String) {
        // Setting null disposes the current form subscription, so later footer changes do not post
        // a Form state again over the Url state.
        formDisposable.set(null)
        newCardWalletState.postValue(NewCardWalletState.Url(url))
    }

    /**
     * Every call replaces the previous form subscription, which keeps posting a state for its own
     * form whenever the footer changes.
     */
    override fun openForm(form: Form) {
        // Builds a DepositForm.Data that wraps only the given Form, with no facility, limits or
        // fees, plus a single suggested sum of 100. This is a local function, so the mapping runs
        // again on every call, including on each footer emission.
        fun mapFormItems() = DepositMapper(currencyFormatter, appFeatures)
            .mapForm(
                form = DepositForm.Data(
                    facilityID = null,
                    limits = null,
                    feeItems = null,
                    webViewType = null,
                    dto = form,
                ).wrapIntoResource(),
                sponsorLogoProvider = sponsorLogoProvider,
                favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
                appVariant = appMetaInfo.appVariant,
                depositFrom = ProductAnalyticEvent.DepositFrom.unknown,
                offerId = null,
                favSums = listOf(100.toBigDecimal()),
                inputValue = null,
            )

        // Posts the form right away without the footer, so it shows even before the footer stream
        // emits; the subscription below then replaces it with the footer version.
        newCardWalletState.postValue(
            NewCardWalletState.Form(
                DepositFormStateVO(
                    items = mapFormItems(),
                    null,
                )
            )
        )
        // The same empty-list rule as in init applies here: the footer is appended only to
        // non-empty item lists, and only when the footer is Enabled.
        formDisposable.set(rxFooterState.map {
            var list = mapFormItems()
            if (list.isNotEmpty()) {
                when (it) {
                    is FooterState.Enabled -> {
                        list = list + it.toVoWithTopDivider()
                    }
                    is FooterState.Disabled -> {
                        //do nothing
                    }
                }
            }
            list
        }.subscribe {
            val state = DepositFormStateVO(
                items = it,
                null,
            )
            newCardWalletState.postValue(NewCardWalletState.Form(state))
        })
    }
}
