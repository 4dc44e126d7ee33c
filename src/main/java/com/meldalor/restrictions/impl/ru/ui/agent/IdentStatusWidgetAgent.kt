/*
 * Binds the shared identity-status widget agent to the verification types, status description type
 * and navigation events used here, and adds nothing of its own.
 */
package com.meldalor.restrictions.impl.ru.ui.agent

import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusDescription
import com.meldalor.restrictions.api.fon.domain.usecase.IRestrictionUC
import com.meldalor.restrictions.commons.ui.agent.BaseIdentStatusWidgetAgent
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent

import javax.inject.Inject

/**
 * Gets its status data from the injected restriction use case and verification watcher, which go
 * to the base class unchanged. The fourth type argument ties the widget to
 * VerificationStatusDescription.
 */
class IdentStatusWidgetAgent @Inject constructor(
    restrictionUC: IRestrictionUC<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>,
    verificationWatcher: IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>
) : BaseIdentStatusWidgetAgent<VerificationStatus, VerificationProcessStatus,
        RestrictionNavigationEvent, VerificationStatusDescription>(restrictionUC, verificationWatcher)
