/*
 * Whether a reward's activate button is hidden or shown with a caption.
 */
package com.solrerix.ui.bonuses.widget.main

import com.solrerix.ui.core.common.vo.IStringVO

sealed class RewardButtonState {
    object Hidden : RewardButtonState()
    class Shown(val caption: IStringVO) : RewardButtonState()
}
