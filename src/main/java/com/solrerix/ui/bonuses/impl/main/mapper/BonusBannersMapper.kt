/*
 * Turns domain bonus banners into view objects for one group's section. mapBonusBanners keeps the
 * banners of the requested group that pass the filter chosen for the rewards kind. It returns null
 * when none remain or when the group is NO_DISPLAY. Otherwise it wraps them with a group-specific
 * title and auto-scroll disabled. mapBanner converts each banner: URL banners become plain banner
 * entities, template banners become template info entities whose layout depends on winback state,
 * and other kinds are dropped.
 */
package com.solrerix.ui.bonuses.impl.main.mapper

import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.data.filters.BonusBannerFilterFactory
import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsKindFilterType
import com.solrerix.ui.bonuses.widget.main.BonusBannersVO
import com.solrerix.ui.core.common.ext.asImageUrl
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.loyalty.api.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.commons.ui.vo.BannersState
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO

import javax.inject.Inject

class BonusBannersMapper @Inject constructor(
    private val timerMapper: TimerMapper,
    private val imageUrlFormatter: IImageUrlFormatter,
) {

    /**
     * Re-usable mapper for bonus loyalty banners
     */
    fun mapBonusBanners(
        banners: List<BonusBanner>,
        rewardsKindFilterType: RewardsKindFilterType,
        group: BonusBanner.Group,
        appConfig: AppConfig
    ): BonusBannersVO? {
        // A new factory is created on every call, and the filter it returns decides which banners
        // of the group survive.
        val filter = BonusBannerFilterFactory().getFilter(rewardsKindFilterType)
        // Both conditions must hold; for example, an ACTIVE banner rejected by the filter is
        // excluded even when ACTIVE is requested.
        val filteredBanners = banners.filter { it.group == group && filter.filter(it) }

        // Callers get null rather than an empty section.
        if (filteredBanners.isEmpty()) {
            return null
        }

        return when (group) {
            // The id embeds the group's string form, so each group's section gets its own id.
            BonusBanner.Group.ACTIVE -> BonusBannersVO(
                id = "bonus_banner_$group",
                title = IStringVO.Resource(R.string.bonuses_rewards_banner_header_active_title),
                bannersState = BannersState(
                    banners = filteredBanners.mapNotNull { mapBanner(it, appConfig) },
                    autoScrollState = BannersState.BannersAutoScrollState.Disabled
                ),
                group = group
            )

            // Same shape as ACTIVE; only the title resource differs.
            BonusBanner.Group.AVAILABLE -> BonusBannersVO(
                id = "bonus_banner_$group",
                title = IStringVO.Resource(R.string.bonuses_rewards_banner_header_available_title),
                bannersState = BannersState(
                    banners = filteredBanners.mapNotNull { mapBanner(it, appConfig) },
                    autoScrollState = BannersState.BannersAutoScrollState.Disabled
                ),
                group = group
            )

            // NO_DISPLAY yields no section, even when banners pass the filter.
            BonusBanner.Group.NO_DISPLAY -> null
        }
    }

    /**
     * Url banners use the bonus id directly as their id, while Template banners prefix it with
     * banner_. Any other banner kind maps to null, which mapNotNull in mapBonusBanners then drops.
     */
    fun mapBanner(bonusBanner: BonusBanner, appConfig: AppConfig): IViewObject? = when (bonusBanner) {
        is BonusBanner.Url -> LoyaltyEntityVO.Banner(
            id = bonusBanner.bonusId,
            promoId = bonusBanner.bonusId,
            baseUrl = bonusBanner.url,
            url = bonusBanner.url,
            clickUrl = bonusBanner.clickUrl,
            progressMessage = bonusBanner.progressMessage,
            welcomeMessage = bonusBanner.welcomeMessage,
        )

        is BonusBanner.Template -> InfoEntityVO.WithTemplate(
            id = "banner_${bonusBanner.bonusId}",
            entityId = bonusBanner.bonusId,
            isClosable = false,
            image = null,
            imageFileName = null,
            template = if (bonusBanner.isInOrderForWinback) {
                // Winback banners use Type9, which carries no button text; the other path builds
                // Type7 and can add an activate button.
                InfoBannerTemplateVO.Type9(
                    timer = timerMapper.getTimer(expireTimeMillis = bonusBanner.expirationTimeMillis),
                    title = bonusBanner.title,
                    colorBackground = bonusBanner.backgroundColor,
                    iconImage = bonusBanner.iconUrl?.let {
                        // The icon path is resolved against the config's static URL; a missing
                        // icon, or a format result with no full URL, gives no image.
                        imageUrlFormatter.format(appConfig.staticUrl, it)?.fullUrl?.asImageUrl()
                    },
                )
            } else {
                // buttonText holds the activate label only when activation is enabled; otherwise
                // it is null.
                InfoBannerTemplateVO.Type7(
                    timer = timerMapper.getTimer(expireTimeMillis = bonusBanner.expirationTimeMillis),
                    title = bonusBanner.title,
                    colorBackground = bonusBanner.backgroundColor,
                    iconImage = bonusBanner.iconUrl?.let {
                        imageUrlFormatter.format(appConfig.staticUrl, it)?.fullUrl?.asImageUrl()
                    },
                    buttonText = if (bonusBanner.isActivateEnabled) IStringVO.Resource(R.string.bonuses_dialog_action_activate) else null
                )
            }
        )

        else -> null
    }
}
