/*
 * Contract for the screen where a phone number is created, changed or confirmed. The view model
 * exposes three text fields bound to the backend, visibility flags for the change button and the
 * input widget, the phone input state and a one-shot event that carries the code choices. The
 * screen calls the functions for clicks and selections, and updateState supplies its state.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat
import com.meldalor.core.phonemask.impl.fon.ui.widget.PhoneInputState
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.ui.data.PhoneFormatData
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView

interface IPhoneChangeCreateProcessViewModel : ITsupisBasePhoneChangeViewModel<PhoneChangeViewState.CreateProcessViewState> {

    val currentPhoneField: IBackendTextView
    val phoneCodeField: IBackendTextView
    val phoneField: IBackendTextView

    val changeNumberButtonVisibility: LiveData<Boolean>
    val changePhoneInputWidgetVisibility: LiveData<Boolean>

    val phoneInputState: LiveData<PhoneInputState>
    val phoneCodeDialogEvent: SingleLiveEvent<List<PhoneFormatData>>

    fun onChangeNumberClick()
    fun openPhoneCodeChooser()
    fun selectPhoneCode(phoneCode: PhoneFormat)

    fun acceptCreateProcess()

    fun updateState(state: PhoneChangeViewState.CreateProcessViewState)
}
