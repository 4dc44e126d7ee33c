/*
 * Opens a payment facility's form, defaulting to the facility's own form. Child hands a nested
 * screen the parent view, the facility and a non-null form.
 */
package com.meldalor.ui.view.contract

import com.meldalor.data.vo.PaymentFacilityItemVO
import com.meldalor.sdk.form.model.Form

interface IPaymentFacilitiesView {

    fun showForm(facility: PaymentFacilityItemVO, form: Form? = facility.form)

    interface Child {

        val facilitiesView: IPaymentFacilitiesView

        val facility: PaymentFacilityItemVO

        val form: Form
    }
}
