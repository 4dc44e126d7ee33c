/*
 * Specialises the shared restriction use case for the verification status and process status types
 * and the navigation events used here. It adds no behaviour of its own: every dependency comes in
 * through injection and goes straight to BaseRestrictionUC, which holds all of the logic.
 */
package com.meldalor.restrictions.impl.ru.domain.usecase

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.domain.datasource.INotificationPermissionDataSource
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.systempush.api.uc.IPushRestrictionAlertUC
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionCreator
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionEventCaster
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.commons.domain.usecase.BaseRestrictionUC
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent

import javax.inject.Inject

/**
 * The arguments go to the base class by position, in an order that differs from this constructor's
 * parameter order. Any change to the base signature has to be matched here argument by argument,
 * not parameter by parameter.
 */
class RestrictionUC @Inject constructor(
    schedulerProvider: ISchedulerProvider,
    restrictionCreator: IRestrictionCreator<VerificationStatus, VerificationProcessStatus>,
    restrictionEventCaster: IRestrictionEventCaster<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>,
    sessionWatcher: ISessionController.Watcher,
    notificationPermissionDataSource: INotificationPermissionDataSource,
    restrictionWatcher: IRestrictionsController.Watcher,
    verificationWatcher: IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>,
    pushRestrictionAlertUC: IPushRestrictionAlertUC,
    profileSettingsWatcher: IProfileSettingsController.Watcher
) : BaseRestrictionUC<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent>(
    schedulerProvider,
    restrictionCreator,
    restrictionEventCaster,
    notificationPermissionDataSource,
    sessionWatcher,
    restrictionWatcher,
    profileSettingsWatcher,
    verificationWatcher,
    pushRestrictionAlertUC
)
