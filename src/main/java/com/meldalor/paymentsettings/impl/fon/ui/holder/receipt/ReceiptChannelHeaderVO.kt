/*
 * Immutable view data for a receipt channel header: an id and its display text.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

internal data class ReceiptChannelHeaderVO(
    val id: String,
    val text: IStringVO
) : IViewObject
