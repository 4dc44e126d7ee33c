/*
 * Contract for every page view model in this flow: the common page members plus a LiveData of
 * state type S.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

interface IBaseQiwiIdentViewModel<S : QiwiIdentViewState> : IIdentPageViewModel {
    val viewState: LiveData<S>
}
