/*
 * Turns the current verification process status and session info into an optional restriction
 * screen description. Observable.combineLatest pairs the latest values from both watchers, and
 * first(None) turns the first pair into a Single. A locked session is checked first. Pending
 * sub-kinds from UserVerificationInfo come next, then the kind of process status. The
 * remote-planned case blocks inside the combiner while it waits for its message.
 */
package com.meldalor.restrictions.impl.ru.domain.controller

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.controller.IVerificationRestrictionProblemStateCreator
import com.meldalor.restrictions.impl.ru.R
import com.meldalor.restrictions.impl.ru.domain.internal.IRemotePlannedMessageExtractor
import com.meldalor.restrictions.impl.ru.domain.internal.UserVerificationInfo
import com.meldalor.restrictions.impl.ru.ui.data.RestrictionProblemStateAction
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Holds only injected collaborators and no mutable state, so each createProblemStateVO call builds
 * a fresh subscription.
 */
class VerificationRestrictionProblemStateCreator @Inject constructor(
	private val verificationWatcher: IVerificationController.Watcher<VerificationStatus, VerificationProcessStatus>,
	private val sessionWatcher: ISessionController.Watcher,
	private val remotePlannedMessageExtractor: IRemotePlannedMessageExtractor,
	private val appFeatures: IAppFeatures
) : IVerificationRestrictionProblemStateCreator {

	/**
	 * combineLatest emits only after both watchers have emitted at least once. first(None) keeps
	 * just that first pair, so later status changes never update the returned Single. If the
	 * combined stream completes before emitting, the result is an empty Optional.
	 */
	override fun createProblemStateVO(title: IStringVO): Single<Optional<ProblemStateVO>> = Observable.combineLatest(
		verificationWatcher.rxVerificationProcessStatus,
		sessionWatcher.rxSessionInfo,
		BiFunction { rxVerificationProcessStatus: Optional<VerificationProcessStatus>, rxSessionInfo: Optional<SessionInfo> ->
			val sessionInfo = rxSessionInfo.toNullable()
			// Both inputs arrive as Optional and are unwrapped to nullable values so the branches
			// below can test them with plain null checks.
			val verificationProcessStatus = rxVerificationProcessStatus.toNullable()

			// Branch order matters: the lock check runs before the null-status check, and the
			// pending kinds are tried before the raw process-status kinds.
			when {
				// A locked session overrides every pending or process message, but only when a
				// status exists, because the GoIdent tag needs it.
				sessionInfo?.cps?.isLocked == true && verificationProcessStatus != null ->
					ProblemStateVO(
						title = title,
						description = IStringVO.Resource(R.string.ecups_locked_description),
						retryButtonEnabled = true,
						retryButtonText = IStringVO.Resource(R.string.action_what_do),
						tag = RestrictionProblemStateAction.GoIdent(verificationProcessStatus),
					)

				// With no process status and no lock, nothing is shown, and the result becomes an
				// empty Optional.
				verificationProcessStatus == null -> null

				else -> when (val userInfo = UserVerificationInfo.fromVerificationProcessStatus(verificationProcessStatus)) {
					is UserVerificationInfo.Pending ->
						when (userInfo) {
							is UserVerificationInfo.Pending.SuperPending,
							is UserVerificationInfo.Pending.SimplePending ->
								ProblemStateVO(
									title = title,
									description = IStringVO.Resource(R.string.ident_simple_pending_text),
								)

							is UserVerificationInfo.Pending.GosuslugiPending ->
								ProblemStateVO(
									title = title,
									description = IStringVO.Resource(R.string.ident_gosuslugi_pending_text),
								)

							is UserVerificationInfo.Pending.QiwiPending ->
								ProblemStateVO(
									title = title,
									description = IStringVO.Resource(R.string.verification_card_success),
								)

							is UserVerificationInfo.Pending.RemotePlanned -> {
								// blockingGet blocks the thread running the combiner until the
								// extractor's Single finishes. Errors are replaced by the generic
								// no-data text, so a failed lookup still yields a screen instead
								// of failing the outer Single.
								remotePlannedMessageExtractor.extractRemotePlannedMessage(
									processId = userInfo.processId,
									remoteIdentProcessData = userInfo.remoteIdentProcessData,
								)
									.onErrorReturnItem(
										IStringVO.Resource(R.string.remote_ident_notice_call_planned_no_data)
									)
									.map { message ->
										ProblemStateVO(
											title = title,
											description = message,
										)
									}
									.blockingGet()
							}
						}

					else ->
						when (verificationProcessStatus) {
							is VerificationProcessStatus.HasExternalProcess.QiwiPending -> null

							is VerificationProcessStatus.VideoIdentFailed ->
								ProblemStateVO(
									title = title,
									description = when {
										// The betting-terms feature flag only switches the
										// description text; the button and deeplink tag stay the
										// same either way.
										appFeatures.useBettingTermsV2 -> IStringVO.Resource(R.string.no_verification_restriction_2)
										else -> IStringVO.Resource(R.string.no_verification_restriction)
									},
									retryButtonEnabled = true,
									retryButtonText = IStringVO.Resource(R.string.action_complete_verification),
									tag = RestrictionProblemStateAction.GoToDeeplinkHandler(
										processStatus = verificationProcessStatus,
										url = verificationProcessStatus.url,
									),
								)

							is VerificationProcessStatus.HasNoProcess ->
								if (userInfo.status == VerificationStatus.None) {
									// Only a user whose VerificationStatus is None gets the prompt
									// to start verification when no process exists.
									ProblemStateVO(
										title = title,
										description =
										if (appFeatures.useBettingTermsV2) {
											// This is the same flag-driven text choice as in the
											// VideoIdentFailed branch, so a change to one should
											// be matched in the other.
											IStringVO.Resource(R.string.no_verification_restriction_2)
										} else {
											IStringVO.Resource(R.string.no_verification_restriction)
										},
										retryButtonEnabled = true,
										retryButtonText = IStringVO.Resource(R.string.action_complete_verification),
										tag = RestrictionProblemStateAction.GoIdent(verificationProcessStatus),
									)
								} else {
									// A user with no process but a status other than None sees no
									// restriction screen.
									null
								}

							is VerificationProcessStatus.HasProcess ->
								if (verificationProcessStatus.method == VerificationMethod.GOSUSLUGI &&
									verificationProcessStatus.processState == "waitingForPassportData"
								)
									// A Gosuslugi process in state "waitingForPassportData" gets
									// the data-confirmation text. Any other HasProcess gets the
									// generic pending text. Both open verification through
									// GoIdent.
									ProblemStateVO(
										title = title,
										description = IStringVO.Resource(R.string.pending_verification_process_gosuslugi_data_confirmation),
										retryButtonEnabled = true,
										retryButtonText = IStringVO.Resource(R.string.action_complete_verification),
										tag = RestrictionProblemStateAction.GoIdent(verificationProcessStatus),
									)
								else
									ProblemStateVO(
										title = title,
										description = IStringVO.Resource(R.string.pending_verification_process),
										retryButtonEnabled = true,
										retryButtonText = IStringVO.Resource(R.string.action_complete_verification),
										tag = RestrictionProblemStateAction.GoIdent(verificationProcessStatus),
									)
						}
				}
			}.toOptional()
		}
	).first(None)
}
