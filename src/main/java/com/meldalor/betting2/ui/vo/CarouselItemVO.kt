/*
 * Defines the closed set of view objects a betting carousel can show: a deposit prompt,
 * add-to-cart, coupon sharing, system-type picks, and stakes split into monetary and bonus kinds.
 * Every subclass hands its id to the private base constructor. That id is either a fixed string or
 * is built from a subclass field or payload field. Stake subtypes share the formatted amount and
 * the availability and selection flags, and each level narrows the payload type, so a `when` over
 * these classes reaches the specific payload without casts.
 */
package com.meldalor.betting2.ui.vo

import android.net.Uri

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.core.vo.StringVO

/**
 * Each item should have a unique [id] among the other items.
 * */
sealed class CarouselItemVO private constructor(val id: String) : IViewObject {

    /**
     * The id is the fixed string "deposit", so a list that keeps the uniqueness rule holds at most
     * one such item; the same holds for each other fixed-id type.
     */
    data class MakeDeposit(
        val balance: StringVO,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : CarouselItemVO("deposit")

    data class AddToCart(
        val isAvailable: Boolean,
        val payload: CarouselItemPayload.AddToCart
    ) : CarouselItemVO("add_to_cart")

    data class ShareCoupon(
        val isAvailable: Boolean,
        val couponUri: Uri
    ) : CarouselItemVO("share_coupon")

    /**
     * The id comes from the bet count, so betsInSystem 3 gives "system_3". Two picks with the same
     * count would share an id.
     */
    data class PickSystemType(
        val betsInSystem: Int,
        val label: StringVO,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : CarouselItemVO("system_$betsInSystem")

    sealed class Stake(id: String) : CarouselItemVO(id) {

        abstract val payload: CarouselItemPayload.Stake

        abstract val stakeFormatted: StringVO
        abstract val isAvailable: Boolean
        abstract val isSelected: Boolean

        sealed class MonetaryBet(id: String) : Stake(id) {

            /**
             * Narrowing the payload here lets code holding any MonetaryBet read a Monetary payload
             * directly.
             */
            abstract override val payload: CarouselItemPayload.Stake.Monetary

            data class Min(
                override val stakeFormatted: StringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.Min
            ) : MonetaryBet("min")

            data class Max(
                override val stakeFormatted: StringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.Max
            ) : MonetaryBet("max")

            data class AllIn(
                override val stakeFormatted: StringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.AllIn
            ) : MonetaryBet("all-in")

            /**
             * The id takes the payload index, so index 2 gives "fav_2". Favourites stay apart only
             * while their indices differ.
             */
            data class Favourite(
                override val stakeFormatted: StringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.Favourite
            ) : MonetaryBet("fav_" + payload.index)
        }

        sealed class BonusBet(id: String) : Stake(id) {

            abstract override val payload: CarouselItemPayload.Stake.Bonus

            /**
             * If the free bet's id is 42, the item id is "free_bet_42". The distinct prefixes keep
             * the three bonus kinds apart even when their ids match.
             */
            data class FreeBet(
                override val stakeFormatted: StringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Bonus.FreeBet
            ) : BonusBet("free_bet_" + payload.freeBet.id)

            data class RiskFreeBet(
                override val stakeFormatted: StringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Bonus.RiskFreeBet
            ) : BonusBet("risk_free_bet_" + payload.riskFreeBet.id)

            data class UnsupportedBet(
                override val stakeFormatted: StringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Bonus.UnsupportedBet
            ) : BonusBet("unsupported_bet_" + payload.unsupportedBet.id)
        }

    }
}
