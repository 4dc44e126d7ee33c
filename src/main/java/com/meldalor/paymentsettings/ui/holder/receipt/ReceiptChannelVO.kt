/*
 * Pairs an identifier with the ReceiptChannel that supplies one radio row's channel, title and
 * selection.
 */
package com.meldalor.paymentsettings.ui.holder.receipt

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.paymentsettings.domain.depositsettings.model.ReceiptChannel

data class ReceiptChannelVO(
    val id: String,
    val data: ReceiptChannel
) : IViewObject
