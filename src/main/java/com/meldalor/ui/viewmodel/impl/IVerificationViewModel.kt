package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.ui.viewmodel.contract.IViewModel

import io.reactivex.Observable

/**
 * Status and restrictions are exposed as streams; update and cancel each take the status to act
 * on.
 */
interface IVerificationViewModel : IViewModel {
    fun getVerificationStatus(): Observable<VerificationStatusDTO>
    fun updateUserVerification(verification: VerificationStatusDTO)
    fun cancelVerification(verification: VerificationStatusDTO)
    fun getRestrictions(): Observable<List<Restriction>>
}
