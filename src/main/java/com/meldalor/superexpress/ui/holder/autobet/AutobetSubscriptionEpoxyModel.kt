/*
 * Binds the autobet subscription row: bind wires the widget's help and toggle callbacks to the
 * model's lambdas, then pushes enabled state, bet count and formatted stake into the widget.
 */
package com.meldalor.superexpress.ui.holder.autobet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.superexpress.ui.widget.autobet.AutobetSubscriptionWidget

@EpoxyModelClass
abstract class AutobetSubscriptionEpoxyModel : EpoxyModelWithHolder<AutobetSubscriptionEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: AutobetSubscriptionVO

    @EpoxyAttribute
    lateinit var onHelpClicked: (formattedAutobetStake: String, isAutobetEnabled: Boolean) -> Unit

    @EpoxyAttribute
    lateinit var onAutobetClicked: (isEnabled: Boolean) -> Unit

    override fun bind(holder: Holder) {
        // The help lambda reads viewObject when clicked, not at bind time, so it reports whatever
        // view object the model holds then.
        holder.widget.onHelpClicked = {
            onHelpClicked(viewObject.formattedStake, viewObject.isEnabled)
        }
        holder.widget.onCheckedChangedListener = {
            onAutobetClicked(it)
        }

        holder.widget.acceptState(viewObject.isEnabled, viewObject.betCount, viewObject.formattedStake)
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<AutobetSubscriptionWidget>(R.id.widget)
    }
}
