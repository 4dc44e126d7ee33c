/*
 * Load state of the receipt channel list. It has the same four cases as the card wallet state:
 * loading, data, error and not authorized.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.model

import com.meldalor.core.api.data.IErrorData

sealed class ReceiptChannelState {

    object Loading : ReceiptChannelState()

    data class Data(val channels: List<ReceiptChannel>) : ReceiptChannelState()

    data class Error(val errorData: IErrorData) : ReceiptChannelState()

    object NotAuthorized : ReceiptChannelState()

}
