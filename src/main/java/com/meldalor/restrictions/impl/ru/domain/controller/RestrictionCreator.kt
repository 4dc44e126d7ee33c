/*
 * Turns a user's verification state, session flags and restriction list into the notices the
 * restriction UI shows, with one LimitationVO per screen target. createLimitationVOs is the only
 * entry point. For a BasicFull user with an unlocked cps it returns a single group: failed video
 * ident, the push-settings alert, or nothing. Otherwise it zips five builders and concatenates
 * their lists in a fixed order. Every builder ends in createIdenticalLimitations, which copies one
 * widget info, optional alert, process status and betting flag onto each requested target; the
 * class keeps no state between calls.
 */
package com.meldalor.restrictions.impl.ru.domain.controller

import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionCreator
import com.meldalor.restrictions.api.fon.domain.data.AlertWidgetInfo
import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.Restriction
import com.meldalor.restrictions.api.fon.domain.data.RestrictionTarget
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import com.meldalor.restrictions.impl.ru.R
import com.meldalor.restrictions.impl.ru.domain.internal.IRemotePlannedMessageExtractor
import com.meldalor.restrictions.impl.ru.domain.internal.UserVerificationInfo
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Uses three injected collaborators. The extractor supplies the text for a planned remote ident,
 * the content repository supplies alias-keyed texts and the video ident link, and appFeatures
 * supplies the site URLs and the useBettingTermsV2 switch that picks between two no-verification
 * texts.
 */
