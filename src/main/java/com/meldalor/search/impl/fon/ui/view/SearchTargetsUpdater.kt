/*
 * Adds one clickable target widget per SearchTargetVO, then after the next build invalidates the
 * targets list's item decorations so they are recomputed for the new items.
 */
package com.meldalor.search.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.search.impl.fon.ui.holder.SearchTargetVO
import com.meldalor.search.impl.fon.ui.holder.SearchTargetWidget_

/**
 * Builds the search target models and refreshes the list decorations after each build.
 */
internal class SearchTargetsUpdater(
  private val items: List<SearchTargetVO>,
  private val fragment: SearchFragment
) : (EpoxyController) -> Unit {

  override fun invoke(controller: EpoxyController) {
    items.forEach { vo ->
      SearchTargetWidget_()
        .id(vo.target.hashCode())
        .acceptState(vo)
        .onClickListener(fragment::onTargetClicked)
        .addTo(controller)
    }
    controller.doOnNextBuild {
      fragment.targetsRcv.invalidateItemDecorations()
    }
  }

}
