/*
 * Defines the item kinds in an event's lineup list: the event header, main outcomes, handicap and
 * total rows, secondary subcategory headers and tables, and the existing-bets header and its
 * entries. All of them extend one sealed Serializable base, so a when over an item can cover each
 * kind without an else branch. Every field except the transient diff is part of an item's Java
 * serialized form.
 */
package com.meldalor.data.vo

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.sdk.features.coupon_sell.response.CalculateConditionsResponse
import com.meldalor.sdk.line.model.Event
import java.io.Serializable
import kotlin.Pair
import kotlin.jvm.Transient

/**
 * Only EventHeaderVO passes true here; every other kind keeps the default false.
 */
sealed class LineupItemVO(
        val shouldRedrawHeaders: Boolean = false
) : Serializable {

    class EventHeaderVO(
            val eventId: Int,
            val disciplineId: Int,
            val title: String,
            val comment: String?,
            val isBlocked: Boolean,
            val subscriptionState: SubscriptionTypeDTO,
            val score: Pair<Int, Int>?,
            val event: Event
    ) : LineupItemVO(shouldRedrawHeaders = true)

    class MainOutcomesVO(
            val eventId: Int,
            val quotes: List<QuoteVO>
    ) : LineupItemVO()

    class HandVO(
            val eventId: Int,
            val negativeParameterValue: String,
            val positiveParameterValue: String,
            val quoteNegative: QuoteVO,
            val quotePositive: QuoteVO
    ) : LineupItemVO()

    class TotalVO(
            val eventId: Int,
            val parameterValue: String,
            val quoteOver: QuoteVO,
            val quoteUnder: QuoteVO
    ) : LineupItemVO()

    class SecondarySubcategoryHeaderVO(
            val eventId: Int,
            val subcategoryId: Int,
            val disciplineId: Int,
            val name: String,
            val isExpanded: Boolean,
            val favoriteState: SubcategoryFilterSettings.FavoriteState
    ) : LineupItemVO()

    /**
     * After Java deserialization, diff comes back as null, so readers must accept a table that has
     * no precomputed diff.
     */
    class SecondarySubcategoryTableVO(
            val eventId: Int,
            val subcategoryId: Int,
            val rows: List<LineupTableRowVO>,
            // Not serialized along with the item
            @Transient
            val diff: DiffUtil.DiffResult?
    ) : LineupItemVO()

    /**
     * isExpanded and sellData are var, so the generated equals and hashCode change when they are
     * mutated; sellData is nullable for a header that has no sell price attached.
     */
    data class ExistingBetsHeaderVO(val numberOfBets: Int, var isExpanded: Boolean, var sellData: SellData?) : LineupItemVO() {
        data class SellData(var price: Double) : Serializable {
            companion object {
                /**
                 * Keeps only the price from the sell condition.
                 */
                fun fromDTO(data: CalculateConditionsResponse.Condition) : SellData {
                    return SellData(data.price)
                }
            }
        }
    }

    data class ExistingBetVO(val data: HistoryItemVO) : LineupItemVO()
}
