/*
 * Adds a sponsor loading widget model, built from one view object, to the Epoxy controller passed
 * to invoke.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_

internal class WorldCupScheduleDetailsFragmentUpdateItems5(private val item: IViewObject) :
    Function1<EpoxyController, Unit> {
    override fun invoke(controller: EpoxyController) {
        // The item must be a SponsorLoadingVO or the cast throws; its id becomes the model id.
        SponsorLoadingWidget_()
            .id((item as SponsorLoadingVO).id)
            .viewObject((item as SponsorLoadingVO))
            .addTo(controller)
    }
}
