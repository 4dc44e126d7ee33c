package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

/**
 * A wrapping row of selectable options of one selectable widget; a tap on an option reports the
 * widget's id and the option's id.
 */
abstract class EventSelectableItemsEpoxyModel : EpoxyModelWithHolder<EventSelectableItemsEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSelectableItemsVO

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var uiEventCallback: (EventIncomingUiEvent) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_event_selectable_items

    override fun bind(holder: Holder) {
        // Options are rebuilt on every bind, so a recycled holder never keeps the previous list.
        holder.container.removeAllViews()
        viewObject.items.forEach { item ->
            holder.container.addView(MaterialTextView(holder.container.context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100)
                gravity = Gravity.CENTER
                minHeight = dip(32)
                setPadding(dip(12), dip(4), dip(12), dip(4))
                setText(item.name)
                isSelected = item.isSelected
                setBackgroundResource(
                    if (item.isSelected) R.drawable.bg_event_selectable_item_selected
                    else R.drawable.bg_event_selectable_item_normal
                )
                setOnClickListener {
                    uiEventCallback(EventIncomingUiEvent.OnSelectableItemSelected(viewObject.id, item.id))
                }
                layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(0, 0, dip(4), dip(4)) }
            })
        }
    }

    override fun unbind(holder: Holder) {
        holder.container.removeAllViews()
    }

    class Holder : KotlinEpoxyHolder() {
        val container by bind<FlexboxLayout>(R.id.container)
    }
}
