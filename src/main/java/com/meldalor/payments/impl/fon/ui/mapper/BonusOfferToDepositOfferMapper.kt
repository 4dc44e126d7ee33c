/*
 * Converts bonus offers into deposit offer view objects for display. Each offer becomes lazily
 * resolved strings for its expiry date, title and minimum deposit, plus a type chosen from the
 * days left before expiry. The clock supplies the current time, and an app feature flag picks
 * which minimum deposit wording is used.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.solrerix.domain.bonuses.model.BonusOffer
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.payments.impl.fon.ui.widget.DepositOfferVO
import org.joda.time.Days
import org.joda.time.Instant
import javax.inject.Inject

class BonusOfferToDepositOfferMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val currencyFormatter: ICurrencyFormatter,
    private val appFeatures: IAppFeatures,
    private val clock: IClock,
) {
    /**
     * Keeps input order; an empty list yields an empty result.
     */
    fun map(items: List<BonusOffer>): List<DepositOfferVO> {
        val result = ArrayList<DepositOfferVO>()
        items.forEach {
            val mapped = map(it)
            if (mapped != null)
                result.add(mapped)
        }
        return result
    }

    fun map(offer: BonusOffer): DepositOfferVO {
        // The date is formatted only when the string is resolved; an offer without an expiry time
        // gets an empty string instead.
        val expirationDate: IStringVO =
            offer.expireTimeMillis?.let { expireTimeMillis ->
                IStringVO.Callback {
                    val date = dateFormatFactory.dateWithFullStringMonthWithoutYear.format(expireTimeMillis)
                    it.getString(
                        com.meldalor.payments.impl.fon.R.string.payments_deposit_offers_item_expire_title_format,
                        date
                    )
                }
            } ?: emptyStringVO()
        val now = Instant(clock.currentTimeMillis)
        val expDate = Instant(offer.expireTimeMillis)
        // daysBetween counts whole days only, so an expiry 3 days 23 hours away gives 3 and
        // ATTENTION, while exactly 4 days gives NORMAL; an expiry already in the past gives a
        // negative count, which is also ATTENTION.
        val days = Days.daysBetween(now, expDate)
        val type =
            if (days.days < 4) DepositOfferVO.Type.ATTENTION else DepositOfferVO.Type.NORMAL

        val title = IStringVO.Callback {
            // The %bonusSum% placeholder in the offer title is replaced with the formatted bonus
            // sum when the string is resolved.
            offer.title.replace(
                "%bonusSum%",
                currencyFormatter.format(offer.bonusSum)
            )
        }

        // Both branches format the same minimum deposit sum and differ only in which string
        // resource wraps it.
        val minPayment = if (appFeatures.useBettingTermsV2) {
            IStringVO.Resource(
                com.meldalor.payments.impl.fon.R.string.payments_deposit_offers_item_min_deposit_title_format_2,
                currencyFormatter.format(offer.bonusMinDepositSum)
            )
        } else {
            IStringVO.Resource(
                com.meldalor.payments.impl.fon.R.string.payments_deposit_offers_item_min_deposit_title_format,
                currencyFormatter.format(offer.bonusMinDepositSum)
            )
        }

        // The expiry text goes in the expiresAt slot and the offer title in the title slot.
        return DepositOfferVO(
            id = offer.offerId,
            expiresAt = expirationDate,
            type = type,
            title = title,
            subTitle = minPayment,
            false,
            meta = offer
        )
    }
}
