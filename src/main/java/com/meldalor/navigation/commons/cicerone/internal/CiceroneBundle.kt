/*
 * Pairs a router with its role and priority, and creates the Cicerone navigator holder for that
 * router once, at construction.
 */
package com.meldalor.navigation.commons.cicerone.internal

import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.base.BaseCiceroneRouter
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class CiceroneBundle(
    val priority: Int,
    val role: ScreenRole,
    val router: BaseCiceroneRouter,
) {

    val navigatorHolder: NavigatorHolder = Cicerone.create(router).navigatorHolder
}
