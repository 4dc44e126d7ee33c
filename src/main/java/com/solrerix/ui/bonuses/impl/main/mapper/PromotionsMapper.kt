/*
 * Builds the screen state for the promotions list from loyalty banners, sign-in state, footer
 * state and promo-code input flags. When there are banners, they are turned into banner view
 * objects and shown as one carousel group followed by footer items. When there are none, a single
 * empty-state view is shown instead. Whether there are banners also decides the promo-code widget:
 * an input field when the list is empty, a button otherwise.
 */
package com.solrerix.ui.bonuses.impl.main.mapper

import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.ui.bonuses.impl.R
import com.solrerix.ui.bonuses.impl.main.data.BonusesProblemStateAction
import com.solrerix.ui.bonuses.impl.main.data.ContentState
import com.solrerix.ui.bonuses.impl.main.data.RewardListState
import com.solrerix.ui.bonuses.impl.main.data.promocode.EnterPromoCodeState
import com.solrerix.ui.bonuses.widget.main.BonusBannersVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.uikit.widgets.problemstate.ProblemStateVO
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.usecase.util.LoyaltyProgressesUcUtil
import com.meldalor.loyalty.commons.ui.vo.BannersState
import javax.inject.Inject

class PromotionsMapper @Inject constructor(
    private val jsonConverter: IJSONConverter,
    private val footerVOMapper: IFooterStateToFooterVOMapper
) {

    fun mapContentState(
        accountBonusBanners: List<LoyaltyEntity.AccountBonusBanner>,
        isSignedIn: Boolean,
        lang: String,
        footerState: FooterState,
        isEnterPromoCodeAction: Boolean,
        enterPromoActionWasConsumed: Boolean,
        appConfig: AppConfig,
        promocode: String?
    ): ContentState {
        // Each banner is built with the configured site base URL, the sign-in flag and the
        // language, so banner content depends on all three. An empty input list leads to the
        // empty-state path below.
        val rewardBannerVOs = accountBonusBanners
            .map {
                val siteBaseUrl = appConfig.siteBaseUrl
                LoyaltyProgressesUcUtil.createLoyaltyBannerVO(
                    loyaltyEntity = it,
                    baseUrl = siteBaseUrl,
                    isSignedIn = isSignedIn,
                    lang = lang,
                    jsonConverter = jsonConverter,
                )
            }
        // The footer is mapped on every call, but its items appear only in the non-empty list. The
        // empty state shows no footer.
        val footerVOs = footerVOMapper.map(footerState, true, false)
        // The empty check is made on the mapped banner list, which is the same size as
        // accountBonusBanners, so no banners means the problem-state view and no carousel.
        val list = if (rewardBannerVOs.isEmpty()) {
            mapEmptyState(appConfig.helpCenter.isEnabled)
        } else {
            // All banners go into one group tagged AVAILABLE, with auto-scroll disabled. Its id is
            // built from that group's string form, so the carousel keeps the same id across
            // updates.
            listOf<IViewObjectV2>(
                BonusBannersVO(
                    id = "bonus_banner_${BonusBanner.Group.AVAILABLE}",
                    title = IStringVO.Resource(R.string.bonuses_rewards_banner_header_available_title),
                    bannersState = BannersState(
                        rewardBannerVOs,
                        autoScrollState = BannersState.BannersAutoScrollState.Disabled
                    ),
                    group = BonusBanner.Group.AVAILABLE
                ),
            ) + footerVOs
        }

        return ContentState(
            RewardListState(
                items = list,
                scrollToTop = false
            ),
            promoCodeState = if (rewardBannerVOs.isEmpty()) {
                // The first argument is true only when an enter-promo-code action was requested
                // and has not been consumed yet. After it is consumed, the field is still shown
                // but with that flag false.
                EnterPromoCodeState.Input(isEnterPromoCodeAction && !enterPromoActionWasConsumed, promocode)
            } else {
                // requestFocus is false when no action was requested and there is no non-blank
                // code. Otherwise it is the negation of the consumed flag. For example, no action,
                // promocode "ABC" and not consumed gives true; an action that was already consumed
                // gives false.
                EnterPromoCodeState.Button(
                    requestFocus = if (!isEnterPromoCodeAction && promocode.isNullOrBlank()) {
                        false
                    } else enterPromoActionWasConsumed.not(),
                    promocode = promocode
                )
            },
            existingBannerGroups = null
        )
    }

    /**
     * Builds a one-item list holding the problem-state view. The description is present only when
     * the help center is enabled, because takeIf yields null otherwise. The button is always
     * enabled and tagged ACTION_BONUSES_INFO for click handling.
     */
    private fun mapEmptyState(isHelpCenterEnabled: Boolean): List<IViewObjectV2> {
        return listOf(
            ProblemStateVO(
                id = "ProblemStateVO_PROMOTIONS",
                title = IStringVO.Resource(R.string.bonuses_promos_empty_title),
                description = IStringVO.Resource(R.string.bonuses_empty_description).takeIf { isHelpCenterEnabled },
                buttonEnabled = true,
                buttonText = IStringVO.Resource(R.string.bonuses_empty_action),
                tag = BonusesProblemStateAction.ACTION_BONUSES_INFO
            )
        )
    }

}
