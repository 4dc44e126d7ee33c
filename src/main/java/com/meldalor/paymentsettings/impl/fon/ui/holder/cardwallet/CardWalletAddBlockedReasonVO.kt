/*
 * Row data: a message resolved per context and whether the list is in edit mode.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class CardWalletAddBlockedReasonVO(
    val reasonMessage: IStringVO,
    val isInGlobalEditMode: Boolean
) : IViewObject
