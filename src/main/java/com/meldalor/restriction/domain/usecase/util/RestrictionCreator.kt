/*
 * Turns a user's verification status and their active restrictions into a list of limitation view
 * objects, one per screen target. createLimitationVOs returns nothing for a BasicFull user.
 * Otherwise it zips two branches: one keyed on the user's verification level, and one keyed on a
 * pending or running verification process. Each branch picks widget info and a set of targets, and
 * createIdenticalLimitations expands them into items in a fixed target order. Only the
 * remote-planned case may call the remote ident service, and only when no process state came with
 * the status.
 */
package com.meldalor.restriction.domain.usecase.util

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.Restriction
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.restriction.domain.model.UserVerificationInfo
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionTarget
import com.meldalor.restriction.ui.vo.RestrictionWidgetInfo
import com.meldalor.tsupis.IProcessStateService
import com.meldalor.tsupis.RemoteIdentHandle
import com.meldalor.utils.toSingle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

/**
 * Keeps no mutable state, so every call builds its result only from its arguments and, in the
 * remote-planned case, from what the remote ident service returns.
 */
internal class RestrictionCreator(
    internal val dateFormatFactory: DateFormatFactory,
    private val remoteIdentService: IProcessStateService<RemoteIdentHandle.ProcessState>
) : IRestrictionCreator {

    /**
     * Entry point: the emitted list is whatever the zip function makes of the level-based
     * limitations and the process-based limitations.
     */
    override fun createLimitationVOs(
        restrictions: List<Restriction>,
        verificationProcessStatus: VerificationProcessStatus
    ): Single<List<LimitationVO>> {
        // A BasicFull user gets an empty list without either branch being built, so the remote
        // ident service is never called for them.
        return if (verificationProcessStatus.userStatus == VerificationStatus.BasicFull) {
            emptyList<LimitationVO>().toSingle()
        } else {
            // zip subscribes to both sources and fails if either one fails. The remote-planned
            // source recovers from errors itself, so a failed state lookup does not drop the
            // level-based items.
            Single.zip(
                createRestrictionLimitations(verificationProcessStatus, restrictions),
                createVerificationLimitations(verificationProcessStatus, restrictions),
                RestrictionCreatorCreateLimitationVOsClosure
            )
        }
    }

    /**
     * The result depends only on the user's status. PartialSimple and MediumRemote produce items,
     * and every other status produces none.
     */
    private fun createRestrictionLimitations(
        verificationProcessStatus: VerificationProcessStatus,
        restrictions: List<Restriction>
    ): Single<List<LimitationVO>> {
        val userVerificationStatus = verificationProcessStatus.userStatus
        return when {
            // The is check smart-casts the status so hasPassportData can be read. MediumRemote is
            // matched by equality instead.
            userVerificationStatus is VerificationStatus.PartialSimple -> {
                // With passport data present, this branch passes the same widget info and the same
                // transient deposit and withdrawal targets as the MediumRemote branch.
                if (userVerificationStatus.hasPassportData) {
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        RestrictionWidgetInfo(
                            null,
                            StringVO.Resource(R.string.user_has_limitations),
                            R.attr.color_attention,
                            false,
                            true,
                            true,
                            true,
                            false,
                            true
                        ),
                        setOf(RestrictionTarget.DEPOSIT_TRANSIENT, RestrictionTarget.WITHDRAWAL_TRANSIENT)
                    ).toSingle()
                } else {
                    // Without passport data, two widgets are built: one for the drawer and sticky
                    // deposit, and one with its own withdrawal title for sticky withdrawal.
                    // flatten keeps the first call's items ahead of the second's.
                    listOf(
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            RestrictionWidgetInfo(
                                StringVO.Resource(R.string.user_has_limitations_passport_data_missing_title),
                                StringVO.Resource(R.string.user_has_limitations_passport_data_missing_content),
                                R.attr.color_attention,
                                true,
                                false,
                                true,
                                true,
                                false,
                                false
                            ),
                            setOf(RestrictionTarget.DRAWER, RestrictionTarget.DEPOSIT_STICKY)
                        ),
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            RestrictionWidgetInfo(
                                StringVO.Resource(R.string.user_has_limitations_passport_data_missing_title_withdrawal),
                                StringVO.Resource(R.string.user_has_limitations_passport_data_missing_content),
                                R.attr.color_attention,
                                true,
                                false,
                                true,
                                true,
                                false,
                                false
                            ),
                            setOf(RestrictionTarget.WITHDRAWAL_STICKY)
                        ),
                    ).flatten().toSingle()
                }
            }

            // Equality match, so only a status equal to MediumRemote lands here.
            userVerificationStatus == VerificationStatus.MediumRemote -> {
                createIdenticalLimitations(
                    verificationProcessStatus,
                    RestrictionWidgetInfo(
                        null,
                        StringVO.Resource(R.string.user_has_limitations),
                        R.attr.color_attention,
                        false,
                        true,
                        true,
                        true,
                        false,
                        true
                    ),
                    setOf(RestrictionTarget.DEPOSIT_TRANSIENT, RestrictionTarget.WITHDRAWAL_TRANSIENT)
                ).toSingle()
            }

            else -> {
                // Covers every other status, including those with no level-based limitation, so
                // this branch still emits one value for the zip.
                emptyList<LimitationVO>().toSingle()
            }
        }
    }

    /**
     * Pending verification info takes priority. Only non-pending info falls through to the
     * process-status checks, which each add a red notice.
     */
    private fun createVerificationLimitations(
        verificationProcessStatus: VerificationProcessStatus,
        restrictions: List<Restriction>
    ): Single<List<LimitationVO>> {
        // Derived from the process status. The Pending check below decides which of the two when
        // blocks runs.
        val userVerificationInfo = verificationProcessStatus.createUserVerificationInfo()
        // The inner when is used as a value, so it must cover every Pending subtype. The three
        // simple cases differ only in their text and in one widget flag.
        return if (userVerificationInfo is UserVerificationInfo.Pending) {
            when (userVerificationInfo) {
                is UserVerificationInfo.Pending.SimplePending -> {
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        RestrictionWidgetInfo(
                            null,
                            StringVO.Resource(R.string.ident_simple_pending_text),
                            R.attr.color_positive,
                            false,
                            false,
                            true,
                            false,
                            false,
                            false
                        ),
                        setOf(
                            RestrictionTarget.DRAWER,
                            RestrictionTarget.BET.takeIf {
                                // takeIf leaves a null entry when no matching restriction exists,
                                // while DRAWER is always present. Example: a single Deposit
                                // restriction with reason VERIFICATION and a zero one-time limit
                                // gives the set {DRAWER, null, DEPOSIT_TRANSIENT}, because the set
                                // keeps the two nulls as one entry.
                                restrictions.hasRestrictionOfType<Restriction.Bet>()
                            },
                            RestrictionTarget.DEPOSIT_TRANSIENT.takeIf {
                                restrictions.hasRestrictionOfType<Restriction.Deposit>()
                            },
                            RestrictionTarget.WITHDRAWAL_TRANSIENT.takeIf {
                                restrictions.hasRestrictionOfType<Restriction.Withdrawal>()
                            },
                        )
                    ).toSingle()
                }
                is UserVerificationInfo.Pending.GosuslugiPending -> {
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        RestrictionWidgetInfo(
                            null,
                            StringVO.Resource(R.string.ident_gosuslugi_pending_text),
                            R.attr.color_positive,
                            false,
                            false,
                            true,
                            false,
                            false,
                            false
                        ),
                        setOf(
                            RestrictionTarget.DRAWER,
                            RestrictionTarget.BET.takeIf { restrictions.hasRestrictionOfType<Restriction.Bet>() },
                            RestrictionTarget.DEPOSIT_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Deposit>() },
                            RestrictionTarget.WITHDRAWAL_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Withdrawal>() },
                        )
                    ).toSingle()
                }
                is UserVerificationInfo.Pending.QiwiPending -> {
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        RestrictionWidgetInfo(
                            null,
                            StringVO.Resource(R.string.verification_card_success),
                            R.attr.color_positive,
                            true,
                            false,
                            true,
                            false,
                            false,
                            false
                        ),
                        setOf(
                            RestrictionTarget.DRAWER,
                            RestrictionTarget.BET.takeIf { restrictions.hasRestrictionOfType<Restriction.Bet>() },
                            RestrictionTarget.DEPOSIT_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Deposit>() },
                            RestrictionTarget.WITHDRAWAL_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Withdrawal>() }
                        )
                    ).toSingle()
                }
                is UserVerificationInfo.Pending.RemotePlanned -> {
                    // Here the message text comes from the remote process state. Any error in
                    // loading or mapping it is replaced with the no-data resource, so this Single
                    // does not fail from that source.
                    extractRemotePlannedMessage(
                        userVerificationInfo.processId, userVerificationInfo.fullProcessState
                    ).onErrorReturnItem(
                        StringVO.Resource(R.string.remote_ident_notice_call_planned_no_data)
                    ).map { message ->
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            RestrictionWidgetInfo(
                                null,
                                message,
                                R.attr.color_positive,
                                true,
                                false,
                                true,
                                false,
                                false,
                                false
                            ),
                            setOf(
                                RestrictionTarget.DRAWER,
                                RestrictionTarget.BET.takeIf { restrictions.hasRestrictionOfType<Restriction.Bet>() },
                                RestrictionTarget.DEPOSIT_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Deposit>() },
                                RestrictionTarget.WITHDRAWAL_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Withdrawal>() }
                            )
                        )
                    }
                }
            }
        } else when (verificationProcessStatus) {
            is VerificationProcessStatus.HasNoProcess -> {
                // With no process, a notice is shown only to a user whose status is None. Any
                // other status yields an empty list.
                val limitationVOs = if (userVerificationInfo.userStatus == VerificationStatus.None) {
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        RestrictionWidgetInfo(
                            null,
                            StringVO.Resource(R.string.no_verification_restriction),
                            R.attr.color_negative,
                            true,
                            false,
                            true,
                            false,
                            false,
                            false
                        ),
                        setOf(
                            RestrictionTarget.DRAWER,
                            RestrictionTarget.BET.takeIf { restrictions.hasRestrictionOfType<Restriction.Bet>() },
                            RestrictionTarget.DEPOSIT_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Deposit>() },
                            RestrictionTarget.WITHDRAWAL_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Withdrawal>() }
                        )
                    )
                } else {
                    emptyList()
                }
                // Wrapped the same way as the other synchronous branches, so every branch returns
                // a Single.
                limitationVOs.toSingle()
            }

            is VerificationProcessStatus.HasProcess -> {
                when {
                    // Only the exact state string "waitingForPassportData" under the GOSUSLUGI
                    // method gets the data-confirmation text. Any other method or state in a
                    // running process falls to the generic pending text below.
                    verificationProcessStatus.method == IdentMethod.GOSUSLUGI &&
                            verificationProcessStatus.processState == "waitingForPassportData" -> {
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            RestrictionWidgetInfo(
                                null,
                                StringVO.Resource(R.string.pending_verification_process_gosuslugi_data_confirmation),
                                R.attr.color_negative,
                                true,
                                false,
                                true,
                                false,
                                false,
                                false
                            ),
                            setOf(
                                RestrictionTarget.DRAWER,
                                RestrictionTarget.BET.takeIf { restrictions.hasRestrictionOfType<Restriction.Bet>() },
                                RestrictionTarget.DEPOSIT_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Deposit>() },
                                RestrictionTarget.WITHDRAWAL_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Withdrawal>() }
                            )
                        )
                    }
                    else -> {
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            RestrictionWidgetInfo(
                                null,
                                StringVO.Resource(R.string.pending_verification_process),
                                R.attr.color_negative,
                                true,
                                false,
                                true,
                                false,
                                false,
                                false
                            ),
                            setOf(
                                RestrictionTarget.DRAWER,
                                RestrictionTarget.BET.takeIf { restrictions.hasRestrictionOfType<Restriction.Bet>() },
                                RestrictionTarget.DEPOSIT_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Deposit>() },
                                RestrictionTarget.WITHDRAWAL_TRANSIENT.takeIf { restrictions.hasRestrictionOfType<Restriction.Withdrawal>() }
                            )
                        )
                    }
                }.toSingle()
            }

            is VerificationProcessStatus.HasExternalProcess.QiwiPending -> {
                // An external QIWI process whose verification info is not pending contributes no
                // items.
                emptyList<LimitationVO>().toSingle()
            }
        }
    }

    /**
     * Expands one widget into items by asking the factory once per target, always in the order
     * DRAWER, BET, DEPOSIT_TRANSIENT, DEPOSIT_STICKY, WITHDRAWAL_TRANSIENT, WITHDRAWAL_STICKY. The
     * order of the targets set has no effect on the result.
     */
    private fun createIdenticalLimitations(
        processStatus: VerificationProcessStatus,
        widgetInfo: RestrictionWidgetInfo,
        targets: Set<RestrictionTarget?>
    ): List<LimitationVO> {
        // The factory is built once from targets, status and widget info, and is then called with
        // each target in turn.
        val limitationFactory = RestrictionCreatorCreateIdenticalLimitationsClosure(targets, processStatus, widgetInfo)
        // listOfNotNull drops every target for which the factory returns null, so the list can be
        // shorter than six items or empty.
        return listOfNotNull(
            limitationFactory(RestrictionTarget.DRAWER),
            limitationFactory(RestrictionTarget.BET),
            limitationFactory(RestrictionTarget.DEPOSIT_TRANSIENT),
            limitationFactory(RestrictionTarget.DEPOSIT_STICKY),
            limitationFactory(RestrictionTarget.WITHDRAWAL_TRANSIENT),
            limitationFactory(RestrictionTarget.WITHDRAWAL_STICKY),
        )
    }

    // True if there is a verification restriction of type R whose one-time or total limit is missing or zero.
    internal inline fun <reified R: Restriction> List<Restriction>.hasRestrictionOfType() = any {
        // compareTo is used instead of equals because BigDecimal equals is scale-sensitive, and
        // comparing this way makes 0.00 count as zero. Example: a Bet restriction with reason
        // VERIFICATION, a one-time limit of 500 and a total limit of 0 matches through the total
        // limit. The same restriction with reason other than VERIFICATION never matches.
        it is R && it.reason == Restriction.Reason.VERIFICATION && (
                (it.oneTimeLimit == null || it.oneTimeLimit?.compareTo(BigDecimal.ZERO) == 0) ||
                        (it.totalLimit == null || it.totalLimit?.compareTo(BigDecimal.ZERO) == 0)
                )
    }

    /**
     * Resolves the process state, then maps it to a message with a function that is given this
     * instance. Errors from either step reach the caller, which recovers from them.
     */
    private fun extractRemotePlannedMessage(
        processId: String, fullProcessState: RemoteIdentHandle.ProcessState?
    ): Single<StringVO> {
        return if (fullProcessState == null) {
            // A process state already present in the status is used as is. Otherwise it is fetched
            // by processId with a null second argument, and subscribeOn moves only this fetch onto
            // the io scheduler.
            remoteIdentService.getCurrentProcessState(processId, null).subscribeOn(Schedulers.io())
        } else {
            Single.just(fullProcessState)
        }.map(RestrictionCreatorExtractRemotePlannedMessageClosure(this))
    }
}
