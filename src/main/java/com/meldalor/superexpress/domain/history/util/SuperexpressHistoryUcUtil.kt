/*
 * Turns superexpress history coupons and their per-coupon detail results into screen state and
 * into lists of view objects for the detail view. The public map entry point picks Loading, Empty
 * or Data, and the private map converts each coupon and detail pair, drops failed details and
 * sorts the coupons newest first. The per-coupon map works out a won, lost or registered status
 * from the win sum and builds the display strings. mapDetailItems then reuses those strings to
 * assemble the ordered detail rows. No state is kept between calls: every function works only from
 * its arguments.
 */
package com.meldalor.superexpress.domain.history.util

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.line.domain.util.LogoUtil
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryBundle
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponDetailData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponStatus
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameStatus
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryState
import com.meldalor.superexpress.domain.history.uc.SuperexpressHistoryUC
import com.meldalor.superexpress.ui.holder.detail.DetailHeaderVO
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailGameVO
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailMetaHeaderVO
import com.meldalor.superexpress.ui.holder.detail.SuperexpressDetailResultVO
import com.meldalor.utils.DisciplineUtils
import io.reactivex.functions.Consumer
import io.reactivex.subscribers.DisposableSubscriber

object SuperexpressHistoryUcUtil {

    /**
     * Returns a HistorySubscriber built from the two arguments unchanged; callers see it only as a
     * DisposableSubscriber of history bundle resources.
     */
    fun createHistorySubscriber(
        priorChunkSize: Int,
        downloadChunkStateConsumer: Consumer<SuperexpressHistoryUC.HistoryDownloadChunkState>
    ): DisposableSubscriber<Resource<SuperexpressHistoryBundle>> = HistorySubscriber(priorChunkSize, downloadChunkStateConsumer)

    /**
     * Emptiness is checked on the raw map, before failed details are dropped. An empty map with
     * isNextChunkAvailable true gives Loading; with false it gives Empty. A non-empty map whose
     * details are all Error still gives Data, with an empty coupon list.
     */
    fun map(
        isNextChunkAvailable: Boolean,
        historyItems: Map<SuperexpressHistoryCouponData, SuperexpressHistoryCouponDetailData>,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): SuperexpressHistoryState =
        if (historyItems.isEmpty())
            if (isNextChunkAvailable) SuperexpressHistoryState.Loading else SuperexpressHistoryState.Empty
        else
            SuperexpressHistoryState.Data(
                map(historyItems, currencyFormatter, dateFormatFactory),
                isNextChunkAvailable
            )

    /**
     * Pairs whose detail is Error map to null and are skipped. The rest are sorted by rawRegTime,
     * largest first; the sort is stable, so coupons with equal times keep the map's iteration
     * order.
     */
    private fun map(
        data: Map<SuperexpressHistoryCouponData, SuperexpressHistoryCouponDetailData>,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): List<SuperexpressHistoryCoupon> =
        mutableListOf<SuperexpressHistoryCoupon>().apply {
            data.forEach { (couponData, couponDetailData) ->
                map(couponData, couponDetailData, currencyFormatter, dateFormatFactory)?.let(::add)
            }
        }.sortedByDescending { it.rawRegTime }

