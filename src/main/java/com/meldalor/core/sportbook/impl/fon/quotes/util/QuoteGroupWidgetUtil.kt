/*
 * Builds one QuoteWidget styled by its state's style resource and sized for a LinearLayout row.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.util

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.impl.fon.R
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidget

object QuoteGroupWidgetUtil {
    /**
     * The style is applied twice, through a ContextThemeWrapper for theme attributes and as
     * defStyleRes. The height is fixed at 40dp and the minimum width comes from quote_min_width.
     * The layout params are LinearLayout.LayoutParams, which MultiTitleQuoteGroupWidget relies on
     * when it casts them. The state is applied last, after sizing.
     */
    fun <P> createQuoteView(context: Context, quoteState: QuoteWidgetState<P>): QuoteWidget<P> {
        return QuoteWidget<P>(
            ContextThemeWrapper(context, quoteState.styleRes),
            null,
            0,
            quoteState.styleRes
        ).also {
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.dip( 40)
            )
            it.minimumWidth = context.resources.getDimensionPixelSize(R.dimen.quote_min_width)
            it.acceptState(quoteState)
        }
    }
}
