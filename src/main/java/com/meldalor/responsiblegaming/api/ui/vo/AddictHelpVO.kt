/*
 * Hides addict help, or shows it with a self-exclusion count and optional text.
 */
package com.meldalor.responsiblegaming.api.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO

sealed class AddictHelpVO {

    object Hidden : AddictHelpVO()

    data class Visible(
        val selfExclusionUsedCount: Int,
        val content: IStringVO?,
    ) : AddictHelpVO()
}
