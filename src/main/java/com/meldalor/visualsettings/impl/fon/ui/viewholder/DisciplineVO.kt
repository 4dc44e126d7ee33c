/*
 * Row state for one discipline: its numeric id, display name and whether it is checked.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DisciplineVO(
    val id: String,
    val disciplineId: Int,
    val name: IStringVO,
    val isSelected: Boolean
) : IViewObject
