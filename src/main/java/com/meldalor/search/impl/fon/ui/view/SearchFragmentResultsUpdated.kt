/*
 * Reacts to an applied results diff: it notifies the search view model, then schedules the list's
 * item animator to be restored.
 */
package com.meldalor.search.impl.fon.ui.view

import androidx.recyclerview.widget.DefaultItemAnimator

import com.airbnb.epoxy.DiffResult
import com.meldalor.search.impl.fon.ui.viewmodel.ISearchViewModel

internal class SearchFragmentResultsUpdated(
    private val fragment: SearchFragment,
) : (DiffResult) -> Unit {
    override fun invoke(it: DiffResult) {
        (fragment.viewModel as ISearchViewModel).notifyOnResultsUpdated()
        fragment.searchResultsRcv.postDelayed({
            // After 200 ms, a DefaultItemAnimator is added only when no animator is set.
            if (fragment.searchResultsRcv.itemAnimator == null) {
                fragment.searchResultsRcv.itemAnimator = DefaultItemAnimator()
            }
        }, 200L)
    }
}
