/*
 * Binds the base restrictions-update agent into this module's injection graph with the
 * verification types used here, adding no behaviour.
 */
package com.meldalor.restrictions.impl.ru.domain.agent

import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor
import com.meldalor.ident.commons.rubettery.domain.VerificationData
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.commons.domain.agent.BaseRestrictionsUpdateAgent
import javax.inject.Inject

/**
 * Fixes the base agent's three type parameters to VerificationData, VerificationStatus and
 * VerificationProcessStatus, so the injected extractor and controller must use the same types.
 */
class RestrictionsUpdateAgent @Inject constructor(
    verificationStatusExtractor: IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus>,
    verificationController: IVerificationController<VerificationStatus, VerificationProcessStatus>
) : BaseRestrictionsUpdateAgent<VerificationData, VerificationStatus, VerificationProcessStatus>(
    verificationStatusExtractor, verificationController
)
