/*
 * Provides the bet-before table header title as a plain function of Context.
 */
package com.meldalor.line.impl.fon.ui.internal

import android.content.Context
import com.meldalor.line.impl.fon.R
import java.util.Locale

internal object SpecialTableHeaderTitle : (Context) -> String {

    override fun invoke(
        context: Context
    ): String {
        // Locale.ROOT keeps the uppercase result the same whatever the device locale is.
        return context.getString(R.string.line_tournament_header_title_bet_before).uppercase(
                Locale.ROOT
        )
    }

}
