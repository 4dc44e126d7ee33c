/*
 * Combines verification status and session info into one flag that is true only when the status is
 * not Ok while the session is Authorized, so an Ok status always gives false.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.vo.SessionInfoVO

import io.reactivex.functions.BiFunction

internal object DrawerFragmentSetupObserversClosure2 : BiFunction<VerificationStatusDTO, SessionInfoVO, Boolean> {

    override fun apply(verificationStatus: VerificationStatusDTO, sessionInfo: SessionInfoVO): Boolean =
        verificationStatus !is VerificationStatusDTO.Ok && sessionInfo is SessionInfoVO.Authorized
}
