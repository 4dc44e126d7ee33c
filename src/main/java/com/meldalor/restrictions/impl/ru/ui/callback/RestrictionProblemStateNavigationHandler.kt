/*
 * Routes taps on problem-state screens by inspecting the tag attached to a ProblemStateVO. A
 * GoIdent tag is turned by the event caster into a navigation event, which the restriction
 * navigation handler performs with the screen role and the injected router. GoSupport is reported
 * as handled. Any other tag yields false.
 */
package com.meldalor.restrictions.impl.ru.ui.callback

import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionEventCaster
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionNavigationHandler
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionProblemStateNavigationHandler
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent
import com.meldalor.restrictions.impl.ru.ui.data.RestrictionProblemStateAction

import javax.inject.Inject

class RestrictionProblemStateNavigationHandler @Inject constructor(
    private val router: IRouter,
    private val restrictionNavigationHandler: IRestrictionNavigationHandler<RestrictionNavigationEvent>,
    private val restrictionEventCaster: IRestrictionEventCaster<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>,
) : IRestrictionProblemStateNavigationHandler {

    /**
     * Returns true when the tag was consumed. GoToDeeplinkHandler, a null tag or a foreign tag
     * type falls to else and returns false, so the caller can try other handlers.
     */
    override fun handle(vo: ProblemStateVO, role: ScreenRole): Boolean {
        when (val action = vo.tag) {
            is RestrictionProblemStateAction.GoIdent -> {
                InternalRestrictionUIEvent.OnRestrictionPressed<VerificationStatus, VerificationProcessStatus>(
                    processStatus = action.processStatus
                )
                // The UI event carries only the process status. The caster maps it to the
                // navigation event type this handler is parameterized with.
                restrictionNavigationHandler.performNavigation(
                    role = role,
                    event = restrictionEventCaster.castToNavigationEvent(
                        InternalRestrictionUIEvent.OnRestrictionPressed(
                            processStatus = action.processStatus
                        )
                    ),
                    router = router
                )

                return true
            }
            RestrictionProblemStateAction.GoSupport -> {

                return true
            }
            else -> return false
        }
    }
}
