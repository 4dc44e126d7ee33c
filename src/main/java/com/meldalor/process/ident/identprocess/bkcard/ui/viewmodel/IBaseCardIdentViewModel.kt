/*
 * Contract shared by the card identification page view models: an identification page that also
 * exposes its own CardIdentViewState subtype as read-only LiveData.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel

interface IBaseCardIdentViewModel<S : CardIdentViewState> :
    IIdentPageViewModel {
    val viewState: LiveData<S>
}
