/*
 * Turns the loyalty server's action and progress responses into UI entities: banners,
 * account-bonus banners, account menu items and withdrawal blockers. createLoyaltyDTOs first
 * merges both responses into one LoyaltyDTO per promo id. createLoyaltyEntity then streams the
 * banner frames for that DTO and rebuilds the entity list whenever new frames arrive. Each entity
 * builder needs the action to list its place; it then picks a frame of the matching kind and
 * resolves that frame's URL templates through resolvePlaceholder. Progress DTOs, action DTOs and
 * frames are all read as string-keyed maps, so any of their keys can fill a placeholder.
 */
package com.meldalor.loyalty.commons.domain.controller.internal

import com.solrerix.core.common.ext.sha512
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.utils.rxSystemClock
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.data.ActionInfo
import com.meldalor.loyalty.commons.domain.data.LoyaltyDTO
import com.meldalor.loyalty.commons.network.ILoyaltyDataSource
import com.meldalor.loyalty.commons.network.dto.ActionDTO
import com.meldalor.loyalty.commons.network.dto.ParticipationStatus
import com.meldalor.loyalty.commons.network.dto.ProgressBannerFrameDTO
import com.meldalor.loyalty.commons.network.dto.ProgressDTO
import com.meldalor.loyalty.commons.network.dto.WelcomeBannerFrameDTO
import com.meldalor.loyalty.commons.network.query.AvailableActionsResponse
import com.meldalor.loyalty.commons.network.query.ProgressesResponse
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Stateless: every input, including session, profile and device state, comes in as parameters and
 * is read at the moment an entity is built.
 */
internal object LoyaltyControllerCommonUtil {

    /**
     * Produces one LoyaltyDTO per promo id that has a shown progress, a non-declined action, or
     * both. Either part is null when its response has nothing for that id.
     */
    fun createLoyaltyDTOs(
        actionsResponse: AvailableActionsResponse,
        progressesResponse: ProgressesResponse,
        progressOverrides: Map<String, ProgressDTO>
    ): List<LoyaltyDTO> {
        // Overrides replace server progresses with the same promoId before filtering, so an
        // override can hide or show a banner. The keys are re-sorted by promoId below, so the
        // priority sort does not set the output order. It only matters when two progresses share a
        // promoId: associateBy keeps the last one, which is the one with the highest priority
        // value.
        val progresses = progressesResponse.progresses
            .map { progress -> progressOverrides[progress.promoId] ?: progress }
            .filter { progress -> progress.isShouldShowProgressBanner }
            .sortedBy { progress -> progress.progressBannerShowPriority }
            .associateBy { progress -> progress.promoId }
        // Declined actions are dropped completely, so a promo whose action is declined shows up
        // only through its progress, if it has one. For duplicate promoIds the last action wins.
        val actions = actionsResponse.actionInfos
            .filter { actionInfo -> actionInfo.participationStatus != ParticipationStatus.DECLINED }
            .map { actionInfo -> ActionInfo(actionInfo.participationStatus, actionInfo.action) }
            .associateBy { actionInfo -> actionInfo.action.promoId }
        // Progress ids come first in alphabetical order, then any action-only ids in response
        // order; the set removes duplicates. Example: progresses {b, a} and actions {c, a} give
        // DTOs for a, b, c, with a carrying both parts.
        return (progresses.keys.toSortedSet() + actions.keys).map { promoId ->
            LoyaltyDTO(promoId, actions[promoId]?.status, actions[promoId]?.action, progresses[promoId])
        }
    }

