/*
 * Declares how restrictions plus the current verification process status become limitation view
 * objects, delivered as an RxJava Single.
 */
package com.meldalor.restriction.domain.usecase.util

import com.meldalor.data.dto.Restriction
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.ui.vo.LimitationVO
import io.reactivex.Single

interface IRestrictionCreator {
    fun createLimitationVOs(
        restrictions: List<Restriction>,
        verificationProcessStatus: VerificationProcessStatus
    ): Single<List<LimitationVO>>
}
