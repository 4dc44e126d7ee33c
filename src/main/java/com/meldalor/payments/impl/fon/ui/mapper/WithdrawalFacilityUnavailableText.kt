/*
 * Builds the unavailable-facility message for a withdrawal form, preferring its error description
 * over a generic string resource.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.payments.commons.domain.model.WithdrawalForm
import com.meldalor.payments.impl.fon.R

class WithdrawalFacilityUnavailableText(
        private val form: WithdrawalForm
) : (android.content.Context) -> CharSequence {

    override fun invoke(context: android.content.Context): CharSequence {
        // The form must be PaymentFacilityUnavailable; any other subtype throws
        // ClassCastException.
        val description =
                (form as WithdrawalForm.PaymentFacilityUnavailable).errorDescription ?:
                IStringVO.Resource(R.string.payments_error_description_payment_facility_unavailable)

        return description.get(context)
    }

}
