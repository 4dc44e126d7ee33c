/*
 * Load state of the receipt channels, with the same four cases as `CardWalletState`; loaded data
 * holds a list of `ReceiptChannel`.
 */
package com.meldalor.paymentsettings.domain.depositsettings.model

import com.meldalor.data.wrapper.ErrorData

sealed class ReceiptChannelState {
    object Loading : ReceiptChannelState()
    data class Data(val channels: List<ReceiptChannel>) : ReceiptChannelState()
    data class Error(val errorData: ErrorData) : ReceiptChannelState()
    object NotAuthorized : ReceiptChannelState()
}
