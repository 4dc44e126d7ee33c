/*
 * Turns session and profile info into verification data, then turns that data into a verification
 * status. The same data is combined with brief process states to get a process status. That last
 * step returns a Maybe, so the result can be absent or arrive asynchronously.
 */
package com.meldalor.ident.api.domain.controller

import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.ident.api.domain.IVerificationData
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.process.commons.domain.ProcessBriefState

import io.reactivex.Maybe

interface IVerificationStatusExtractor<VD : IVerificationData, VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>> {

    /**
     * Преобразует [sessionInfo] и [userProfile] в [VD]
     */
    fun extractVerificationData(sessionInfo: SessionInfo?, userProfile: UserProfile?): VD?

    /**
     * Преобразует [verificationData] в [VS]
     */
    fun extractVerificationStatus(verificationData: VD?): VS?

    /**
     * Преобразует [processBriefStates] в [IVerificationProcessStatus] используя [verificationData]
     */
    fun extractVerificationProcessStatus(verificationData: VD?, processBriefStates: List<ProcessBriefState>): Maybe<out VPS>

    /**
     * Chains both conversions. A null result from extractVerificationData is still passed on, so
     * extractVerificationStatus must accept null input.
     */
    fun extractVerificationStatus(sessionInfo: SessionInfo?, userProfile: UserProfile?): VS? {
        return extractVerificationStatus(extractVerificationData(sessionInfo, userProfile))
    }
}
