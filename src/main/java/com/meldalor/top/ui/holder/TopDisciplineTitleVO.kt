/*
 * Carries only the name shown by the discipline title row, so two titles with the same name
 * compare equal as data classes.
 */
package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class TopDisciplineTitleVO(val name: String) : IViewObject
