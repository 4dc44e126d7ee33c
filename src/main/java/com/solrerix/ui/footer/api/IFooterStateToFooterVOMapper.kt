/*
 * Turns footer state into view objects: either one nullable footer, or a list with optional
 * dividers.
 */
package com.solrerix.ui.footer.api

import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.uikit.widgets.footer.FooterVO

interface IFooterStateToFooterVOMapper {
  fun map(footerState: FooterState): FooterVO?
  fun map(footerState: FooterState, withTopDivider: Boolean, withBottomDivider: Boolean): List<IViewObjectV2>
}
