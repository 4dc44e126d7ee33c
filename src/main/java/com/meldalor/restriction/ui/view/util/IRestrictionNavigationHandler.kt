/*
 * Declares one operation that turns a RestrictionNavigationEvent into navigation for a screen role
 * through a supplied router.
 */
package com.meldalor.restriction.ui.view.util

import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent

interface IRestrictionNavigationHandler {

    fun performNavigation(role: ScreenRole, event: RestrictionNavigationEvent, router: IRouter)

}
