/*
 * Converts history responses from the SDK into domain models. An Operation becomes coupon data
 * with its marker split into series and number. A details response becomes either an Info with its
 * games mapped, or an Error, depending on its error code. The object keeps no state, so its
 * methods can be called in any order.
 */
package com.meldalor.superexpress.domain.history.util

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponDetailData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameData
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryGameStatus
import com.meldalor.sdk.core.response.BaseJsAgentResponse

object SuperexpressHistoryRepositoryUtil {
    /**
     * Splits the marker into its last three characters and the rest.
     */
    fun map(operation: Operation): SuperexpressHistoryCouponData {
        // Example: marker "1234567890" gives series "890" and number "1234567". A marker shorter
        // than three characters, such as "12", gives series "12" and an empty number.
        val marker = operation.marker
        val markerSeries = marker.takeLast(3)
        val markerNumber = marker.dropLast(3)

        return SuperexpressHistoryCouponData(
            marker,
            markerSeries,
            markerNumber
        )
    }

    /**
     * Only errorCode equal to BaseJsAgentResponse.OK produces Info. Any other code builds an Error
     * from the whole response.
     */
    fun map(detail: HistoryItemDetailsResponse): SuperexpressHistoryCouponDetailData = if (detail.errorCode == BaseJsAgentResponse.OK) {
        with(detail) {
            // The state is compared as an exact, case-sensitive string, so only "returned" sets
            // the flag. The variant count passed here is never less than 1.
            SuperexpressHistoryCouponDetailData.Info(
                sum,
                "returned" == state,
                winSum,
                regTime,
                calcTime,
                Math.max(1, variantCount),
                map(games)
            )
        }
    } else {
        SuperexpressHistoryCouponDetailData.Error(ErrorData.fromResponse(detail))
    }

    /**
     * Builds a list presized to the input, with one game per item in the same order. Each numeric
     * id is converted to a string.
     */
    private fun map(items: List<HistoryItemDetailsResponse.Game>) = buildList(items.size) {
        for (item in items) {
            // Results are matched exactly and case-sensitively. Any other string, such as "Win1",
            // leaves the status null.
            add(
                SuperexpressHistoryGameData(
                    item.id.toString(),
                    item.disciplineId,
                    item.bet,
                    item.name,
                    item.score,
                    when (item.result) {
                        "win1" -> SuperexpressHistoryGameStatus.WIN1
                        "win2" -> SuperexpressHistoryGameStatus.WIN2
                        "draw" -> SuperexpressHistoryGameStatus.DRAW
                        "cancelled" -> SuperexpressHistoryGameStatus.CANCELLED
                        else -> null
                    }
                )
            )
        }
    }
}
