/*
 * Builds the unavailable-facility message for a deposit form. The form's own error description
 * wins; otherwise a generic string resource is used, resolved against the given context.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.payments.impl.fon.R

class DepositFacilityUnavailableText(
        private val form: DepositForm
) : (android.content.Context) -> CharSequence {

    override fun invoke(context: android.content.Context): CharSequence {
        // The form must be PaymentFacilityUnavailable; any other subtype throws
        // ClassCastException.
        val description =
                (form as DepositForm.PaymentFacilityUnavailable).errorDescription ?:
                IStringVO.Resource(R.string.payments_error_description_payment_facility_unavailable)

        return description.get(context)
    }

}
