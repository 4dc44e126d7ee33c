/*
 * Flag that switches the add-action row between its normal clicks and cancelling global edit mode.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.meldalor.android.ui.vo.IViewObject

data class CardWalletAddActionVO(
    val isInGlobalEditMode: Boolean
) : IViewObject
