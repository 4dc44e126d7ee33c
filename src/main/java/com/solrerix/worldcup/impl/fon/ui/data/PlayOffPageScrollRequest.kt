/*
 * Carries the selected play-off page, whether to scroll to it, and an offset that defaults to
 * zero.
 */
package com.solrerix.worldcup.impl.fon.ui.data

import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.worldcup.api.ui.data.PlayOffPageType

data class PlayOffPageScrollRequest(
    val selectedPage: PlayOffPageType,
    val shouldScrollToSelectedPage: Boolean,
    val offset: ISizeVO = ISizeVO.Zero
)
