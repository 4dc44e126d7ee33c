/*
 * Creates a themed QuoteWidget2 for one quote state, sized 40dp high with an 88dp minimum width,
 * and then applies the state to it.
 */
package com.meldalor.line.ui.internal

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.meldalor.android.extension.dip
import com.meldalor.core.ui.widget.QuoteWidget2
import com.meldalor.core.ui.widget.QuoteWidgetState

internal object QuoteGroupWidgetUtil {

    fun <P : Any> getQuoteView(context: Context, quoteState: QuoteWidgetState<P>): QuoteWidget2<P> {
        // The state's style resource is passed both as the wrapping theme and as the last
        // constructor argument.
        val quoteView = QuoteWidget2<P>(
            ContextThemeWrapper(context, quoteState.styleRes),
            null,
            0,
            quoteState.styleRes
        )
        quoteView.layoutParams =
            LinearLayout.LayoutParams(WRAP_CONTENT, context.dip(40))

        quoteView.minimumWidth = context.dip(88)

        quoteView.acceptState(quoteState)

        return quoteView
    }
}
