/*
 * Builds the animated loader that turns from the app logo and name into one checked favorite
 * team's flag and native name, and moves through the checked teams over time. Each call reads the
 * repository's loader index and checked teams, picks that entry, and advances the index at most
 * once per LOADER_CHANGE_PERIOD milliseconds, as tracked in lastTimeStamp. It returns null for fan
 * themes, for a null index, or when no team sits at that index. If a team has no flag, the loader
 * logo stands in for it; if it has no native name, the text is empty.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.data

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.uikit.widgets.loader.AnimatedLoaderVO
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.favoriteteam.impl.fon.R
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository

import javax.inject.Inject

class FavoriteFlagLoaderProvider @Inject constructor(
    private val repository: IFavoriteTeamsRepository,
    private val themeManager: IThemeManager
) : IFavoriteFlagLoaderProvider {

    @Volatile
    private var lastTimeStamp = 0L

    override fun getNextFlagLoaderVO(): AnimatedLoaderVO? {
        if (!isFavouriteTeamLoaderCanBeUsedInTheme(themeManager.getThemeId())) {
            return null
        }

        return with(repository) {
            val index = favoriteTeamForLoaderIndex
            val favorites = checkedFavoriteTeams
            if (index != null) {
                val currentFavorite = favorites.getOrNull(index)
                val now = System.currentTimeMillis()
                // lastTimeStamp starts at 0, so the first call advances. Calls at 1000 and 1300 ms
                // advance once; a call at 1500 ms advances again. The team shown is the one read
                // before the advance.
                if (now - lastTimeStamp >= LOADER_CHANGE_PERIOD) {
                    incrementFavoriteTeamForLoaderIndex()
                    lastTimeStamp = now
                }
                if (currentFavorite != null) {
                    AnimatedLoaderVO(
                        startLogo = IImageVO.Resource(R.drawable.loader_logo_rounded),
                        endLogo = IImageVO.Resource(currentFavorite.countryFlagRes ?: R.drawable.loader_logo_rounded),
                        startText = IStringVO.Resource(R.string.app_name),
                        endText = currentFavorite.nativeNameRes?.let { IStringVO.Resource(it) ?: emptyStringVO() } ?: emptyStringVO()
                    )
                } else null
            } else null
        }
    }

    /**
     * An unknown or null theme id finds no AppTheme, which counts as a non-fan theme, so the
     * loader is allowed.
     */
    private fun isFavouriteTeamLoaderCanBeUsedInTheme(themeId: String?): Boolean {
        val theme = AppTheme.values().find { it.id == themeId }
        return !(theme?.isFanTheme ?: false)
    }

    companion object {
        const val LOADER_CHANGE_PERIOD = 500
    }
}
