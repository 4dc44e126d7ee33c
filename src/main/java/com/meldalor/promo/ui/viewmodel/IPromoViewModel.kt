package com.meldalor.promo.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel

/**
 * ViewModel, providing data for promo page.
 */
interface IPromoViewModel : IViewModel {
    /**
     * List, containing promo rendering data.
     */
    val items: LiveData<List<IViewObject>>

    /**
     * Requests promo data again.
     */
    fun retry()

    /**
     * Toggles spoiler state by it [spoilerID].
     */
    fun toggleSpoiler(spoilerID: Int)

    /**
     * Handles URL [url] click.
     */
    fun onUrlClicked(url: String)
}
