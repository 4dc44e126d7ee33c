/*
 * Epoxy model for the tablet empty-info row. The holder binds the widget from the layout, and bind
 * sends widget taps to onInfoClick with the view object's link.
 */
package com.meldalor.superexpress.tablet.ui.holder.info

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.superexpress.ui.widget.header.SuperexpressEmptyInfoWidget

@EpoxyModelClass(layout = R.layout.ch_view_tablet_superexpress_empty_info)
abstract class TabletSuperexpressEmptyInfoViewModel : EpoxyModelWithHolder<TabletSuperexpressEmptyInfoViewModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<SuperexpressEmptyInfoWidget>(R.id.widget)
    }

    @EpoxyAttribute
    lateinit var viewObject: TabletSuperexpressEmptyInfoVO

    @EpoxyAttribute
    lateinit var onInfoClick: (String) -> Unit

    override fun bind(holder: Holder) {
        // The lambda reads viewObject and onInfoClick only when tapped, so both lateinit
        // attributes must be set by then or the tap throws.
        holder.widget.onInfoClickListener = {
            onInfoClick(viewObject.infoUrl)
        }
    }
}
