/*
 * Data for one notice row; the edit-mode flag controls whether tapping the row cancels editing.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class CardWalletNoticeVO(
    val id: String,
    val text: IStringVO,
    val isInGlobalEditMode: Boolean
) : IViewObject
