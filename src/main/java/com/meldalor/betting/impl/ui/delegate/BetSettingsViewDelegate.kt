/*
 * Binds the bet settings widget to the VM delegate. The constructor initializes the widget and
 * routes its UI events to the delegate, and observe connects the widget to the delegate's LiveData
 * under a given lifecycle owner. On request, observe also registers a lifecycle observer that
 * hands the widget's current favorite-bets settings back to the delegate when the owner is
 * destroyed.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.commons.ui.vo.GoldBetStateVO
import com.meldalor.betting.impl.ui.state.BetSettingsState
import com.meldalor.betting.impl.ui.widget.internal.betsettings.IBetSettingsWidget
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.gojuno.koptional.Optional

internal class BetSettingsViewDelegate(
    private val widget: IBetSettingsWidget,
    private val vmDelegate: IBetSettingsVMDelegate,
    currencyFactory: ICurrencyFactory,
    appMetaInfo: IAppMetaInfo,
    appFeatures: IAppFeatures
) : IBetSettingsViewDelegate {

    /**
     * Runs at construction, so the widget is initialized and its event callback set before observe
     * can deliver any value to it.
     */
    init {
        widget.init(currencyFactory, appMetaInfo, appFeatures)
        widget.setOnEventCallback { vmDelegate.handleUiEvent(it) }
    }

    override fun observe(
        lifecycleOwner: LifecycleOwner,
        overrideSettingsOnDestroy: Boolean
    ) {
        vmDelegate.isUserAuthorized().observe(lifecycleOwner, ::handleIsUserAuthorized)
        vmDelegate.betSettings.observe(lifecycleOwner, ::handleBetSettings)
        vmDelegate.dimmingOption.observe(lifecycleOwner, ::handleDimmingOption)
        vmDelegate.goldBet.observe(lifecycleOwner, ::handleGoldBet)
        // The listener is added only on request; it reads widget.favoriteBetSettings at
        // ON_DESTROY, so whatever the widget holds at that moment is what gets passed to the
        // delegate.
        if (overrideSettingsOnDestroy) {
            lifecycleOwner.lifecycle.addObserver(OverrideSettingListener())
        }
    }

    private fun handleIsUserAuthorized(isUserAuthorized: Boolean) {
        widget.acceptIsUserAuthorized(isUserAuthorized)
    }

    private fun handleBetSettings(betSettings: BetSettingsState) {
        widget.acceptBetSettings(betSettings)
    }

    private fun handleDimmingOption(dimmingOption: BetSettingsDimmingOptionVO?) {
        // A null dimming option is ignored, and the widget keeps its previous dimming state.
        dimmingOption?.let(widget::acceptDimmingOption)
    }

    private fun handleGoldBet(goldBetOpt: Optional<GoldBetStateVO>) {
        // An empty Optional reaches the widget as null, so the widget receives a missing gold-bet
        // state as null.
        widget.acceptGoldBet(goldBetOpt.toNullable())
    }

    /**
     * Declared inner so it can reach the enclosing delegate's widget and vmDelegate.
     */
    inner class OverrideSettingListener : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            vmDelegate.overwriteBetSettingsIfPossible(widget.favoriteBetSettings)
        }
    }
}
