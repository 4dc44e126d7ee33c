/*
 * Contract for building limitation view objects from restrictions and session data, delivered
 * asynchronously.
 */
package com.meldalor.restrictions.api.fon.domain.controller

import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.Restriction
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo

import io.reactivex.Single

interface IRestrictionCreator<VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>> {

    /**
     * Emits the whole list at once through one Single. sessionInfo and bonusRestrictionInfo may be
     * null, but the process status is required. Its VS and VPS types fix the types of every
     * returned LimitationVO.
     */
    fun createLimitationVOs(
            sessionInfo: SessionInfo?,
            restrictions: List<Restriction>,
            bonusRestrictionInfo: RestrictionWidgetInfo?,
            verificationProcessStatus: VPS,
            isPushNotificationAlertEnabled: Boolean
    ): Single<List<LimitationVO<VS, VPS>>>
}
