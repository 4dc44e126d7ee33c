/*
 * Turns domain rewards and bonus banners into the item list and promo-code state that the rewards
 * screen renders, and turns a load failure into a one-item error list. mapContentState filters
 * rewards by kind and then by status. After each filter it returns early with the banners and an
 * empty-state placeholder if nothing is left. Otherwise it emits the banners, a title row with
 * status filter chips, one RewardVO per reward with dividers between them, and a footer. The
 * caller keeps the banner groups returned in one ContentState and passes them back as
 * existingBannerGroups on the next call. That way scrollToTop is requested only when a banner
 * group newly appears.
 */
package com.solrerix.ui.bonuses.impl.main.mapper

import com.solrerix.core.common.data.IError
import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.domain.bonuses.model.FreeBetStatus
import com.solrerix.domain.bonuses.model.FreeSpinStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.data.BonusesProblemStateAction
import com.solrerix.ui.bonuses.impl.main.data.ContentState
import com.solrerix.ui.bonuses.impl.main.data.RewardListState
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsFilterFactory
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsKindFilterType
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsStatusFilterType
import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState
import com.solrerix.ui.bonuses.widget.main.RewardButtonState
import com.solrerix.ui.bonuses.widget.main.RewardVO
import com.solrerix.ui.bonuses.widget.main.RewardsTitleVO
import com.solrerix.ui.core.common.mapper.FResultToErrorStateMapper
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.problemstate.ProblemStateVO
import javax.inject.Inject

/**
 * Holds no mutable fields, only injected formatters and sub-mappers, so one instance can map any
 * number of successive states; comparison with earlier output goes only through the
 * existingBannerGroups argument.
 */