    /**
     * The status comes from winSum. Null means REGISTERED, zero or below means LOST and anything
     * above zero means WON. For example, 0.0 gives LOST and 150.0 gives WON. showBetCount defaults
     * to false; when it is true, a bet count label built from gameCount is added as the last
     * argument.
     */
    fun map(
        coupon: SuperexpressHistoryCouponData,
        detail: SuperexpressHistoryCouponDetailData,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory,
        showBetCount: Boolean = false
    ): SuperexpressHistoryCoupon? {
        return when (detail) {
            is SuperexpressHistoryCouponDetailData.Error -> null
            is SuperexpressHistoryCouponDetailData.Info -> {
                // The marker is a callback that formats both marker parts into superexpress_marker
                // through the object passed to it.
                val marker = StringVO.Callback { it.getString(R.string.superexpress_marker, coupon.markerFirstPart, coupon.markerSecondPart) }
                // Copied into a local val so the null and range checks below can smart-cast it.
                val winSum = detail.winSum
                val status = when {
                    winSum == null -> SuperexpressHistoryCouponStatus.REGISTERED
                    winSum <= .0 -> SuperexpressHistoryCouponStatus.LOST
                    else -> SuperexpressHistoryCouponStatus.WON
                }
                // A win with victoryGameCount 3 and gameCount 5 shows "3/5", and a win with a
                // victory count of 0 falls back to the plain win label. A loss always shows the
                // count, even "0/5". mapDetailItems repeats this same mapping, so the two must
                // change together.
                val betStatus = when (status) {
                    SuperexpressHistoryCouponStatus.REGISTERED -> StringVO.Resource(R.string.superexpress_history_accepted)
                    SuperexpressHistoryCouponStatus.WON ->
                        if (detail.victoryGameCount != 0)
                            StringVO.Resource(R.string.superexpress_history_win_param, "${detail.victoryGameCount}/${detail.gameCount}")
                        else StringVO.Resource(R.string.superexpress_history_win)
                    SuperexpressHistoryCouponStatus.LOST -> StringVO.Resource(R.string.superexpress_history_lose_param, "${detail.victoryGameCount}/${detail.gameCount}")
                }
                // regTime is multiplied by 1000 before formatting, so it is handled as seconds:
                // 1,600,000,000 becomes 1,600,000,000,000 milliseconds.
                val regDate = StringVO.Plain(dateFormatFactory.getDateMonth().format(detail.regTime * 1000))
                val regTime = StringVO.Plain(dateFormatFactory.getDateTimeFullTimeOnly().format(detail.regTime * 1000))
                val stake = StringVO.Plain(currencyFormatter.format(detail.sum))
                // Stays null while the coupon is unsettled, which the detail header and result row
                // rely on.
                val win = winSum?.run { StringVO.Plain(currencyFormatter.format(this)) }

                // The same marker, date, time, stake and win objects feed both the list item and
                // its detail rows, so both show identical text.
                SuperexpressHistoryCoupon(
                    coupon.marker,
                    marker,
                    betStatus,
                    regDate,
                    regTime,
                    StringVO.Plain(detail.variantCount.toString()),
                    detail.games,
                    stake,
                    win,
                    status,
                    detail.regTime,
                    mapDetailItems(
                        coupon,
                        marker,
                        regDate,
                        regTime,
                        stake,
                        win,
                        status,
                        detail,
                        dateFormatFactory
                    ),
                    if (showBetCount) StringVO.Resource(R.string.superexpress_bet_count_title, detail.gameCount) else null
                )
            }
        }
    }

