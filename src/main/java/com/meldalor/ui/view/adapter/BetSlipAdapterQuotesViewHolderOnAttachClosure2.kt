package com.meldalor.ui.view.adapter

import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.functions.Consumer

/**
 * Shows a timer string in the holder's time view: an empty string calls gone(), and any other
 * string calls visible() and sets the text.
 */
internal class BetSlipAdapterQuotesViewHolderOnAttachClosure2(private val holder: BetSlipAdapter.QuotesViewHolder) : Consumer<String> {

    override fun accept(timerString: String) {
        with(holder.timeTv) {
            if (timerString.isEmpty()) gone()
            else {
                visible()
                text = timerString
            }
        }
    }
}
