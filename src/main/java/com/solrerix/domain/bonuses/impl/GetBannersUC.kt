/*
 * Builds the live list of bonus banners from three sources: the bonus list, the loyalty entities
 * and the current language code. Each time any source emits, the whole list is rebuilt.
 * Winback-start bonuses become URL banners when a loyalty banner matches their promo ID. Bonuses
 * that have banner settings and are in ACTIVE, UNKNOWN or IN_ORDER_FOR_WINBACK status become
 * template banners. A last filter keeps only the AVAILABLE and ACTIVE groups.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.ext.filterSome
import com.solrerix.data.bonuses.api.IBonusesRepository
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.loyalty.api.ILoyaltyRepository
import com.solrerix.domain.bonuses.api.IGetBannersUC
import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.loyalty.api.IFindWinbackBonusPromoIDUC
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.usecase.util.LoyaltyProgressesUcUtil

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetBannersUC @Inject constructor(
    private val bonusesRepository: IBonusesRepository,
    private val loyaltyRepository: ILoyaltyRepository,
    private val localeRepository: ILocaleRepository,
    private val findWinbackBonusPromoIDUC: IFindWinbackBonusPromoIDUC,
    private val getAppConfigUC: IGetAppConfigUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val jsonConverter: IJSONConverter
) : IGetBannersUC {

    /**
     * combine emits nothing until all three flows have emitted at least once. Because the locale
     * is reduced to its language and passed through distinctUntilChanged, a locale change that
     * keeps the same language does not rebuild the banners.
     */
    override operator fun invoke(): Flow<List<BonusBanner>> = combine(
        bonusesRepository.bonuses.filterSome(),
        loyaltyRepository.getLoyaltyEntities(),
        localeRepository.locale.map { it.language }.distinctUntilChanged()
    ) { bonuses, loyaltyEntities, lang ->
        createBanners(bonuses, loyaltyEntities.filterIsInstance<LoyaltyEntity.Banner>(), lang)
    }

    private suspend fun createBanners(
        bonuses: List<Reward.Bonus>,
        loyaltyBannerEntities: List<LoyaltyEntity.Banner>,
        lang: String
    ): List<BonusBanner> {
        // URL banners always come before template banners in the result. A winback-start bonus is
        // dropped by filterNotNull when it has no promo ID or no loyalty banner matches that ID.
        val banners = bonuses
            .filter { it.status == BonusStatus.WINBACK_START }
            .map { winbackStartBonus ->
                createUrlBanners(winbackStartBonus, loyaltyBannerEntities, lang)
            }.filterNotNull() + bonuses
            .filter { it.bannerSetting != null }
            .filter { listOf(BonusStatus.ACTIVE, BonusStatus.UNKNOWN, BonusStatus.IN_ORDER_FOR_WINBACK).contains(it.status) }
            .map { bonus ->
                createTemplateBanner(bonus)
            }
        // The group check applies to both banner kinds, so a banner in any other group, such as
        // NO_DISPLAY, is left out.
        return banners.filter { banner ->
            banner.group == BonusBanner.Group.AVAILABLE ||
                banner.group == BonusBanner.Group.ACTIVE
        }
    }

    /**
     * A missing bannerSetting gives an empty title and a null icon and colour. For example, an
     * IN_ORDER_FOR_WINBACK bonus gets group ACTIVE, isInOrderForWinback true and isActivateEnabled
     * false.
     */
    private fun createTemplateBanner(bonus: Reward.Bonus) = BonusBanner.Template(
        bonusId = bonus.id,
        title = bonus.bannerSetting?.title ?: "",
        group = when (bonus.status) {
            // Both winback statuses place the banner in the ACTIVE group.
            BonusStatus.WINBACK_START,
            BonusStatus.IN_ORDER_FOR_WINBACK -> BonusBanner.Group.ACTIVE
            BonusStatus.ACTIVE,
            BonusStatus.UNKNOWN -> BonusBanner.Group.AVAILABLE
            else -> BonusBanner.Group.NO_DISPLAY
        },
        isSport = bonus.isSport,
        isCasino = bonus.isCasino,
        expirationTimeMillis = bonus.expireTimeMillis,
        iconUrl = bonus.bannerSetting?.iconUrl,
        backgroundColor = bonus.bannerSetting?.backgroundColor,
        isInOrderForWinback = bonus.status == BonusStatus.IN_ORDER_FOR_WINBACK,
        isActivateEnabled = bonus.status == BonusStatus.ACTIVE
    )

    /**
     * Returns null whenever either lookup fails, and the caller then drops that bonus.
     */
    private suspend fun createUrlBanners(
        winbackStartBonus: Reward.Bonus,
        loyaltyBannerEntities: List<LoyaltyEntity.Banner>,
        lang: String
    ): BonusBanner.Url? {
        val promoId = findWinbackBonusPromoIDUC(winbackStartBonus.id).toNullable() ?: return null
        return loyaltyBannerEntities
            .find { it.promoId == promoId }
            ?.let {
                // The app config is fetched once per winback-start bonus, and only after a
                // matching loyalty banner has been found.
                val appConfig = getAppConfigUC()
                // The URL, click URL and messages come from the loyalty banner view object. The
                // bonus ID and the sport and casino flags come from the bonus itself.
                LoyaltyProgressesUcUtil.createLoyaltyBannerVO(
                    it,
                    appConfig.siteBaseUrl,
                    sessionWatcher.isSignedIn,
                    lang,
                    jsonConverter
                ).let { banner ->
                    BonusBanner.Url(
                        bonusId = winbackStartBonus.id,
                        isSport = winbackStartBonus.isSport,
                        isCasino = winbackStartBonus.isCasino,
                        url = banner.url,
                        clickUrl = banner.clickUrl,
                        progressMessage = banner.progressMessage,
                        welcomeMessage = banner.welcomeMessage
                    )
                }
            }
    }
}