    /**
     * Emits a fresh entity list each time the progress frames are refetched. Session, profile and
     * device values are read again on every emission, so the list picks up their current state.
     */
    fun createLoyaltyEntity(
        loyaltyDataSource: ILoyaltyDataSource,
        dto: LoyaltyDTO,
        readPromoIds: Set<String>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo,
        staticUrl: String,
        shouldShowCurrency: Boolean
    ): Observable<List<LoyaltyEntity>> {
        // Without a progress there is nothing to poll, so a single empty frame list is emitted
        // right away.
        val progressBannerFramesObs = if (dto.progress == null) {
            Observable.just(emptyList<ProgressBannerFrameDTO>())
        } else {
            // startWith gives an emission at subscription, so the first fetch does not depend on
            // the clock's first tick. After that, each tick triggers a new frame fetch, and the
            // tick value itself is ignored.
            rxSystemClock(60000).startWith(System.currentTimeMillis()).flatMapSingle {
                LoyaltyControllerProgressesUtil.getProgressBannerFrames(loyaltyDataSource, dto.promoId)
            }
        }
        // A DTO without an action gets an empty welcome-frame list. In that case hasBannerPlace
        // fails in every builder, so the entity list is always empty.
        val welcomeBannerFramesObs = if (dto.action == null) {
            Observable.just(emptyList<WelcomeBannerFrameDTO>())
        } else {
            // Welcome frames are fetched only once. If this Single errors, the combined stream
            // errors as well, because combineLatest forwards errors from any source.
            LoyaltyControllerInvitationsUtil.getWelcomeBannerFrames(loyaltyDataSource, dto.promoId).toObservable()
        }
        // combineLatest waits until both sources have emitted once. From then on, each new
        // progress-frame list is paired with the one cached welcome-frame list.
        return Observables.combineLatest(
            progressBannerFramesObs, welcomeBannerFramesObs
        ) { progressBannerFrames, welcomeBannerFrames ->
            createLoyaltyEntity(
                dto.promoId,
                dto.progress,
                dto.action,
                dto.status,
                progressBannerFrames,
                welcomeBannerFrames,
                readPromoIds,
                sessionWatcher,
                profileWatcher,
                deviceInfo,
                staticUrl,
                shouldShowCurrency
            )
        }
    }

    /**
     * Builds up to four entities in a fixed order: banner, account bonus banner, menu item,
     * withdrawal blocker. listOfNotNull drops any builder that returned null, so an empty list
     * means none applied.
     */
    internal fun createLoyaltyEntity(
        promoId: String,
        progress: ProgressDTO?,
        action: ActionDTO?,
        actionStatus: ParticipationStatus?,
        progressBannerFrames: List<ProgressBannerFrameDTO>,
        welcomeBannerFrames: List<WelcomeBannerFrameDTO>,
        readPromoIds: Set<String>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo,
        staticUrl: String,
        shouldShowCurrency: Boolean
    ): List<LoyaltyEntity> {
        return listOfNotNull(
            createBannerEntity(
                promoId,
                progress,
                action,
                progressBannerFrames,
                welcomeBannerFrames,
                sessionWatcher,
                profileWatcher,
                deviceInfo,
                staticUrl,
                shouldShowCurrency
            ),
            createAccountBonusBannerEntity(
                promoId,
                progress,
                action,
                progressBannerFrames,
                welcomeBannerFrames,
                sessionWatcher,
                profileWatcher,
                deviceInfo,
                staticUrl,
                shouldShowCurrency
            ),
            createMenuItemEntity(
                promoId,
                progress,
                action,
                actionStatus,
                progressBannerFrames,
                welcomeBannerFrames,
                sessionWatcher,
                profileWatcher,
                deviceInfo,
                readPromoIds
            ),
            createWithdrawalBlockerEntity(
                promoId,
                action,
                progress,
                actionStatus,
                progressBannerFrames,
                welcomeBannerFrames
            )
        )
    }

