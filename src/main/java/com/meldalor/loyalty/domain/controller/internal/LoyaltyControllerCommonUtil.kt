/*
 * Turns loyalty server responses into UI entities. createLoyaltyDTOs pairs the non-declined
 * actions with the progresses to show, matched by promo id. createLoyaltyEntity then turns each
 * pair into a live stream of banner, account-menu item and withdrawal-blocker entities. Progress
 * banner frames are fetched again on each clock tick, while welcome frames are fetched once, and
 * the two are combined so the entities are rebuilt whenever either side emits. Each builder first
 * checks that the action lists the matching banner place, then takes the first frame of that kind,
 * progress frame before welcome frame, and fills its URL templates through
 * BannerCommonUtil.replacePlaceholders.
 */
package com.meldalor.loyalty.domain.controller.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.data.LoyaltyDTO
import com.meldalor.loyalty.domain.data.LoyaltyEntity
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.loyalty.domain.controller.internal.BannerCommonUtil
import com.meldalor.sdk.LoyaltyHandle
import com.meldalor.sdk.features.loyalty.model.ActionDTO
import com.meldalor.sdk.features.loyalty.model.ParticipationStatus
import com.meldalor.sdk.features.loyalty.model.ProgressBannerFrameDTO
import com.meldalor.sdk.features.loyalty.model.ProgressDTO
import com.meldalor.sdk.features.loyalty.model.WelcomeBannerFrameDTO
import com.meldalor.sdk.features.loyalty.response.AvailableActionsResponse
import com.meldalor.sdk.features.loyalty.response.ProgressesResponse
import com.meldalor.sdk.util.EncryptionUtils
import com.meldalor.utils.rxSystemClock
import io.reactivex.Observable

/**
 * Has no properties, so every function works only from its arguments and the watchers it is given.
 */
internal object LoyaltyControllerCommonUtil {

    /**
     * Builds one LoyaltyDTO per promo id found in either response, so each DTO has an action, a
     * progress or both. For example, progresses for B and A and actions for C and A give DTOs for
     * A (both), B (progress only) and C (action only), in that order.
     */
    fun createLoyaltyDTOs(
            actionsResponse: AvailableActionsResponse,
            progressesResponse: ProgressesResponse
    ): List<LoyaltyDTO> {

        // Declined actions are dropped here, so such a promo can still appear through its progress
        // but never with an action. If two actions share a promoId, associateBy keeps the last
        // one.
        val actionsById: Map<String, ActionDTO> = actionsResponse.actionInfos
                .filter { it.participationStatus != ParticipationStatus.DECLINED }
                .map { it.action }
                .associateBy { it.promoId }

        // Only progresses flagged for a banner are kept. Because associateBy keeps the last entry
        // per key, this sort decides which progress wins when two share a promoId.
        val progressesById: Map<String, ProgressDTO> = progressesResponse.progresses
                .filter { it.isShouldShowProgressBanner }
                .sortedWith(LoyaltyControllerCommonUtilCreateLoyaltyDTOsInlinedSortedByClosure<ProgressDTO>())
                .associateBy { it.promoId }

        // The sorted progress ids come first, and action-only ids are appended after them in
        // response order. The plus operator keeps the left set's order and skips ids already
        // present.
        val promoIds: Set<String> = progressesById.keys.toSortedSet() + actionsById.keys

        return promoIds.map { promoId ->
            LoyaltyDTO(promoId, actionsById[promoId], progressesById[promoId])
        }

    }

    /**
     * Emits a fresh entity list each time either frame source emits, but only after both have
     * emitted at least once, as combineLatest requires.
     */
    fun createLoyaltyEntity(
            handle: LoyaltyHandle,
            dto: LoyaltyDTO,
            readPromoIds: Set<String>,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            deviceInfoModule: DeviceInfoModule,
            appFeatures: AppFeatures
    ): Observable<List<LoyaltyEntity>> {

        return Observable.combineLatest(
                when (dto.progress) {
                    // With no progress there is nothing to poll, so one empty list is emitted,
                    // which lets combineLatest fire on the welcome side alone.
                    null -> Observable.just(emptyList<ProgressBannerFrameDTO>())
                    else -> rxSystemClock(60_000L).startWith(System.currentTimeMillis()).flatMapSingle(LoyaltyControllerCommonUtilCreateLoyaltyEntityRxProgressBannerFramesClosure(handle, dto))
                },
                when (dto.action) {
                    // Without an action no welcome frames are fetched. One empty list keeps
                    // combineLatest able to emit.
                    null -> Observable.just(emptyList<WelcomeBannerFrameDTO>())
                    else -> LoyaltyControllerInvitationsUtil.getWelcomeBannerFrames(handle, dto.promoId).toObservable()
                },
                LoyaltyControllerCommonUtilCreateLoyaltyEntityInlinedCombineLatestClosure(dto, readPromoIds, sessionWatcher, profileWatcher, deviceInfoModule, appFeatures)
        )

    }

