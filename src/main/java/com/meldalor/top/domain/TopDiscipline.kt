/*
 * Discipline id and name; the icon is computed once when constructed.
 */
package com.meldalor.top.domain

import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.utils.DisciplineUtils

data class TopDiscipline(
    val id: Int,
    val name: String
) {
    val icon: ImageVO.Resource = DisciplineUtils.icon(id, 52)
}
