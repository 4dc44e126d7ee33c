package com.meldalor.betting.ui.view.contract.betsettings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.widget.core.betsettings.IBetSettingsWidget
import com.meldalor.utils.subscribeInScope
import com.uber.autodispose.ScopeProvider

/**
 * Base interface for views which display the bet settings widget [IBetSettingsWidget].
 */
interface IBetSettingsView {

    val betSettingsPresentation: IBetSettingsUC.Presentation

    val betSettingsInteraction: IBetSettingsUC.Interaction

    /**
     * The widget which must be connected with [betSettingsPresentation] and [betSettingsInteraction].
     */
    val betSettingsWidget: IBetSettingsWidget

    /**
     * Wires the presentation's state into the widget and the widget's events into the interaction;
     * with [overwriteSettingsOnDestroy] the widget's favourite bets are written back when the
     * owner is destroyed.
     */
    fun bindToBetSettings(lifecycleOwner: LifecycleOwner, scope: ScopeProvider, overwriteSettingsOnDestroy: Boolean = false) {
        betSettingsPresentation.betSettings.observe(lifecycleOwner) { betSettings ->
            betSettingsWidget.acceptBetSettings(betSettings)
        }
        betSettingsPresentation.isUserAuthorized.observe(lifecycleOwner) { isUserAuthorized ->
            betSettingsWidget.acceptIsUserAuthorized(isUserAuthorized)
        }
        betSettingsPresentation.dimmingOption.observe(lifecycleOwner) { dimmingOption ->
            betSettingsWidget.acceptDimmingOption(dimmingOption)
        }
        betSettingsWidget.getUiBetSettingsEvent().subscribeInScope(scope, { uiEvent ->
            betSettingsInteraction.handleUiEvent(uiEvent)
        })
        if (overwriteSettingsOnDestroy) {
            lifecycleOwner.lifecycle.addObserver(OverwriteSettingsListener(this))
        }
    }

    class OverwriteSettingsListener(private val view: IBetSettingsView) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            view.betSettingsInteraction.overwriteBetSettingsIfPossible(view.betSettingsWidget.getFavoriteBetSettings())
        }
    }
}
