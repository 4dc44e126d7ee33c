/*
 * Converts a Toto coupon details response and its computation operation into a
 * SuperexpressHistoryCoupon that carries both the history-list titles and the detail-screen item
 * list. Raw games pass through mapGames and are wrapped with the header figures in a detail Info.
 * The coupon status is then derived from the win sum. The number, date, time and sum strings are
 * built once and handed both to the returned coupon and to mapDetailItems. The object holds no
 * state, so its functions need no call order.
 */
package com.meldalor.operations.impl.ui.util

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.Game
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.commons.ui.vo.DetailHeaderVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponData
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponDetailData
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponStatus
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryGameData
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryGameStatus
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailGameVO
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailMetaHeaderVO
import com.meldalor.operations.impl.ui.holder.SuperexpressDetailResultVO

internal object SuperexpressRepositoryUtil {

    /**
     * Maps one coupon details response to the coupon model. showBetCount defaults to false, and
     * while it is false betCountTitle is null whatever appFeatures says.
     */
    fun getSuperexpressHistoryCouponFromDetailsResponse(
            operation: ComputationOperation,
            detail: CouponDetails.Toto,
            logoMapper: ILogoMapper,
            dateFormatFactory: IDateFormatFactory,
            currencyFormatter: ICurrencyFormatter,
        showBetCount: Boolean = false,
        appFeatures: IAppFeatures,
    ): SuperexpressHistoryCoupon {
        // Header values are copied unchanged except two: isReturned is true only when state is
        // exactly "returned", and variantCount is raised to at least 1, so 0 or -2 variants show
        // as 1.
        val data = SuperexpressHistoryCouponDetailData.Info(
            sum = detail.couponHeader.sum,
            isReturned = detail.couponHeader.state == "returned",
            winSum = detail.couponHeader.winSum,
            regTime = detail.couponHeader.regTime,
            calcTime = detail.couponHeader.calcTime,
            variantCount = detail.variantCount.coerceAtLeast(1),
            games = mapGames(detail.games)
        )
        // The marker is split at its last three characters: "1234567" gives first part "567" and
        // second part "1234". A marker of three or fewer characters becomes the whole first part
        // with an empty second part; a null marker gives null for both.
        val coupon = SuperexpressHistoryCouponData(
                marker = operation.marker,
                markerFirstPart = operation.marker?.takeLast(3),
                markerSecondPart = operation.marker?.dropLast(3)
        )
        // The number text is formatted only when a Context is supplied; this one instance feeds
        // both the summary and the detail header.
        val number = IStringVO.Callback(NumberTitleString(coupon))
        // A missing win sum means the coupon is not yet calculated; zero or a negative amount
        // counts as lost, so winSum 0 gives LOST.
        val status = when {
            data.winSum == null -> SuperexpressHistoryCouponStatus.REGISTERED
            data.winSum <= 0 -> SuperexpressHistoryCouponStatus.LOST
            else -> SuperexpressHistoryCouponStatus.WON
        }
        val statusTitle = when (status) {
            SuperexpressHistoryCouponStatus.REGISTERED -> IStringVO.Resource(R.string.superexpress_history_accepted)
            SuperexpressHistoryCouponStatus.WON -> {
                // A won coupon with a nonzero victory count shows a ratio such as "5/7", and with
                // 0 the plain win text; lost coupons show the ratio even as "0/7".
                if (data.victoryGameCount != 0) {
                    IStringVO.Resource(R.string.superexpress_history_win_param, "${data.victoryGameCount}/${data.gameCount}")
                } else {
                    IStringVO.Resource(R.string.superexpress_history_win)
                }
            }
            SuperexpressHistoryCouponStatus.LOST -> {
                IStringVO.Resource(R.string.superexpress_history_lose_param, "${data.victoryGameCount}/${data.gameCount}")
            }
        }
        // regTime is multiplied by 1000 to turn seconds into milliseconds; the same instant yields
        // a date title and a separate time-only title.
        val regTime = dateFormatFactory.dateMonth.formatToVO(data.regTime * 1000)
        val regTimeTime = dateFormatFactory.dateTimeFullTimeOnly.formatToVO(data.regTime * 1000)
        val sum = IStringVO.Plain(currencyFormatter.format(data.sum))
        // With no win sum there is no win title, and that null reaches the detail result row too.
        val winSum = if (data.winSum != null) IStringVO.Plain(currencyFormatter.format(data.winSum)) else null

        val items = mapDetailItems(
                coupon = coupon,
                number = number,
                regDate = regTime,
                timeDate = regTimeTime,
                stake = sum,
                win = winSum,
                logoMapper = logoMapper,
                status = status,
                detail = data,
                dateFormatFactory = dateFormatFactory
        )

        return SuperexpressHistoryCoupon(
                marker = coupon.marker,
                numberTitle = number,
                statusTitle = statusTitle,
                dateTitle = regTime,
                timeTitle = regTimeTime,
                variantCount = IStringVO.Plain(data.variantCount.toString()),
                games = data.games,
                stakeSumTitle = sum,
                winSumTitle = winSum,
                status = status,
                rawRegTime = data.regTime,
                detailItems = items,
                betCountTitle = if (showBetCount) {
                    // With the V2 betting-terms flag the plural is chosen at resolve time by
                    // BetCountTitleString; otherwise a plain resource takes the game count as its
                    // argument.
                    if (appFeatures.useBettingTermsV2) {
                        IStringVO.Callback(BetCountTitleString(data))
                    } else {
                        IStringVO.Resource(R.string.superexpress_bet_count_title, data.gameCount)
                    }
                } else {
                    null
                },
        )
    }

