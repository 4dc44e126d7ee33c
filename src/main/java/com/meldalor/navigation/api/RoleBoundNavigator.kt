package com.meldalor.navigation.api

import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import ru.terrakok.cicerone.Navigator

interface RoleBoundNavigator : Navigator {

    /**
     * Returns true if there are any screens to which platform Back operation could be applied
     */
    fun isBackNavigationAvailable(): Boolean

    fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec)

    fun unbind()

    /**
     * The set takes nullable entries, so implementations must skip nulls.
     */
    fun setTransactionListeners(listeners: Set<NavigatorTransactionListener>)
}
