/*
 * Models the contacts screen as loading, failed with a message, or loaded with data.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO

sealed class ContactsState {

    object Loading : ContactsState()

    data class Error(val message: IStringVO) : ContactsState()

    data class Loaded(val data: ContactsData) : ContactsState()
}
