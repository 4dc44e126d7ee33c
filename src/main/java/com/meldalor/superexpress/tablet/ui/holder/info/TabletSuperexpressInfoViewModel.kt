/*
 * Epoxy model for the tablet info row. bind gives the widget the currency formatter, pushes the
 * info into it, then routes taps to onInfoClick with that info's link.
 */
package com.meldalor.superexpress.tablet.ui.holder.info

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.superexpress.ui.widget.header.SuperexpressInfoWidget

@EpoxyModelClass(layout = R.layout.ch_view_tablet_superexpress_info)
abstract class TabletSuperexpressInfoViewModel : EpoxyModelWithHolder<TabletSuperexpressInfoViewModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<SuperexpressInfoWidget>(R.id.widget)
    }

    @EpoxyAttribute
    lateinit var viewObject: TabletSuperexpressInfoVO

    @EpoxyAttribute
    lateinit var currencyFormatter: CurrencyFormatter

    @EpoxyAttribute
    lateinit var onInfoClick: (String) -> Unit

    override fun bind(holder: Holder) {
        holder.widget.apply {
            // Runs on every bind, before acceptState, so the widget has the formatter before it
            // receives the info.
            init(currencyFormatter)
            acceptState(viewObject.info)
        }
        // The listener is replaced on each bind and reads viewObject at tap time, so a rebound row
        // reports its current info's link.
        holder.widget.onInfoClickListener = { onInfoClick(viewObject.info.infoUrl) }
    }
}
