/*
 * Click callback for discipline items: each LineDisciplineVO it receives goes straight to the
 * owning LineFragment's onDisciplineClicked.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO

internal class DisciplineClickHandler(
    private val fragment: LineFragment
) : (LineDisciplineVO) -> Unit {

    override fun invoke(viewObject: LineDisciplineVO) {
        fragment.onDisciplineClicked(viewObject)
    }
}
