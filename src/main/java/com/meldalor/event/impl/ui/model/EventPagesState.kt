/*
 * Holds the page list, an optional pending page scroll request and a full-content flag, which
 * defaults to false. With no scroll request given, the state asks for no scrolling.
 */
package com.meldalor.event.impl.ui.model

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider

data class EventPagesState(
    val pages: List<EventPage>,
    val pageScrollRequest: EventPageScrollRequest? = null,
    val isFullContent: Boolean = false,
) {
    companion object {
        /**
         * Builds the initial state as one page with the reserved id "loading", so isReservedPage
         * is true for it. That page holds a single sponsor loading item. Each call takes the next
         * logo from the provider and the next flag loader.
         */
        fun loadingState(
            sponsorLogoProvider: ISponsorLogoProvider,
            appVariant: AppVariant,
            favouriteFlagLoaderProvider: IFavoriteFlagLoaderProvider
        ) = EventPagesState(
            pages = listOf(
                EventQuotesPage(
                    id = "loading",
                    items = listOf(
                        SponsorLoadingVO(
                            sponsorLogo = sponsorLogoProvider.nextLogo,
                            appVariant = appVariant,
                            favouriteTeamLoaderVO = favouriteFlagLoaderProvider.getNextFlagLoaderVO(),
                        )
                    ),
                )
            )
        )
    }
}
