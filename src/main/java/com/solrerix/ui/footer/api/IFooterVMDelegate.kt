package com.solrerix.ui.footer.api

import com.meldalor.core.uikit.widgets.footer.FooterVO
import kotlinx.coroutines.flow.Flow

/**
 * footerVO emits null for a Disabled state (no footer shown).
 */
interface IFooterVMDelegate {
  fun onFooterRollClick(isExpand: Boolean)
  val footerState: Flow<FooterState>
  val footerVO: Flow<FooterVO?>
}
