/*
 * Converts bonus-service network DTOs into domain Reward models and promo-code results. mapBonuses
 * joins each bonus with its offer, winback rules, activation rules and show settings by id, then
 * mapBonus builds the model. mapFreeBet and mapFreeSpin convert single items, and
 * mapUsePromoCodeResult translates numeric error codes. The class holds no state, so its methods
 * can be called in any order.
 */
package com.solrerix.data.bonuses.impl

import android.graphics.Color
import com.solrerix.domain.bonuses.model.BonusOffer
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.domain.bonuses.model.FreeBetStatus
import com.solrerix.domain.bonuses.model.FreeSpinStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.bonuses.model.UsePromoCodeResult
import com.meldalor.bonuses.api.network.dto.FreeBetDTO
import com.meldalor.bonuses.impl.network.query.ActivationRulesInfo
import com.meldalor.bonuses.impl.network.query.BonusInfoDTO
import com.meldalor.bonuses.impl.network.query.CasinoFreespin
import com.meldalor.bonuses.impl.network.query.GetBonusesResponse
import com.meldalor.bonuses.impl.network.query.OfferInfo
import com.meldalor.bonuses.impl.network.query.ShowSettingsInfo
import com.meldalor.bonuses.impl.network.query.WinbackRulesInfo
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

internal class BonusesRepositoryMapper @Inject constructor() {

    /**
     * Free-bet amounts arrive in hundredths and times in seconds. A value of 1234 becomes 12.34 at
     * scale 2 with half-even rounding, and an expireTime of 1700000000 becomes 1700000000000
     * milliseconds. Null created and used times stay null.
     */
    fun mapFreeBet(freeBetDTO: FreeBetDTO): Reward.FreeBet {
        return Reward.FreeBet(
            id = freeBetDTO.id,
            status = FreeBetStatus.fromJsonValue(freeBetDTO.state),
            kind = FreeBetKind.fromJsonValue(freeBetDTO.kind),
            value = BigDecimal.valueOf(freeBetDTO.value).divide(BigDecimal(100), 2, RoundingMode.HALF_EVEN),
            restrictionId = freeBetDTO.restriction,
            expireTimeMillis = freeBetDTO.expireTime * 1000,
            createdTimeMillis = freeBetDTO.createdTime?.let { it * 1000 },
            usedTimeMillis = freeBetDTO.usedTime?.let { it * 1000 },
        )
    }

    fun mapBonuses(bonusesResponse: GetBonusesResponse, offers: List<OfferInfo>?): List<Reward.Bonus> {
        // Each related record is looked up by id with firstOrNull, so a missing match yields null
        // and a duplicate id takes the first entry. A null offers list gives every bonus a null
        // offer. The output keeps the response's bonus order and count.
        return bonusesResponse.bonuses.map { bonusInfo ->
            mapBonus(
                bonusInfoDTO = bonusInfo,
                offerInfo = offers?.firstOrNull { it.bonusId == bonusInfo.objectId },
                winbackRulesInfo = bonusesResponse.rules.firstOrNull { it.objectId == bonusInfo.rulesId },
                activationRulesInfo = bonusesResponse.activationRules.firstOrNull { it.objectId == bonusInfo.activationRulesId },
                showSettingsInfo = bonusesResponse.showSettings.firstOrNull { it.objectId == bonusInfo.showSettingsId }
            )
        }
    }

    /**
     * Expire and state times are passed through unchanged, unlike mapFreeBet, which multiplies
     * them by 1000.
     */
    fun mapFreeSpin(freeSpinDTO: CasinoFreespin): Reward.FreeSpin? {
        val freeSpin = Reward.FreeSpin(
            id = freeSpinDTO.objectId,
            count = freeSpinDTO.roundCount,
            expireTimeMillis = freeSpinDTO.expireTime,
            status = FreeSpinStatus.fromJsonValue(freeSpinDTO.state),
            stateTimeMillis = freeSpinDTO.stateTime
        )
        // Only an explicit true drops the item; a null or false deleted flag keeps it.
        // fetchFreeSpins relies on this null result to filter deleted spins through mapNotNull.
        return if (freeSpinDTO.deleted == true) null
        else freeSpin
    }

