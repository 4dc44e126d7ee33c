/*
 * Contract for the drawer screen's view model. It exposes the header, menu and tooltip states and
 * the profit-bubble event as LiveData for the UI to observe. It also declares the actions the UI
 * calls back into. It inherits the sign-up and app-update drawer delegate contracts, so one object
 * serves all three roles.
 */
package com.meldalor.drawer.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateDrawerVMDelegate
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.impl.ui.data.DrawerHeaderState
import com.meldalor.drawer.impl.ui.data.DrawerMenuState
import com.meldalor.drawer.impl.ui.data.DrawerTooltipState
import com.meldalor.drawer.impl.ui.data.DrawerTotalBetsProfitBubbleEvent
import com.meldalor.drawer.impl.ui.holder.DrawerEmailNotificationType
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate

interface IDrawerViewModel : IViewModel, ISignUpVMDelegate, IAppUpdateDrawerVMDelegate {

    val headerState: LiveData<DrawerHeaderState>

    val drawerMenuState: LiveData<DrawerMenuState>

    val drawerTooltipState: LiveData<DrawerTooltipState>

    val showTotalBetsProfitBubbleEvent: LiveData<DrawerTotalBetsProfitBubbleEvent>

    /**
     * The caller passes the wanted visibility explicitly, unlike toggleSettings, which takes no
     * argument.
     */
    fun updateTotalBetsProfitBubbleState(isVisible: Boolean)

    fun toggleSettings()

    fun markPromoAsRead(noticeId: String)

    fun onEmailNotificationCloseClick(type: DrawerEmailNotificationType)

    fun logout()

    /**
     * Null is accepted as well as a concrete option.
     */
    fun setNewBetSellChangeOption(option: BetSellChangeOption?)

    fun onNewPolicy(policy: DrawerMenuItemPolicy)
}
