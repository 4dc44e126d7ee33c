/*
 * Epoxy build callback for the disciplines strip: it adds one model per LineDisciplineVO, then
 * registers post-build listeners on the controller through doOnNextBuild. The diff listener is
 * stored on the fragment, so the next build removes the previous one before adding a new one and
 * they do not pile up. The optional scroll listener is not stored.
 */
package com.meldalor.line.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO
import com.meldalor.core.sportbook.impl.fon.discipline.LineDisciplineEpoxyModel_

/**
 * Дисциплины
 */
internal class DisciplinesModelBuilder(
    private val viewObjects: List<IViewObject>,
    private val fragment: LineFragment,
    private val scrollToPosition: Int?
) : (EpoxyController) -> Unit {

    override fun invoke(p1: EpoxyController) {
        viewObjects.forEach {
            // Only LineDisciplineVO entries produce models, and other view-object types are
            // skipped.
            when (it) {
                is LineDisciplineVO -> p1.bindLineDiscipline(it)
            }
        }
        fragment.disciplinesOnModelFinishedListener?.let {
            p1.removeModelBuildListener(it)
        }
        p1.doOnNextBuild(DisciplinesDiffHandler(viewObjects, fragment))
            .also { fragment.disciplinesOnModelFinishedListener = it }

        if (null != scrollToPosition) {
            p1.doOnNextBuild(ScrollAfterBuild(fragment, scrollToPosition))
        }
    }

    /**
     * bind [LineDisciplineVO] in this [EpoxyController]
     */
    private fun EpoxyController.bindLineDiscipline(viewObject: LineDisciplineVO) {
        LineDisciplineEpoxyModel_()
            .id(viewObject.disciplineID)
            .viewObject(viewObject)
            .onClickListener(DisciplineClickHandler(fragment))
            .addTo(this)
    }
}
