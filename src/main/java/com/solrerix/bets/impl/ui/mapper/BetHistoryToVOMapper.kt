/*
 * Turns betting-history domain data into view objects for a history screen: a strip with the
 * balance and status filters, the bet-type filter list and the state that decides how it shows,
 * the bet list with its dividers, footer and paging spinner, and the empty and error states. Bets
 * of the new model are built field by field here, and old-model bets are handed to
 * betHistoryOldToVOMapper. Flags from appFeatures switch between two sets of wording and gate the
 * bet-type filter button, and appMetaInfo.appVariant picks some icons and captions. The public
 * methods do not depend on each other, but mapBetTypeFilterState expects a list from
 * mapBetTypeFilters, whose first item is always BetTypeFilterVO.All.
 */
package com.solrerix.bets.impl.ui.mapper

import com.solrerix.bets.api.domain.data.BetHistory
import com.solrerix.bets.api.domain.data.BetHistoryMode
import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.bets.api.domain.data.BetType
import com.solrerix.bets.api.domain.data.BetTypeInfo
import com.solrerix.bets.api.domain.data.BettingHistoryState
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetStatusFilter
import com.solrerix.bets.impl.ui.data.BetStatusFilterState
import com.solrerix.bets.impl.ui.data.BetTypeFilterState
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.core.common.ext.asCoefficient
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.vo.ProgressBarVO
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.coupon.api.domain.data.CouponType
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.operations.commons.ui.vo.BysonHistoryButtonVO
import com.meldalor.operations.impl.ui.data.ProfileProblemStateAction
import com.meldalor.operations.impl.ui.util.ProfileUtil
import javax.inject.Inject
import kotlin.math.abs

/**
 * Holds no mutable state, so each call's result depends only on its arguments and on the injected
 * formatters and feature flags.
 */
