/*
 * Immutable view data pairing an id with the ReceiptChannel whose channel, title and selection
 * state the radio row shows.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannel

internal data class ReceiptChannelVO(
    val id: String,
    val data: ReceiptChannel,
) : IViewObject
