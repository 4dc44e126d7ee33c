/*
 * Builds the bonuses screen content by combining account bonus banners with the footer state and
 * mapping each pair into a ContentState for the given language.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.ContentState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class PromotionsFlatMapper(private val viewModel: BonusesViewModel) {
    suspend fun FlowCollector<ContentState>.emitPromotions(lang: String) {
        // combine re-emits whenever either source emits, once both have emitted; sign-in state,
        // promo-code consumption and payload are read from the view model at each mapping, not
        // observed.
        emitAll(
            combine(
                viewModel.getAccountBonusBannersUC,
                viewModel.footerState
            ) { promotions, footer ->
                viewModel.promotionsMapper.mapContentState(
                    accountBonusBanners = promotions,
                    isSignedIn = viewModel.sessionWatcher.isSignedIn,
                    lang = lang,
                    footerState = footer,
                    isEnterPromoCodeAction = viewModel.payload.isEnterPromoCodeAction(),
                    enterPromoActionWasConsumed = viewModel.enterPromoActionWasConsumed,
                    appConfig = viewModel.getAppConfigUC,
                    promocode = viewModel.payload.promocode
                )
            }
        )
    }
}
