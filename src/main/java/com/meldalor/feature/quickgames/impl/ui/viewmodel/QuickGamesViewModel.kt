/*
 * Resolves a quick-games URL for a payload and hands it to the screen through an event, on top of
 * the shared web view model behaviour. Construction passes most dependencies straight to
 * WebViewModel, while tab bar calls are forwarded to the injected delegate by Kotlin class
 * delegation. The screen calls init with a payload, the use case is asked for the URL matching its
 * game type, and the resulting subscription is added to the scopes provider's on-clear
 * disposables.
 */
package com.meldalor.feature.quickgames.impl.ui.viewmodel

import androidx.lifecycle.LiveData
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
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.quickgames.api.domain.usecase.IQuickGamesUC
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class QuickGamesViewModel @Inject constructor(
    private val quickGamesUC: IQuickGamesUC,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    appFeatures: IAppFeatures,
    localeManager: ILocaleManager,
    sessionWatcher: ISessionController.Watcher,
    appMetaInfo: IAppMetaInfo,
    tabbarVMDelegate: ITabbarVMDelegate,
    deviceInfo: IDeviceInfo,
    themeManager: IThemeManager,
    getCookiesUC: IGetCookiesUC,
    jsonConverter: IJSONConverter,
    webRedirectRepository: IWebRedirectRepository,
    urlFormatter: IUrlFormatter
) :
    WebViewModel(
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
        urlFormatter
    ), IQuickGamesViewModel, ITabbarVMDelegate by tabbarVMDelegate {
    /**
     * Guards init so that repeated calls on the same view model instance start the URL request
     * only once.
     */
    private var wasInit: Boolean = false
    //region Events
    override val openUrlEvent = SingleLiveEvent<String>()
    //endregion

    //region IQuickGamesViewModel
    override fun init(payload: QuickGamesPayload) {
        // The flag is set before subscribing, so a second call returns at once even if the first
        // request has not emitted yet or produced nothing.
        if (wasInit) return
        wasInit = true

        // An empty optional posts nothing, so observers only receive a value when the use case
        // finds a URL; postValue lets the emission arrive from a background thread.
        quickGamesUC.getQuickGameUrl(payload.quickGamesType)
            .subscribe { optional ->
                optional.toNullable()?.let { openUrlEvent.postValue(it) }
            }
            .addTo(scopesProvider.onClearDisposables)
    }
    //endregion
}
