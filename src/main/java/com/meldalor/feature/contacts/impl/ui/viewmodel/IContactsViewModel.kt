/*
 * Contract the contacts view observes: content state, account-number alert and optional support
 * alert, plus a reload action; footer behaviour is inherited from IFooterVMDelegate.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.gojuno.koptional.Optional

/**
 * Интерфейс ViewModel экрана «Контакты»
 */
interface IContactsViewModel : IViewModel, IFooterVMDelegate {

    val state: LiveData<ContactsState>

    val accountNumberAlertWidgetState: LiveData<AlertWidgetState>

    val supportAlert: LiveData<Optional<AlertVO>>

    fun onLoadDataClick()
}
