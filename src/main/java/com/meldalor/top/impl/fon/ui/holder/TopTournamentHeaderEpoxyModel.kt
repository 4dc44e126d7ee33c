/*
 * Epoxy model for a tournament header row, which shows a title and a row of market column labels.
 * Epoxy calls bind on the model, which hands its viewObject to the holder. The holder sets the
 * title and then rebuilds the label container from scratch on every bind. Each label is a new
 * MaterialTextView with zero width and weight 1, so all labels split the row evenly. For example,
 * three headers each get a third of the width.
 */
package com.meldalor.top.impl.fon.ui.holder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopTournamentHeaderVO
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class TopTournamentHeaderEpoxyModel : EpoxyModelWithHolder<TopTournamentHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TopTournamentHeaderVO

    override fun getDefaultLayout() = R.layout.vh_top_tournament_header

    override fun bind(holder: Holder) = holder.bind(viewObject)

    class Holder : KotlinEpoxyHolder() {

        private val titleTv by bind<TextView>(R.id.vh_top_tournament_header_title)
        private val marketHeadersContainer by bind<ViewGroup>(R.id.vh_top_tournament_header_market_headers)

        fun bind(vo: TopTournamentHeaderVO) {
            updateTitle(vo)
            populateHeaders(vo.headers)
        }

        private fun updateTitle(vo: TopTournamentHeaderVO) {
            titleTv.text = vo.name
        }

        private fun populateHeaders(headers: List<String>?) {
            // Headers share the container width equally
            val layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            with(marketHeadersContainer) {
                // Holders are recycled, so the old labels are cleared first; without this, labels
                // from an earlier bind would pile up. A null or empty list leaves the container
                // empty.
                removeAllViews()
                headers?.forEach { header -> addView(createHeader(header), layoutParams) }
            }
        }

        // The text appearance is set in code because these views are created at runtime and not
        // inflated from the layout. Centering keeps each label aligned within its weighted cell.
        private fun createHeader(header: String): TextView = MaterialTextView(itemView.context).apply {
            TextViewCompat.setTextAppearance(
                this,
                R.style.Widget_Betting_Text_Medium_12_Uppercase_ColorGrey_900_80
            )
            text = header
            gravity = Gravity.CENTER_HORIZONTAL
        }

    }
}
