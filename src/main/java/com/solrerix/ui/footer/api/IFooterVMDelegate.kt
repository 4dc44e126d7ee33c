package com.solrerix.ui.footer.api

import com.meldalor.core.uikit.widgets.footer.FooterVO
import kotlinx.coroutines.flow.Flow

/**
 * footerVO has no nullable element, so a Disabled state cannot be passed through it as a value.
 */
interface IFooterVMDelegate {
  fun onFooterRollClick(isExpand: Boolean)
  val footerState: Flow<FooterState>
  val footerVO: Flow<FooterVO>
}