    /**
     * The rows come in a fixed order: header, meta header, divider, then one row per game with an
     * optional divider after it, and last the result row.
     */
    private fun mapDetailItems(
        couponData: SuperexpressHistoryCouponData,
        marker: StringVO,
        regDate: StringVO,
        regTime: StringVO,
        stake: StringVO,
        win: StringVO?,
        status: SuperexpressHistoryCouponStatus,
        info: SuperexpressHistoryCouponDetailData.Info,
        dateFormatFactory: DateFormatFactory
    ): List<IViewObject> {
        val result = mutableListOf<IViewObject>()
        // The header says calculated or not calculated depending on whether winSum is present.
        // calcTime, if set, is converted from seconds to milliseconds and formatted without the
        // year; if calcTime is null, the date is left null.
        result.add(
            DetailHeaderVO(
                DetailHeaderVO::class.java.simpleName,
                if (info.winSum != null) StringVO.Resource(R.string.superexpress_details_calculated) else StringVO.Resource(R.string.superexpress_details_not_calculated),
                info.calcTime?.run {
                    StringVO.Plain(
                        dateFormatFactory
                            .getDateTimeWithoutYearVerbal()
                            .format(this * 1000)
                    )
                })
        )
        val betStatus = when (status) {
            SuperexpressHistoryCouponStatus.REGISTERED -> StringVO.Resource(R.string.superexpress_history_accepted)
            SuperexpressHistoryCouponStatus.WON ->
                if (info.victoryGameCount != 0)
                    StringVO.Resource(
                        R.string.superexpress_history_win_param,
                        "${info.victoryGameCount}/${info.gameCount}"
                    )
                else StringVO.Resource(R.string.superexpress_history_win)
            SuperexpressHistoryCouponStatus.LOST -> StringVO.Resource(R.string.superexpress_history_lose_param, "${info.victoryGameCount}/${info.gameCount}")
        }
        // A registered coupon uses the neutral color_900, a win uses the positive colour and a
        // loss the negative one.
        val betStatusColor = when (status) {
            SuperexpressHistoryCouponStatus.REGISTERED -> ColorVO.Attribute(R.attr.color_900)
            SuperexpressHistoryCouponStatus.WON -> ColorVO.Attribute(R.attr.color_positive)
            SuperexpressHistoryCouponStatus.LOST -> ColorVO.Attribute(R.attr.color_negative)
        }
        result.add(
            SuperexpressDetailMetaHeaderVO(
                SuperexpressDetailMetaHeaderVO::class.java.simpleName,
                betStatus,
                betStatusColor,
                marker,
                regDate,
                regTime
            )
        )
        // This is a single divider under the meta header, and its id comes from that header's
        // class name.
        result.add(
            DividerVO.getDivider(
                "divider_" + SuperexpressDetailMetaHeaderVO::class.java.simpleName, SizeVO.Dip(1), dividerColor = ColorVO.Attribute(R.attr.color_500_a20),
                marginBeginEnd = SizeVO.Dip(8), bgColor = ColorVO.Attribute(R.attr.color_100)
            )
        )
        // Each row id joins the coupon marker and the game id. A bet of "1" or "2" maps to the
        // team labels, and any other value maps to the draw label. Numbering starts at 1 from the
        // list index.
        info.games.forEachIndexed { index, game ->
            result.add(
                SuperexpressDetailGameVO(
                    "${couponData.marker}_${game.id}",
                    when (game.bet) {
                        "1" -> StringVO.Resource(R.string.end_game_winner_team_1)
                        "2" -> StringVO.Resource(R.string.end_game_winner_team_2)
                        else -> StringVO.Resource(R.string.end_game_draw)
                    },
                    ColorVO.Attribute(
                        when (game.status) {
                            // A missing or CANCELLED status is neutral. Otherwise the colour is
                            // positive when the status value equals the bet string, for example
                            // bet "2" with status value "2", and negative when they differ.
                            null, SuperexpressHistoryGameStatus.CANCELLED -> R.attr.color_900
                            else -> if (game.status.value == game.bet) R.attr.color_positive else R.attr.color_negative
                        }
                    ),
                    StringVO.Resource(R.string.superexpress_details_number, (index + 1).toString()),
                    StringVO.Plain(game.name),
                    LogoUtil.getDisciplineLogo(game.disciplineId, DisciplineUtils.lightColor(game.disciplineId)),
                    when {
                        // The checks run in order: no status, then a status value equal to the
                        // bet, then CANCELLED, and finally lost. A null status leaves both the
                        // background and the label null.
                        game.status == null -> null
                        game.status.value == game.bet -> ColorVO.Attribute(R.attr.color_positive_a20)
                        game.status == SuperexpressHistoryGameStatus.CANCELLED -> ColorVO.Attribute(R.attr.color_900_a05)
                        else -> ColorVO.Attribute(R.attr.color_negative_a20)
                    },
                    when {
                        // This uses the same branch order as the background above, so the label
                        // and the tint always agree.
                        game.status == null -> null
                        game.status.value == game.bet -> StringVO.Resource(R.string.history_bet_status_won)
                        game.status == SuperexpressHistoryGameStatus.CANCELLED -> StringVO.Resource(R.string.history_bet_status_returned)
                        else ->  StringVO.Resource(R.string.history_bet_status_lost)
                    },
                    if (game.status == SuperexpressHistoryGameStatus.CANCELLED)
                        StringVO.Resource(R.string.history_superexpress_event_cancelled)
                    else game.score?.run(StringVO::Plain))
            )
            // A divider follows only games that have no status yet. Its id uses the game id, like
            // the game row id.
            if (game.status == null) {
                result.add(
                    DividerVO.getDivider(
                        "divider_${couponData.marker}_${game.id}", SizeVO.Dip(1), dividerColor = ColorVO.Attribute(R.attr.color_500_a20),
                        marginBeginEnd = SizeVO.Dip(8), bgColor = ColorVO.Attribute(R.attr.color_100)
                    )
                )
            }
        }
        // The result row closes the list and carries the stake, status, win (null while unsettled)
        // and variant count.
        result.add(SuperexpressDetailResultVO(SuperexpressDetailResultVO::class.java.simpleName, stake, status, win, StringVO.Plain(info.variantCount.toString())))
        return result
    }

    /**
     * Only Info details are counted and Error ones are excluded. For example, a map with three
     * Info values and one Error value returns 3.
     */
    fun getCountOfSuccessDetailCoupon(detailedHistoryItems: Map<SuperexpressHistoryCouponData, SuperexpressHistoryCouponDetailData>): Int =
        detailedHistoryItems.values.count { it is SuperexpressHistoryCouponDetailData.Info }
}
