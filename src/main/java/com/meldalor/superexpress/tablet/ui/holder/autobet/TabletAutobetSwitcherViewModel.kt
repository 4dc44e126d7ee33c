/*
 * Renders the autobet switcher as a single button. The label shows the action a click would take.
 * A click reports the requested new state to the caller's callback instead of changing anything
 * itself.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.google.android.material.button.MaterialButton

@EpoxyModelClass(layout = R.layout.tablet_superexpress_item_autobet_switcher)
abstract class TabletAutobetSwitcherViewModel : EpoxyModelWithHolder<TabletAutobetSwitcherViewModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TabletAutobetSwitcherVO

    @EpoxyAttribute
    lateinit var onAutobetClicked: (Boolean) -> Unit

    override fun bind(holder: Holder) {
        holder.button.apply {
            // The label names the opposite of the current state: isEnabled true shows the disable
            // text.
            setText(if (viewObject.isEnabled) {
                R.string.superexpress_autobet_disable
            } else {
                R.string.superexpress_autobet_enable
            })

            // The button's clickability is independent of the on/off state.
            isEnabled = viewObject.isButtonEnabled

            setOnClickListener {
                // Sends the inverted state read from this model's view object, so a click while
                // autobet is on sends false.
                onAutobetClicked(!viewObject.isEnabled)
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val button by bind<MaterialButton>(R.id.button)
    }
}
