package com.meldalor.restrictions.commons.domain.agent

import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.ident.api.domain.IVerificationData
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor
import com.meldalor.restrictions.api.domain.agent.IRestrictionsUpdateAgent
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Keeps the verification controller's process status in step with the session, the profile and
 * the loaded process states; the country variants supply their own data types.
 */
abstract class BaseRestrictionsUpdateAgent<VD : IVerificationData, VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>>(
    private val verificationStatusExtractor: IVerificationStatusExtractor<VD, VS, VPS>,
    private val verificationController: IVerificationController<VS, VPS>
) : IRestrictionsUpdateAgent {

    /**
     * The controller's updater stores the loaded states in its consumer.
     */
    override fun loadProcessStateInfo(): Completable =
        verificationController.updater.loadProcessStateInfo().ignoreElement()

    override fun verificationStatusUpdates(
        rxSessionInfo: Observable<Optional<SessionInfo>>,
        rxProfile: Observable<Optional<UserProfile>>
    ): Completable =
        Observables.combineLatest(rxSessionInfo, rxProfile, verificationController.watcher.rxProcessBriefStates)
            .switchMapSingle { (sessionInfo, profile, processBriefStates) ->
                val verificationData =
                    verificationStatusExtractor.extractVerificationData(sessionInfo.toNullable(), profile.toNullable())
                verificationStatusExtractor.extractVerificationProcessStatus(verificationData, processBriefStates)
                    .map<Optional<VPS>> { it.toOptional() }
                    .toSingle(None)
            }
            .doOnNext { verificationController.consumer.acceptVerificationProcessStatus(it.toNullable()) }
            .ignoreElements()

    override fun notifyOnSignOut() {
        verificationController.consumer.acceptProcessStates(emptyList())
        verificationController.consumer.acceptVerificationProcessStatus(null)
    }

}
