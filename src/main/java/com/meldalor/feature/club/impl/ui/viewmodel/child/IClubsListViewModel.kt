/*
 * Exposes the club list screen's rows, its tap actions and, through IFooterVMDelegate, its footer
 * state.
 */
package com.meldalor.feature.club.impl.ui.viewmodel.child

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IClubsListViewModel : IViewModel, IFooterVMDelegate {
    /**
     * Holds view objects rather than clubs, so loading rows and club rows can share one list.
     */
    val clubItems: LiveData<List<IViewObject>>
    fun onClubClicked(club: Club)
    fun openMyLocation()
}
