/*
 * View object holding a preformatted balance string for an insufficient-balance row.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet

import com.meldalor.android.ui.vo.IViewObject

data class TabletAutobetInsufficientBalanceVO(
        val balance: String
) : IViewObject
