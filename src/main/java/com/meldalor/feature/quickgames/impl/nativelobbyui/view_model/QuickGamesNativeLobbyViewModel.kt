/*
 * Loads the quick games catalogue into one LiveData state and resolves a clicked game's launch URL
 * into a separate event stream. Catalogue loads run on the IO scheduler. They start on each locale
 * change, from construction onward, and on explicit reload calls. Each load posts a loading state
 * first, then either a list of game view objects or a problem state. Game clicks follow the same
 * pattern of loading, then result or problem, on the URL event. All subscriptions are added to the
 * disposables cleared with the view model; web behaviour comes from the base class, and tab bar
 * and unauthorized controls calls come from the delegates.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view_model

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.solrerix.domain.core.network.api.IGetCookiesUC
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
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
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository
import com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.quickgames.impl.R
import com.meldalor.feature.quickgames.impl.domain.usecase.GetQuickGameProductUrlUC
import com.meldalor.feature.quickgames.impl.nativelobbyui.QuickGameProductListVo
import com.meldalor.feature.quickgames.impl.nativelobbyui.QuickGameProductUrlVO
import com.meldalor.feature.quickgames.impl.nativelobbyui.QuickGameVO
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.quickgames.api.domain.usecase.IGetQuickGamesProductsUC
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

/**
 * The two delegate parameters back the interface delegation in the class header, so tab bar and
 * unauthorized controls calls go straight to them.
 */
class QuickGamesNativeLobbyViewModel @Inject constructor(
    private val getQuickGameProductUrlUC: GetQuickGameProductUrlUC,
    private val getQuickGamesProductsUC: IGetQuickGamesProductsUC,
    private val imageUrlFormatter: IImageUrlFormatter,
    private val localeManager: ILocaleManager,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    appFeatures: IAppFeatures,
    sessionWatcher: ISessionController.Watcher,
    appMetaInfo: IAppMetaInfo,
    tabBarVMDelegate: ITabbarVMDelegate,
    deviceInfo: IDeviceInfo,
    themeManager: IThemeManager,
    getCookiesUC: IGetCookiesUC,
    jsonConverter: IJSONConverter,
    webRedirectRepository: IWebRedirectRepository,
    urlFormatter: IUrlFormatter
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
    urlFormatter
), IQuickGamesNativeLobbyViewModel,
    ITabbarVMDelegate by tabBarVMDelegate,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate {

    /**
     * Carries the result of each click: LoadingVO, then either a QuickGameProductUrlVO or the URL
     * problem state.
     */
    override val openUrlEvent: SingleLiveEvent<IViewObject> = SingleLiveEvent()
    /**
     * Exposed only as LiveData through the interface; it is written solely with postValue, so
     * updates may come from IO threads.
     */
    override val quickGames: MutableLiveData<IViewObject> = MutableLiveData()

    /**
     * Read once at construction; every image and logo URL in every load is formatted against this
     * base.
     */
    private val staticUrl = appFeatures.staticUrl

    /**
     * distinctUntilChanged skips a repeated locale, and switchMapSingle drops an in-flight load
     * when a newer locale arrives, so a list for an older locale cannot overwrite a newer one.
     */
    init {
        // Reload the games list whenever the locale changes
        localeManager.rxLocale.distinctUntilChanged()
            .doOnSubscribe { quickGames.postValue(LoadingVO) }
            .switchMapSingle {
                // onErrorReturn turns a failed load into the problem state as a normal item, which
                // keeps the outer locale subscription alive; without it, one failure would stop
                // all later reloads on locale change.
                getQuickGamesProducts()
                    .map<IViewObject> { it }
                    .onErrorReturn { getQuickGamesLoadingFailedVO() }
            }
            .subscribe { quickGames.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onQuickGameClicked(title: String, alias: String) {
        // Only the language code of the current locale is sent, for example "de" for a German
        // locale whatever its region.
        val locale = localeManager.locale.language
        getQuickGameProductUrlUC(locale, alias)
            .doOnError {
                // doOnError only posts the problem state, and the error still travels on to the
                // subscriber.
                openUrlEvent.postValue(getUrlFailedVO())
            }
            .doOnSubscribe { openUrlEvent.postValue(LoadingVO) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe {
                // The clicked title is wrapped as a plain string and paired with the resolved URL
                // in one view object.
                openUrlEvent.postValue(QuickGameProductUrlVO(IStringVO.Plain(title), it))
            }.addTo(scopesProvider.onClearDisposables)
    }

    /**
     * In this manual reload path, the loading and failure states are both posted inside
     * getQuickGamesProducts.
     */
    override fun loadQuickGames() {
        getQuickGamesProducts()
            .subscribe { quickGames.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The loading and failure states are posted here, so the locale path and loadQuickGames both
     * show them without extra code.
     */
    private fun getQuickGamesProducts(): Single<QuickGameProductListVo> {
        return getQuickGamesProductsUC()
            .map {
                // A null from getInstanceOrNull makes the whole mapped list null, and the next
                // step treats that like an empty list. Each item gets a fresh View.generateViewId,
                // so ids change on every load. Null image URLs become empty strings before
                // formatting.
                it.getInstanceOrNull()?.map { product ->
                    QuickGameVO(
                        id = View.generateViewId(),
                        quickGameImageUrl = imageUrlFormatter.format(staticUrl, product.quickGameImageUrl ?: ""),
                        providerLogoUrl = imageUrlFormatter.format(staticUrl, product.providerLogoUrl ?: ""),
                        isNew = product.isNew,
                        caption = product.caption,
                        description = product.description,
                        alias = product.alias
                    )
                }
            }
            // A missing or empty list is reported as a loading error
            .map { if (it.isNullOrEmpty()) throw IllegalStateException() else QuickGameProductListVo(it) }
            .doOnSubscribe { quickGames.postValue(LoadingVO) }
            .doOnError {
                // This state is posted before the error reaches the caller, so in the locale path
                // it is posted again through onErrorReturn.
                quickGames.postValue(getQuickGamesLoadingFailedVO())
            }
            .subscribeOn(schedulersProvider.ioScheduler)
    }

    /**
     * Posted on the URL event when resolving a game fails; its button label uses the back to lobby
     * string.
     */
    private fun getUrlFailedVO(): ProblemStateVO {
        return ProblemStateVO(
            title = IStringVO.Resource(R.string.quick_games_lobby_game_is_not_available),
            description = IStringVO.Resource(R.string.quick_games_lobby_try_later),
            retryButtonEnabled = true,
            retryButtonText = IStringVO.Resource(R.string.quick_games_lobby_back_to_lobby)
        )
    }

    /**
     * Posted on the list state for any load failure, including an empty or missing catalogue;
     * unlike the URL problem state, it has no description.
     */
    private fun getQuickGamesLoadingFailedVO(): ProblemStateVO {
        return ProblemStateVO(
            title = IStringVO.Resource(R.string.err_temporarily_unavailable),
            retryButtonEnabled = true,
            retryButtonText = IStringVO.Resource(R.string.retry_loading)
        )
    }
}