internal class RewardsMapper @Inject constructor(
    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatFactory: IDateFormatFactory,
    private val timerMapper: TimerMapper,
    private val bonusBannersMapper: BonusBannersMapper,
    private val fResultToErrorStateMapper: FResultToErrorStateMapper,
    private val footerVOMapper: IFooterStateToFooterVOMapper,
) {

    /**
     * Reuses the title, description and button text from the shared error mapper and wraps them in
     * a single problem-state item tagged ACTION_RETRY, so the screen's click handling can start a
     * reload; the scroll position is left unchanged.
     */
    fun mapErrorState(error: IError): RewardListState =
        with(fResultToErrorStateMapper.mapErrorState(error = error)) {
            RewardListState(
                items = listOf(
                    ProblemStateVO(
                        id = "ProblemStateVO_Rewards",
                        title = title,
                        description = description,
                        buttonEnabled = true,
                        buttonText = buttonText,
                        tag = BonusesProblemStateAction.ACTION_RETRY,
                    )
                ),
                scrollToTop = false
            )
        }

    fun mapContentState(
        rewards: List<Reward>,
        banners: List<BonusBanner>,
        selectedKindFilterType: RewardsKindFilterType,
        selectedStatusFilterType: RewardsStatusFilterType,
        footerState: FooterState,
        isEnterPromoCodeAction: Boolean,
        promocode: String?,
        enterPromoActionWasConsumed: Boolean,
        existingBannerGroups: List<BonusBanner.Group>?,
        appConfig: AppConfig
    ): ContentState {
        // With neither rewards nor banners there is nothing to filter, so no title row or footer
        // is built and existingBannerGroups is reset to null; the next result that contains a
        // banner will then request scrollToTop.
        if (rewards.isEmpty() && banners.isEmpty()) {
            return ContentState(
                itemsState = RewardListState(
                    items = listOf(mapEmptyState(isHelpCenterEnabled = appConfig.helpCenter.isEnabled)),
                    scrollToTop = false
                ),
                promoCodeState = EnterPromoCodeState.Input(
                    requestFocus = isEnterPromoCodeAction && !enterPromoActionWasConsumed,
                    promocode = promocode,
                ),
                existingBannerGroups = null,
            )
        }

        // A new factory is created for each lookup; the kind filter is applied before the status
        // filter, so the status chips only ever see rewards of the selected kind.
        val kindFilter = RewardsFilterFactory().getFilter(type = selectedKindFilterType)
        val statusFilter = RewardsFilterFactory().getFilter(type = selectedStatusFilterType)

        // The safe calls below show the sub-mapper can return null for a group; listOfNotNull
        // later drops such a null, so a missing group simply takes no row.
        val activeBonusBanners = bonusBannersMapper.mapBonusBanners(
            banners,
            selectedKindFilterType,
            BonusBanner.Group.ACTIVE,
            appConfig
        )
        val availableBonusBanners = bonusBannersMapper.mapBonusBanners(
            banners,
            selectedKindFilterType,
            BonusBanner.Group.AVAILABLE,
            appConfig
        )
        // Lists the groups shown in this result, or null instead of an empty list when neither
        // banner exists. For example, two nulls give an empty list, takeIf fails, and the result
        // is null. This value is handed back to the caller for the next call.
        val currentBannerGroups = listOfNotNull(activeBonusBanners?.group, availableBonusBanners?.group)
            .takeIf { it.isNotEmpty() }

        val filteredRewards = rewards
            .filter { kindFilter.filter(it) }
        // No rewards of the selected kind: banners plus the generic empty state are shown without
        // the title row, so the status chips are hidden too, and scrollToTop stays false.
        if (filteredRewards.isEmpty()) return ContentState(
            itemsState = RewardListState(
                items = listOfNotNull(
                    activeBonusBanners,
                    availableBonusBanners,
                    mapEmptyState(isHelpCenterEnabled = appConfig.helpCenter.isEnabled)
                ),
                scrollToTop = false
            ),
            promoCodeState = EnterPromoCodeState.Input(
                requestFocus = isEnterPromoCodeAction && !enterPromoActionWasConsumed,
                promocode = promocode,
            ),
            existingBannerGroups = currentBannerGroups,
        )

        // The title row is built only after at least one reward matches the kind filter; each chip
        // is marked selected by comparing with the current status filter.
        val rewardsTitleVO = RewardsTitleVO(
            title = IStringVO.Resource(R.string.bonuses_rewards_header_title),
            activeVO = FilterVO(
                id = RewardsStatusFilterType.ACTIVE.name,
                name = IStringVO.Resource(R.string.bonuses_rewards_header_status_filter_option_active),
                isSelected = selectedStatusFilterType == RewardsStatusFilterType.ACTIVE,
                filterType = FilterType(RewardsStatusFilterType.ACTIVE)
            ),
            archiveVO = FilterVO(
                id = RewardsStatusFilterType.ARCHIVE.name,
                name = IStringVO.Resource(R.string.bonuses_rewards_header_status_filter_option_archive),
                isSelected = selectedStatusFilterType == RewardsStatusFilterType.ARCHIVE,
                filterType = FilterType(RewardsStatusFilterType.ARCHIVE)
            )
        )

        val filteredRewardsByStatus = filteredRewards.filter { statusFilter.filter(it) }
        // Rewards of the kind exist but none match the status, so the title stays visible to let
        // the user switch chips; the empty state text depends on ACTIVE or ARCHIVE and carries no
        // button.
        if (filteredRewardsByStatus.isEmpty()) return ContentState(
            itemsState = RewardListState(
                items = listOfNotNull(
                    activeBonusBanners,
                    availableBonusBanners,
                    rewardsTitleVO,
                    mapEmptyState(rewardsStatusFilterType = selectedStatusFilterType,
                        isHelpCenterEnabled = appConfig.helpCenter.isEnabled)
                ),
                scrollToTop = false
            ),
            promoCodeState = EnterPromoCodeState.Input(
                requestFocus = isEnterPromoCodeAction && !enterPromoActionWasConsumed,
                promocode = promocode,
            ),
            existingBannerGroups = currentBannerGroups,
        )

        // Puts a divider after every reward except the last. Three rewards give reward0,
        // divider_0, reward1, divider_1, reward2, because takeIf returns null at lastIndex and
        // filterNotNull drops it. Index-based ids keep each divider id unique within the list.
        val rewardViewObjects = filteredRewardsByStatus.flatMapIndexed { index, reward ->
            listOf(
                mapReward(reward, appConfig),
                DividerVO.Horizontal(
                    id = "divider_$index",
                    height = ISizeVO.Dip(8),
                ).takeIf { index != filteredRewardsByStatus.lastIndex }
            ).filterNotNull()
        }

        // The footer is added only on this full-content path, never in the empty-state results
        // above.
        val footer = footerVOMapper.map(footerState, true, false)

        return ContentState(
            itemsState = RewardListState(
                items = listOfNotNull(
                    activeBonusBanners,
                    availableBonusBanners,
                    rewardsTitleVO
                ) + rewardViewObjects + footer,
                scrollToTop = when {
                    // The active banner is checked first. Scroll is requested if no earlier groups
                    // were recorded, or if its group was not among them. For example, earlier
                    // [AVAILABLE] and now ACTIVE present gives true. When an active banner exists,
                    // a newly added available group is not checked.
                    activeBonusBanners != null -> existingBannerGroups == null || !existingBannerGroups.contains(activeBonusBanners.group)
                    availableBonusBanners != null -> existingBannerGroups == null || !existingBannerGroups.contains(availableBonusBanners.group)
                    else -> false
                }
            ),
            promoCodeState = if (filteredRewardsByStatus.isEmpty()) {
                EnterPromoCodeState.Input(
                    requestFocus = isEnterPromoCodeAction && !enterPromoActionWasConsumed,
                    promocode = promocode,
                )
            } else {
                // Focus is requested when the screen was opened for promo-code entry or a
                // non-blank code is pending, and only while that action has not been consumed. For
                // example, false action, "ABC" and not consumed gives true.
                EnterPromoCodeState.Button(
                    requestFocus = (isEnterPromoCodeAction || !promocode.isNullOrBlank()) && !enterPromoActionWasConsumed,
                    promocode = promocode,
                )
            },
            existingBannerGroups = currentBannerGroups,
        )
    }

    /**
     * A null status type means the user has no rewards at all. This gives the generic state with a
     * bonuses-info button, which is enabled only when the help center is on. The ACTIVE and
     * ARCHIVE variants set no button text or tag.
     */
    private fun mapEmptyState(
        rewardsStatusFilterType: RewardsStatusFilterType? = null,
        isHelpCenterEnabled: Boolean
    ): ProblemStateVO =
        when (rewardsStatusFilterType) {
            RewardsStatusFilterType.ACTIVE -> ProblemStateVO(
                id = "ProblemStateVO_NO_ACTIVE",
                title = IStringVO.Resource(R.string.bonuses_empty_title_no_active),
                description = IStringVO.Resource(R.string.bonuses_empty_description),
            )
            RewardsStatusFilterType.ARCHIVE -> ProblemStateVO(
                id = "ProblemStateVO_NO_ARCHIVE",
                title = IStringVO.Resource(R.string.bonuses_empty_title_no_archive),
                description = IStringVO.Resource(R.string.bonuses_empty_description_no_archive),
            )
            null -> ProblemStateVO(
                id = "ProblemStateVO_NO_BONUSES",
                title = IStringVO.Resource(R.string.bonuses_empty_title),
                description = IStringVO.Resource(R.string.bonuses_empty_description),
                buttonText = IStringVO.Resource(R.string.bonuses_empty_action),
                tag = BonusesProblemStateAction.ACTION_BONUSES_INFO,
                buttonEnabled = isHelpCenterEnabled
            )
        }

    /**
     * The countdown timer is created only for active rewards; inactive ones get a null timer and
     * rely on the status text for their date.
     */
    private fun mapReward(reward: Reward, appConfig: AppConfig) =
        RewardVO(
            id = reward.id,
            type = getTypeTitle(reward, appConfig),
            amount = getAmount(reward),
            status = getStatus(reward),
            timer = if (reward.isActive) timerMapper.getTimer(reward.expireTimeMillis) else null,
            isActive = reward.isActive,
            activateButtonState = getActivateButtonState(reward)
        )

    /**
     * A free bet with a null kind gets no type title. For risk-free bets,
     * appConfig.useBettingTermsV2 selects which of the two wordings is used.
     */
    private fun getTypeTitle(reward: Reward, appConfig: AppConfig): IStringVO? = when (reward) {
        is Reward.Bonus -> IStringVO.Resource(R.string.bonuses_rewards_item_type_bonus)
        is Reward.FreeBet -> when (reward.kind) {
            null -> null
            FreeBetKind.RISKFREE_BET -> if (appConfig.useBettingTermsV2)
                IStringVO.Resource(R.string.bonuses_rewards_item_type_riskfreebet_2)
            else
                IStringVO.Resource(R.string.bonuses_rewards_item_type_riskfreebet)
            FreeBetKind.FREE_BET -> IStringVO.Resource(R.string.bonuses_rewards_item_type_freebet)
        }
        is Reward.FreeSpin -> IStringVO.Resource(R.string.bonuses_rewards_item_type_freespin)
    }

    /**
     * Bonus and free bet values are converted to Double for the currency formatter, while free
     * spins show their count through a format resource.
     */
    private fun getAmount(reward: Reward): IStringVO = when (reward) {
        is Reward.Bonus -> IStringVO.Plain(currencyFormatter.format(reward.value.toDouble()))
        is Reward.FreeBet -> IStringVO.Plain(currencyFormatter.format(reward.value.toDouble()))
        is Reward.FreeSpin -> IStringVO.Resource(
            resId = R.string.bonuses_rewards_item_value_count_format,
            params = *arrayOf(reward.count.toString())
        )
    }

    /**
     * Picks a format resource by reward type and status, then fills its single parameter with the
     * status time formatted with date, time and year. The parameter is null when
     * getStatusTimeMillis has no time.
     */
    private fun getStatus(reward: Reward): IStringVO? {
        val statusTimeMillis = getStatusTimeMillis(reward)
        val statusId: Int? = when (reward) {
            is Reward.Bonus -> when (reward.status) {
            // UNKNOWN is grouped with the active and winback-in-progress statuses, so it also
            // reads as "expires in".
            BonusStatus.ACTIVE,
            BonusStatus.WINBACK_START,
            BonusStatus.IN_ORDER_FOR_WINBACK,
            BonusStatus.UNKNOWN -> R.string.bonuses_rewards_item_status_expire_in_format
            BonusStatus.WINBACK_TIMEOUTED -> R.string.bonuses_rewards_item_status_winback_timeouted_format
            BonusStatus.WINBACK_FINISH -> R.string.bonuses_rewards_item_status_used_format
            BonusStatus.EXPIRED -> R.string.bonuses_rewards_item_status_expired_format
            BonusStatus.WINBACK_ACCOUNT_ZEROED -> R.string.bonuses_rewards_item_status_winback_account_zeroed_format
            BonusStatus.WINBACK_CANCELLED -> R.string.bonuses_rewards_item_status_canceled_format
        }
            is Reward.FreeBet -> when (reward.status) {
            // A free bet with a null status gets no status line at all.
            null -> null
            FreeBetStatus.ACTIVE,
            FreeBetStatus.PROCESSING -> R.string.bonuses_rewards_item_status_expire_in_format
            FreeBetStatus.USED -> R.string.bonuses_rewards_item_status_used_format
            FreeBetStatus.EXPIRED -> R.string.bonuses_rewards_item_status_expired_format
        }
            is Reward.FreeSpin -> when (reward.status) {
            null -> null
            // Free spins that are not yet transferred, are being transferred, were rejected or
            // failed to transfer are all shown with the expiry wording.
            FreeSpinStatus.NOT_TRANSFERED,
            FreeSpinStatus.TRANSFERING,
            FreeSpinStatus.REJECTED,
            FreeSpinStatus.TRANSFER_ERROR -> R.string.bonuses_rewards_item_status_expire_in_format
            FreeSpinStatus.TRANSFERED -> R.string.bonuses_rewards_item_status_transfered_format
            FreeSpinStatus.USED -> R.string.bonuses_rewards_item_status_used_format
            FreeSpinStatus.EXPIRED -> R.string.bonuses_rewards_item_status_expired_format
        }
        }
        // A null resource id yields a null status, so no date is formatted in that case.
        return statusId?.let { id ->
            IStringVO.Resource(
                resId = id,
                params = *arrayOf(statusTimeMillis?.let { dateFormatFactory.dateTimeWithYear.format(it) })
            )
        }
    }

    /**
     * Active rewards always show their expiry time whatever the type. Otherwise a type-specific
     * time is used, and free bets prefer the used time, falling back to expiry when it is null.
     */
    private fun getStatusTimeMillis(reward: Reward): Long?= when {
            reward.isActive -> reward.expireTimeMillis
            reward is Reward.FreeSpin -> reward.stateTimeMillis
            reward is Reward.Bonus -> reward.statusTimeMillis
            reward is Reward.FreeBet -> reward.usedTimeMillis ?: reward.expireTimeMillis
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * The action button is shown only for a Bonus in ACTIVE status (activate) or a FreeBet in
     * ACTIVE status (use); free spins and every other status get Hidden.
     */
    private fun getActivateButtonState(reward: Reward) = when(reward){
        is Reward.Bonus -> if (reward.status == BonusStatus.ACTIVE)
            RewardButtonState.Shown(IStringVO.Resource(R.string.bonuses_dialog_action_activate))
        else
            RewardButtonState.Hidden
        is Reward.FreeBet -> if (reward.status == FreeBetStatus.ACTIVE)
            RewardButtonState.Shown(IStringVO.Resource(R.string.bonuses_rewards_item_use_action))
        else
            RewardButtonState.Hidden
        else -> RewardButtonState.Hidden
    }
}
