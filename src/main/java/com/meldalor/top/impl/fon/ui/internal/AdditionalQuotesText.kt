/*
 * Defers building the localized "additional quotes" text until a Context is given, then uses
 * allQuotesCount both to pick the plural form and as the shown number.
 */
package com.meldalor.top.impl.fon.ui.internal

import android.content.Context
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.top.impl.fon.R

internal class AdditionalQuotesText(
    private val event: Event,
) : (Context) -> String {

    override fun invoke(context: Context)
            : String = context.resources.getQuantityString(
        R.plurals.line_additional_quote_count,
        event.allQuotesCount,
        event.allQuotesCount.toString(),
    )

}
