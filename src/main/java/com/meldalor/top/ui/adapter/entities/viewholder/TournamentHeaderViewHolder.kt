/*
 * Binds a TopEntity.TournamentHeader to a row from vh_top_tournament_header. The row has a title
 * that is either shown or left INVISIBLE, plus one centered TextView per market header string.
 * Both the title visibility and the header views are rebuilt on every bind, so a recycled row
 * shows nothing left over from its previous item.
 */
package com.meldalor.top.ui.adapter.entities.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner

import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.top.ui.vo.TopEntity

import org.jetbrains.anko.textColor

class TournamentHeaderViewHolder
constructor(parent: ViewGroup, lifecycleOwner: LifecycleOwner) :
        BaseViewHolder<TopEntity.TournamentHeader>(ViewCreator(parent), lifecycleOwner) {

  private val titleTv: TextView = itemView.findViewById<TextView>(R.id.vh_top_tournament_header_title)
  private val marketHeadersContainer: ViewGroup = itemView.findViewById<ViewGroup>(R.id.vh_top_tournament_header_market_headers)

  override fun bind(vo: TopEntity.TournamentHeader) {
    updateTitle(vo)
    populateHeaders(vo.headers)
  }

  private fun updateTitle(vo: TopEntity.TournamentHeader) {
    if (vo.shouldShowName) {
      titleTv.text = vo.name

      if (!titleTv.isVisible) {
        titleTv.visibility = View.VISIBLE
      }
    } else {
      // INVISIBLE rather than GONE keeps the title's space, so the row height is the same whether
      // or not the name is shown.
      if (!titleTv.isInvisible) {
        titleTv.visibility = View.INVISIBLE
      }
    }
  }

  private fun populateHeaders(headers: List<String>?) {
    // With zero width and weight 1, a horizontal LinearLayout container gives each header an equal
    // share. For example, three headers each get a third of the width.
    val params = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)

    // Clearing first stops a recycled holder from stacking new headers on top of old ones. A null
    // list leaves the container empty.
    marketHeadersContainer.removeAllViews()
    headers?.let {
      it.forEach { marketHeadersContainer.addView(createHeader(it), params) }
    }
  }

  private fun createHeader(header: String): TextView = TextView(itemView.context).apply {
    text = header
    textSize = 12f
    textColor = ColorVO.Attribute(R.attr.color_900_a80).get(itemView.context)
    gravity = Gravity.CENTER_HORIZONTAL
    // Applied after textSize and textColor, so any size or color defined in the style replaces
    // those values.
    TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
  }

  private class ViewCreator constructor(private val parent: ViewGroup) : IViewCreator {
    override fun createView(): View =
            LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.vh_top_tournament_header, parent, false)
  }
}