class RestrictionCreator @Inject constructor(
    private val remotePlannedMessageExtractor: IRemotePlannedMessageExtractor,
    private val contentRepository: IContentRepositoryRx,
    private val appFeatures: IAppFeatures
) : IRestrictionCreator<
            VerificationStatus,
            VerificationProcessStatus> {

    /**
     * The result is a Single, because one branch waits on the remote-planned message extractor;
     * every other branch is built synchronously inside fromCallable or wrapped with toSingle.
     */
    override fun createLimitationVOs(
        sessionInfo: SessionInfo?,
        restrictions: List<Restriction>,
        bonusRestrictionInfo: RestrictionWidgetInfo?,
        verificationProcessStatus: VerificationProcessStatus,
        isPushNotificationAlertEnabled: Boolean
    ): Single<List<LimitationVO<VerificationStatus, VerificationProcessStatus>>> {
        // A fully verified user gets no verification, restriction or bonus notices here. Only when
        // the cps is known and unlocked does the short path below apply. If sessionInfo or cps is
        // null, or cps is locked, the comparison with false fails and control falls through to the
        // full zip, which can then show the ecups-locked notice.
        if (verificationProcessStatus.userStatus == VerificationStatus.BasicFull)
            when {
                // The comparison with false is true only for a non-null cps whose isLocked is
                // false, and that lets sessionInfo be used without a null check inside.
                sessionInfo?.cps?.isLocked == false -> when {
                    // Branch order matters: a failed video ident wins over the push alert, so a
                    // user with both conditions sees only the video ident notice.
                    sessionInfo.videoIdentState == SessionInfo.VideoIdentState.FAILED -> {
                        return createVideoIdentLimitations(
                            verificationProcessStatus,
                            restrictions,
                            sessionInfo
                        )
                    }

                    // The push-settings alert is shown only when nothing else applies to a fully
                    // verified user with an unlocked cps, and it goes to the drawer alone.
                    isPushNotificationAlertEnabled -> {
                        return createPushSettingsAlert()
                    }

                    else -> return emptyList<LimitationVO<VerificationStatus, VerificationProcessStatus>>().toSingle()
                }

            }


        // The five builders run as one zip, and their lists are concatenated in argument order:
        // video ident, ecups, status restrictions, verification, bonus. Within each list the order
        // comes from createIdenticalLimitations. If any source fails, the whole result fails. The
        // remote-planned source swaps its error for a fallback message first, so an extractor
        // failure does not reach here.
        return Single.zip(
            createVideoIdentLimitations(verificationProcessStatus, restrictions, sessionInfo),
            createEcupsLimitations(verificationProcessStatus, restrictions, sessionInfo),
            createRestrictionLimitations(verificationProcessStatus),
            createVerificationLimitations(verificationProcessStatus, restrictions),
            createBonusLimitations(verificationProcessStatus, bonusRestrictionInfo)
        ) { videoIdentLimitations, ecupsLimitations, restrictionLimitations, verificationsLimitations, bonusLimitations ->
            videoIdentLimitations + ecupsLimitations + restrictionLimitations + verificationsLimitations + bonusLimitations
        }
    }

    /**
     * Builds the ecups-locked notice only when cps is known and locked. For a null session, a null
     * cps or an unlocked cps it emits an empty list. The restrictions parameter is not read.
     */
    private fun createEcupsLimitations(
        verificationProcessStatus: VerificationProcessStatus,
        restrictions: List<Restriction>,
        sessionInfo: SessionInfo?
    ) =
        Single.fromCallable {
            // Each of the three lookups below returns null when its alias has no entry in
            // Content.Setting or the entry has no value, and the code after them handles each null
            // on its own.
            if (sessionInfo?.cps?.isLocked == true) {
                val alertHeaderVO = contentRepository.getPreparedEntryByAlias(
                    "ident.super.ecupis.locked.support.alert.header",
                    "Content.Setting"
                )?.getOptionalIStringVO(ContentEntry.KEY_VALUE)
                val supportAlertVO = contentRepository.getPreparedEntryByAlias(
                    "ident.super.ecupis.locked.support.alert.text",
                    "Content.Setting"
                )?.getOptionalIStringVO(ContentEntry.KEY_VALUE)
                val supportAlertButtonVO = contentRepository.getPreparedEntryByAlias(
                    "ident.super.ecupis.locked.support.alert.button",
                    "Content.Setting"
                )?.getOptionalIStringVO(ContentEntry.KEY_VALUE)
                // Two of the booleans follow whether button text exists, so the widget's behaviour
                // matches whether an alert with a button is produced. When no support text is
                // configured, the widget falls back to the ecups_locked string and the alert to a
                // different restrictions_description_ecups_locked string.
                val restrictionWidgetInfo = RestrictionWidgetInfo(
                    alertHeaderVO,
                    supportAlertVO ?: IStringVO.Resource(R.string.ecups_locked),
                    R.attr.color_accent_negative_100,
                    supportAlertButtonVO != null,
                    false,
                    supportAlertButtonVO != null,
                    false,
                    false
                )
                // takeIf drops the whole alert when no button text was found, so only the plain
                // widget is attached. The alert is built with markdown or HTML support and
                // receives the site and static base URLs.
                val alertVO = AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>(
                    alertVO = AlertVO.WithMarkdownOrHtml(
                        "ident_alert",
                        R.style.Widget_Betting_Alert_Red,
                        alertHeaderVO,
                        supportAlertVO ?: IStringVO.Resource(R.string.restrictions_description_ecups_locked),
                        supportAlertButtonVO,
                        null,
                        appFeatures.siteBaseUrl,
                        appFeatures.staticUrl
                    ),
                    isClickable = restrictionWidgetInfo.isClickable,
                    isDismissable = restrictionWidgetInfo.isDismissable,
                    showInfoOnClick = restrictionWidgetInfo.showInfoOnClick
                ).takeIf { supportAlertButtonVO != null }
                // All three targets carry the incoming process status unchanged, and betting is
                // always marked restricted here, whatever the restriction list holds.
                createIdenticalLimitations(
                    verificationProcessStatus,
                    restrictionWidgetInfo,
                    setOf(
                        RestrictionTarget.DRAWER,
                        RestrictionTarget.BET,
                        RestrictionTarget.BOTTOM_STICKY
                    ),
                    true,
                    alertVO
                )
            } else {
                listOf()
            }
        }

    /**
     * Produces the video-ident-failed notice for drawer, bet and bottom sticky. Both the short
     * path and the zip in createLimitationVOs use it, so its output is the same in either case.
     */
    private fun createVideoIdentLimitations(
        verificationProcessStatus: VerificationProcessStatus,
        restrictions: List<Restriction>,
        sessionInfo: SessionInfo?
    ): Single<List<LimitationVO<VerificationStatus, VerificationProcessStatus>>> {
        // The link lookup runs as soon as this method is called, not when the Single is
        // subscribed, and it runs even when the video ident has not failed. The link is the site
        // base URL with one trailing slash removed plus the entry value: base "site/" and value
        // "/ident" give "site/ident". A missing entry leaves it null.
        val videoIdentContentEntry = contentRepository.getPreparedEntryByAlias(
            "ident.video.request.link",
            "Content.Setting"
        )?.getOptionalString()?.let { appFeatures.siteBaseUrl.removeSuffix("/") + it }
        return Single.fromCallable {
            // Any state other than FAILED, and a null session, yields an empty list.
            if (sessionInfo?.videoIdentState == SessionInfo.VideoIdentState.FAILED) {
                val title = IStringVO.Resource(R.string.restrictions_videoident_failed_title)
                val message =
                    IStringVO.Resource(R.string.restrictions_videoident_failed_message)
                val buttonName =
                    IStringVO.Resource(R.string.restrictions_videoident_failed_button)
                // The notice carries a VideoIdentFailed status that wraps the user's own status
                // and the link, rather than the incoming process status, so whoever handles the
                // notice can reach the link.
                val processStatus = VerificationProcessStatus.VideoIdentFailed(
                    verificationProcessStatus.userStatus,
                    videoIdentContentEntry
                )
                val restrictionWidgetInfo = RestrictionWidgetInfo(
                    title,
                    message,
                    R.attr.color_accent_negative_100,
                    false,
                    false,
                    true,
                    false,
                    false
                )

                // The message is read through a callback so the string resource is resolved with
                // the context supplied at display time.
                val identAlert = AlertVO.Default(
                    id = "AlertVO",
                    styleResId = R.style.Widget_Betting_Alert_Red,
                    headerText = title,
                    mainText = ICharSequenceVO.Callback { context -> message.get(context) },
                    buttonText = buttonName,
                    icon = null
                )
                // The alert copies its click, dismiss and info flags from the widget info, so both
                // presentations behave alike.
                val alertVO = AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>(
                    alertVO = identAlert,
                    isClickable = restrictionWidgetInfo.isClickable,
                    isDismissable = restrictionWidgetInfo.isDismissable,
                    showInfoOnClick = restrictionWidgetInfo.showInfoOnClick
                )

                createIdenticalLimitations(
                    processStatus,
                    restrictionWidgetInfo,
                    setOf(
                        RestrictionTarget.DRAWER,
                        RestrictionTarget.BET,
                        RestrictionTarget.BOTTOM_STICKY
                    ),
                    restrictions.any {
                        // Betting counts as restricted only when at least one Bet restriction
                        // passes hasVerificationLimit. An empty list gives false.
                        it is Restriction.Bet && it.hasVerificationLimit()
                    },
                    alertVO
                )
            } else {
                listOf()
            }
        }
    }

    /**
     * Builds the drawer-only push-settings prompt. Its process status is a fresh HasNoProcess with
     * the default verification status, because this alert does not depend on the user's actual
     * process.
     */
    private fun createPushSettingsAlert(): Single<List<LimitationVO<VerificationStatus, VerificationProcessStatus>>> =
        Single.fromCallable {
            val message =
                IStringVO.Resource(R.string.restrictions_push_disabled_alert_message)
            val buttonName =
                IStringVO.Resource(R.string.restrictions_push_disabled_alert_button)
            val processStatus = VerificationProcessStatus.HasNoProcess(
                VerificationStatus.createDefault()
            )
            val restrictionWidgetInfo = RestrictionWidgetInfo(
                null,
                message,
                R.attr.color_accent_negative_100,
                false,
                false,
                true,
                true,
                false
            )

            // Unlike the ident alerts, this one uses the service style, has no header and shows a
            // grey close icon.
            val identAlert = AlertVO.Default(
                id = "AlertVO_PushSettings",
                styleResId = R.style.Widget_Betting_Alert_Service,
                headerText = null,
                mainText = ICharSequenceVO.Callback { context -> message.get(context) },
                buttonText = buttonName,
                icon = IImageVO.Resource(
                    R.drawable.ic_close,
                    IColorVO.Attribute(R.attr.color_grey_500_100)
                )
            )
            // The alert is flagged as the push-enabled alert and carries the OnPushSettingsPressed
            // event, which holds its own HasNoProcess instance with the same default status as
            // processStatus above.
            val alertVO = AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>(
                alertVO = identAlert,
                isClickable = restrictionWidgetInfo.isClickable,
                isDismissable = restrictionWidgetInfo.isDismissable,
                isPushEnabledAlert = true,
                showInfoOnClick = restrictionWidgetInfo.showInfoOnClick,
                restrictionUIEvent = InternalRestrictionUIEvent.OnPushSettingsPressed(
                    VerificationProcessStatus.HasNoProcess(
                        VerificationStatus.createDefault()
                    )
                )
            )

            // Betting is marked unrestricted, since this prompt concerns notification settings
            // only.
            createIdenticalLimitations(
                processStatus,
                restrictionWidgetInfo,
                setOf(RestrictionTarget.DRAWER),
                false,
                alertVO
            )
        }

    /**
     * Chooses deposit and withdrawal notices from the user's verification level alone. It never
     * looks at the restriction list or the session.
     */
    private fun createRestrictionLimitations(
        verificationProcessStatus: VerificationProcessStatus
    ): Single<List<LimitationVO<VerificationStatus, VerificationProcessStatus>>> {
        // PartialSimple with passport data and MediumRemote produce identical transient deposit
        // and withdrawal notices. Every other status produces none.
        return when (val userStatus = verificationProcessStatus.userStatus) {
            is VerificationStatus.PartialSimple -> {
                if (userStatus.hasPassportData) {
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        RestrictionWidgetInfo(
                            null,
                            IStringVO.Resource(R.string.user_has_limitations),
                            R.attr.color_accent_attention_100,
                            false,
                            true,
                            true,
                            true,
                            true
                        ),
                        setOf(
                            RestrictionTarget.DEPOSIT_TRANSIENT,
                            RestrictionTarget.WITHDRAWAL_TRANSIENT
                        )
                    )
                } else {
                    // Without passport data, two groups share the same content text but differ in
                    // title. The first covers drawer and deposit sticky, the second covers
                    // withdrawal sticky only. flatten joins them in that order: DRAWER,
                    // DEPOSIT_STICKY, WITHDRAWAL_STICKY. Both groups use the default
                    // betting-restricted flag of true.
                    listOf(
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            RestrictionWidgetInfo(
                                IStringVO.Resource(R.string.user_has_limitations_passport_data_missing_title),
                                IStringVO.Resource(R.string.user_has_limitations_passport_data_missing_content),
                                R.attr.color_accent_attention_100,
                                true,
                                false,
                                true,
                                true,
                                false
                            ),
                            setOf(
                                RestrictionTarget.DRAWER,
                                RestrictionTarget.DEPOSIT_STICKY
                            )
                        ),
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            RestrictionWidgetInfo(
                                IStringVO.Resource(R.string.user_has_limitations_passport_data_missing_title_withdrawal),
                                IStringVO.Resource(R.string.user_has_limitations_passport_data_missing_content),
                                R.attr.color_accent_attention_100,
                                true,
                                false,
                                true,
                                true,
                                false
                            ),
                            setOf(RestrictionTarget.WITHDRAWAL_STICKY)
                        )
                    ).flatten()
                }.toSingle()
            }
            VerificationStatus.MediumRemote -> {
                createIdenticalLimitations(
                    verificationProcessStatus,
                    RestrictionWidgetInfo(
                        null,
                        IStringVO.Resource(R.string.user_has_limitations),
                        R.attr.color_accent_attention_100,
                        false,
                        true,
                        true,
                        true,
                        true
                    ),
                    setOf(
                        RestrictionTarget.DEPOSIT_TRANSIENT,
                        RestrictionTarget.WITHDRAWAL_TRANSIENT
                    )
                ).toSingle()
            }
            else -> {
                listOf<LimitationVO<VerificationStatus, VerificationProcessStatus>>().toSingle()
            }
        }
    }

    /**
     * Builds the verification-progress notice. It first maps the process status to
     * UserVerificationInfo. A pending state always gives a green notice without an alert. A
     * non-pending state is decided from the raw process status and may add a red alert and a
     * bottom sticky target.
     */
    private fun createVerificationLimitations(
        verificationProcessStatus: VerificationProcessStatus,
        restrictions: List<Restriction>
    ): Single<List<LimitationVO<VerificationStatus, VerificationProcessStatus>>> {
        val userVerificationInfo =
            UserVerificationInfo.fromVerificationProcessStatus(
                verificationProcessStatus
            )
        // Every pending case below targets the drawer, adds the bet target only when a Bet
        // restriction passes hasVerificationLimit, and keeps the default betting-restricted flag
        // of true.
        if (userVerificationInfo is UserVerificationInfo.Pending) {
            return when (userVerificationInfo) {
                is UserVerificationInfo.Pending.SimplePending,
                is UserVerificationInfo.Pending.SuperPending -> {
                    // SimplePending and SuperPending share one text. Gosuslugi, card-success and
                    // remote-planned use their own texts further down, and those differ in one
                    // boolean as well.
                    val restrictionWidgetInfo = RestrictionWidgetInfo(
                        null,
                        IStringVO.Resource(R.string.ident_simple_pending_text),
                        R.attr.color_accent_positive_100,
                        false,
                        false,
                        true,
                        false,
                        false
                    )
                    val hasBetRestriction =
                        restrictions.any { it is Restriction.Bet && it.hasVerificationLimit() }
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        restrictionWidgetInfo,
                        setOfNotNull(
                            RestrictionTarget.DRAWER,
                            if (hasBetRestriction) {
                                RestrictionTarget.BET
                            } else {
                                null
                            }
                        )
                    ).toSingle()
                }
                is UserVerificationInfo.Pending.GosuslugiPending -> {
                    val restrictionWidgetInfo = RestrictionWidgetInfo(
                        null,
                        IStringVO.Resource(R.string.ident_gosuslugi_pending_text),
                        R.attr.color_accent_positive_100,
                        false,
                        false,
                        true,
                        false,
                        false
                    )
                    val hasBetRestriction =
                        restrictions.any { it is Restriction.Bet && it.hasVerificationLimit() }
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        restrictionWidgetInfo,
                        setOfNotNull(
                            RestrictionTarget.DRAWER,
                            if (hasBetRestriction) {
                                RestrictionTarget.BET
                            } else {
                                null
                            }
                        )
                    ).toSingle()
                }
                is UserVerificationInfo.Pending.QiwiPending -> {
                    val restrictionWidgetInfo = RestrictionWidgetInfo(
                        null,
                        IStringVO.Resource(R.string.verification_card_success),
                        R.attr.color_accent_positive_100,
                        true,
                        false,
                        true,
                        false,
                        false
                    )
                    val hasBetRestriction =
                        restrictions.any { it is Restriction.Bet && it.hasVerificationLimit() }
                    createIdenticalLimitations(
                        verificationProcessStatus,
                        restrictionWidgetInfo,
                        setOfNotNull(
                            RestrictionTarget.DRAWER,
                            if (hasBetRestriction) {
                                RestrictionTarget.BET
                            } else {
                                null
                            }
                        )
                    ).toSingle()
                }
                is UserVerificationInfo.Pending.RemotePlanned -> {
                    // The message is fetched asynchronously from the process id and remote ident
                    // data. onErrorReturnItem replaces any failure with a fixed no-data text, so
                    // this branch always emits a list and never fails the zip in
                    // createLimitationVOs.
                    remotePlannedMessageExtractor.extractRemotePlannedMessage(
                        userVerificationInfo.processId,
                        userVerificationInfo.remoteIdentProcessData
                    ).onErrorReturnItem(IStringVO.Resource(R.string.remote_ident_notice_call_planned_no_data))
                        .map { messageVO ->
                            val restrictionWidgetInfo = RestrictionWidgetInfo(
                                null,
                                messageVO,
                                R.attr.color_accent_positive_100,
                                true,
                                false,
                                true,
                                false,
                                false
                            )
                            val hasBetRestriction =
                                restrictions.any {
                                    it is Restriction.Bet && it.hasVerificationLimit()
                                }
                            createIdenticalLimitations(
                                verificationProcessStatus,
                                restrictionWidgetInfo,
                                setOfNotNull(
                                    RestrictionTarget.DRAWER,
                                    if (hasBetRestriction) {
                                        RestrictionTarget.BET
                                    } else {
                                        null
                                    }
                                )
                            )
                        }
                }
            }
        } else {
            // The when returns a value and has no else branch, so the four cases below must cover
            // every VerificationProcessStatus subtype the compiler knows of.
            return when (verificationProcessStatus) {
                is VerificationProcessStatus.HasExternalProcess.QiwiPending -> {
                    listOf<LimitationVO<VerificationStatus, VerificationProcessStatus>>().toSingle()
                }
                is VerificationProcessStatus.HasNoProcess -> {
                    // Only an unverified user gets the no-verification notice. Any other status
                    // with no process shows nothing.
                    if (userVerificationInfo.status == VerificationStatus.None) {
                        // useBettingTermsV2 is read here once for the widget text. The alert
                        // callback below reads it again when the text is shown, so the two can
                        // differ if the flag changes in between.
                        val message =
                            if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.restrictions_description_no_verification_2) else IStringVO.Resource(
                                R.string.restrictions_description_no_verification
                            )
                        val restrictionWidgetInfo = RestrictionWidgetInfo(
                            null,
                            message,
                            R.attr.color_accent_negative_100,
                            true,
                            false,
                            true,
                            false,
                            false
                        )
                        val hasBetRestriction =
                            restrictions.any {
                                it is Restriction.Bet && it.hasVerificationLimit()
                            }
                        // setOfNotNull drops the null that stands for a missing bet restriction.
                        // With no such restriction the targets are DRAWER and BOTTOM_STICKY, and
                        // the output order still comes from createIdenticalLimitations.
                        val targets = setOfNotNull(
                            RestrictionTarget.DRAWER,
                            if (hasBetRestriction) {
                                RestrictionTarget.BET
                            } else {
                                null
                            },
                            RestrictionTarget.BOTTOM_STICKY
                        )
                        val identAlert = AlertVO.Default(
                            id = "ident_alert",
                            styleResId = R.style.Widget_Betting_Alert_Red,
                            headerText = null,
                            mainText = ICharSequenceVO.Callback { context ->
                                if (appFeatures.useBettingTermsV2) {
                                    IStringVO.Resource(R.string.restrictions_description_no_verification_2)
                                        .get(context)
                                } else {
                                    IStringVO.Resource(R.string.restrictions_description_no_verification)
                                        .get(context)
                                }
                            },
                            buttonText = IStringVO.Resource(R.string.action_complete_verification),
                            icon = null
                        )
                        val alertVO = AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>(
                            alertVO = identAlert,
                            isClickable = restrictionWidgetInfo.isClickable,
                            isDismissable = restrictionWidgetInfo.isDismissable,
                            showInfoOnClick = restrictionWidgetInfo.showInfoOnClick
                        )
                        // newWidgetInfo is passed by name because isBettingRestricted is skipped
                        // and keeps its default of true.
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            restrictionWidgetInfo,
                            targets,
                            newWidgetInfo = alertVO
                        ).toSingle()
                    } else {
                        listOf<LimitationVO<VerificationStatus, VerificationProcessStatus>>().toSingle()
                    }
                }
                is VerificationProcessStatus.HasProcess -> {
                    // Only a Gosuslugi process waiting for passport data asks the user to confirm
                    // the data. It is the only HasProcess case that also targets the bottom sticky
                    // slot and uses the confirm button text.
                    if (verificationProcessStatus.method == VerificationMethod.GOSUSLUGI && verificationProcessStatus.processState == "waitingForPassportData") {
                        val message =
                            IStringVO.Resource(R.string.pending_verification_process_gosuslugi_data_confirmation)
                        val restrictionWidgetInfo = RestrictionWidgetInfo(
                            null,
                            message,
                            R.attr.color_accent_negative_100,
                            true,
                            false,
                            true,
                            false,
                            false
                        )
                        val hasBetRestriction =
                            restrictions.any {
                                it is Restriction.Bet && it.hasVerificationLimit()
                            }
                        val targets = setOfNotNull(
                            RestrictionTarget.DRAWER,
                            if (hasBetRestriction) {
                                RestrictionTarget.BET
                            } else {
                                null
                            },
                            RestrictionTarget.BOTTOM_STICKY
                        )
                        val identAlert = AlertVO.Default(
                            id = "ident_alert",
                            styleResId = R.style.Widget_Betting_Alert_Red,
                            headerText = null,
                            mainText = ICharSequenceVO.Callback { context ->
                                IStringVO.Resource(R.string.pending_verification_process_gosuslugi_data_confirmation)
                                    .get(context)
                            },
                            buttonText = IStringVO.Resource(R.string.ident_gosuslugi_confirm_action),
                            icon = null
                        )
                        val alertVO = AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>(
                            alertVO = identAlert,
                            isClickable = restrictionWidgetInfo.isClickable,
                            isDismissable = restrictionWidgetInfo.isDismissable,
                            showInfoOnClick = restrictionWidgetInfo.showInfoOnClick
                        )
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            restrictionWidgetInfo,
                            targets,
                            newWidgetInfo = alertVO
                        ).toSingle()
                    } else {
                        // Any other running process shows the pending-process text in the widget,
                        // while its alert shows the no-verification text and the
                        // complete-verification button. It has no bottom sticky target.
                        val message =
                            IStringVO.Resource(R.string.pending_verification_process)
                        val restrictionWidgetInfo = RestrictionWidgetInfo(
                            null,
                            message,
                            R.attr.color_accent_negative_100,
                            true,
                            false,
                            true,
                            false,
                            false
                        )
                        val hasBetRestriction =
                            restrictions.any {
                                it is Restriction.Bet && it.hasVerificationLimit()
                            }
                        val targets = setOfNotNull(
                            RestrictionTarget.DRAWER,
                            if (hasBetRestriction) {
                                RestrictionTarget.BET
                            } else {
                                null
                            }
                        )
                        val identAlert = AlertVO.Default(
                            id = "ident_alert",
                            styleResId = R.style.Widget_Betting_Alert_Red,
                            headerText = null,
                            mainText = ICharSequenceVO.Callback { context ->
                                if (appFeatures.useBettingTermsV2) {
                                    IStringVO.Resource(R.string.restrictions_description_no_verification_2)
                                        .get(context)
                                } else {
                                    IStringVO.Resource(R.string.restrictions_description_no_verification)
                                        .get(context)
                                }
                            },
                            buttonText = IStringVO.Resource(R.string.action_complete_verification),
                            icon = null
                        )
                        val alertVO = AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>(
                            alertVO = identAlert,
                            isClickable = restrictionWidgetInfo.isClickable,
                            isDismissable = restrictionWidgetInfo.isDismissable,
                            showInfoOnClick = restrictionWidgetInfo.showInfoOnClick
                        )
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            restrictionWidgetInfo,
                            targets,
                            newWidgetInfo = alertVO
                        ).toSingle()
                    }
                }
                is VerificationProcessStatus.VideoIdentFailed -> {
                    // Repeats the unverified-user notice of the HasNoProcess branch with the same
                    // targets and texts. The alert id is "alertVO" instead of "ident_alert", and
                    // any other user status shows nothing.
                    if (userVerificationInfo.status == VerificationStatus.None) {
                        val message =
                            if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.restrictions_description_no_verification_2) else IStringVO.Resource(
                                R.string.restrictions_description_no_verification
                            )
                        val restrictionWidgetInfo = RestrictionWidgetInfo(
                            null,
                            message,
                            R.attr.color_accent_negative_100,
                            true,
                            false,
                            true,
                            false,
                            false
                        )
                        val hasBetRestriction =
                            restrictions.any {
                                it is Restriction.Bet && it.hasVerificationLimit()
                            }
                        val targets = setOfNotNull(
                            RestrictionTarget.DRAWER,
                            if (hasBetRestriction) {
                                RestrictionTarget.BET
                            } else {
                                null
                            },
                            RestrictionTarget.BOTTOM_STICKY
                        )
                        val identAlert = AlertVO.Default(
                            id = "alertVO",
                            styleResId = R.style.Widget_Betting_Alert_Red,
                            headerText = null,
                            mainText = ICharSequenceVO.Callback { context ->
                                if (appFeatures.useBettingTermsV2) {
                                    IStringVO.Resource(R.string.restrictions_description_no_verification_2)
                                        .get(context)
                                } else {
                                    IStringVO.Resource(R.string.restrictions_description_no_verification)
                                        .get(context)
                                }
                            },
                            buttonText = IStringVO.Resource(R.string.action_complete_verification),
                            icon = null
                        )
                        val alertVO = AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>(
                            alertVO = identAlert,
                            isClickable = restrictionWidgetInfo.isClickable,
                            isDismissable = restrictionWidgetInfo.isDismissable,
                            showInfoOnClick = restrictionWidgetInfo.showInfoOnClick
                        )
                        createIdenticalLimitations(
                            verificationProcessStatus,
                            restrictionWidgetInfo,
                            targets,
                            newWidgetInfo = alertVO
                        ).toSingle()
                    } else {
                        listOf<LimitationVO<VerificationStatus, VerificationProcessStatus>>().toSingle()
                    }
                }
            }
        }
    }

    /**
     * Passes the caller's bonus widget info through unchanged as a single bet-target notice that
     * does not mark betting restricted. Null bonus info gives an empty list.
     */
    private fun createBonusLimitations(
        verificationProcessStatus: VerificationProcessStatus,
        restrictionWidgetInfo: RestrictionWidgetInfo?
    ) =
        if (restrictionWidgetInfo == null) {
            listOf<LimitationVO<VerificationStatus, VerificationProcessStatus>>().toSingle()
        } else {
            createIdenticalLimitations(
                verificationProcessStatus,
                restrictionWidgetInfo,
                setOf(RestrictionTarget.BET),
                false
            ).toSingle()
        }

    /**
     * Returns a limitation for target only when the requested set contains it, and null otherwise.
     * All other values are copied as given.
     */
    private fun createIdenticalLimitationOrNull(
        targets: Set<RestrictionTarget>,
        widgetInfo: RestrictionWidgetInfo,
        newWidgetInfo: AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>?,
        processStatus: VerificationProcessStatus,
        isBettingRestricted: Boolean,
        target: RestrictionTarget
    ): LimitationVO<VerificationStatus, VerificationProcessStatus>? =
        if (targets.contains(target)) {
            LimitationVO(
                target,
                widgetInfo,
                newWidgetInfo,
                processStatus,
                isBettingRestricted
            )
        } else {
            null
        }

    /**
     * Checks the seven targets in this fixed order and keeps the non-null results, so the output
     * order never depends on the order of the set. For example {BOTTOM_STICKY, DRAWER} gives
     * [DRAWER, BOTTOM_STICKY]. A target outside these seven produces nothing, and an empty set
     * gives an empty list. Every produced item shares the same widget info, alert, status and
     * flag.
     */
    private fun createIdenticalLimitations(
        processStatus: VerificationProcessStatus,
        widgetInfo: RestrictionWidgetInfo,
        targets: Set<RestrictionTarget>,
        isBettingRestricted: Boolean = true,
        newWidgetInfo: AlertWidgetInfo<VerificationStatus, VerificationProcessStatus>? = null
    ): List<LimitationVO<VerificationStatus, VerificationProcessStatus>> = listOfNotNull(
        createIdenticalLimitationOrNull(
            targets,
            widgetInfo,
            newWidgetInfo,
            processStatus,
            isBettingRestricted,
            RestrictionTarget.DRAWER
        ),
        createIdenticalLimitationOrNull(
            targets,
            widgetInfo,
            newWidgetInfo,
            processStatus,
            isBettingRestricted,
            RestrictionTarget.BET
        ),
        createIdenticalLimitationOrNull(
            targets,
            widgetInfo,
            newWidgetInfo,
            processStatus,
            isBettingRestricted,
            RestrictionTarget.BOTTOM_STICKY
        ),
        createIdenticalLimitationOrNull(
            targets,
            widgetInfo,
            newWidgetInfo,
            processStatus,
            isBettingRestricted,
            RestrictionTarget.DEPOSIT_TRANSIENT
        ),
        createIdenticalLimitationOrNull(
            targets,
            widgetInfo,
            newWidgetInfo,
            processStatus,
            isBettingRestricted,
            RestrictionTarget.DEPOSIT_STICKY
        ),
        createIdenticalLimitationOrNull(
            targets,
            widgetInfo,
            newWidgetInfo,
            processStatus,
            isBettingRestricted,
            RestrictionTarget.WITHDRAWAL_TRANSIENT
        ),
        createIdenticalLimitationOrNull(
            targets,
            widgetInfo,
            newWidgetInfo,
            processStatus,
            isBettingRestricted,
            RestrictionTarget.WITHDRAWAL_STICKY
        )
    )

    /**
     * The reified type parameter lets the is check test the actual Restriction subtype at run
     * time, so callers write hasRestrictionOfType<Restriction.Bet>() instead of the explicit any
     * lambda.
     */
    private inline fun <reified R : Restriction> List<Restriction>.hasRestrictionOfType() =
        any { it is R && it.hasVerificationLimit() }

    // A verification restriction whose one-time or total limit is missing or zero.
    private fun Restriction.hasVerificationLimit(): Boolean {
        // compareTo ignores scale, so 0.00 counts as zero, and a null limit falls back to 0
        // through the elvis operator. For example, with reason VERIFICATION, oneTimeLimit 500 and
        // totalLimit null, the right side gives 0 == 0 and the result is true. With any other
        // reason the result is false whatever the limits hold.
        return (reason == Restriction.Reason.VERIFICATION) &&
                ((oneTimeLimit?.compareTo(BigDecimal.ZERO) ?: 0) == 0 || (totalLimit?.compareTo(
                    BigDecimal.ZERO
                ) ?: 0) == 0)
    }
}
