/*
 * Immutable view object that holds an identifier and the header text as a StringVO.
 */
package com.meldalor.paymentsettings.ui.holder.receipt

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class ReceiptChannelHeaderVO(
    val id: String,
    val text: StringVO
): IViewObject
