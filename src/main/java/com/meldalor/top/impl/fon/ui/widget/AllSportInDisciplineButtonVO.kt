/*
 * Holds what one all-sports button needs to render: a row id and the discipline whose name goes
 * into its label.
 */
package com.meldalor.top.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.top.impl.fon.ui.data.TopDiscipline

data class AllSportInDisciplineButtonVO(
    val id: String,
    val discipline: TopDiscipline,
) : IViewObject
