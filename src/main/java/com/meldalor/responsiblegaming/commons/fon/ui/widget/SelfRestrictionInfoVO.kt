/*
 * Data for a self-restriction info card: title, action and content are optional, and the
 * description is required.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SelfRestrictionInfoVO(
    val id: String,
    val title: IStringVO?,
    val description: IStringVO,
    val action: IStringVO?,
    val content: IStringVO?
): IViewObject
