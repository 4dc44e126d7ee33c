/*
 * Renders one game row of a superexpress detail from a SuperexpressDetailGameVO that the owner
 * assigns before bind. Each text, color and image value object is resolved against a view Context
 * at bind time. The result block appears only when the value object carries a background color.
 */
package com.meldalor.operations.impl.ui.holder

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyModelWithHolder
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R

abstract class SuperexpressDetailGameEpoxyModel : EpoxyModelWithHolder<SuperexpressDetailGameEpoxyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.vh_superexpress_detail_game
    lateinit var viewObject: SuperexpressDetailGameVO

    override fun bind(holder: Holder) {
        // Every resolved string and color here uses the icon's context; any view in the holder
        // would give the same Context.
        holder.stakeName.text = viewObject.stakeName.get(holder.icon.context)
        holder.stakeName.setTextColor(viewObject.stakeNameTextColor.get(holder.icon.context))
        holder.stakeNumber.text = viewObject.stakeNumber.get(holder.icon.context)
        holder.eventName.text = viewObject.eventName.get(holder.icon.context)
        viewObject.icon.into(holder.icon)

        // Copying the nullable property to a local lets the compiler smart-cast it to non-null in
        // the else branch.
        val resultBackgroundColor = viewObject.resultBackgroundColor
        // With no result color the whole result block is hidden, and resultName and score are
        // ignored even if they are set.
        if (resultBackgroundColor == null) {
            holder.resultContainer.isGone = true
        } else {
            holder.resultContainer.isVisible = true
            holder.resultContainer.setBackgroundColor(resultBackgroundColor.get(holder.icon.context))
            // resultName and score may still be null here, independently of the color, so each
            // text view is handled on its own through setTextOrMakeGone.
            holder.resultName.setTextOrMakeGone(viewObject.resultName)
            holder.score.setTextOrMakeGone(viewObject.score)
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val stakeName by bind<TextView>(R.id.stake_name)
        val stakeNumber by bind<TextView>(R.id.stake_number)
        val eventName by bind<TextView>(R.id.event_name)
        val icon by bind<AppCompatImageView>(R.id.icon)
        val resultContainer by bind<LinearLayout>(R.id.result_container)
        val resultName by bind<TextView>(R.id.win)
        val score by bind<TextView>(R.id.score)

    }

}
