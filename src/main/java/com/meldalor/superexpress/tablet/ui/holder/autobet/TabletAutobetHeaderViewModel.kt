/*
 * Epoxy model for the tablet autobet header row. It pushes a header view object and a help-click
 * callback into the widget bound to R.id.widget. Both attributes are lateinit and are read in
 * bind, so an unset one throws there.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.superexpress.tablet.ui.widget.autobet.TabletAutobetHeaderWidget

@EpoxyModelClass(layout = R.layout.row_tablet_autobet_header)
abstract class TabletAutobetHeaderViewModel: EpoxyModelWithHolder<TabletAutobetHeaderViewModel.Holder>() {

    @EpoxyAttribute lateinit var viewObject: TabletAutobetHeaderVO
    @EpoxyAttribute lateinit var onHelpClicked: (url: String) -> Unit

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject)
        // Rebinding a recycled holder replaces whatever callback the previous model left on the
        // widget.
        holder.widget.onHelpClicked = onHelpClicked
    }

    class Holder: KotlinEpoxyHolder() {
        val widget by bind<TabletAutobetHeaderWidget>(R.id.widget)
    }
}
