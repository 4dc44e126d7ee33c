/*
 * Maps each QuickGamesType to its display resources: a title string, an optional icon drawable and
 * a color, each wrapped in the UI value-object types. Every mapping is a when expression with no
 * else branch, so adding a type stops compilation until each mapping gets a new branch. The
 * functions at the end only delegate to the properties.
 */
package com.meldalor.core.commons.utils

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.R
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType

val QuickGamesType.title: IStringVO
    get() = when (this) {
        QuickGamesType.DARTS -> IStringVO.Resource(R.string.top_quick_game_darts_title)
        QuickGamesType.BRIDGE -> IStringVO.Resource(R.string.top_quick_game_bridge_title)
        QuickGamesType.SHOOTOUT -> IStringVO.Resource(R.string.top_quick_game_shootout_title)
        QuickGamesType.BOXING -> IStringVO.Resource(R.string.top_quick_game_boxing_title)
        QuickGamesType.SUPERLIVE -> IStringVO.Resource(R.string.top_quick_game_superlive_title)
        QuickGamesType.PENALTIES -> IStringVO.Resource(R.string.top_quick_game_penalties_title)
        QuickGamesType.NARD -> IStringVO.Resource(R.string.top_quick_game_nard_title)
        QuickGamesType.NARDBALL -> IStringVO.Resource(R.string.top_quick_game_nardball_title)
        // LOBBY takes the tab bar title rather than a top quick game title.
        QuickGamesType.LOBBY -> IStringVO.Resource(R.string.tabbar_item_quick_games_title)
    }

/**
 * Null only for LOBBY, which has no icon. NARDBALL reuses the NARD drawable.
 */
val QuickGamesType.iconResId: Int?
    get() = when (this) {
        QuickGamesType.DARTS -> R.drawable.ic_quick_game_darts
        QuickGamesType.BRIDGE -> R.drawable.ic_quick_game_bridge
        QuickGamesType.SHOOTOUT -> R.drawable.ic_quick_game_shootout
        QuickGamesType.BOXING -> R.drawable.ic_quick_game_boxing
        QuickGamesType.SUPERLIVE -> R.drawable.ic_quick_game_superlive
        QuickGamesType.PENALTIES -> R.drawable.ic_quick_game_penalties
        QuickGamesType.NARD -> R.drawable.ic_quick_game_nard
        QuickGamesType.NARDBALL -> R.drawable.ic_quick_game_nard
        QuickGamesType.LOBBY -> null
    }

/**
 * NARDBALL shares the NARD color. LOBBY gets Transparent rather than a color resource.
 */
val QuickGamesType.colorVO: IColorVO
    get() = when (this) {
        QuickGamesType.DARTS -> IColorVO.Resource(R.color.color_quick_game_darts)
        QuickGamesType.BRIDGE -> IColorVO.Resource(R.color.color_quick_game_bridge)
        QuickGamesType.SHOOTOUT -> IColorVO.Resource(R.color.color_quick_game_shootout)
        QuickGamesType.BOXING -> IColorVO.Resource(R.color.color_quick_game_boxing)
        QuickGamesType.SUPERLIVE -> IColorVO.Resource(R.color.color_quick_game_superlive)
        QuickGamesType.PENALTIES -> IColorVO.Resource(R.color.color_quick_game_penalties)
        QuickGamesType.NARD -> IColorVO.Resource(R.color.color_quick_game_nard)
        QuickGamesType.NARDBALL -> IColorVO.Resource(R.color.color_quick_game_nard)
        QuickGamesType.LOBBY -> IColorVO.Transparent
    }

// Function forms of the properties above, as some callers spell them.
@JvmName("titleOf")
fun QuickGamesType.getTitle(): IStringVO = title

@JvmName("iconResIdOf")
fun QuickGamesType.getIconResId(): Int? = iconResId

@JvmName("colorVOOf")
fun QuickGamesType.getColorVO(): IColorVO = colorVO
