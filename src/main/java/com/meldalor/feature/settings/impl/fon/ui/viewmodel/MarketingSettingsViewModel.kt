/*
 * Backs the marketing settings screen. On creation it reads its payload from SavedStateHandle,
 * then combines sign-in state, the profile's marketing settings and the footer state into a row
 * list published on items. A toggle change is written back by copying the current marketing
 * settings with one flag changed and handing the copy to the profile updater. Footer and system
 * push dialog behaviour come from the injected delegates through Kotlin class delegation.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.internal.MarketingSettingsViewModelUtil
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.settings.api.ui.data.MarketingSettingsPayload
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Marketing settings VM.
 */
class MarketingSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    sessionWatcher: ISessionController.Watcher,
    private val profileSettingsController: IProfileSettingsController,
    private val systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate,
    private val systemAppSettingsUC: ISystemAppSettingsUC,
    private val appFeatures: IAppFeatures,
    private val footerVMDelegate: IFooterVMDelegate,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IMarketingSettingsViewModel,
    IFooterVMDelegate by footerVMDelegate,
    ISystemPushSettingsDialogVMDelegate by systemPushSettingsDialogVMDelegate {

    /**
     * Read once at construction. If the saved state has no MarketingSettingsPayload under PAYLOAD,
     * construction throws UninitializedPropertyAccessException naming the missing class.
     */
    private val payload = savedStateHandle
        .get<MarketingSettingsPayload>(PAYLOAD)
        ?: throw UninitializedPropertyAccessException("${MarketingSettingsPayload::class.java.canonicalName} missing")

    override val items: MutableLiveData<List<IViewObject>> = MutableLiveData()

    /**
     * Property initializers and init blocks run in declaration order, so payload and items already
     * exist when this block uses them.
     */
    init {
        setScreen(payload.screenName)
        // combineLatest emits nothing until all three sources have emitted once. After that, any
        // change in one of them rebuilds the whole list with the latest values of the other two.
        // communicationItems is read from appFeatures again on every rebuild.
        Observables.combineLatest(
            sessionWatcher.rxIsSignedIn,
            profileSettingsController.watcher.rxMarketingSettings,
            rxFooterState,
        )
            .map { (isSignedIn, settings, footer) ->
                MarketingSettingsViewModelUtil.map(
                    isSignedIn = isSignedIn,
                    communicationItems = appFeatures.appSettings.marketingSettings.communicationItems,
                    marketingSettings = settings,
                    footerState = footer,
                )
            }
            .subscribeTo(items)
    }

    override fun acceptMarketingToggleCheckedChange(type: MarketingToggle, isChecked: Boolean) {
        // The dialog event is sent only when PUSH is switched on while system notifications are
        // off; the settings update below still runs in that case.
        if (type == MarketingToggle.PUSH &&
            isChecked &&
            !systemAppSettingsUC.readAreNotificationsEnabled()
        ) {
            sendShowSystemPushSettingsDialogEvent()
        }

        // Takes the current settings synchronously so that copy changes just the one flag and
        // keeps the others as they are.
        val marketingSettings = profileSettingsController.watcher.marketingSettings
        val settings = when (type) {
            MarketingToggle.EMAIL -> marketingSettings.copy(isEmailAdvertAccepted = isChecked)
            MarketingToggle.SMS -> marketingSettings.copy(isSmsAdvertAccepted = isChecked)
            MarketingToggle.PUSH -> marketingSettings.copy(isPushAdvertAccepted = isChecked)
            MarketingToggle.GENERAL -> marketingSettings.copy(isEmailAdvertAccepted = isChecked)
            MarketingToggle.CALL -> marketingSettings.copy(isCallAdvertAccepted = isChecked)
        }
        // The update's result is not observed here; its subscription is added to
        // scopesProvider.onClearDisposables and is disposed with that container.
        profileSettingsController.updater.updateMarketingSettings(settings)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    private companion object {
        /**
         * SavedStateHandle key that the screen's payload must be stored under.
         */
        const val PAYLOAD = "payload"
    }
}