    /**
     * Main-screen banner built from the "wide" frames. It needs the action to list "main" as a
     * place and a frame whose URL stays non-empty after placeholders are resolved.
     */
    private fun createBannerEntity(
        promoId: String,
        progress: ProgressDTO?,
        action: ActionDTO?,
        progressBannerFrames: List<ProgressBannerFrameDTO>,
        welcomeBannerFrames: List<WelcomeBannerFrameDTO>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo,
        staticUrl: String,
        shouldShowCurrency: Boolean
    ): LoyaltyEntity.Banner? {
        // Places come from the action only. A progress-only DTO can never produce a banner, even
        // when it has frames.
        if (!hasBannerPlace(action, "main")) {
            return null
        }
        val bannerFrameKindWide = "wide"
        // firstOrNull: if several frames share the kind, only the first one is used.
        val progressBannerFrame = progressBannerFrames.firstOrNull { frame ->
            frame.kind == bannerFrameKindWide
        }
        val welcomeBannerFrame = welcomeBannerFrames.firstOrNull { frame ->
            frame.kind == bannerFrameKindWide
        }
        // The progress frame takes precedence. If a "wide" progress frame exists but its URL is
        // empty, the result is null and the welcome frame is not tried, because only the first
        // matching branch runs.
        val loyaltyParams = when {
            progressBannerFrame != null -> extractLoyaltyParams(
                promoId,
                progress,
                progressBannerFrame,
                progressBannerFrame.kind,
                sessionWatcher,
                profileWatcher,
                deviceInfo
            )
            welcomeBannerFrame != null -> extractLoyaltyParams(
                promoId,
                action,
                welcomeBannerFrame,
                welcomeBannerFrame.kind,
                sessionWatcher,
                profileWatcher,
                deviceInfo
            )
            else -> null
        }
        // The raw frames and DTOs are passed along as maps, with empty maps for missing ones.
        // isClickable in the extras is true exactly when the chosen frame produced a click URL.
        return loyaltyParams?.let { loyaltyParams ->
            LoyaltyEntity.Banner(
                promoId,
                action?.caption,
                loyaltyParams.url,
                loyaltyParams.params,
                loyaltyParams.clickUrl,
                progressBannerFrame ?: emptyMap(),
                progress ?: emptyMap(),
                welcomeBannerFrame ?: emptyMap(),
                action ?: emptyMap(),
                createExtra(
                    staticUrl,
                    loyaltyParams.clickUrl != null,
                    loyaltyParams.kind,
                    profileWatcher,
                    sessionWatcher,
                    deviceInfo,
                    shouldShowCurrency
                ),
                progress?.progressBannerShowPriority
            )
        }
    }

    /**
     * Same flow as createBannerEntity, and it also uses "wide" frames. It is gated on the
     * "accountBonuses" place and yields an AccountBonusBanner instead.
     */
    private fun createAccountBonusBannerEntity(
        promoId: String,
        progress: ProgressDTO?,
        action: ActionDTO?,
        progressBannerFrames: List<ProgressBannerFrameDTO>,
        welcomeBannerFrames: List<WelcomeBannerFrameDTO>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo,
        staticUrl: String,
        shouldShowCurrency: Boolean
    ): LoyaltyEntity.AccountBonusBanner? {
        if (!hasBannerPlace(action, "accountBonuses")) {
            return null
        }
        val bannerFrameKindWide = "wide"
        val progressBannerFrame = progressBannerFrames.firstOrNull { frame ->
            frame.kind == bannerFrameKindWide
        }
        val welcomeBannerFrame = welcomeBannerFrames.firstOrNull { frame ->
            frame.kind == bannerFrameKindWide
        }
        val loyaltyParams = when {
            progressBannerFrame != null -> extractLoyaltyParams(
                promoId,
                progress,
                progressBannerFrame,
                progressBannerFrame.kind,
                sessionWatcher,
                profileWatcher,
                deviceInfo
            )
            welcomeBannerFrame != null -> extractLoyaltyParams(
                promoId,
                action,
                welcomeBannerFrame,
                welcomeBannerFrame.kind,
                sessionWatcher,
                profileWatcher,
                deviceInfo
            )
            else -> null
        }
        return loyaltyParams?.let { loyaltyParams ->
            LoyaltyEntity.AccountBonusBanner(
                promoId,
                action?.caption,
                loyaltyParams.url,
                loyaltyParams.params,
                loyaltyParams.clickUrl,
                progressBannerFrame ?: emptyMap(),
                progress ?: emptyMap(),
                welcomeBannerFrame ?: emptyMap(),
                action ?: emptyMap(),
                createExtra(
                    staticUrl,
                    loyaltyParams.clickUrl != null,
                    loyaltyParams.kind,
                    profileWatcher,
                    sessionWatcher,
                    deviceInfo,
                    shouldShowCurrency
                ),
                progress?.progressBannerShowPriority
            )
        }
    }

