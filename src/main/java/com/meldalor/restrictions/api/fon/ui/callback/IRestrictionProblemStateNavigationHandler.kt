/*
 * Contract that takes a problem-state value and a screen role and reports its outcome as a
 * Boolean.
 */
package com.meldalor.restrictions.api.fon.ui.callback

import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface IRestrictionProblemStateNavigationHandler {
    fun handle(vo: ProblemStateVO, role: ScreenRole): Boolean
}
