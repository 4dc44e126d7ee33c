/*
 * Selects the toolbar title from a view state, as a stateless singleton function.
 */
package com.meldalor.helpcenter.ui.viewmodel

import com.meldalor.core.vo.StringVO
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState

internal object HelpCenterViewModelToolbarTitleClosure : (HelpCenterViewState) -> StringVO {

    override fun invoke(state: HelpCenterViewState): StringVO = state.toolbarTitle
}