    /**
     * Account-menu entry built from frames of kind "accountMenu". Like the banners, it is dropped
     * when no frame yields a non-empty URL.
     */
    private fun createMenuItemEntity(
        promoId: String,
        progress: ProgressDTO?,
        action: ActionDTO?,
        actionStatus: ParticipationStatus?,
        progressBannerFrames: List<ProgressBannerFrameDTO>,
        welcomeBannerFrames: List<WelcomeBannerFrameDTO>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo,
        readPromoIds: Set<String>
    ): LoyaltyEntity.MenuItem? {
        if (!hasBannerPlace(action, "accountMenu")) {
            return null
        }
        val progressBannerFrame = progressBannerFrames.firstOrNull { frame ->
            frame.kind == "accountMenu"
        }
        val welcomeBannerFrame = welcomeBannerFrames.firstOrNull { frame ->
            frame.kind == "accountMenu"
        }
        val loyaltyParams = when {
            progressBannerFrame != null -> extractLoyaltyParams(
                promoId,
                progress,
                progressBannerFrame,
                progressBannerFrame.kind,
                sessionWatcher,
                profileWatcher,
                deviceInfo
            )
            welcomeBannerFrame != null -> extractLoyaltyParams(
                promoId,
                action,
                welcomeBannerFrame,
                welcomeBannerFrame.kind,
                sessionWatcher,
                profileWatcher,
                deviceInfo
            )
            else -> null
        }
        return loyaltyParams?.let { loyaltyParams ->
            val progressBannerFrameKeyValues = progressBannerFrame?.createKeyValuesMap()
            val welcomeBannerFrameKeyValues = welcomeBannerFrame?.createKeyValuesMap()
            // A participating user sees the progress notice version; anyone else sees the
            // action's. Missing versions count as 0.
            val noticeVersion = if (actionStatus == ParticipationStatus.PARTICIPATING) {
                progress?.noticeVersion ?: 0
            } else {
                action?.noticeVersion ?: 0
            }
            // The notice id is what gets stored among the read ids once the item has been seen
            val noticeId = action?.let { nonNullAction -> "${nonNullAction.objectId}.$noticeVersion" }
            // Texts are looked up in the progress frame's key values first, then in the welcome
            // frame's. Only String values count, so a numeric value stored under a key is ignored.
            // The title falls back to the promoId.
            LoyaltyEntity.MenuItem(
                promoId,
                action?.caption,
                noticeId,
                loyaltyParams.url,
                loyaltyParams.params,
                retrieveValueFromKeyValues<String>(
                    "MENU_ITEM_TITLE",
                    progressBannerFrameKeyValues,
                    welcomeBannerFrameKeyValues
                )
                    ?: promoId,
                retrieveValueFromKeyValues<String>(
                    "MENU_ITEM_ICON_URL_DEFAULT",
                    progressBannerFrameKeyValues,
                    welcomeBannerFrameKeyValues
                ),
                noticeId !in readPromoIds &&
                    (retrieveValueFromKeyValues<String>(
                        "MENU_ITEM_IS_NEW",
                        progressBannerFrameKeyValues,
                        welcomeBannerFrameKeyValues
                    )?.toIntOrNull()?.let { isNewCount -> isNewCount > 0 } ?: false)
            )
        }
    }

