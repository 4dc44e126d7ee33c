/*
 * Combines the typed text with the loaded offices into one suggestion, as an RxJava BiFunction
 * that suits combineLatest. An office whose caption equals the text, ignoring case, wins as
 * ExactMatch. Otherwise every office whose caption contains the text becomes a PartialMatches
 * candidate.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.OfficeItem
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.Suggestion
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.Suggestion.ExactMatch
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.Suggestion.PartialMatches

import io.reactivex.functions.BiFunction

internal class OfficeSuggestionCombiner : BiFunction<CharSequence, List<OfficeItem>, Suggestion<OfficeItem>> {

    override fun apply(text: CharSequence, offices: List<OfficeItem>): Suggestion<OfficeItem> {
        val exactMatch = offices.find { it.caption.equals(text.toString(), ignoreCase = true) }

        return exactMatch?.let {
            ExactMatch(exactMatch)
        } ?: run {
            // Example: captions "Main Office" and "Side Office" with text "office" give no exact
            // match, so PartialMatches holds both. Text that neither caption contains gives
            // PartialMatches with the whole list.
            val matches = offices.filter { it.caption.contains(text, ignoreCase = true) }
            // Falls back to the full list when nothing matches
            PartialMatches(matches.takeIf { it.isNotEmpty() } ?: offices)
        }
    }

}
