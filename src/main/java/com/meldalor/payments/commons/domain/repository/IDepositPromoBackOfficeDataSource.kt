/*
 * Declares a synchronous lookup for a first-deposit promo, which may be absent.
 */
package com.meldalor.payments.commons.domain.repository

import com.meldalor.payments.commons.domain.model.FirstDepositPromo

interface IDepositPromoBackOfficeDataSource {
    fun getFirstDepositPromo(): FirstDepositPromo?
}