    /**
     * Texts for the screen that blocks a withdrawal during an active promo. Unlike the other
     * builders it needs no URL and no frame, so missing frames just leave every text null.
     */
    private fun createWithdrawalBlockerEntity(
        promoId: String,
        action: ActionDTO?,
        progress: ProgressDTO?,
        actionStatus: ParticipationStatus?,
        progressBannerFrames: List<ProgressBannerFrameDTO>,
        welcomeBannerFrames: List<WelcomeBannerFrameDTO>
    ): LoyaltyEntity.WithdrawalBlocker? {
        // All three conditions must hold: the action lists the "accountWithdrawal" place, the user
        // is PARTICIPATING, and the blocker is not disabled. A null withdrawalBlockerDisabled
        // counts as enabled.
        if (
            !hasBannerPlace(action, "accountWithdrawal") ||
            actionStatus != ParticipationStatus.PARTICIPATING ||
            action?.withdrawalBlockerDisabled == true
        ) {
            return null
        }
        val progressBannerFrame = progressBannerFrames.firstOrNull { frame ->
            frame.kind == "accountWithdrawal"
        }
        val welcomeBannerFrame = welcomeBannerFrames.firstOrNull { frame ->
            frame.kind == "accountWithdrawal"
        }
        val progressBannerFrameKeyValues = progressBannerFrame?.createKeyValuesMap()
        val welcomeBannerFrameKeyValues = welcomeBannerFrame?.createKeyValuesMap()
        // titleText is read from the frames themselves, while the other texts come from their
        // key-value maps. The type parameter of the untyped calls is inferred from the
        // constructor's parameter types.
        return LoyaltyEntity.WithdrawalBlocker(
            promoId,
            action?.caption,
            retrieveValueFromKeyValues<String>("titleText", progressBannerFrame, welcomeBannerFrame),
            progress?.status,
            retrieveValueFromKeyValues(
                "ACCOUNT_WITHDRAWAL_TOP_TEXT",
                progressBannerFrameKeyValues,
                welcomeBannerFrameKeyValues
            ),
            retrieveValueFromKeyValues(
                "ACCOUNT_WITHDRAWAL_MID_TEXT",
                progressBannerFrameKeyValues,
                welcomeBannerFrameKeyValues
            ),
            retrieveValueFromKeyValues(
                "ACCOUNT_WITHDRAWAL_FINISH_BUTTON",
                progressBannerFrameKeyValues,
                welcomeBannerFrameKeyValues
            ),
            retrieveValueFromKeyValues(
                "ACCOUNT_WITHDRAWAL_DECLINE_TOP_TEXT",
                progressBannerFrameKeyValues,
                welcomeBannerFrameKeyValues
            ),
            retrieveValueFromKeyValues(
                "ACCOUNT_WITHDRAWAL_DECLINE_MID_TEXT",
                progressBannerFrameKeyValues,
                welcomeBannerFrameKeyValues
            ),
            retrieveValueFromKeyValues(
                "ACCOUNT_WITHDRAWAL_DECLINE_FINISH_BUTTON",
                progressBannerFrameKeyValues,
                welcomeBannerFrameKeyValues
            )
        )
    }

