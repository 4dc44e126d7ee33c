/*
 * Closed set of actions the deposit settings screen sends for handling, so a `when` over it can
 * cover every case. Card actions name their card by `maskId`.
 */
package com.meldalor.paymentsettings.domain.depositsettings.event

import com.meldalor.sdk.client.model.ReceiptsPreferredChannel

sealed class InternalDepositSettingsUiEvent {
    object LoadData : InternalDepositSettingsUiEvent()
    object RetryLoadData : InternalDepositSettingsUiEvent()
    data class RenameCard(val maskId: String) : InternalDepositSettingsUiEvent()
    data class DeleteCard(val maskId: String) : InternalDepositSettingsUiEvent()
    /**
     * Carries the default name next to the new one, together with the target card's `maskId`.
     */
    data class SubmitRenameCard(val defaultName: String, val newName: String, val maskId: String) : InternalDepositSettingsUiEvent()
    object CancelEditing : InternalDepositSettingsUiEvent()
    data class SelectReceiptChannel(val channel: ReceiptsPreferredChannel) : InternalDepositSettingsUiEvent()
}
