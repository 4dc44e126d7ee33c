/*
 * A bet hint is either hidden or shown with text and a theme.
 */
package com.meldalor.betting.ui.vo.betplace

import com.meldalor.core.vo.StringVO

sealed class BetHintVO {
  
  data class Shown(
    val text: StringVO,
    val theme: BetHintTheme
  ) : BetHintVO()
  
  object Hidden : BetHintVO()
}
