package com.meldalor.drawer.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.drawer.ui.data.DrawerHeaderState
import com.meldalor.drawer.ui.data.DrawerMenuState
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent
import com.gojuno.koptional.Optional

/**
 * [IDrawerViewModel] represents a model behind the drawer,
 * which contains:
 * - Application shared interaction events, like logout, switch to user mode.
 * - General information about authorized user.
 * - Information required to show correct set of menu items.
 */
interface IDrawerViewModel : IViewModel, IAppUpdateUC.Interaction {

    /**
     * Either the authorized header with balance and profile details or the unauthorized one.
     */
    val headerState: LiveData<DrawerHeaderState>

    /**
     * Current state of drawer menu.
     */
    val drawerMenuState: LiveData<DrawerMenuState>

    /**
     * Flipped by toggleSettings; it is also the user-mode flag passed to the authorized header.
     */
    val areSettingsShown: LiveData<Boolean>

    /**
     * Empty when no limitation should be shown in the drawer.
     */
    val restrictionState: LiveData<Optional<LimitationVO>>

    /**
     * Empty when the verification status is unknown.
     */
    val verificationStatus: LiveData<Optional<VerificationStatus>>

    /**
     * Action for toggling the settings.
     * The result is provided via [areSettingsShown].
     */
    fun toggleSettings()

    /**
     * Action for accepting or not accepting updates of E-mail adverts.
     */
    fun acceptEmailAdvert(isEmailAdvertAccepted: Boolean)

    /**
     * Action for reporting on user's change of new Bet Sell Change Option change state.
     *
     * @param newOption Picked option for new Bet Sell Change Option.
     */
    fun setNewBetSellChangeOption(newOption: BetSellChangeOption)

    /**
     * Action for logging out of an application.
     */
    fun logout()

    /**
     * Action for applying a new drawer menu item policy.
     */
    fun onNewPolicy(policy: DrawerMenuItemPolicy)

    /**
     * One-off navigation requests raised by restriction handling.
     */
    val restrictionNavigationEvent: LiveData<RestrictionNavigationEvent>

    /**
     * Forwards a restriction UI event to be turned into navigation or state.
     */
    fun handleRestrictionEvent(event: InternalRestrictionUIEvent)

    /**
     * Marks the promo with this id as read.
     */
    fun markPromoAsRead(promoId: String)

    /**
     * Opens the description of identification levels.
     */
    fun openIdentLevelDescription()
}
