/*
 * Maps a help center view state to its toolbar title string value, as a stateless function object.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState

internal object HelpCenterViewModelToolbarTitle : Function1<HelpCenterViewState, IStringVO> {
    override fun invoke(state: HelpCenterViewState): IStringVO = state.toolbarTitle
}