    fun mapUsePromoCodeResult(logicErrorCode: Int): UsePromoCodeResult {
        // Codes 1 to 19 and 31 have dedicated results; any other code, such as 0 or 20, maps to
        // UNKNOWN.
        return when (logicErrorCode) {
            1 -> UsePromoCodeResult.TOO_MANY_GENERATE_PROMO_CODE_ATTEMPTS
            2 -> UsePromoCodeResult.PROMOTION_NOT_FOUND
            3 -> UsePromoCodeResult.THE_PROMOTION_IS_NOT_RUNNING
            4 -> UsePromoCodeResult.OBJECT_ALREADY_EXISTS
            5 -> UsePromoCodeResult.ALREADY_PARTICIPATING_IN_PROMOTION
            6 -> UsePromoCodeResult.INCORRECT_PROMOTION_STATUS
            7 -> UsePromoCodeResult.INCORRECT_PROMOTION_TYPE
            8 -> UsePromoCodeResult.PROMOTION_COMMAND_NOT_FOUND
            9 -> UsePromoCodeResult.INCORRECT_PROGRESS_STATUS
            10 -> UsePromoCodeResult.UNABLE_TO_DELETE_PROGRESS
            11 -> UsePromoCodeResult.PROGRESS_NOT_FOUND
            12 -> UsePromoCodeResult.INVALID_PHONE_NUMBER_FORMAT
            13 -> UsePromoCodeResult.PROMO_CODE_NOT_FOUND
            14 -> UsePromoCodeResult.ISSUING_OF_PRIZES_SUSPENDED
            15 -> UsePromoCodeResult.INVALID_PROMO_CODE
            16 -> UsePromoCodeResult.EVENTS_NOT_SPECIFIED
            17 -> UsePromoCodeResult.INVALID_PRIZE
            18 -> UsePromoCodeResult.TOO_MANY_FAILED_ATTEMPTS
            19 -> UsePromoCodeResult.PROMO_CODE_ALREADY_USED
            31 -> UsePromoCodeResult.CANNOT_USE_PROMO_CODE
            else -> UsePromoCodeResult.UNKNOWN
        }
    }

    private fun mapBonus(
        bonusInfoDTO: BonusInfoDTO,
        offerInfo: OfferInfo?,
        winbackRulesInfo: WinbackRulesInfo?,
        activationRulesInfo: ActivationRulesInfo?,
        showSettingsInfo: ShowSettingsInfo?,
    ): Reward.Bonus {
        // Missing winback or activation rules make isSport, isCasino and byDepositEnabled false.
        // Building the value from toString keeps the decimal text of sum, so a Double 0.1 becomes
        // exactly 0.1 rather than its binary expansion. Empty title, description and rules URL
        // strings become null, while imgUrl is passed as is.
        return Reward.Bonus(
            id = bonusInfoDTO.objectId,
            isSport = winbackRulesInfo?.sportCouponFilterEnabled ?: false,
            isCasino = winbackRulesInfo?.casinoRoundFilterEnabled ?: false,
            status = BonusStatus.fromJsonValue(bonusInfoDTO.status),
            value = BigDecimal(bonusInfoDTO.sum.toString()),
            title = showSettingsInfo?.textBigIcon?.ifEmpty { null },
            imgUrl = showSettingsInfo?.urlBigIcon,
            fullDescription = winbackRulesInfo?.fullDescription?.ifEmpty { null },
            fullRulesUrl = winbackRulesInfo?.rulesUrl?.ifEmpty { null },
            expireTimeMillis = bonusInfoDTO.expireTime,
            bannerSetting = showSettingsInfo?.run {
                Reward.Bonus.BannerSettings(
                    title = textSmallIcon,
                    iconUrl = urlSmallIcon,
                    backgroundColor = try {
                        // An unparsable colour string makes parseColor throw. The error is logged
                        // and the banner gets a null background, so the whole bonus does not fail.
                        Color.parseColor(bgColor)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                )
            },
            offer = offerInfo?.run {
                // These properties are copied to locals so the null checks below can smart-cast
                // them. If bonusId, bonusSum or the minimum deposit is null, the offer is dropped;
                // missing offer text becomes an empty title.
                val offerBonusSum = bonusSum
                val offerMinDepositSum = bonusMinDepositSum
                val offerBonusId = bonusId
                if (offerBonusId != null && offerBonusSum != null && offerMinDepositSum != null) {
                    BonusOffer(
                        offerId = offerId,
                        bonusId = offerBonusId,
                        title = offerText.orEmpty(),
                        bonusMinDepositSum = BigDecimal.valueOf(offerMinDepositSum),
                        bonusSum = BigDecimal.valueOf(offerBonusSum),
                        expireTimeMillis = expireTime
                    )
                } else null

            },
            byDepositEnabled = activationRulesInfo?.byDepositEnabled ?: false,
            statusTimeMillis = bonusInfoDTO.statusTime,
        )
    }
}