    /**
     * Resolves a progress frame's URL, params and click URL, filling unknown placeholders from the
     * progress map. Returns null when the URL is missing, empty, or empty after replacement; that
     * null is what makes callers drop the entity.
     */
    private fun extractLoyaltyParams(
        promoId: String,
        progress: ProgressDTO?,
        progressBannerFrame: ProgressBannerFrameDTO,
        kind: String?,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo
    ): LoyaltyParams? {
        // Emptiness is checked both before and after replacement, so a template that resolves to
        // nothing is treated like a missing URL.
        val url = progressBannerFrame.url?.takeIf(String::isNotEmpty)
            ?.let { url ->
                BannerCommonUtil.replacePlaceholders(
                    url,
                    { placeholder ->
                        resolvePlaceholder(
                            placeholder,
                            promoId,
                            kind,
                            progress ?: emptyMap(),
                            sessionWatcher,
                            profileWatcher,
                            deviceInfo
                        )
                    },
                    { url, presentParams ->
                        BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfo)
                    }
                ).takeIf(String::isNotEmpty)
            }
        // Params and click URL use the same resolver and missing-params appender as the URL. The
        // click URL stays null when the frame has none.
        return url?.let { nonNullUrl ->
            LoyaltyParams(
                nonNullUrl,
                progressBannerFrame.kind,
                BannerCommonUtil.replacePlaceholders(
                    progressBannerFrame.params,
                    { placeholder ->
                        resolvePlaceholder(
                            placeholder,
                            promoId,
                            kind,
                            progress ?: emptyMap(),
                            sessionWatcher,
                            profileWatcher,
                            deviceInfo
                        )
                    },
                    { url, presentParams ->
                        BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfo)
                    }
                ),
                progressBannerFrame.clickUrl?.let { clickUrl ->
                    BannerCommonUtil.replacePlaceholders(
                        clickUrl,
                        { placeholder ->
                            resolvePlaceholder(
                                placeholder,
                                promoId,
                                kind,
                                progress ?: emptyMap(),
                                sessionWatcher,
                                profileWatcher,
                                deviceInfo
                            )
                        },
                        { url, presentParams ->
                            BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfo)
                        }
                    )
                }
            )
        }
    }

    /**
     * Overload for welcome frames. It is identical to the progress version, except that unknown
     * placeholders are looked up in the action map.
     */
    private fun extractLoyaltyParams(
        promoId: String,
        action: ActionDTO?,
        welcomeBannerFrame: WelcomeBannerFrameDTO,
        kind: String?,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo
    ): LoyaltyParams? {
        val url = welcomeBannerFrame.url?.takeIf(String::isNotEmpty)
            ?.let { url ->
                BannerCommonUtil.replacePlaceholders(
                    url,
                    { placeholder ->
                        resolvePlaceholder(
                            placeholder,
                            promoId,
                            kind,
                            action ?: emptyMap(),
                            sessionWatcher,
                            profileWatcher,
                            deviceInfo
                        )
                    },
                    { url, presentParams ->
                        BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfo)
                    }
                ).takeIf(String::isNotEmpty)
            }
        return url?.let { nonNullUrl ->
            LoyaltyParams(
                nonNullUrl,
                welcomeBannerFrame.kind,
                BannerCommonUtil.replacePlaceholders(
                    welcomeBannerFrame.params,
                    { placeholder ->
                        resolvePlaceholder(
                            placeholder,
                            promoId,
                            kind,
                            action ?: emptyMap(),
                            sessionWatcher,
                            profileWatcher,
                            deviceInfo
                        )
                    },
                    { url, presentParams ->
                        BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfo)
                    }
                ),
                welcomeBannerFrame.clickUrl?.let { clickUrl ->
                    BannerCommonUtil.replacePlaceholders(
                        clickUrl,
                        { placeholder ->
                            resolvePlaceholder(
                                placeholder,
                                promoId,
                                kind,
                                action ?: emptyMap(),
                                sessionWatcher,
                                profileWatcher,
                                deviceInfo
                            )
                        },
                        { url, presentParams ->
                            BannerCommonUtil.appendMissingParams(url, presentParams, sessionWatcher, profileWatcher, deviceInfo)
                        }
                    )
                }
            )
        }
    }

    /**
     * Reserved names resolve to session, profile, device or promo values and shadow any same-named
     * key in keyValue. Any other name is looked up in keyValue and gives null if absent. For
     * example, "promoId" returns the promoId argument, while an unreserved name such as "foo"
     * returns keyValue["foo"].
     */
    internal fun resolvePlaceholder(
        placeholder: String,
        promoId: String,
        progressBannerFrameKind: String?,
        keyValue: Map<String, Any?>,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo
    ): Any? =
        when (placeholder) {
            "locale", "lang" -> deviceInfo.localeISO2
            "promoId" -> promoId
            "userName" -> profileWatcher.profile?.name
            "fsid" -> sessionWatcher.fsid
            "kind" -> progressBannerFrameKind
            "sysId" -> deviceInfo.sysId
            "clientId" -> profileWatcher.clientId
            "currencyCode" -> profileWatcher.currency.currencyCode
            "currencyFraction" -> profileWatcher.fracSize
            else -> keyValue[placeholder]
        }

    // Prefers a value of the requested type from the progress key values, falling back to the action ones
    private inline fun <reified T> retrieveValueFromKeyValues(
        key: String,
        progressKeyValues: Map<String, Any?>?,
        actionKeyValues: Map<String, Any?>?
    ): T? =
        progressKeyValues?.get(key) as? T ?: actionKeyValues?.get(key) as? T

    /**
     * Context map passed to banner entities. Only top-level null values are removed, so the nested
     * safeSession maps keep their null entries. Because of that filter, the cast in mapValues
     * cannot meet a null.
     */
    private fun createExtra(
        staticUrl: String,
        isClickable: Boolean,
        kind: String?,
        profileWatcher: IProfileController.Watcher,
        sessionWatcher: ISessionController.Watcher,
        deviceInfo: IDeviceInfo,
        shouldShowCurrency: Boolean
    ): Map<String, Any> =
        mapOf<String, Any?>(
            "cdnUrl" to staticUrl,
            "clientIdSHA512" to profileWatcher.clientId?.toString()?.toCharArray()?.sha512()?.let { hash -> String(hash) },
            "currencyCode" to profileWatcher.currency.currencyCode,
            "currencyFraction" to profileWatcher.fracSize,
            "isClickable" to isClickable,
            "kind" to kind,
            "lang" to deviceInfo.localeISO2,
            "userName" to profileWatcher.profile?.name,
            "sysId" to deviceInfo.sysId,
            "safeSession" to mapOf<String, Any?>(
                "saldo" to sessionWatcher.sessionInfo?.saldo,
                "sportBonusSaldo" to sessionWatcher.sessionInfo?.sportBonusSaldo,
                "casinoBonusSaldo" to sessionWatcher.sessionInfo?.casinoBonusSaldo,
                "sportBonusActive" to sessionWatcher.sessionInfo?.sportBonusActive,
                "casinoBonusActive" to sessionWatcher.sessionInfo?.casinoBonusActive,
                "holdSaldo" to sessionWatcher.sessionInfo?.holdSaldo,
                "currency" to mapOf<String, Any?>(
                    "currency" to sessionWatcher.sessionInfo?.currency?.currency?.currencyCode,
                    "sign" to if (shouldShowCurrency) sessionWatcher.sessionInfo?.currency?.currency?.getSymbol() else null,
                    "fracSize" to sessionWatcher.sessionInfo?.currency?.fracSize,
                    "betRoundAccuracy" to sessionWatcher.sessionInfo?.currency?.betRoundAccuracy,
                    "rate" to sessionWatcher.sessionInfo?.currency?.rate
                ),
                "lang" to sessionWatcher.sessionInfo?.lang,
                "limitGroup" to sessionWatcher.sessionInfo?.limitGroup,
                "scope" to sessionWatcher.sessionInfo?.scope,
                "scopeMarket" to sessionWatcher.sessionInfo?.scopeMarket,
                "registration" to mapOf<String, Any?>(
                    "name" to sessionWatcher.sessionInfo?.registration?.name,
                    "gender" to sessionWatcher.sessionInfo?.registration?.gender
                ),
                "playTimeOut" to mapOf<String, Any?>(
                    "startTimeMillis" to sessionWatcher.sessionInfo?.playTimeOut?.startTimeMillis,
                    "finishTimeMillis" to sessionWatcher.sessionInfo?.playTimeOut?.finishTimeMillis
                )
            )
        )
        .filterValues { value -> value != null }
        .mapValues { entry -> entry.value as Any }

    /**
     * True when the place appears in either the progress or the welcome place list of the action.
     * A null action is always false.
     */
    private fun hasBannerPlace(action: ActionDTO?, place: String) = action?.let { nonNullAction ->
        nonNullAction.progressBannerPlaces.contains(place) || nonNullAction.welcomeBannerPlaces.contains(place)
    } ?: false

    /**
     * Resolved frame data shared by the banner and menu builders. url is non-empty whenever
     * extractLoyaltyParams creates an instance.
     */
    internal data class LoyaltyParams(
        val url: String,
        val kind: String?,
        val params: String?,
        val clickUrl: String?
    )
}