    /**
     * Returns up to three entities in the order banner, menu item, withdrawal blocker. Builders
     * that return null are left out, so the list can be empty.
     */
    internal fun createLoyaltyEntity(
            promoId: String,
            progress: ProgressDTO?,
            action: ActionDTO?,
            progressBannerFrames: List<ProgressBannerFrameDTO>,
            welcomeBannerFrames: List<WelcomeBannerFrameDTO>,
            readPromoIds: Set<String>,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            deviceInfoModule: DeviceInfoModule,
            appFeatures: AppFeatures
    ): List<LoyaltyEntity> {
        return listOfNotNull(
                createBannerEntity(promoId, progress, action, progressBannerFrames, welcomeBannerFrames, sessionWatcher, profileWatcher, deviceInfoModule, appFeatures),
                createMenuItemEntity(promoId, progress, action, progressBannerFrames, welcomeBannerFrames, sessionWatcher, profileWatcher, deviceInfoModule, readPromoIds),
                createWithdrawalBlockerEntity(promoId, action, progress, progressBannerFrames, welcomeBannerFrames)
        )
    }

    /**
     * Yields null unless a "wide" frame exists and its URL resolves to a non-empty string.
     */
    private fun createBannerEntity(
            promoId: String,
            progress: ProgressDTO?,
            action: ActionDTO?,
            progressBannerFrames: List<ProgressBannerFrameDTO>,
            welcomeBannerFrames: List<WelcomeBannerFrameDTO>,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            deviceInfoModule: DeviceInfoModule,
            appFeatures: AppFeatures
    ): LoyaltyEntity.Banner? {

        // The place checked is "main", but the frame searched for below is "wide". Without an
        // action, no banner is built even if progress frames exist.
        if (!action.hasBannerPlace("main")) {
            return null
        }

        val progressBannerFrame = progressBannerFrames.firstOrNull { it.kind == "wide" }
        val welcomeBannerFrame = welcomeBannerFrames.firstOrNull { it.kind == "wide" }

        // A progress frame takes priority, and the welcome frame is used only when there is no
        // wide progress frame.
        val loyaltyParams: LoyaltyParams? = when {
            progressBannerFrame != null -> extractLoyaltyParams(promoId, progress, progressBannerFrame, progressBannerFrame.kind, sessionWatcher, profileWatcher, deviceInfoModule)
            welcomeBannerFrame != null -> extractLoyaltyParams(promoId, action, welcomeBannerFrame, welcomeBannerFrame.kind, sessionWatcher, profileWatcher, deviceInfoModule)
            else -> null
        }

        // Absent frames and DTOs become empty maps, so the banner always carries all four views
        // and data sets. isClickable is true exactly when a click URL came out of the chosen
        // frame.
        return when (loyaltyParams) {
            null -> null
            else -> LoyaltyEntity.Banner(
                    promoId = promoId,
                    url = loyaltyParams.url,
                    urlParams = loyaltyParams.params,
                    clickUrl = loyaltyParams.clickUrl,
                    progressView = progressBannerFrame ?: emptyMap(),
                    progressesData = progress ?: emptyMap(),
                    welcomeView = welcomeBannerFrame ?: emptyMap(),
                    welcomeData = action ?: emptyMap(),
                    extra = createExtra(appFeatures, loyaltyParams.clickUrl != null, loyaltyParams.kind, profileWatcher, deviceInfoModule)
            )
        }

    }

