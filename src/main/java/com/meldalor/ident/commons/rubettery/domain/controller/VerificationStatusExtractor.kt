/*
 * Turns session data and the list of server process states into the user's verification status and
 * the verification process currently running. extractVerificationData copies fields out of
 * SessionInfo, and extractVerificationStatus maps the status strings to a VerificationStatus.
 * extractVerificationProcessStatus builds on that result and picks one process from the list by a
 * fixed priority. Only a remote identification process needs a further network call, made through
 * a RemoteIdentProcessDataSource built from the injected HTTP, JSON, load balancer, session, clock
 * and device objects; this class uses those objects for nothing else.
 */
package com.meldalor.ident.commons.rubettery.domain.controller

import com.solrerix.core.common.ext.containsAny
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.utils.toMaybe
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor
import com.meldalor.ident.commons.rubettery.domain.VerificationData
import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData
import com.meldalor.ident.commons.rubettery.domain.datasource.RemoteIdentProcessDataSource
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.process.commons.domain.ProcessBriefState
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import com.google.gson.GsonBuilder

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.OkHttpClient

import timber.log.Timber

class VerificationStatusExtractor @Inject constructor(
    private val httpClientBuilder: OkHttpClient.Builder,
    private val gsonBuilder: GsonBuilder,
    private val loadBalancerHolder: LoadBalancerHolder,
    private val sessionProxy: ISessionNetworkingProxy,
    private val clock: IClock,
    private val deviceInfo: IDeviceInfo
) : IVerificationStatusExtractor<VerificationData, VerificationStatus, VerificationProcessStatus> {

    /**
     * Returns null when there is no session; userProfile is never read.
     */
    override fun extractVerificationData(
        sessionInfo: SessionInfo?,
        userProfile: UserProfile?
    ): VerificationData? {
        return sessionInfo?.run {
            VerificationData(
                statuses = verificationStatus,
                identLevel = identLevel,
                requiresPassportDataCompletion = needFullPassportData
            )
        }
    }

    override fun extractVerificationStatus(verificationData: VerificationData?): VerificationStatus? {
        return verificationData?.let {
            // The order of the branches settles overlaps: a status list holding both
            // "PartialVerified" and "Verified" yields PartialSimple, because the partial check
            // comes first. A list matching none of the names gives null, and then
            // extractVerificationProcessStatus emits nothing.
            when {
                verificationData.statuses.isEmpty() -> {
                    VerificationStatus.None
                }

                verificationData.statuses.containsAny("PartialVerified") -> {
                    // The flag is the negation of requiresPassportDataCompletion, so
                    // needFullPassportData true gives PartialSimple(false).
                    VerificationStatus.PartialSimple(!verificationData.requiresPassportDataCompletion)
                }

                verificationData.statuses.containsAny(
                    "Verified", "Verified3rdParty", "VerifiedEDD"
                ) -> {
                    // Among fully verified users, only an identLevel of exactly "Remote" gives
                    // MediumRemote; any other value gives BasicFull.
                    if (verificationData.identLevel == "Remote") {
                        VerificationStatus.MediumRemote
                    } else {
                        VerificationStatus.BasicFull
                    }
                }

                else -> null
            }
        }
    }

    override fun extractVerificationProcessStatus(
        verificationData: VerificationData?,
        processBriefStates: List<ProcessBriefState>
    ): Maybe<out VerificationProcessStatus> {
        // Every process status carries the user status, so without a recognised user status there
        // is nothing to report and the Maybe completes empty. A null verificationData also ends
        // here, because it gives a null status.
        val verificationStatus = extractVerificationStatus(verificationData)
        if (verificationStatus == null) {
            return Maybe.empty()
        }

        return if (verificationData == null) {
            Maybe.empty()

        } else {
            // An empty process list means no running process. It is reported as HasNoProcess, not
            // as an empty Maybe.
            if (processBriefStates.isNotEmpty()) {

                // Only the first entry of each kind is examined. If that entry has a null
                // processId, its branch below is skipped, even when a later entry of the same kind
                // has an id. The waiting QIWI process must also be in state "idle"; in any other
                // state it is ignored.
                val qiwiWaitingProcess = processBriefStates.firstOrNull { ps ->
                    ps.processKind == "CPSWaitingForIdent" && ps.processState == "idle"
                }
                val bkfProcess = processBriefStates.firstOrNull { bs ->
                    bs.processKind == "CPSVerificationBKF"
                }
                val qiwiProcess = processBriefStates.firstOrNull { bs ->
                    bs.processKind == "CPSVerificationQIWI"
                }
                val remoteProcess = processBriefStates.firstOrNull { bs ->
                    bs.processKind == "CPSRemoteIdent"
                }
                val gosuslugiProcess = processBriefStates.firstOrNull { bs ->
                    bs.processKind == "CPSGosIdent"
                }
                val simpleProcess = processBriefStates.firstOrNull { bs ->
                    bs.processKind == "CPSSimpleIdent"
                }
                val superProcess = processBriefStates.firstOrNull { bs ->
                    bs.processKind == "CPSSuperIdent"
                }
                val completePassportDataProcess = processBriefStates.firstOrNull { ps ->
                    ps.processKind == "CPSCompletePassportData"
                }

                when {
                    // The first matching branch wins, in this order: waiting QIWI, card (BKF),
                    // QIWI, remote, GOSUSLUGI, simple, super, passport data completion. For
                    // example, a list with CPSVerificationQIWI and CPSSimpleIdent yields method
                    // QIWI, and a list with only CPSSimpleIdent yields SIMPLE. Every branch except
                    // the remote one wraps a value that is already built.
                    qiwiWaitingProcess?.processId != null -> {
                        VerificationProcessStatus.HasExternalProcess.QiwiPending(
                            userStatus = verificationStatus,
                            processId = qiwiWaitingProcess.processId!!
                        ).toMaybe()
                    }

                    bkfProcess?.processId != null -> {
                        VerificationProcessStatus.HasProcess(
                            userStatus = verificationStatus,
                            method = VerificationMethod.CARD,
                            processId = bkfProcess.processId!!,
                            processState = bkfProcess.processState,
                            remoteIdentProcessData = null
                        ).toMaybe()
                    }

                    qiwiProcess?.processId != null -> {
                        VerificationProcessStatus.HasProcess(
                            userStatus = verificationStatus,
                            method = VerificationMethod.QIWI,
                            processId = qiwiProcess.processId!!,
                            processState = qiwiProcess.processState,
                            remoteIdentProcessData = null
                        ).toMaybe()
                    }

                    // This is the only branch that goes to the network. Any error from the remote
                    // fetch is logged and replaced by None, so the Maybe still emits HasProcess,
                    // with remoteIdentProcessData null, instead of failing. Because the chain
                    // stays a Single until the final toMaybe, it emits exactly one item.
                    remoteProcess?.processId != null -> {
                        mapRemoteIdentProcessState(remoteProcess.processId!!)
                            .map { it.toOptional() }
                            .doOnError { e ->
                                Timber.e(e)
                            }
                            .onErrorReturnItem(None)
                            .map { remoteIdentProcessData ->
                                VerificationProcessStatus.HasProcess(
                                    userStatus = verificationStatus,
                                    method = VerificationMethod.REMOTE,
                                    processId = remoteProcess.processId!!,
                                    processState = remoteProcess.processState,
                                    remoteIdentProcessData = remoteIdentProcessData.toNullable()
                                )
                            }
                            .toMaybe()
                    }

                    gosuslugiProcess?.processId != null -> {
                        VerificationProcessStatus.HasProcess(
                            userStatus = verificationStatus,
                            method = VerificationMethod.GOSUSLUGI,
                            processId = gosuslugiProcess.processId!!,
                            processState = gosuslugiProcess.processState,
                            remoteIdentProcessData = null
                        ).toMaybe()
                    }

                    simpleProcess?.processId != null -> {
                        VerificationProcessStatus.HasProcess(
                            userStatus = verificationStatus,
                            method = VerificationMethod.SIMPLE,
                            processId = simpleProcess.processId!!,
                            processState = simpleProcess.processState,
                            remoteIdentProcessData = null
                        ).toMaybe()
                    }

                    superProcess?.processId != null -> {
                        VerificationProcessStatus.HasProcess(
                            userStatus = verificationStatus,
                            method = VerificationMethod.SUPER,
                            processId = superProcess.processId!!,
                            processState = superProcess.processState,
                            remoteIdentProcessData = null
                        ).toMaybe()
                    }

                    completePassportDataProcess?.processId != null -> {
                        VerificationProcessStatus.HasProcess(
                            userStatus = verificationStatus,
                            method = VerificationMethod.PASSPORT_DATA_COMPLETION,
                            processId = completePassportDataProcess.processId!!,
                            processState = completePassportDataProcess.processState,
                            remoteIdentProcessData = null
                        ).toMaybe()
                    }

                    else -> {
                        // The list has processes, but none of a recognised kind with a processId,
                        // so the result is the same as for an empty list.
                        VerificationProcessStatus.HasNoProcess(
                            userStatus = verificationStatus
                        ).toMaybe()
                    }
                }
            } else {
                VerificationProcessStatus.HasNoProcess(
                    userStatus = verificationStatus
                ).toMaybe()
            }
        }
    }

    /**
     * Builds a new RemoteIdentProcessDataSource from the injected dependencies on every call and
     * asks it for the current state of the given process; the second argument is always null here.
     */
    private fun mapRemoteIdentProcessState(processId: String): Single<RemoteIdentProcessData> {
        return RemoteIdentProcessDataSource(
            httpClientBuilder,
            gsonBuilder,
            loadBalancerHolder,
            sessionProxy,
            clock,
            deviceInfo
        ).getCurrentProcessState(processId, null)
    }


}
