/*
 * Epoxy model for a thematic break: Epoxy inflates the layout returned by getDefaultLayout, and
 * bind forwards the viewObject attribute to the holder's own bind.
 */
package com.welmedor.markuprenderer.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO
import com.welmedor.markuprenderer.fon.R
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder

/**
 * Epoxy model to render markup thematic break
 *
 * @see MarkupEntityVO.ThematicBreak
 */
abstract class FonMarkupThematicBreakEpoxyModel : EpoxyModelWithHolder<FonMarkupThematicBreakEpoxyModel.Holder>() {

  /**
   * Must be set before Epoxy calls bind, because reading it while unset throws
   * UninitializedPropertyAccessException.
   */
  @EpoxyAttribute lateinit var viewObject: MarkupEntityVO.ThematicBreak

  override fun getDefaultLayout(): Int = R.layout.vh_fon_markup_thematic_break

  override fun bind(holder: Holder) {
    holder.apply {
      bind(viewObject)
    }
  }

  class Holder : KotlinEpoxyHolder() {
    fun bind(viewObject: MarkupEntityVO.ThematicBreak) {
    }
  }
}