    /**
     * Unlike the banner, the place name and the frame kind are the same string here. No menu item
     * is built without a frame whose URL resolves non-empty.
     */
    private fun createMenuItemEntity(
            promoId: String,
            progress: ProgressDTO?,
            action: ActionDTO?,
            progressBannerFrames: List<ProgressBannerFrameDTO>,
            welcomeBannerFrames: List<WelcomeBannerFrameDTO>,

            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            deviceInfoModule: DeviceInfoModule,

            readPromoIds: Set<String>
    ): LoyaltyEntity.MenuItem? {

        val kind = "accountMenu"

        if (!action.hasBannerPlace(kind)) {
            return null
        }

        val progressBannerFrame = progressBannerFrames.firstOrNull { it.kind == kind }
        val welcomeBannerFrame = welcomeBannerFrames.firstOrNull { it.kind == kind }

        val loyaltyParams: LoyaltyParams? = when {
            progressBannerFrame != null -> {
                extractLoyaltyParams(promoId, progress, progressBannerFrame, progressBannerFrame.kind, sessionWatcher, profileWatcher, deviceInfoModule)
            }
            welcomeBannerFrame != null -> {
                extractLoyaltyParams(promoId, action, welcomeBannerFrame, welcomeBannerFrame.kind, sessionWatcher, profileWatcher, deviceInfoModule)
            }
            else -> null
        }

        if (loyaltyParams == null) {
            return null
        }

        // Key-value maps are built only for frames that exist. A missing frame leaves null, and
        // retrieveValue then falls through to the other map.
        val progressKeyValues = progressBannerFrame?.createKeyValuesMap()
        val welcomeKeyValues = welcomeBannerFrame?.createKeyValuesMap()

        // For each key the progress frame's value is checked first and the welcome frame's value
        // second. Values that are not Strings count as absent.
        fun retrieveValue(key: String): String? = retrieveValueFromKeyValues<String>(key = key, progressKeyValues = progressKeyValues, actionKeyValues = welcomeKeyValues)

        // Falls back to the promo id so the menu item never lacks a title.
        fun getTitle(): String {

            val key = "MENU_ITEM_TITLE"
            val title = retrieveValue(key = key)

            return title ?: promoId

        }

        fun getIconUrl(): String? {

            val key = "MENU_ITEM_ICON_URL_DEFAULT"

            return retrieveValue(key = key)

        }

        // A promo already in readPromoIds is never shown as new. Otherwise the value must parse as
        // a positive Int: "1" gives true, while "0", "yes" or a missing key give false.
        fun isNewItem(): Boolean {

            if (promoId in readPromoIds) {
                return false
            }

            val key = "MENU_ITEM_IS_NEW"
            val number = retrieveValue(key = key)?.toIntOrNull()
            return number != null && number > 0

        }

        return LoyaltyEntity.MenuItem(
                promoId = promoId,
                url = loyaltyParams.url,
                urlParams = loyaltyParams.params,
                title = getTitle(),
                iconUrl = getIconUrl(),
                isNew = isNewItem()
        )

    }

