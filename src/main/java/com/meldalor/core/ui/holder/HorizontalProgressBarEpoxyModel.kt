/*
 * Epoxy model for a row that only inflates the progress bar layout. bind does nothing, so the
 * row's look comes wholly from that layout.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder

@EpoxyModelClass
abstract class HorizontalProgressBarEpoxyModel : EpoxyModelWithHolder<HorizontalProgressBarEpoxyModel.Holder>() {

  override fun bind(holder: Holder) {
  }

  override fun getDefaultLayout(): Int = R.layout.vh_horizontal_progress_bar

  class Holder : KotlinEpoxyHolder()
}
