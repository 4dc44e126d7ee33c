/*
 * Data for one header row; isInGlobalEditMode decides whether tapping the row cancels editing.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class CardWalletHeaderVO(
    val id: String,
    val text: IStringVO,
    val isInGlobalEditMode: Boolean
) : IViewObject