    /**
     * Unlike the other two builders, this one needs no URL and no frame. Whenever the action lists
     * the place, an entity is returned, with texts left null when no frame supplies them.
     */
    private fun createWithdrawalBlockerEntity(
            promoId: String,
            action: ActionDTO?,
            progress: ProgressDTO?,
            progressBannerFrames: List<ProgressBannerFrameDTO>,
            welcomeBannerFrames: List<WelcomeBannerFrameDTO>
    ): LoyaltyEntity.WithdrawalBlocker? {

        val kind = "accountWithdrawal"

        if (!action.hasBannerPlace(kind)) {
            return null
        }

        val progressBannerFrame = progressBannerFrames.firstOrNull { it.kind == kind }
        val welcomeBannerFrame = welcomeBannerFrames.firstOrNull { it.kind == kind }

        val progressKeyValues = progressBannerFrame?.createKeyValuesMap()
        val welcomeKeyValues = welcomeBannerFrame?.createKeyValuesMap()

        fun retrieveValue(key: String): String? = retrieveValueFromKeyValues<String>(key = key, progressKeyValues = progressKeyValues, actionKeyValues = welcomeKeyValues)

        // the title is looked up in the frames themselves, not in their key-value maps
        val title = retrieveValueFromKeyValues<String>(key = "titleText", progressKeyValues = progressBannerFrame, actionKeyValues = welcomeBannerFrame)
        // Null when the promo has no progress.
        val status = progress?.status

        // Each text is looked up separately, so one frame can supply some texts and the other
        // frame the rest.
        val topText: String? = retrieveValue(key = "ACCOUNT_WITHDRAWAL_TOP_TEXT")
        val midText: String? = retrieveValue(key = "ACCOUNT_WITHDRAWAL_MID_TEXT")
        val finishButton: String? = retrieveValue(key = "ACCOUNT_WITHDRAWAL_FINISH_BUTTON")

        val topDeclineText: String? = retrieveValue(key = "ACCOUNT_WITHDRAWAL_DECLINE_TOP_TEXT")
        val midDeclineText: String? = retrieveValue(key = "ACCOUNT_WITHDRAWAL_DECLINE_MID_TEXT")
        val finishDeclineButton: String? = retrieveValue("ACCOUNT_WITHDRAWAL_DECLINE_FINISH_BUTTON")

        return LoyaltyEntity.WithdrawalBlocker(
                promoId = promoId,
                title = title,
                status = status,
                withdrawalTopText = topText,
                withdrawalMidText = midText,
                withdrawalFinishBtnText = finishButton,
                withdrawalDeclineTopText = topDeclineText,
                withdrawalDeclineMidText = midDeclineText,
                withdrawalDeclineFinishBtnText = finishDeclineButton
        )

    }

    /**
     * Being inline and reified makes as? T a real runtime type check, not an unchecked cast. For
     * example, with T = String, a progress value of 5 (an Int) is skipped and an action value "5"
     * is returned.
     */
    private inline fun <reified T> retrieveValueFromKeyValues(key: String, progressKeyValues: Map<String, Any>?, actionKeyValues: Map<String, Any>?): T? =
            progressKeyValues?.get(key) as? T ?: actionKeyValues?.get(key) as? T

    /**
     * url is the resolved, non-empty frame URL. params and clickUrl are the resolved templates,
     * and kind is the frame's kind.
     */
    private data class LoyaltyParams(
            val url: String,
            val kind: String?,
            val params: String?,
            val clickUrl: String?
    )

    /**
     * Fills a progress frame's templates, with the progress supplying the data.
     */
    private fun extractLoyaltyParams(
            promoId: String,
            progress: ProgressDTO?,
            progressBannerFrame: ProgressBannerFrameDTO,
            placeKeyword: String,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            deviceInfoModule: DeviceInfoModule
    ): LoyaltyParams? {

        val templateUrl = progressBannerFrame.url
        val url = BannerCommonUtil.replacePlaceholders(
                templateUrl,
                LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure(promoId, placeKeyword, progress, sessionWatcher, profileWatcher, deviceInfoModule),
                LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure2(sessionWatcher, profileWatcher, deviceInfoModule)
        )

        /**
         * An empty resolved URL yields null, and the caller then builds no entity. params and
         * clickUrl are resolved only after the URL turns out non-empty.
         */
        return url.ifEmpty { null }?.let { s ->
            val kind = progressBannerFrame.kind
            val params: String? = run {

                val template = progressBannerFrame.params

                BannerCommonUtil.replacePlaceholders(
                        template,
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsClosure(promoId, placeKeyword, progress, sessionWatcher, profileWatcher, deviceInfoModule),
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsClosure2(sessionWatcher, profileWatcher, deviceInfoModule)
                )

            }
            // Stays null when the frame has no click template.
            val clickUrl = progressBannerFrame.clickUrl?.let { template ->
                BannerCommonUtil.replacePlaceholders(
                        template,
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsInlinedLetLambda1(promoId, placeKeyword, progress, sessionWatcher, profileWatcher, deviceInfoModule),
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsInlinedLetLambda2(promoId, placeKeyword, progress, sessionWatcher, profileWatcher, deviceInfoModule)
                )
            }
            LoyaltyParams(s, kind, params, clickUrl)
        }

    }

