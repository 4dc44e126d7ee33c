/*
 * Shows one tournament row in an Epoxy list. The model passes its viewObject to the Holder, which
 * sets the title and loads the discipline icon at size 36. It then tints the icon and the bottom
 * line with the discipline's light colour.
 */
package com.meldalor.results.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.results.ui.vo.TournamentVO
import com.meldalor.utils.DisciplineUtils

abstract class TournamentEpoxyModel : EpoxyModelWithHolder<TournamentEpoxyModel.Holder>() {

    lateinit var viewObject: TournamentVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        private val titleTv by bind<TextView>(R.id.title)
        private val iconIv by bind<ImageView>(R.id.discipline_icon)
        private val bottomLine by bind<View>(R.id.bottom_line)

        fun bind(vo: TournamentVO) {
            titleTv.text = vo.title.get(itemView.context)
            ImageManager.into(iconIv, DisciplineUtils.icon(vo.disciplineId.toInt(), 36))
            val color = DisciplineUtils.lightColor(vo.disciplineId.toInt()).get(itemView.context)
            // The colour is resolved once and used for both the icon tint and the line background,
            // so they always match.
            iconIv.setColorFilter(color)

            bottomLine.setBackgroundColor(color)
        }

    }

}
