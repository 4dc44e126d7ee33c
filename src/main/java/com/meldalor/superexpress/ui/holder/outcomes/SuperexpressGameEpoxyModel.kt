/*
 * Renders one game row of a list: team names, start time, three optional outcome percentages and
 * three tappable outcome cells whose background shows whether that outcome is selected. Epoxy
 * fills viewObject and onClickListener before calling bind, and bind copies everything from
 * viewObject into the views that Holder looks up. A tap hands the row's position and the tapped
 * outcome to onClickListener. Selection state lives with the caller; the model only draws the
 * isWin1Selected, isDrawSelected and isWin2Selected flags it is given.
 */
package com.meldalor.superexpress.ui.holder.outcomes

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection

abstract class SuperexpressGameEpoxyModel : EpoxyModelWithHolder<SuperexpressGameEpoxyModel.Holder>() {

    /**
     * Part of the model's equality and hash, so Epoxy rebinds the row whenever this object differs
     * from the previous model's.
     */
    @EpoxyAttribute
    lateinit var viewObject: SuperexpressGameVO
    /**
     * Left out of equality and hash, so passing a new lambda instance on each rebuild does not by
     * itself count as a change to the row.
     */
    @EpoxyAttribute(hash = false)
    lateinit var onClickListener: (Int, SuperexpressGameSelection) -> Unit

    override fun bind(holder: Holder) {
        with(viewObject) {
            // Both branches set team1, and each branch also sets team2's visibility. Views are
            // recycled, so a row without team2 must hide it, and a row with team2 must show it
            // again after an earlier row hid it.
            if (team2 == null) {
                holder.team1.text = team1.get(holder.itemView.context)
                holder.team2.isGone = true
            } else {
                holder.team1.text = team1.get(holder.itemView.context)
                holder.team2.text = team2!!.get(
                    holder.itemView.context
                )
                holder.team2.isVisible = true
            }

            holder.startTime.text = startTime.get(holder.itemView.context)

            // Each percentage follows the same pattern: null hides the view, and a value sets the
            // text and makes the view visible again for recycled rows.
            if (win1Percent == null) {
                holder.win1Percent.isGone = true
            } else {
                holder.win1Percent.text = win1Percent!!.get(holder.itemView.context)
                holder.win1Percent.isVisible = true
            }

            if (drawPercent == null) {
                holder.drawPercent.isGone = true
            } else {
                holder.drawPercent.text = drawPercent!!.get(holder.itemView.context)
                holder.drawPercent.isVisible = true
            }

            if (win2Percent == null) {
                holder.win2Percent.isGone = true
            } else {
                holder.win2Percent.text = win2Percent!!.get(holder.itemView.context)
                holder.win2Percent.isVisible = true
            }

            // A new ripple background is built on every bind. Its ripple colour is color_ripple
            // and its fill is color_500_a60 when selected, else color_700_a05_base. With a null
            // mask the ripple is limited by the ColorDrawable content layer.
            holder.win1Container.background = if (isWin1Selected) {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple).get(
                            holder.itemView.context
                        )
                    ),
                    ColorDrawable(
                        ColorVO.Attribute(R.attr.color_500_a60).get(
                            holder.itemView.context
                        )
                    ), null
                )
            } else {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple).get(
                            holder.itemView.context
                        )
                    ),
                    ColorDrawable(
                        ColorVO.Attribute(R.attr.color_700_a05_base).get(
                            holder.itemView.context
                        )
                    ), null
                )
            }

            // The draw cell uses the same selected fill as the win cells, but its unselected fill
            // is color_100, not color_700_a05_base.
            holder.drawContainer.background = if (isDrawSelected) {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple).get(
                            holder.itemView.context
                        )
                    ),
                    ColorDrawable(
                        ColorVO.Attribute(R.attr.color_500_a60).get(
                            holder.itemView.context
                        )
                    ), null
                )
            } else {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple).get(
                            holder.itemView.context
                        )
                    ),
                    ColorDrawable(
                        ColorVO.Attribute(R.attr.color_100).get(
                            holder.itemView.context
                        )
                    ), null
                )
            }

            holder.win2Container.background = if (isWin2Selected) {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple).get(
                            holder.itemView.context
                        )
                    ),
                    ColorDrawable(
                        ColorVO.Attribute(R.attr.color_500_a60).get(
                            holder.itemView.context
                        )
                    ), null
                )
            } else {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple).get(
                            holder.itemView.context
                        )
                    ),
                    ColorDrawable(
                        ColorVO.Attribute(R.attr.color_700_a05_base).get(
                            holder.itemView.context
                        )
                    ), null
                )
            }

            // Listeners are set again on every bind, so a recycled view reports this row's
            // position from viewObject, not the position of whatever row it showed before. That
            // position is the value stored in the view object, not the adapter position.
            holder.win1Container.setOnClickListener {
                onClickListener.invoke(viewObject.position, SuperexpressGameSelection.WIN1)
            }

            holder.drawContainer.setOnClickListener {
                onClickListener.invoke(viewObject.position, SuperexpressGameSelection.DRAW)
            }

            holder.win2Container.setOnClickListener {
                onClickListener.invoke(viewObject.position, SuperexpressGameSelection.WIN2)
            }
        }
    }

    /**
     * Each view is resolved by id through the bind delegate of KotlinEpoxyHolder.
     */
    class Holder : KotlinEpoxyHolder() {
        val team1: TextView by bind(R.id.team_1)
        val team2: TextView by bind(R.id.team_2)
        val startTime: TextView by bind(R.id.start_time)
        val win1Container: LinearLayout by bind(R.id.win1_container)
        val win1Percent: TextView by bind(R.id.win1_percent)
        val drawContainer: LinearLayout by bind(R.id.draw_container)
        val drawPercent: TextView by bind(R.id.draw_percent)
        val win2Container: LinearLayout by bind(R.id.win2_container)
        val win2Percent: TextView by bind(R.id.win2_percent)

        /**
         * Calls super first so the base holder is set up before the extra view lookup.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Clips quote_container's drawing to the outline supplied by its background, so any
            // child backgrounds are cut to that shape.
            itemView.findViewById<LinearLayout>(R.id.quote_container).clipToOutline = true
        }
    }
}
