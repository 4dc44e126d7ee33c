/*
 * Inflates a row for one system type. On each bind it sets the row's text, its colours and
 * background by selected state, and a click listener that sends CouponUIEvent.SelectBetType.System
 * with the item's betsInSystem to the shared consumer.
 */
package com.meldalor.coupon.ui.widget.systemtypepicker.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldalor.R
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.SystemTypeVO
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.functions.Consumer

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColorResource

class SystemTypeViewHolder(
    parent: ViewGroup,
    private val uiEventsConsumer: Consumer<CouponUIEvent>
) : RecyclerView.ViewHolder(ViewCreator(parent).createView())
{
    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself; it runs before
     * the ViewHolder constructor, which needs the view.
     */
    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_system_type, parent, false)
        }
    }

    /**
     * System type text
     */
    private val systemTypeTv: TextView = itemView.findViewById(R.id.tv_system_type)

    /**
     * This method updates view holder: text and background are changed according to VO's selected state
     */
    fun bind(systemTypeVO: SystemTypeVO) {
        systemTypeTv.text = systemTypeVO.systemText
        // Both branches set both the text colour and the background, so a recycled row keeps
        // nothing from the item it showed before.
        if (systemTypeVO.isSelected) {
            systemTypeTv.textColorResource = R.color.system_text_selected
            systemTypeTv.backgroundResource = R.drawable.bg_system_selected
        } else {
            systemTypeTv.textColorResource = R.color.system_text_unselected
            systemTypeTv.backgroundResource = R.drawable.bg_system_unselected
        }
        // The listener is replaced on every bind, so a recycled row reports the bet count of its
        // current item.
        itemView.setOnClickListener { uiEventsConsumer.accept(CouponUIEvent.SelectBetType.System(systemTypeVO.betsInSystem)) }
    }
}
