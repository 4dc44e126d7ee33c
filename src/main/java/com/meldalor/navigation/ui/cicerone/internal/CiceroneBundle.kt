/*
 * Groups a router with its priority and screen role, and builds a separate Cicerone for it, so
 * each bundle has its own navigator holder tied to that router.
 */
package com.meldalor.navigation.ui.cicerone.internal

import com.meldalor.navigation.ui.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class CiceroneBundle(
    val priority: Int,
    val role: ScreenRole,
    val router: BaseCiceroneRouter,
) {
    val navigatorHolder: NavigatorHolder = Cicerone.create(router).navigatorHolder
}
