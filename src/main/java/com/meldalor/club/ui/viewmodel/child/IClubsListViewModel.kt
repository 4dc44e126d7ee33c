/*
 * Contract for the clubs list screen: observable list items, plus club-click and my-location
 * actions.
 */
package com.meldalor.club.ui.viewmodel.child

import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.club.ui.domain.Club
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IClubsListViewModel : IViewModel {
    val clubItems: LiveData<List<IViewObject>>

    fun onClubClicked(club: Club)

    fun openMyLocation()
}
