/*
 * Either hides addiction help or shows it with a self-exclusion usage count and optional content.
 */
package com.meldalor.responsiblegaming.vo

import com.meldalor.core.vo.StringVO

sealed class AddictHelpVO {
  object Hidden : AddictHelpVO()
  data class Visible(val selfExclusionUsedCount: Int, val content: StringVO?) : AddictHelpVO()
}
