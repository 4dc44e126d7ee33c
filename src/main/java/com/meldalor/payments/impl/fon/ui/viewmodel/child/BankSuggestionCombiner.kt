/*
 * Combines the typed text with the loaded banks into one suggestion, as an RxJava BiFunction that
 * suits combineLatest. A bank whose caption equals the text, ignoring case, wins as ExactMatch.
 * Otherwise every bank whose caption contains the text becomes a PartialMatches candidate.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.BankItem
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.Suggestion
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.Suggestion.ExactMatch
import com.meldalor.payments.impl.fon.ui.viewmodel.child.BankSearchViewModel.Suggestion.PartialMatches

import io.reactivex.functions.BiFunction

internal class BankSuggestionCombiner : BiFunction<CharSequence, List<BankItem>, Suggestion<BankItem>> {

    override fun apply(text: CharSequence, banks: List<BankItem>): Suggestion<BankItem> {
        // find stops at the first equal caption, so when captions are duplicated only the earliest
        // bank in the list becomes the exact match.
        val exactMatch = banks.find { it.caption.equals(text.toString(), ignoreCase = true) }

        return exactMatch?.let {
            ExactMatch(exactMatch)
        } ?: run {
            // Example: captions "North Bank" and "South Bank" with text "bank" give no exact
            // match, and both contain it, so PartialMatches holds both. Text "xyz" matches
            // neither, so PartialMatches holds the whole list.
            val matches = banks.filter { it.caption.contains(text, ignoreCase = true) }
            // Falls back to the full list when nothing matches
            PartialMatches(matches.takeIf { it.isNotEmpty() } ?: banks)
        }
    }

}