    /**
     * Mirrors the progress variant for welcome frames, with the action supplying the data.
     */
    private fun extractLoyaltyParams(
            promoId: String,
            action: ActionDTO?,
            welcomeBannerFrame: WelcomeBannerFrameDTO,
            placeKeyword: String,
            sessionWatcher: ISessionController.Watcher,
            profileWatcher: IProfileController.Watcher,
            deviceInfoModule: DeviceInfoModule
    ): LoyaltyParams? {

        val templateUrl = welcomeBannerFrame.url
        val url = BannerCommonUtil.replacePlaceholders(
                templateUrl,
                LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure4(promoId, placeKeyword, action, sessionWatcher, profileWatcher, deviceInfoModule),
                LoyaltyControllerCommonUtilExtractLoyaltyParamsUrlClosure5(sessionWatcher, profileWatcher, deviceInfoModule)
        )

        // An empty resolved URL again means no parameters and no entity.
        return url.ifEmpty { null }?.let { s ->
            val kind = welcomeBannerFrame.kind
            val params: String? = run {

                val template = welcomeBannerFrame.params

                BannerCommonUtil.replacePlaceholders(
                        template,
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsClosure4(promoId, placeKeyword, action, sessionWatcher, profileWatcher, deviceInfoModule),
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsClosure5(sessionWatcher, profileWatcher, deviceInfoModule)
                )

            }
            val clickUrl = welcomeBannerFrame.clickUrl?.let { template ->
                BannerCommonUtil.replacePlaceholders(
                        template,
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsInlinedLetLambda3(promoId, placeKeyword, action, sessionWatcher, profileWatcher, deviceInfoModule),
                        LoyaltyControllerCommonUtilExtractLoyaltyParamsInlinedLetLambda4(promoId, placeKeyword, action, sessionWatcher, profileWatcher, deviceInfoModule)
                )
            }
            LoyaltyParams(s, kind, params, clickUrl)
        }

    }

    /**
     * Fixed names are answered from the given kind, the profile, the session, the device or the
     * promo id. Any other name is looked up in keyValue, and an unknown name gives null. Because
     * "kind" is matched first, an entry named kind in keyValue is never used.
     */
    internal fun resolvePlaceholder(placeholder: String, promoId: String, progressBannerFrameKind: String, keyValue: Map<String, Any>, sessionWatcher: ISessionController.Watcher, profileWatcher: IProfileController.Watcher, deviceInfoModule: DeviceInfoModule): Any? {
        return when (placeholder) {
            "kind" -> progressBannerFrameKind
            "userName" -> profileWatcher.profile?.name
            "clientId" -> profileWatcher.clientId
            "currencyCode" -> profileWatcher.currency.currencyCode
            "currencyFraction" -> profileWatcher.fracSize
            "fsid" -> sessionWatcher.locallyStoredFsid
            "lang" -> deviceInfoModule.locale_ISO2()
            "locale" -> deviceInfoModule.locale_ISO2()
            "sysId" -> deviceInfoModule.sysId()
            "promoId" -> promoId
            else -> keyValue[placeholder]
        }
    }

    /**
     * Collects values for the banner's extra map, leaving out the keys whose values are null.
     */
    private fun createExtra(
            appFeatures: AppFeatures,
            isClickable: Boolean,
            kind: String?,
            profileWatcher: IProfileController.Watcher,
            deviceInfoModule: DeviceInfoModule
    ): Map<String, Any> {

        val clientId = profileWatcher.clientId

        return mapOf(
                "cdnUrl" to appFeatures.staticUrl,
                "clientIdSHA512" to clientId?.let { EncryptionUtils.sha512(it.toString().toCharArray()) },
                "currencyCode" to profileWatcher.currency.currencyCode,
                "currencyFraction" to profileWatcher.fracSize,
                "isClickable" to isClickable,
                "kind" to kind,
                "lang" to deviceInfoModule.locale_ISO2(),
                "userName" to profileWatcher.profile?.name,
                "sysId" to deviceInfoModule.sysId()
        )
        .filterValues { it != null }
        .mapValues { it.value as Any }

    }

    /**
     * A null action has no places. A place counts if either the progress or the welcome banner
     * place list contains it.
     */
    private fun ActionDTO?.hasBannerPlace(place: String): Boolean {
        return this != null && (progressBannerPlaces().contains(place) || welcomeBannerPlaces().contains(place))
    }

}
