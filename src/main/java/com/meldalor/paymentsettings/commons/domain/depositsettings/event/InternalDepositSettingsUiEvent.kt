/*
 * Closed set of user actions for the deposit settings screen. They cover loading or retrying,
 * starting a rename or delete of a card identified by its maskId, submitting or cancelling a
 * rename, and choosing a receipt channel.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.event

import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel

sealed class InternalDepositSettingsUiEvent {

    object LoadData : InternalDepositSettingsUiEvent()

    object RetryLoadData : InternalDepositSettingsUiEvent()

    data class RenameCard(val maskId: String) : InternalDepositSettingsUiEvent()

    data class DeleteCard(val maskId: String) : InternalDepositSettingsUiEvent()

    data class SubmitRenameCard(val defaultName: String, val newName: String, val maskId: String) : InternalDepositSettingsUiEvent()

    object CancelEditing : InternalDepositSettingsUiEvent()

    data class SelectReceiptChannel(val channel: ReceiptsPreferredChannel) : InternalDepositSettingsUiEvent()

}
