/*
 * Shared contract for the phone-change step view models, typed by step state: each exposes its
 * current state as LiveData and a confirmed-number flag.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.process.commons.ui.viewmodel.IProcessPageViewModel

interface ITsupisBasePhoneChangeViewModel<S : PhoneChangeViewState> : IProcessPageViewModel {
    val viewState: LiveData<S>
    val isPhoneNumberConfirmed: Boolean
}
