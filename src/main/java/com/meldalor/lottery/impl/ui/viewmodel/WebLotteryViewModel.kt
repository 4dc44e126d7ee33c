/*
 * Drives the lottery web screen by mirroring the lottery URL from the use case into url,
 * re-running web auth when a session appears, and turning sign-in and identification requests into
 * payloads posted on routingEvent. Tab bar calls go to the injected tabbarVMDelegate, and the rest
 * of the web behaviour comes from WebViewModel. Every subscription is added to
 * scopesProvider.onClearDisposables, which ties its lifetime to that container.
 */
package com.meldalor.lottery.impl.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.data.UrlData
import com.solrerix.domain.core.network.api.IGetCookiesUC
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.solrerix.core.common.ext.toOptionalSingle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.ident.api.domain.IIdentProcessUrlUC
import com.meldalor.lottery.api.domain.usecase.ILotteryUC
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.signin.api.ui.data.SignInPayload
import com.gojuno.koptional.rxjava2.filterNone
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

internal class WebLotteryViewModel @Inject constructor(
    private val sessionWatcher: ISessionController.Watcher,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val urlFormatter: IUrlFormatter,
    private val lotteryUC: ILotteryUC,
    appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val sessionController: ISessionController.Updater,
    private val identProcessUrlUC: IIdentProcessUrlUC,
    localeManager: ILocaleManager,
    getCookiesUC: IGetCookiesUC,
    themeManager: IThemeManager,
    jsonConverter: IJSONConverter,
    tabbarVMDelegate: ITabbarVMDelegate,
    webRedirectRepository: IWebRedirectRepository,
    deviceInfo: IDeviceInfo,
) : WebViewModel(
    scopesProvider,
    schedulersProvider,
    appFeatures,
    localeManager,
    appMetaInfo,
    deviceInfo,
    sessionWatcher,
    themeManager,
    getCookiesUC,
    jsonConverter,
    webRedirectRepository,
    urlFormatter,
), IWebLotteryViewModel, ITabbarVMDelegate by tabbarVMDelegate {

    /**
     * Holds the current lottery page URL, and null is posted when the use case emits an empty
     * optional.
     */
    override val url: MutableLiveData<String> = MutableLiveData()

    /**
     * One-off navigation requests for the screen, either sign-in or the identification web
     * process.
     */
    override val routingEvent: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()

    /**
     * This block is declared after url and routingEvent, so both are already initialised when the
     * subscriptions below start posting.
     */
    init {
        init()
    }

    private fun init() {
        // distinctUntilChanged drops consecutive equal URL emissions, so an unchanged value isn't
        // posted again, and postValue accepts values from any thread.
        lotteryUC.getRxLotteryUrl()
                .distinctUntilChanged()
                .subscribe { url.postValue(it.toNullable()) }
                .addTo(scopesProvider.onClearDisposables)

        // Re-request web auth whenever a session becomes available
        sessionWatcher.rxSessionInfo
                .filterNone()
                .map { onGetAuthRequest() }
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * A null redirectUrl, or one the formatter can't resolve against siteBaseUrl, yields a
     * SignInPayload with no redirect; otherwise the full URL is parsed into a Uri to open after a
     * successful sign-in.
     */
    override fun signIn(redirectUrl: String?) {
        routingEvent.postValue(
                SignInPayload(
                        redirectUrl?.let {
                            urlFormatter.format(appFeatures.siteBaseUrl, it)?.fullUrl
                        }?.let {
                            SignInPayload.RedirectOnSuccess.Uri(Uri.parse(it))
                        }))
    }

    override fun createFullUrlFromRelative(relativeUrl: String?) : UrlData? {
        return relativeUrl?.let {
            // The URL is resolved against staticUrl, unlike signIn, which uses siteBaseUrl, and a
            // null relativeUrl returns null without calling the formatter.
            urlFormatter.format(baseUrl = appFeatures.staticUrl, relativeUrl = it)
        }
    }

    override fun goToIdent() {
        // The session is refreshed before the ident URL is read, with the work run on the io
        // scheduler and the result handled on the ui scheduler.
        sessionController.updateSession()
                .flatMap { _ ->
                    identProcessUrlUC.identProcessUrl
                            ?.let { ProcessWebPayload(it, ProcessWebPayload.Process.Ident) }
                            .toOptionalSingle()
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
                .map { payload ->
                    payload.toNullable()?.let {
                        // postValue returns Unit, so the run branch is reached only when there is
                        // no ident URL; then a user who isn't signed in is sent to sign-in with no
                        // redirect, and a signed-in user gets no navigation.
                        routingEvent.postValue(it)
                    } ?: run { if (sessionWatcher.isSignedIn.not()) signIn(null) }
                }
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateBalance() {
        // The balance is refreshed only by reloading the session, and the emitted value is
        // discarded here.
        sessionController.updateSession()
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
    }

}