    /**
     * Builds the detail list in a fixed order: calculation header, meta header, divider, one row
     * per game (plus a divider when the game has no result yet), then the result row. Single rows
     * use their class simple name as id and game rows combine marker and game id, so ids stay
     * distinct only while game ids within a coupon do.
     */
    private fun mapDetailItems(
            coupon: SuperexpressHistoryCouponData,
            number: IStringVO,
            regDate: IStringVO,
            timeDate: IStringVO,
            stake: IStringVO,
            win: IStringVO?,
            logoMapper: ILogoMapper,
            status: SuperexpressHistoryCouponStatus,
            detail: SuperexpressHistoryCouponDetailData.Info,
            dateFormatFactory: IDateFormatFactory,
    ): List<IViewObject> {
        val items = mutableListOf<IViewObject>()
        // The header reads calculated exactly when a win sum exists; its date appears only when
        // calcTime is present, scaled by 1000 like regTime.
        items.add(DetailHeaderVO(
                id = DetailHeaderVO::class.java.simpleName,
                name = if (detail.winSum != null) {
                    IStringVO.Resource(R.string.superexpress_details_calculated)
                } else {
                    IStringVO.Resource(R.string.superexpress_details_not_calculated)
                },
                date = detail.calcTime?.let {
                    dateFormatFactory.dateTimeWithoutYearVerbal.formatToVO(it * 1000)
                }
        ))
        // Status text follows the same rules as the coupon's statusTitle; the colour is grey while
        // registered, positive when won and negative when lost.
        items.add(SuperexpressDetailMetaHeaderVO(
                id = SuperexpressDetailMetaHeaderVO::class.java.simpleName,
                status = when (status) {
                    SuperexpressHistoryCouponStatus.REGISTERED -> IStringVO.Resource(R.string.superexpress_history_accepted)
                    SuperexpressHistoryCouponStatus.WON -> {
                        if (detail.victoryGameCount != 0) {
                            IStringVO.Resource(R.string.superexpress_history_win_param, "${detail.victoryGameCount}/${detail.gameCount}")
                        } else {
                            IStringVO.Resource(R.string.superexpress_history_win)
                        }
                    }
                    SuperexpressHistoryCouponStatus.LOST -> {
                        IStringVO.Resource(R.string.superexpress_history_lose_param, "${detail.victoryGameCount}/${detail.gameCount}")
                    }
                },
                statusTextColor = when (status) {
                    SuperexpressHistoryCouponStatus.REGISTERED -> IColorVO.Attribute(R.attr.color_grey_900_100)
                    SuperexpressHistoryCouponStatus.WON -> IColorVO.Attribute(R.attr.color_accent_positive_100)
                    SuperexpressHistoryCouponStatus.LOST -> IColorVO.Attribute(R.attr.color_accent_negative_100)
                },
                number = number,
                regDate = regDate,
                timeDate = timeDate
        ))
        // The divider_ prefix keeps this id apart from the meta header's id, which is the bare
        // class name.
        items.add(DividerVO.Horizontal(
                id = "divider_${SuperexpressDetailMetaHeaderVO::class.java.simpleName}",
                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                paddingStart = ISizeVO.Dip(8),
                paddingEnd = ISizeVO.Dip(8),
                height = ISizeVO.Dip(1),
                backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100)
        ))
        // Games keep response order and stakeNumber counts from 1, so the first game is number 1.
        // Bets "1" and "2" name the first or second team, and any other bet string is shown as a
        // draw.
        detail.games.forEachIndexed { index, data ->
            items.add(SuperexpressDetailGameVO(
                    id = "${coupon.marker}_${data.id}",
                    stakeName = when (data.bet) {
                        "1" -> IStringVO.Resource(R.string.end_game_winner_team_1)
                        "2" -> IStringVO.Resource(R.string.end_game_winner_team_2)
                        else -> IStringVO.Resource(R.string.end_game_draw)
                    },
                    stakeNameTextColor = IColorVO.Attribute(when (data.status) {
                        // Games with no result or a cancellation keep neutral grey text; any other
                        // result is positive when its value equals the bet string, else negative.
                        null, SuperexpressHistoryGameStatus.CANCELLED -> R.attr.color_grey_900_100
                        else -> {
                            if (data.status?.value == data.bet) R.attr.color_accent_positive_100
                            else R.attr.color_accent_negative_100
                        }
                    }),
                    stakeNumber = IStringVO.Resource(R.string.superexpress_details_number, (index + 1).toString()),
                    eventName = IStringVO.Plain(data.name),
                    icon = logoMapper.getDisciplineLogo(data.disciplineId, DisciplineUtils.navColor(data.disciplineId)),
                    resultBackgroundColor = when {
                        // Badge background and label use the same order: no result shows no badge,
                        // a value matching the bet is won, a cancellation is returned, anything
                        // else is lost.
                        data.status == null -> null
                        data.status?.value == data.bet -> IColorVO.Attribute(R.attr.color_accent_positive_20)
                        data.status == SuperexpressHistoryGameStatus.CANCELLED -> IColorVO.Attribute(R.attr.color_grey_900_5)
                        else -> IColorVO.Attribute(R.attr.color_accent_negative_20)
                    },
                    resultName = when {
                        data.status == null -> null
                        data.status?.value == data.bet -> IStringVO.Resource(R.string.history_bet_status_won)
                        data.status == SuperexpressHistoryGameStatus.CANCELLED -> IStringVO.Resource(R.string.history_bet_status_returned)
                        else -> IStringVO.Resource(R.string.history_bet_status_lost)
                    },
                    score = when (data.status) {
                        // A cancelled game shows the cancellation text instead of a score;
                        // otherwise the score is shown as given, or omitted when null.
                        SuperexpressHistoryGameStatus.CANCELLED -> IStringVO.Resource(R.string.history_superexpress_event_cancelled)
                        else -> data.score?.let { IStringVO.Plain(it) }
                    }
            ))
            // Only games still awaiting a result get a trailing divider; its key uses the game id,
            // like the game row key.
            if (data.status == null) {
                items.add(DividerVO.Horizontal(
                        id = "divider_${coupon.marker}_${data.id}",
                        dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                        paddingStart = ISizeVO.Dip(8),
                        paddingEnd = ISizeVO.Dip(8),
                        height = ISizeVO.Dip(1),
                        backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100)
                ))
            }
        }
        // The closing row carries the stake, the win title (null until calculated) and the variant
        // count, already raised to at least 1.
        items.add(SuperexpressDetailResultVO(
                id = SuperexpressDetailResultVO::class.java.simpleName,
                stakeSumTitle = stake,
                status = status,
                winSumTitle = win,
                variantCount = IStringVO.Plain(detail.variantCount.toString())
        ))
        return items
    }

    /**
     * Maps response games one to one, keeping their order, into a list presized to the input. Game
     * ids become strings, and the result strings "win1", "win2", "draw" and "cancelled" become
     * statuses. Any other result leaves the status null, which the detail rows treat as a game
     * still awaiting its result.
     */
    private fun mapGames(items: List<Game>): List<SuperexpressHistoryGameData> {
        val result = ArrayList<SuperexpressHistoryGameData>(items.size)
        items.forEach {
            result.add(SuperexpressHistoryGameData(
                    id = it.id.toString(),
                    disciplineId = it.disciplineId,
                    bet = it.bet,
                    name = it.name,
                    score = it.score,
                    status = when (it.result) {
                        "win1" -> SuperexpressHistoryGameStatus.WIN1
                        "win2" -> SuperexpressHistoryGameStatus.WIN2
                        "draw" -> SuperexpressHistoryGameStatus.DRAW
                        "cancelled" -> SuperexpressHistoryGameStatus.CANCELLED
                        else -> null
                    }
            ))
        }
        return result
    }
}
