/*
 * Common contract for remote identification page view models: a page view model that exposes
 * LiveData of its own state subtype.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState

interface IBaseRemoteIdentViewModel<out S: RemoteIdentViewState> : IIdentPageViewModel {
    val viewState: LiveData<out S>
}
