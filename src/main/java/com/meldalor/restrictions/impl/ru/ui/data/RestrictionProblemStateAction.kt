/*
 * Lists the actions a restriction problem state can carry as its tag, which the problem-state
 * navigation handler matches against.
 */
package com.meldalor.restrictions.impl.ru.ui.data

import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus

sealed class RestrictionProblemStateAction {

    class GoIdent(
        val processStatus: VerificationProcessStatus
    ) : RestrictionProblemStateAction()

    /**
     * url is nullable, so consumers must handle a missing link.
     */
    class GoToDeeplinkHandler(
        val processStatus: VerificationProcessStatus,
        val url: String?
    ) : RestrictionProblemStateAction()

    object GoSupport : RestrictionProblemStateAction()
}
