/*
 * Picks the Completable for a selection based on the flag computed before it. An already selected
 * set is toggled off by hiding the widget and clearing the single-bet repository. A new set is
 * stored as USER_ACCEPTED and, when fast bet is enabled, placed at once.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.sdk.bet.BetChangeSettings
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class SingleBetUCInteractionSelectCouponItemsClosure3(
    private val interaction: SingleBetUC.Interaction,
    private val couponItems: List<CouponItem>,
    private val betChangeSettings: BetChangeSettings?
) : Function<Boolean, CompletableSource> {

    override fun apply(isAlreadySelected: Boolean): CompletableSource {
        return if (isAlreadySelected) {
            val updateTransparency = Completable.fromAction {
                interaction.singleBetUC.rxInternalUiEvent
                    .accept(InternalBetPlaceUIEvent.HideBetWidget)
            }
            // The clear starts right after the hide event is sent; delay only holds back its
            // completion signal by 100 ms.
            val clearCoupon = interaction.singleBetUC.singleBetRepository.clear()
                .delay(100, TimeUnit.MILLISECONDS)
            // andThen keeps the order: HideBetWidget is emitted before the repository clear is
            // subscribed.
            updateTransparency.andThen(clearCoupon)
        } else {
            // merge subscribes both sources together, so the fast bet may start before the
            // USER_ACCEPTED update completes. The result completes once both have completed.
            Completable.merge(
                listOf(
                    interaction.singleBetUC.singleBetRepository.updateCouponItems(
                        couponItems,
                        CouponItemState.USER_ACCEPTED,
                        false
                    ),
                    Completable.fromAction {
                        // Null settings count as disabled, which is what keeps the !! on the next
                        // line from throwing.
                        if (betChangeSettings?.isFastBetEnabled ?: false)
                            interaction.performFastBet(couponItems, betChangeSettings!!)
                    }
                )
            )
        }
    }
}
