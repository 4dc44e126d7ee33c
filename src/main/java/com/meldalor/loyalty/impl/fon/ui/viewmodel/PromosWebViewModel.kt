/*
 * Resolves a single promo into web content, or into a retryable problem state, and tracks whether
 * a redirect happened. When the promo id is missing or the user is signed out, the problem state
 * is posted right away. Otherwise the loyalty entity stream is filtered and mapped by entity type
 * into a `LoyaltyWebVO`. That stream emits `LoadingVO` first and feeds `loyaltyEntity`. The heavy
 * wrapping of the parent `WebViewModel` only forwards dependencies.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.domain.core.network.api.IGetCookiesUC
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel
import com.meldalor.core.impl.fon.web.ui.viewmodel.vo.LoyaltyWebVO
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.usecase.util.LoyaltyProgressesUcUtil
import javax.inject.Inject

internal open class PromosWebViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val appFeatures: IAppFeatures,
    private val localeManager: ILocaleManager,
    private val appMetaInfo: IAppMetaInfo,
    private val deviceInfo: IDeviceInfo,
    private val loyaltyController: ILoyaltyController,
    private val sessionController : ISessionController.Watcher,
    themeManager: IThemeManager,
    getCookiesUC: IGetCookiesUC,
    jsonConverter: IJSONConverter,
    webRedirectRepository: IWebRedirectRepository,
    urlFormatter: IUrlFormatter
) : WebViewModel(
    scopesProvider, schedulersProvider, appFeatures, localeManager, appMetaInfo, deviceInfo,
    sessionController, themeManager, getCookiesUC, jsonConverter, webRedirectRepository, urlFormatter
), IPromosWebViewModel {

    /**
     * Starts false; `setRedirected` uses `postValue`, so it may be called from a background
     * thread.
     */
    override val wasRedirected = MutableLiveData(false)

    override fun setRedirected() {
        wasRedirected.postValue(true)
    }


    /**
     * Starts as `LoadingVO` until `resolveLoyalty` posts a result or subscribes a stream.
     */
    override val loyaltyEntity: MutableLiveData<IViewObject> = MutableLiveData(LoadingVO)
    override fun resolveLoyalty(promoID: String?) {
        // A null id and a signed-out session lead to the same retryable empty state, and no stream
        // is subscribed in either case.
        if (promoID == null || !sessionController.isSignedIn){
            loyaltyEntity.postValue(ProblemStateVO(
                title = IStringVO.Resource(com.meldalor.core.impl.fon.R.string.loyalty_web_empty_title),
                retryButtonEnabled = true,
                retryButtonText = IStringVO.Resource(com.meldalor.core.impl.fon.R.string.loyalty_web_empty_button_text)
            ))
        }else {
            // Empty entity lists are skipped, so an early empty emission does not replace the
            // loading state with the problem view. Each non-empty list is resolved again.
            val sourceStream = loyaltyController.loyaltyEntitiesStream.filter { it.isNotEmpty() }.map {
                // `find` takes the first entity with a matching id; when nothing matches, the
                // result is null and falls through to the problem state.
                val entity = it.find { loyaltyEntity -> loyaltyEntity.promoId == promoID }
                // Both banner types open their `clickUrl` with no title, and a banner without a
                // `clickUrl` yields the problem state.
                val loyaltyWebVO: LoyaltyWebVO? = if (entity is LoyaltyEntity.AccountBonusBanner){
                    entity.clickUrl?.let { LoyaltyWebVO(title = null, url = it) }
                }else if (entity is LoyaltyEntity.Banner) {
                    entity.clickUrl?.let { LoyaltyWebVO(title = null, url = it) }
                }else if (entity is LoyaltyEntity.MenuItem) {
                    // Menu items build their URL from the entity path, the site base URL and the
                    // entity's parameters, and keep the entity title.
                    LoyaltyWebVO(title = entity.title, url = LoyaltyProgressesUcUtil.constructUrl(
                        entity.url,
                        appFeatures.siteBaseUrl,
                        entity.urlParams
                    ))
                }else null

                loyaltyWebVO
                    ?: ProblemStateVO(
                        title = IStringVO.Resource(com.meldalor.core.impl.fon.R.string.loyalty_web_empty_title),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(com.meldalor.core.impl.fon.R.string.loyalty_web_empty_button_text)
                    )
            }.startWith(LoadingVO)
                .subscribeOn(schedulersProvider.computationScheduler)
                .observeOn(schedulersProvider.uiScheduler)
            // Each call with a valid id builds and subscribes a new stream into `loyaltyEntity`.
            subscribeTo(sourceStream, loyaltyEntity)
        }
    }
}
