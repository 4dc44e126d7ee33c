/*
 * Groups a priority, a screen role and a router, and builds a Cicerone instance around that router
 * to expose its navigator holder.
 */
package com.meldalor.navigation.android.cicerone.internal

import com.meldalor.navigation.android.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class CiceroneBundle(
    val priority: Int,
    val role: ScreenRole,
    val router: BaseCiceroneRouter
) {
    val navigatorHolder: NavigatorHolder = Cicerone.create(router).navigatorHolder
}