class BetHistoryToVOMapper @Inject constructor(
	private val betHistoryOldToVOMapper: BetHistoryOldToVOMapper,
	private val currencyFormatter: ICurrencyFormatter,
	private val dateFormatFactory: IDateFormatFactory,
	private val appMetaInfo: IAppMetaInfo,
	private val appFeatures: IAppFeatures,
) {

	/**
	 * Returns null on success, so callers can tell "no error" apart from an error. An error
	 * becomes a one-item list: a problem state tagged ACTION_RETRY, built from the error data.
	 */
	fun mapErrorState(
		instance: FallibleInstance<BettingHistoryState>,
	): List<IViewObject>? = when (instance) {
		is FallibleInstance.Success -> null
		is FallibleInstance.Error -> listOf(
			instance.errorData.toProblemStateVO(tag = ProfileProblemStateAction.ACTION_RETRY)
		)
	}

	/**
	 * Builds the horizontal strip: the balance item, a 16dp gap, the filters with 4dp gaps between
	 * them, and a 16dp end gap. For example, two filters give balance, 16dp, A, 4dp, B, 16dp,
	 * which is six items. When the strip is not visible, Hidden is returned and the other
	 * arguments are ignored.
	 */
	fun mapBetStatusFilters(
		balance: Balance,
		availableFilters: List<BetStatusFilter>,
		selectedFilter: BetStatusFilter,
		isPaymentEnabled: Boolean,
		isBetStatusFilterVisible: Boolean,
	): BetStatusFilterState = if (isBetStatusFilterVisible) {
		val vos = mutableListOf<IViewObject>()
		vos += ProfileUtil.createBalanceVo(
			balance = balance,
			currencyFormatter = currencyFormatter,
			isPaymentEnabled = isPaymentEnabled,
			appVariant = appMetaInfo.appVariant,
		)

		// With no filters the strip is just the balance item, with no gap after it.
		if (availableFilters.isNotEmpty()) {
			vos += DividerVO.Vertical(
				id = "balance_divider",
				width = ISizeVO.Dip(16),
			)
		}

		// A filter counts as selected when its payload equals the selected filter's payload, so
		// equal payloads in different filter objects still match.
		availableFilters.forEachIndexed { index, filter ->
			vos += FilterVO(
				id = "filter_${filter.payload.name}",
				name = filter.title,
				isSelected = filter.payload == selectedFilter.payload,
				filterType = FilterType(filter.payload),
			)

			// The index in the id keeps each gap's id unique. The last filter gets end_divider in
			// place of a 4dp gap.
			if (index != availableFilters.lastIndex) {
				vos += DividerVO.Vertical(
					id = "filter_divider_$index",
					width = ISizeVO.Dip(4),
				)
			} else {
				vos += DividerVO.Vertical(
					id = "end_divider",
					width = ISizeVO.Dip(16),
				)
			}
		}
		BetStatusFilterState.Shown(vos)
	} else {
		BetStatusFilterState.Hidden
	}

	/**
	 * Returns All followed by one entry per bet type that passes the ticket filter and has a
	 * displayable name. Bet types whose name resolves to null are dropped. In this code that
	 * happens only for UNKNOWN without a caption.
	 */
	fun mapBetTypeFilters(
		betTypes: List<BetTypeInfo>,
		isPicker: Boolean,
	): List<BetTypeFilterVO> {
		// The ticket list applies only in picker mode. A null here makes isNullOrEmpty true, so
		// outside picker mode every bet type passes.
		val betCodesForTickets = if (isPicker) {
			appFeatures.bet.betTypeNamesForTickets
		} else {
			null
		}

		// The && binds tighter than ||, so a type passes when there is no ticket list, or when its
		// betTypeName is non-blank and is in the list.
		val options = betTypes.mapNotNull { betTypeInfo ->
			if (betCodesForTickets.isNullOrEmpty() ||
				betTypeInfo.betTypeName?.isNotBlank() == true &&
				betTypeInfo.betTypeName in betCodesForTickets
			) {
				getBetTypeFilterName(
					betType = betTypeInfo.betType,
					betTypeCaption = betTypeInfo.betTypeCaption,
				)?.let { name ->
					BetTypeFilterVO(
						filterName = name,
						filterIcon = getBetTypeFilterIcon(
							betType = betTypeInfo.betType
						),
						betType = betTypeInfo.betType,
						unknownBetTypeName = if (betTypeInfo.betType == BetType.UNKNOWN) {
							betTypeInfo.betTypeName
						} else {
							null
						},
						betSubTypeId = betTypeInfo.betSubTypeId,
					)
				}
			} else {
				null
			}
		}

		return listOf(BetTypeFilterVO.All) + options
	}

	/**
	 * Shows the filter button only when the history API flag is on, there are at least two real
	 * types, and there is either an active selection or some history. It then picks Slider or
	 * Toggle.
	 */
	fun mapBetTypeFilterState(
		shouldShowTooltip: Boolean,
		selectedBetTypeFilter: BetTypeFilterVO,
		hasAnyBetHistory: Boolean,
		betTypeFilters: List<BetTypeFilterVO>,
	): BetTypeFilterState {
		// The filter list always starts with BetTypeFilterVO.All, so size > 2 means at least two
		// real bet types besides "all".
		val shouldShowFilterScreenButton =
			appFeatures.bet.isBetsHistoryApiEnabled &&
				betTypeFilters.size > 2 &&
				(selectedBetTypeFilter.isSelected || hasAnyBetHistory)

		return if (!shouldShowFilterScreenButton) {
			BetTypeFilterState.Hidden
		} else {
			// The slider is used only when every bet type has at most one filter and none is unknown
			val hasCollapsibleValues = BetType.values().mapIndexed { _, betType ->
				if (betTypeFilters.count { it.betType == betType } >= 2) 1 else 0
			}.sum() != 0 || betTypeFilters.any { it.betType == BetType.UNKNOWN }

			if (hasCollapsibleValues.not()) {
				BetTypeFilterState.Slider(
					filters = betTypeFilters,
					shouldShowTooltip = shouldShowTooltip,
					selectedFilter = selectedBetTypeFilter,
				)
			} else {
				// The Toggle carries no filter list, only whether the current selection is active.
				BetTypeFilterState.Toggle(
					isEnabled = selectedBetTypeFilter.isSelected,
					shouldShowTooltip = shouldShowTooltip
				)
			}
		}
	}

	/**
	 * An empty first page gives one problem state. Otherwise the list is: an optional Byson
	 * button, the bets with 8dp gaps between them, the footer, and then either a spacer with a
	 * spinner (more pages) or a closing 8dp spacer (no footer).
	 */
	fun mapBets(
		bets: List<BetHistory>,
		footerState: FooterState,
		bysonHistoryButtonTitle: IStringVO?,
		hasMoreData: Boolean,
		betTypeFilterSelected: Boolean,
	): List<IViewObject> {
		// If bets is empty but more pages are expected, the else branch runs and the list holds
		// only the footer and spinner items.
		return if (bets.isEmpty() && !hasMoreData) {
			listOf(
				if (betTypeFilterSelected) {
					ProblemStateVO(
						title = if (appFeatures.useBettingTermsV2) {
							IStringVO.Resource(R.string.bets_empty_title_bets_not_found_2)
						} else {
							IStringVO.Resource(R.string.bets_empty_title_bets_not_found)
						},
						description = if (appFeatures.useBettingTermsV2) {
							IStringVO.Resource(R.string.bets_empty_description_bets_not_found_2)
						} else {
							IStringVO.Resource(R.string.bets_empty_description_bets_not_found)
						},
						true,
						retryButtonText = IStringVO.Resource(R.string.bets_empty_action_bets_not_found),
						tag = ProfileProblemStateAction.ACTION_RESET_BET_TYPE_FILTER,
					)
				} else {
					ProblemStateVO(
						title = if (appFeatures.useBettingTermsV2) {
							IStringVO.Resource(R.string.history_empty_title_2)
						} else {
							IStringVO.Resource(R.string.history_empty_title)
						},
						description = if (appFeatures.useBettingTermsV2) {
							IStringVO.Resource(R.string.history_empty_description_2)
						} else {
							IStringVO.Resource(R.string.history_empty_description)
						},
						true,
						retryButtonText = IStringVO.Resource(R.string.general_populars),
						tag = ProfileProblemStateAction.ACTION_GO_POPULARS,
					)
				},
			)
		} else {
			val couponVOs = mutableListOf<IViewObject>().also {
				if (bysonHistoryButtonTitle != null) {
					it += BysonHistoryButtonVO(
						label = bysonHistoryButtonTitle
					)
				}
				// No divider follows the last bet, so the list never ends with a gap before the
				// footer.
				bets.forEachIndexed { index, coupon ->
					it += mapBet(coupon)
					if (index != bets.lastIndex) {
						it += DividerVO.Horizontal(
							id = "space_${coupon.couponId}_${coupon.objectId}",
							height = ISizeVO.Dip(8),
						)
					}
				}
			}

			// Any footer state other than Disabled is cast to Enabled.
			val footerVOs = if (footerState is FooterState.Disabled) {
				emptyList()
			} else {
				(footerState as FooterState.Enabled).toVoWithTopAndBottomDivider()
			}
			couponVOs += footerVOs

			if (hasMoreData) {
				couponVOs += DividerVO.Horizontal(
					id = "space_progress_bar_vo",
					height = ISizeVO.Dip(8),
				)
				// A fresh timestamp is passed on each call.
				couponVOs += ProgressBarVO(System.currentTimeMillis())
			}

			// The closing spacer is added only when neither a footer nor a spinner ends the list.
			if (!hasMoreData && footerState is FooterState.Disabled) {
				couponVOs += DividerVO.Horizontal(
					id = "space_last",
					height = ISizeVO.Dip(8),
				)
			}

			couponVOs
		}
	}

	/**
	 * A server caption always wins over the built-in label. For UNKNOWN there is no built-in
	 * label, so a missing caption returns null.
	 */
	private fun getBetTypeFilterName(
		betType: BetType,
		betTypeCaption: String?,
	): IStringVO? = when (betType) {
		BetType.SPORT -> {
			betTypeCaption?.asVO()
				?: IStringVO.Resource(R.string.bets_bet_type_option_sport)
		}
		BetType.NATIVE_CASINO -> {
			betTypeCaption?.asVO()
				?: IStringVO.Resource(R.string.bets_bet_type_option_casino)
		}
		BetType.QUICK_GAME -> {
			betTypeCaption?.asVO()
				?: IStringVO.Resource(R.string.bets_bet_type_option_quick_games)
		}
		BetType.LOTTERY -> {
			betTypeCaption?.asVO()
				?: IStringVO.Resource(R.string.bets_bet_type_option_lottery)
		}
		BetType.UNKNOWN -> {
			betTypeCaption?.asVO()
		}
	}

	private fun getBetTypeFilterIcon(
		betType: BetType,
	): IImageVO = when (betType) {
		BetType.SPORT -> IImageVO.Resource(R.drawable.ic_sport)
		BetType.NATIVE_CASINO -> IImageVO.Resource(R.drawable.ic_casino)
		// Quick games use their own icon for the PARIBET_RU variant.
		BetType.QUICK_GAME -> if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
			IImageVO.Resource(R.drawable.ic_quick_games_pb)
		} else {
			IImageVO.Resource(R.drawable.ic_quick_games)
		}
		BetType.LOTTERY -> IImageVO.Resource(R.drawable.ic_lottery)
		BetType.UNKNOWN -> IImageVO.Resource(R.drawable.ic_filter)
	}

	/**
	 * New-model bets are mapped in this class, and old-model bets are passed to the separate
	 * old-bet mapper.
	 */
	private fun mapBet(
		coupon: BetHistory,
	): IViewObject = when (coupon) {
		is BetHistory.BetHistoryNew -> mapNewBet(coupon)
		is BetHistory.BetHistoryOld -> betHistoryOldToVOMapper.mapOldBet(coupon)
	}

	/**
	 * Gathers every display field for a new-model bet through the helper methods below, then packs
	 * them into one BetHistoryNewVO.
	 */
	private fun mapNewBet(
		coupon: BetHistory.BetHistoryNew,
	): BetHistoryVO {
		val id = "${coupon.couponId}_${coupon.objectId}"
		// Sport bets show regCode as their visible id. Every other kind shows couponId.
		val betOrCouponName = when (coupon) {
			is BetHistory.BetHistoryNew.Sport -> coupon.regCode
			is BetHistory.BetHistoryNew.Casino -> coupon.couponId
			is BetHistory.BetHistoryNew.Lottery -> coupon.couponId
			is BetHistory.BetHistoryNew.QuickGame -> coupon.couponId
			is BetHistory.BetHistoryNew.Unknown -> coupon.couponId
		}
		val betStatusVo = getBetStatus(betStatus = coupon.betStatus)
		val betStatus = coupon.betStatus
		val betStakeAmountChangeState = getMonetaryStakeState(bet = coupon)
		val bonusStakeAmountChangeState = getBonusStakeState(coupon = coupon)
		// The details string always resolves to couponId, even for sport bets, whose betId is
		// regCode.
		val details = IStringVO.Callback { coupon.couponId }
		val dateVo = dateFormatFactory.dateMonth.format(
			coupon.registrationTimeMillis
		).asVO()
		val timeVo = dateFormatFactory.dateTimeFullTimeOnly.format(
			coupon.registrationTimeMillis
		).asVO()
		val betTypeTitle = getBetTypeTitle(
			coupon = coupon
		)
		val betMode = getBetMode(
			coupon = coupon,
		)
		val coefficient = getCoefficient(
			coupon = coupon
		)
		val additionalInfo = getAdditionalInfo(
			coupon = coupon
		)
		// Only sport and lottery items are marked clickable.
		val isSportOrLottery = coupon is BetHistory.BetHistoryNew.Sport ||
			coupon is BetHistory.BetHistoryNew.Lottery
		// Every kind except Lottery is listed, so the else branch is reached only for Lottery and
		// the cast cannot fail.
		val lotteryInfo = if (
			coupon is BetHistory.BetHistoryNew.Casino ||
			coupon is BetHistory.BetHistoryNew.QuickGame ||
			coupon is BetHistory.BetHistoryNew.Sport ||
			coupon is BetHistory.BetHistoryNew.Unknown
		) {
			null
		} else {
			coupon as BetHistory.BetHistoryNew.Lottery
			val subNumbers = coupon.subNumbers
			// The two branches differ only in whether lotterySubNumbers is set.
			if (subNumbers != null) {
				BetHistoryVO.BetHistoryNewVO.LotteryInfo(
					lotteryTicketId = coupon.ticketId.asVO(),
					lotteryProductName = coupon.productName.asVO(),
					lotteryDrawNum = coupon.drawNum.asVO(),
					lotteryMainNumbers = coupon.mainNumbers.asVO(),
					lotterySubNumbers = subNumbers.asVO(),
					lotteryEventTimeMillis = coupon.eventTimeMills,
				)
			} else {
				BetHistoryVO.BetHistoryNewVO.LotteryInfo(
					lotteryTicketId = coupon.ticketId.asVO(),
					lotteryProductName = coupon.productName.asVO(),
					lotteryDrawNum = coupon.drawNum.asVO(),
					lotteryMainNumbers = coupon.mainNumbers.asVO(),
					lotterySubNumbers = null,
					lotteryEventTimeMillis = coupon.eventTimeMills,
				)
			}
		}

		return BetHistoryVO.BetHistoryNewVO(
			id = id,
			betId = betOrCouponName,
			betStatus = betStatusVo,
			betHistoryStatus = betStatus,
			monetaryAmountState = betStakeAmountChangeState,
			bonusAmountState = bonusStakeAmountChangeState,
			betIdVO = details,
			date = dateVo,
			time = timeVo,
			betType = betTypeTitle,
			betMode = betMode,
			coef = coefficient,
			additionalInfo = additionalInfo,
			isClickable = isSportOrLottery,
			lotteryInfo = lotteryInfo,
		)
	}

	/**
	 * Only REGISTERED and SOLD have wording that changes with the betting-terms V2 flag.
	 */
	private fun getBetStatus(
		betStatus: BetHistoryStatus,
	): IStringVO = when (betStatus) {
		BetHistoryStatus.REGISTERED -> {
			if (appFeatures.useBettingTermsV2) {
				IStringVO.Resource(R.string.bets_bet_history_item_status_not_calculated_2)
			} else {
				IStringVO.Resource(R.string.bets_bet_history_item_status_not_calculated)
			}
		}
		BetHistoryStatus.WIN -> IStringVO.Resource(R.string.bets_bet_history_item_status_won)
		BetHistoryStatus.LOSE -> IStringVO.Resource(R.string.bets_bet_history_item_status_lost)
		BetHistoryStatus.RETURN -> IStringVO.Resource(R.string.bets_bet_history_item_status_returned)
		BetHistoryStatus.SOLD -> {
			if (appFeatures.useBettingTermsV2) {
				IStringVO.Resource(R.string.bets_bet_history_item_status_sold_2)
			} else {
				IStringVO.Resource(R.string.bets_bet_history_item_status_sold)
			}
		}
		BetHistoryStatus.ANNULED -> IStringVO.Resource(R.string.bets_bet_history_item_status_annuled)
	}

	/**
	 * Shows the real-money part of the stake, which is the total minus the bonus-account part. For
	 * example, betSum 100 with bonus 30 gives 70, and winSum 250 with bonus win 90 gives 160. A
	 * win amount appears only for WIN and SOLD.
	 */
	private fun getMonetaryStakeState(
		bet: BetHistory,
	): CouponAmountChangeState? {
		val stake = bet.betSum
		val bonusStake = bet.bonusAccountBetSum
		val stakeWithoutBonus = abs(stake - bonusStake)
		val stakeStatusAmount = bet.winSum
		val stakeBonusStatusAmount = bet.bonusAccountWinSum
		val stakeStatusAmountWithoutBonus = abs(
			stakeStatusAmount - stakeBonusStatusAmount,
		)

		// Returns null when neither the stake nor the winnings have a real-money part, so bets
		// paid wholly from the bonus account show no money row. This is an exact double
		// comparison.
		if (stakeWithoutBonus == 0.0 && stakeStatusAmountWithoutBonus == 0.0) {
			return null
		}

		var diff: IStringVO? = null
		val color = when (bet.betStatus) {
			BetHistoryStatus.REGISTERED -> {
				IColorVO.Attribute(R.attr.color_grey_900_100)
			}
			BetHistoryStatus.WIN -> {
				diff = currencyFormatter.format(
					stakeStatusAmountWithoutBonus
				).asVO()
				IColorVO.Attribute(R.attr.color_accent_positive_100)
			}
			BetHistoryStatus.LOSE -> {
				IColorVO.Attribute(R.attr.color_accent_negative_100)
			}
			BetHistoryStatus.RETURN -> {
				IColorVO.Attribute(R.attr.color_grey_900_100)
			}
			BetHistoryStatus.SOLD -> {
				diff = currencyFormatter.format(
					stakeStatusAmountWithoutBonus
				).asVO()
				IColorVO.Attribute(R.attr.color_accent_positive_100)
			}
			BetHistoryStatus.ANNULED -> {
				IColorVO.Attribute(R.attr.color_grey_900_100)
			}
		}
		// abs makes the amount positive even when the bonus part exceeds the total.
		val stakeVO = currencyFormatter.format(stakeWithoutBonus).asVO()
		return CouponAmountChangeState(
			sumFromFormatted = stakeVO,
			sumToFormatted = diff,
			resultColor = color,
			isFinalResult = bet.betStatus != BetHistoryStatus.REGISTERED,
			isBonusFreeBet = false,
			isBonusRiskFreeBet = false,
			isBonusAccount = false,
		)
	}

	/**
	 * A casino bet with a freespin shows the freespin row in place of the bonus-account row.
	 */
	private fun getBonusStakeState(
		coupon: BetHistory.BetHistoryNew,
	): CouponAmountChangeState? {
		return if (coupon is BetHistory.BetHistoryNew.Casino && coupon.hasFreespin) {
			getFreespinAmountState(casino = coupon)
		} else {
			getBonusAmountState(bet = coupon)
		}
	}

	/**
	 * Returns null unless the bonus-account stake is positive. Unlike the money row, the win
	 * amount is bonusAccountWinSum as given, with no subtraction.
	 */
	private fun getBonusAmountState(
		bet: BetHistory,
	): CouponAmountChangeState? {
		val stakeBonus = bet.bonusAccountBetSum.takeIf { it > 0 } ?: return null
		var diff: IStringVO? = null
		val color = when (bet.betStatus) {
			BetHistoryStatus.REGISTERED -> {
				IColorVO.Attribute(R.attr.color_grey_900_100)
			}
			BetHistoryStatus.WIN -> {
				diff = currencyFormatter.format(
					bet.bonusAccountWinSum
				).asVO()
				IColorVO.Attribute(R.attr.color_accent_positive_100)
			}
			BetHistoryStatus.LOSE -> {
				IColorVO.Attribute(R.attr.color_accent_negative_100)
			}
			BetHistoryStatus.RETURN -> {
				IColorVO.Attribute(R.attr.color_grey_900_100)
			}
			BetHistoryStatus.SOLD -> {
				diff = currencyFormatter.format(
					bet.bonusAccountWinSum
				).asVO()
				IColorVO.Attribute(R.attr.color_accent_positive_100)
			}
			BetHistoryStatus.ANNULED -> {
				IColorVO.Attribute(R.attr.color_grey_900_100)
			}
		}
		val stakeBonusVO = currencyFormatter.format(abs(stakeBonus)).asVO()
		return CouponAmountChangeState(
			sumFromFormatted = stakeBonusVO,
			sumToFormatted = diff,
			resultColor = color,
			isFinalResult = bet.betStatus != BetHistoryStatus.REGISTERED,
			isBonusFreeBet = false,
			isBonusRiskFreeBet = false,
			isBonusAccount = true,
		)
	}

	/**
	 * Returns null when hasFreespin is false. With a freespin, a missing or non-positive
	 * freespinBetSum gives the plain freespin label. Otherwise the formatted amount is put into
	 * the label. The row has no result amount and is always grey.
	 */
	private fun getFreespinAmountState(
		casino: BetHistory.BetHistoryNew.Casino,
	): CouponAmountChangeState? =
		if (casino.hasFreespin) {
			val freespinAmount = casino.freespinBetSum?.takeIf { it > 0 }
			val stakeBonusVo = if (freespinAmount == null) {
				IStringVO.Resource(R.string.bets_bet_history_item_freespin)
			} else {
				val amount = currencyFormatter.format(abs(freespinAmount))
				IStringVO.Resource(
					R.string.bets_bet_history_item_freespin_formated,
					amount
				)
			}

			CouponAmountChangeState(
				sumFromFormatted = stakeBonusVo,
				sumToFormatted = null,
				resultColor = IColorVO.Attribute(R.attr.color_grey_900_100),
				isFinalResult = casino.betStatus != BetHistoryStatus.REGISTERED,
				isBonusFreeBet = false,
				isBonusRiskFreeBet = false,
				isBonusAccount = false,
			)
		} else {
			null
		}

	/**
	 * A server caption comes first. For casino bets the fallback is gameBetTypeCaption, not a
	 * string resource.
	 */
	private fun getBetTypeTitle(
		coupon: BetHistory.BetHistoryNew,
	): IStringVO = when (coupon) {
		is BetHistory.BetHistoryNew.Sport -> {
			coupon.betTypeCaption?.asVO()
				?: IStringVO.Resource(R.string.bets_bet_history_item_type_sport)
		}
		is BetHistory.BetHistoryNew.Casino -> {
			(coupon.betTypeCaption ?: coupon.gameBetTypeCaption).asVO()
		}
		is BetHistory.BetHistoryNew.QuickGame -> {
			coupon.betTypeCaption?.asVO()
				?: if (appFeatures.useBettingTermsV2) {
					IStringVO.Resource(R.string.bets_bet_history_item_type_quick_games_2)
				} else {
					IStringVO.Resource(R.string.bets_bet_history_item_type_quick_games)
				}
		}
		is BetHistory.BetHistoryNew.Lottery -> {
			coupon.betTypeCaption?.asVO()
				?: IStringVO.Resource(R.string.bets_bet_history_item_type_lottery)
		}
		is BetHistory.BetHistoryNew.Unknown -> {
			coupon.betTypeCaption?.asVO()
				?: IStringVO.Resource(R.string.bets_bet_type_option_unknown)
		}
	}

	/**
	 * Builds the mode line for each kind of bet. Sport bets show the coupon type, with a freebet
	 * or risk-freebet label appended. Casino bets show the game bet-type caption. Quick games show
	 * their caption, prefixed when played as a freebet. Lotteries show the product name or a
	 * default label. Unknown bets show nothing.
	 */
	private fun getBetMode(
		coupon: BetHistory.BetHistoryNew,
	): IStringVO? {
		return when (coupon) {
			is BetHistory.BetHistoryNew.Sport -> {
				val freebet = when (coupon.betMode) {
					BetHistoryMode.COUPON -> null
					BetHistoryMode.FREEBET -> IStringVO.Resource(R.string.bets_bet_history_item_mode_freebet)
					BetHistoryMode.RISK_FREEBET -> {
						if (appFeatures.useBettingTermsV2) {
							IStringVO.Resource(R.string.bets_bet_history_item_mode_riskfreebet_2)
						} else {
							IStringVO.Resource(R.string.bets_bet_history_item_mode_riskfreebet)
						}
					}
					BetHistoryMode.UNKNOWN -> null
				}

				when (coupon.couponType) {
					CouponType.SINGLE -> {
						if (freebet == null) {
							IStringVO.Resource(R.string.bets_bet_history_item_mode_single)
						} else {
							// The Callback resolves both strings from the context at display time
							// and joins them with ", ".
							IStringVO.Callback { context ->
								"${context.getString(R.string.bets_bet_history_item_mode_single)}, ${freebet.get(context)}"
							}
						}
					}
					CouponType.EXPRESS -> {
						if (freebet == null) {
							IStringVO.Resource(R.string.bets_bet_history_item_mode_express)
						} else {
							IStringVO.Callback { context ->
								"${context.getString(R.string.bets_bet_history_item_mode_express)}, ${freebet.get(context)}"
							}
						}
					}
					// System coupons never get a freebet suffix. Their label is built from
					// systemParam and betCount.
					CouponType.SYSTEM -> {
						IStringVO.Resource(
							R.string.bets_bet_history_item_mode_system_format,
							coupon.systemParam,
							coupon.betCount
						)
					}
					// A sport bet with no coupon type has no mode line.
					null -> null
				}
			}
			is BetHistory.BetHistoryNew.Casino -> {
				// The FON_BY variant hides the mode line for casino bets.
				if (appMetaInfo.appVariant == AppVariant.FON_BY) {
					null
				} else {
					coupon.gameBetTypeCaption.asVO()
				}
			}
			is BetHistory.BetHistoryNew.QuickGame -> {
				if (coupon.betMode == BetHistoryMode.FREEBET) {
					IStringVO.Callback { context ->
						"${context.getString(R.string.bets_bet_history_item_mode_freebet)}, ${coupon.quickGameCaption}"
					}
				} else {
					coupon.quickGameCaption.asVO()
				}
			}
			is BetHistory.BetHistoryNew.Lottery -> {
				// A blank product name falls back to the generic lottery label.
				val productName = coupon.productName.takeIf { it.isNotBlank() }
				productName?.asVO() ?: IStringVO.Resource(R.string.bets_bet_history_item_mode_lottery)
			}
			is BetHistory.BetHistoryNew.Unknown -> null
		}
	}

	/**
	 * Only sport singles and expresses get a coefficient: couponOriginalK is run through
	 * asCoefficient and turned into text. System coupons, coupons with no type, and all other
	 * kinds return null.
	 */
	private fun getCoefficient(
		coupon: BetHistory.BetHistoryNew,
	): IStringVO? {
		return if (
			coupon is BetHistory.BetHistoryNew.Casino ||
			coupon is BetHistory.BetHistoryNew.QuickGame ||
			coupon is BetHistory.BetHistoryNew.Lottery ||
			coupon is BetHistory.BetHistoryNew.Unknown
		) {
			null
		} else {
			coupon as BetHistory.BetHistoryNew.Sport
			when (coupon.couponType) {
				CouponType.SINGLE,
				CouponType.EXPRESS,
				-> {
					val coefficient = coupon
						.couponOriginalK
						.asCoefficient()
						.toString()
					coefficient.asVO()
				}
				CouponType.SYSTEM,
				null,
				-> null
			}
		}
	}

	/**
	 * Builds the extra line for casino bets only. Blank captions count as missing. When both are
	 * present, the provider and the game caption are passed to the separator format, in that
	 * order. When only one is present, it is shown alone, and when neither is present the result
	 * is null.
	 */
	@Suppress("ComplexMethod")
	private fun getAdditionalInfo(
		coupon: BetHistory.BetHistoryNew,
	): IStringVO? {
		return if (
			coupon is BetHistory.BetHistoryNew.Sport ||
			coupon is BetHistory.BetHistoryNew.QuickGame ||
			coupon is BetHistory.BetHistoryNew.Lottery ||
			coupon is BetHistory.BetHistoryNew.Unknown
		) {
			null
		} else {
			coupon as BetHistory.BetHistoryNew.Casino
			val gameCaption = coupon.gameCaption.run {
				takeIf { it.isNotBlank() }
			}
			val provider = coupon.gameProviderCaption.run {
				takeIf { it.isNotBlank() }
			}

			when {
				gameCaption == null && provider == null -> null
				gameCaption != null && provider == null -> gameCaption.asVO()
				provider != null && gameCaption == null -> provider.asVO()
				provider != null && gameCaption != null -> {
					IStringVO.Resource(
						R.string.bets_bet_history_item_additional_info_separator_format,
						provider,
						gameCaption,
					)
				}
				else -> null
			}
		}
	}
}
