/*
 * Binds a game row of the detail screen, always showing the stake name in its colour, the stake
 * number, the event name and the icon. A result block appears only when a result background colour
 * is present. That colour acts as the switch, and the result name and score are filled only inside
 * that branch.
 */
package com.meldalor.superexpress.ui.holder.detail

import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.holder_superexpress_detail_game)
abstract class SuperexpressDetailGameEpoxyModel : EpoxyModelWithHolder<SuperexpressDetailGameEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: SuperexpressDetailGameVO

    override fun bind(holder: Holder): Unit = with(holder) {
        // Strings and colours are resolved with the icon's context rather than each view's own.
        stakeName.text = viewObject.stakeName.get(icon.context)
        stakeName.setTextColor(viewObject.stakeNameTextColor.get(icon.context))
        stakeNumber.text = viewObject.stakeNumber.get(icon.context)
        eventName.text = viewObject.eventName.get(icon.context)
        viewObject.icon.into(icon)
        viewObject.resultBackgroundColor?.also {
            resultContainer.isVisible = true
            resultContainer.setBackgroundColor(it.get(icon.context))
            // A null result name or score clears the text left by a previously recycled item.
            resultName.text = viewObject.resultName?.get(this.resultName.context)
            score.text = viewObject.score?.get(this.score.context)
        } ?: run {
            // When hidden, the result name and score keep their old text, which stays out of sight
            // because the whole container is gone and is overwritten by the next bind that shows a
            // result.
            resultContainer.isGone = true
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val stakeName: TextView by bind(R.id.stake_name)
        val stakeNumber: TextView by bind(R.id.stake_number)
        val eventName: TextView by bind(R.id.event_name)
        val icon: AppCompatImageView by bind(R.id.icon)
        val resultContainer: LinearLayout by bind(R.id.result_container)
        val resultName: TextView by bind(R.id.win)
        val score: TextView by bind(R.id.score)
    }
}
