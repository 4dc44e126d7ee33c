/*
 * A leaving-promo operation is in progress, has succeeded, or has failed with a displayable
 * IStringVO description.
 */
package com.meldalor.payments.commons.ui.state

import com.solrerix.ui.core.common.vo.IStringVO

sealed class LeavingPromoStatus {
    object InProgress : LeavingPromoStatus()
    object Success : LeavingPromoStatus()
    data class Error(val description: IStringVO) : LeavingPromoStatus()
}
