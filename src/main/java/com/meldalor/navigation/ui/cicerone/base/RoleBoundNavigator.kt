/*
 * Extends Cicerone's Navigator with binding to a screen role and frame spec, transaction-listener
 * registration, and a query whether back navigation is possible.
 */
package com.meldalor.navigation.ui.cicerone.base

import com.meldalor.navigation.NavigatorTransactionListener
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import ru.terrakok.cicerone.Navigator

interface RoleBoundNavigator : Navigator {
    fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec)
    fun unbind()
    fun setTransactionListeners(listeners: List<NavigatorTransactionListener>)
    fun isBackNavigationAvailable(): Boolean
}
