/*
 * Maps internal restriction UI events to this module's navigation events. A locked cps in the
 * current session overrides every event and opens the ident screen without status. Otherwise, the
 * event type and its process status decide the target. UserVerificationInfo classifies the status
 * as pending or not, and pending kinds get dedicated waiting screens. Support and push-settings
 * events map directly to fixed targets.
 */
package com.meldalor.restrictions.impl.ru.domain.controller

import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionEventCaster
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.DismissPushSettingsAlert
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.GosuslugiVerificationWaitingScreen
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.IdentScreen
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.InfoScreen
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.OpenPushSettingsBottomSheetDialog
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.QiwiVerificationWaitingScreen
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.SimpleVerificationWaitingScreen
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent.SupportScreen
import com.meldalor.restrictions.impl.ru.domain.internal.UserVerificationInfo
import javax.inject.Inject

class RestrictionEventCaster @Inject constructor(
    private val sessionWatcher: ISessionController.Watcher
) : IRestrictionEventCaster<VerificationStatus, VerificationProcessStatus, RestrictionNavigationEvent> {

    /**
     * Example: with no locked cps, OnRestrictionPressed carrying VideoIdentFailed with a null url
     * skips the pending check and returns NewAdminRequest.
     */
    override fun castToNavigationEvent(
        event: InternalRestrictionUIEvent<VerificationStatus, VerificationProcessStatus>
    ): RestrictionNavigationEvent =
        sessionWatcher.sessionInfo?.cps?.let {
            // Checked before the event type, so even support or push-settings presses go to
            // IdentScreen(null) while locked.
            if (it.isLocked) {
                IdentScreen(null)
            } else {
                // Yields null so the elvis operator falls through to event mapping. The same
                // happens when sessionInfo or cps is null.
                null
            }
        } ?: when (event) {
            is InternalRestrictionUIEvent.OnOpenIdentPressed,
            is InternalRestrictionUIEvent.OnRestrictionPressed,
            is InternalRestrictionUIEvent.OnOpenDepositLimits -> {
                val processStatus = event.processStatus
                // A failed video ident bypasses the pending classification entirely. Its url
                // decides between a support request and an admin request.
                if (
                    processStatus is VerificationProcessStatus.VideoIdentFailed
                ) {
                    processStatus.url?.let {
                        RestrictionNavigationEvent.NewSupportRequest(it)
                    } ?: RestrictionNavigationEvent.NewAdminRequest()
                } else {
                    // Only the status decides the screen here. The three event types share this
                    // branch and are not told apart.
                    when (val info = UserVerificationInfo.fromVerificationProcessStatus(event.processStatus)) {
                        is UserVerificationInfo.NotPending -> {
                            IdentScreen(event.processStatus)
                        }
                        is UserVerificationInfo.Pending -> {
                            // Qiwi, Simple/Super and Gosuslugi pending kinds get waiting screens.
                            // RemotePlanned counts as pending but still opens the ident screen
                            // with its status.
                            when (info) {
                                is UserVerificationInfo.Pending.QiwiPending -> {
                                    QiwiVerificationWaitingScreen
                                }
                                is UserVerificationInfo.Pending.SimplePending,
                                is UserVerificationInfo.Pending.SuperPending -> {
                                    // SimplePending and SuperPending share one waiting screen.
                                    SimpleVerificationWaitingScreen
                                }
                                is UserVerificationInfo.Pending.GosuslugiPending -> {
                                    GosuslugiVerificationWaitingScreen
                                }
                                is UserVerificationInfo.Pending.RemotePlanned -> IdentScreen(event.processStatus)
                            }
                        }
                    }
                }
            }
            is InternalRestrictionUIEvent.OnShowInfoPressed -> {
                // Uses the same waiting-screen mapping as the ident branch, but NotPending and
                // RemotePlanned open InfoScreen. VideoIdentFailed gets no special case here and
                // goes through the classification.
                when (val info = UserVerificationInfo.fromVerificationProcessStatus(event.processStatus)) {
                    is UserVerificationInfo.NotPending -> {
                        InfoScreen(event.processStatus)
                    }
                    is UserVerificationInfo.Pending -> {
                        when (info) {
                            is UserVerificationInfo.Pending.QiwiPending -> {
                                QiwiVerificationWaitingScreen
                            }
                            is UserVerificationInfo.Pending.SimplePending,
                            is UserVerificationInfo.Pending.SuperPending -> {
                                SimpleVerificationWaitingScreen
                            }
                            is UserVerificationInfo.Pending.GosuslugiPending -> {
                                GosuslugiVerificationWaitingScreen
                            }
                            is UserVerificationInfo.Pending.RemotePlanned -> InfoScreen(event.processStatus)
                        }
                    }
                }
            }
            is InternalRestrictionUIEvent.OnSupportActionPressed -> {
                // The last three events ignore the process status and map directly to fixed
                // objects.
                SupportScreen
            }
            is InternalRestrictionUIEvent.OnPushSettingsPressed -> {
                OpenPushSettingsBottomSheetDialog
            }
            is InternalRestrictionUIEvent.OnPushSettingsAlertDismissed -> {
                DismissPushSettingsAlert
            }
        }
}
