/*
 * Turns a CouponHistoryState into the flat list of view objects a history screen renders. The
 * single map function branches on the state. Loading yields one sponsor loader. Data yields the
 * coupon items with spacers between them, plus an optional onboarding bubble and an optional
 * footer. Error, unauthorized, empty-filter and empty states each yield one ProblemStateVO. Every
 * dependency is passed in per call, so the object keeps no state between calls.
 */
package com.meldalor.history.impl.ui.viewmodel.util

import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.ui.viewholder.SpeechBubbleTextVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.history.api.domain.model.CouponHistoryState
import com.meldalor.history.api.domain.model.CouponState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.impl.R
import com.meldalor.history.impl.ui.data.CouponHistoryProblemStateAction
import com.meldalor.onboarding.api.domain.data.OnboardingInfo

internal object CouponHistoryViewModelUtil {
    /**
     * Every branch builds a new list, and only the Data branch can hold more than one element; a
     * Data state with no items and a footer that is not Enabled returns an empty list.
     */
    fun map(
        state: CouponHistoryState,
        createTicketOnboarding: OnboardingInfo,
        sponsorLogoProvider: ISponsorLogoProvider,
        favoriteFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        appVariant: AppVariant,
        footerState: FooterState,
        appFeatures: IAppFeatures,
    ): List<IViewObject> {
        return when(state) {
            // The loader falls back to SponsorLogo.Empty when the provider has no next logo, and
            // takes the next favourite-team flag loader from its provider.
            CouponHistoryState.Loading -> {
                listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo ?: SponsorLogo.Empty,
                        appVariant = appVariant,
                        favouriteTeamLoaderVO = favoriteFlagLoaderProvider.getNextFlagLoaderVO()
                    )
                )
            }
            is CouponHistoryState.Data -> {
                buildList {
                    // The flag is local to buildList, so each map call starts over and may place
                    // the bubble again.
                    var isCreateTicketFlagPlaced = false

                    // For items [REGISTERED, A, B] with shouldShow true and A not REGISTERED, the
                    // output is item0, divider_0, bubble, A, divider_1, B, divider_2; if every
                    // item is REGISTERED, no bubble appears.
                    state.items.forEachIndexed { index, item ->
                        // The onboarding bubble is shown once, before the first non-registered coupon
                        if (createTicketOnboarding.shouldShow && item.state != CouponState.REGISTERED && ! isCreateTicketFlagPlaced) {
                            this += SpeechBubbleTextVO(
                                id = "create_ticket_onboarding",
                                text = IStringVO.Resource(R.string.onboarding_create_ticket_from_coupon),
                            )

                            // Without this, every later non-registered coupon would get its own
                            // bubble, all sharing the same id.
                            isCreateTicketFlagPlaced = true
                        }

                        this += item

                        // Each item, the last one included, is followed by a transparent 8dp
                        // spacer whose id uses the item index, which keeps ids distinct within one
                        // list.
                        this += DividerVO.Horizontal(
                            id = "coupon_history_divider_$index",
                            dividerColor = IColorVO.Transparent,
                            backgroundColor = IColorVO.Transparent,
                            height = ISizeVO.Dip(8)
                        )
                    }

                    // Only FooterState.Enabled adds rows, expanded with a divider above and below;
                    // every other footer state adds nothing.
                    if (footerState !is FooterState.Disabled) {
                        when (footerState) {
                            is FooterState.Enabled -> {
                                addAll(footerState.toVoWithTopAndBottomDivider())
                            }

                            else -> {}
                        }
                    }
                }
            }
            is CouponHistoryState.Error -> {
                // This is the only problem state here built with retryButtonEnabled false; the
                // others all enable it.
                listOf(state.errorData.toProblemStateVO(retryButtonEnabled = false))
            }

            CouponHistoryState.NotAuthorize -> {
                // The title switches to the V2 wording when useBettingTermsV2 is on, and the
                // sign-in button carries the ACTION_LOGIN tag.
                val unauthorizedData = ProblemStateVO(
                    title = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.history_empty_title_2)
                    else IStringVO.Resource(R.string.history_empty_title),
                    description = IStringVO.Resource(R.string.history_unauthorized_description),
                    retryButtonEnabled = true,
                    retryButtonText = IStringVO.Resource(R.string.action_sign_in),
                    tag = CouponHistoryProblemStateAction.ACTION_LOGIN
                )
                listOf(unauthorizedData)
            }
            // The button is labelled with the all-bets text and tagged ACTION_ALL_BETS.
            CouponHistoryState.EmptyFilter -> {
                listOf(
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.history_empty_filter_title),
                        description = IStringVO.Resource(R.string.history_empty_filter_description),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.general_all_bets),
                        tag = CouponHistoryProblemStateAction.ACTION_ALL_BETS,
                    )
                )
            }
            CouponHistoryState.Empty -> {
                listOf(
                    when (appVariant) {
                        // For PARIBET_RU the description is always the my-bets text and the button
                        // is tagged ACTION_HISTORY; only the title follows useBettingTermsV2.
                        AppVariant.PARIBET_RU -> {
                            ProblemStateVO(
                                title = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string
                                    .history_empty_title_2)
                                else IStringVO.Resource(R.string.history_empty_title),
                                description = IStringVO.Resource(R.string.history_empty_description_my_bets),
                                retryButtonEnabled = true,
                                retryButtonText = IStringVO.Resource(R.string.history_empty_action_history),
                                tag = CouponHistoryProblemStateAction.ACTION_HISTORY
                            )
                        }

                        else -> {
                            // Every other variant switches both title and description on
                            // useBettingTermsV2 and tags the button ACTION_POPULARS.
                            ProblemStateVO(
                                title = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.history_empty_title_2)
                                else IStringVO.Resource(R.string.history_empty_title),
                                description = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.history_empty_description_2)
                                else IStringVO.Resource(R.string.history_empty_description),
                                retryButtonEnabled = true,
                                retryButtonText = IStringVO.Resource(R.string.general_populars),
                                tag = CouponHistoryProblemStateAction.ACTION_POPULARS,
                            )
                        }
                    }
                )
            }
        }
    }
}
