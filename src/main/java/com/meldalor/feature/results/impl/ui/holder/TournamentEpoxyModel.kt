/*
 * Epoxy model for a tournament row. It shows the title, plus a discipline icon and a bottom line,
 * both tinted with the discipline's colour. viewObject must be assigned before Epoxy calls bind.
 */
package com.meldalor.feature.results.impl.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.sportbook.commons.discipline.DisciplineUtils
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.feature.results.commons.ui.vo.TournamentVO
import com.meldalor.feature.results.impl.R

abstract class TournamentEpoxyModel : EpoxyModelWithHolder<TournamentEpoxyModel.Holder>() {
    lateinit var viewObject: TournamentVO

    override fun getDefaultLayout() = R.layout.vh_tournament

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        private val titleTv: TextView by bind(R.id.title)
        private val iconIv: ImageView by bind(R.id.discipline_icon)
        private val bottomLine: View by bind(R.id.bottom_line)

        fun bind(vo: TournamentVO) {
            titleTv.text = vo.title.get(itemView.context)
            // The discipline id is converted to Int before the DisciplineUtils lookups. The icon
            // lookup also takes 36 as its second argument.
            ImageManager.into(iconIv, DisciplineUtils.icon(vo.disciplineId.toInt(), 36))
            // The indicator colour is resolved once per bind and applied to both the icon tint and
            // the bottom line, so the two always match.
            DisciplineUtils.indicatorColor(vo.disciplineId.toInt()).get(itemView.context).also {
                iconIv.setColorFilter(it)
                bottomLine.setBackgroundColor(it)
            }
        }
    }
}
