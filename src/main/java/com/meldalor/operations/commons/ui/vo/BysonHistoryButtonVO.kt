/*
 * Button view object holding a label, with an id that defaults to the class name.
 */
package com.meldalor.operations.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class BysonHistoryButtonVO(
   val id: String = "BysonHistoryButtonVO",
   val label: IStringVO
) : IViewObject
