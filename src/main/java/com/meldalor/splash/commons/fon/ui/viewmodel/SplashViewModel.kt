/*
 * Runs the startup sequence behind the splash screen and publishes a StartupResult. A security
 * check gates everything. When it passes, migration runs, then the config loads alongside a
 * minimum delay, and the loaded config triggers a geo access check whose outcome becomes a Success
 * result. Config results from the first load and from retries go through one shared
 * SplashViewModelConfigObserver, which calls back into checkGeoAccess or posts an Error.
 * Subscriptions are tied to the onClear disposables.
 */
package com.meldalor.splash.commons.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.appmigrator.api.IAppMigrator
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.core.config.api.network.dto.ConfigDTO
import com.meldalor.core.security.api.domain.ISecurityController
import com.meldalor.geoblock.api.domain.controller.IGeoblockController
import com.meldalor.geoblock.api.domain.data.GeoAccessCheckResult
import com.meldalor.onboarding.api.domain.IOnboardingController
import com.meldalor.splash.commons.fon.ui.vo.StartupResult
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.meldalor.subscription.api.network.data.PushStatus
import com.meldalor.webgames.api.domain.usecase.IWebGamesUC
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class SplashViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val configController: IConfigController,
    private val geoblockController: IGeoblockController,
    private val securityController: ISecurityController,
    private val appMetaInfo: IAppMetaInfo,
    private val migrator: IAppMigrator,
    private val onboardingController: IOnboardingController,
    private val webGamesUC: IWebGamesUC,
    private val subscriptionDataSource: ISubscriptionDataSource
): BaseViewModel(scopesProvider, schedulersProvider),
    ISplashViewModel {

    /**
     * Typed as MutableLiveData so the config observer can post to it; values arrive on the
     * computation scheduler, which is why postValue is used instead of setValue.
     */
    override val startupResult: MutableLiveData<StartupResult> = SingleLiveEvent<StartupResult>()

    /**
     * Shared by init and retryConfigRetrieval; it registers its own disposable, which is why those
     * chains have no addTo.
     */
    private val configObserver = SplashViewModelConfigObserver(scopesProvider, this)

    init {
        securityController
            .rxSecurityInfo
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .map {
                (appMetaInfo.isEmulatorEnabled && it.isEmulator) ||
                    (appMetaInfo.isRootDeviceEnabled && it.isRoot) ||
                    !it.isSecurityCheckFailed
            }
            .subscribe { isSecurityCheckPassed ->
                if (isSecurityCheckPassed) {
                    // A passing emission starts migration and config loading; a failing one ends
                    // startup with SecurityCheckFailed.
                    init()
                } else {
                    startupResult.postValue(StartupResult.SecurityCheckFailed)
                }
            }
            .addTo(scopesProvider.onClearDisposables)

        // Request the casino url; the result itself is ignored here
        webGamesUC.rxCasinoUrl.subscribe().addTo(scopesProvider.onClearDisposables)
    }

    private fun init() {
        migrator.migrate()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .flatMap {
                // Zipping with a 1500 ms timer means the config arrives no sooner than 1.5 s after
                // migration, even if loading finishes earlier; a load failure fails the whole zip
                // and reaches the observer's onError.
                Single
                    .zip(
                        Single.timer(1500, TimeUnit.MILLISECONDS),
                        configController.loadConfig(),
                        BiFunction { _, config -> config }
                    )
            }
            .subscribe(configObserver)
    }

    /**
     * Retries only the config load, without re-running migration or the minimum delay.
     */
    override fun retryConfigRetrieval() {
        configController
            .loadConfig()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .subscribe(configObserver)
    }

    /**
     * Sends a fire-and-forget report that a push was opened; success is ignored and failures are
     * only logged.
     */
    override fun sendPushOpenedReport(pushId: String, buttonId: String?) {
        subscriptionDataSource
            .sendReport(
                pushId = pushId,
                buttonId = buttonId,
                status = PushStatus.OPENED
            )
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .subscribe(
                { },
                { Timber.e(it) }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * A geo check failure does not become a startup error: it still posts Success, carrying a
     * Disallowed.Error result built from the exception.
     */
    internal fun checkGeoAccess(config: ConfigDTO) {
        geoblockController
            .checkGeoAccess()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .subscribe(
                {
                    startupResult.postValue(StartupResult.Success(config, it))
                },
                {
                    startupResult.postValue(StartupResult.Success(config, GeoAccessCheckResult.Disallowed.Error(ErrorData.fromException(it))))
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }
}
