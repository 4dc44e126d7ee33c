/*
 * Declares a source of the first-deposit promo, which may be absent.
 */
package com.meldalor.payments.domain.repository

import com.meldalor.payments.domain.model.FirstDepositPromo
import com.gojuno.koptional.Optional
import io.reactivex.Single

interface IDepositPromoBackOfficeDataSource {

    fun getFirstDepositPromo(): Single<Optional<FirstDepositPromo>>
}
