/*
 * Adds one problem-state widget to an Epoxy controller during model building, keyed by the view
 * object's id.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_

internal class ProblemStateBuilder(
    private val item: IViewObject
) : Function1<EpoxyController, Unit> {
    override fun invoke(withModels: EpoxyController) {
        // The stored item must be a ProblemStateVO; any other view object makes these casts throw
        // ClassCastException.
        ProblemStateWidget_()
            .id((item as ProblemStateVO).id)
            .acceptState(item as ProblemStateVO)
            .addTo(withModels)
    }
}
