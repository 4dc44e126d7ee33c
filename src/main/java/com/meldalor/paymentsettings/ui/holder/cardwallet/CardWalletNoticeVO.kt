/*
 * Immutable data for one notice row: an id, its text and an edit-mode flag.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class CardWalletNoticeVO(
    val id: String,
    val text: StringVO,
    val isInGlobalEditMode: Boolean
) : IViewObject
