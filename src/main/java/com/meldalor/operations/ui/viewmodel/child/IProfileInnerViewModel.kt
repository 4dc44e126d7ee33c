/*
 * Common contract for child view models of the profile screen: each names its profile type,
 * publishes operation rows and detail dialog content as LiveData, and offers loading, next-item
 * download and opening or closing of operation details.
 */
package com.meldalor.operations.ui.viewmodel.child

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.ui.viewmodel.contract.IChildViewModel
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.sdk.history.model.Operation

interface IProfileInnerViewModel : IChildViewModel<IProfileViewModel>{
    val profileType: ProfileType
    val operations: LiveData<List<IViewObject>>
    val showDetailsDialogEvent: LiveData<List<IViewObject>>
    fun loadProfileItems()
    fun showOperationDetails(operation: Operation)
    fun onOperationDetailsClosed()
    fun downloadNext()
}
