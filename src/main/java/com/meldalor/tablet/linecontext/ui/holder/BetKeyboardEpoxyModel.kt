/*
 * Epoxy model that shows the bet keyboard widget from the item_bet_keyboard_widget layout. On bind
 * it applies the view object's decimal separator flag and sends the widget's keyboard UI events to
 * the supplied callback.
 */
package com.meldalor.tablet.linecontext.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.betting.ui.widget.BetKeyboardWidget
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent

@EpoxyModelClass(layout = R.layout.item_bet_keyboard_widget)
abstract class BetKeyboardEpoxyModel : EpoxyModelWithHolder<BetKeyboardEpoxyModel.Holder>() {
    /**
     * Both attributes are lateinit, so each must be set before bind runs; otherwise reading it
     * throws.
     */
    @EpoxyAttribute
    lateinit var uiEventCallback: (MoneyInputKeyboardUiEvent) -> Unit

    @EpoxyAttribute
    lateinit var viewObject: BetKeyboardVO

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<BetKeyboardWidget>(R.id.bet_keyboard_widget)
    }

    override fun bind(holder: Holder) {
        holder.widget.showDecimalSeparator(viewObject.isDecimalSeparatorNeeded)
        holder.widget.setUiEventListener(uiEventCallback)
    }
}
