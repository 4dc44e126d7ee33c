/*
 * Singleton that constructs a new default PromoPayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.promo.ui.data.PromoPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure15 : () -> PromoPayload {
    override fun invoke() = PromoPayload()
}
