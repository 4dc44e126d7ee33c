/*
 * Epoxy model for a list row that shows a header title and an optional counter. Epoxy generates
 * the concrete subclass and sets viewObject before bind runs. bind copies the title, the count and
 * one shared text size into the holder's two text views.
 */
package com.meldalor.core.ui.holder

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.R
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder

@EpoxyModelClass
abstract class HeaderWithCounterEpoxyModel : EpoxyModelWithHolder<HeaderWithCounterEpoxyModel.Holder>() {

  @EpoxyAttribute
  lateinit var viewObject: HeaderWithCounterVO

  override fun bind(holder: Holder) {
    // Stores the view object on the row view, so it can be read back from the view itself.
    holder.itemView.tag = viewObject
    holder.titleView.text = viewObject.title.get(holder.titleView.context)
    holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewObject.textSizeSp.toFloat())
    // A null count hides the counter. Visibility is written only when it changes: a counter that
    // is already GONE is left untouched, and a visible one is not set VISIBLE again.
    if (viewObject.count == null) {
      if (!holder.couponCountView.isGone) {
        holder.couponCountView.visibility = View.GONE
      }
    } else {
      holder.couponCountView.text = viewObject.count
      holder.couponCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewObject.textSizeSp.toFloat())
      if (!holder.couponCountView.isVisible) {
        holder.couponCountView.visibility = View.VISIBLE
      }
    }
  }

  override fun getDefaultLayout(): Int = R.layout.vh_header_with_counter

  class Holder : KotlinEpoxyHolder() {
    val titleView by bind<TextView>(R.id.title_tv)
    val couponCountView by bind<TextView>(R.id.coupon_count_tv)
  }
}
