/*
 * A verification view model contract that exposes streams of verification status and restrictions,
 * and takes a status object to update or cancel a verification.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.core.ui.viewmodel.contract.IViewModel

import io.reactivex.Observable

interface IVerificationViewModel : IViewModel {
    val verificationStatus: Observable<VerificationStatusDTO>
    fun updateUserVerification(verification: VerificationStatusDTO)
    fun cancelVerification(verification: VerificationStatusDTO)
    val restrictions: Observable<List<Restriction>>
}
