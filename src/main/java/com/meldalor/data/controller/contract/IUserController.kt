/*
 * Contract for the user account. Sign-in, sign-out, session and process calls return an Rx Single
 * or Completable. Session state, balance, restrictions and verification status are exposed both as
 * current values and as Observable streams. The saldo can be changed by an increment, by an
 * explicit amount or from a successful bet status.
 */
package com.meldalor.data.controller.contract

import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.auth.response.UserSettingsInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Currency

interface IUserController {

    val userSettings: Observable<UserSettingsInfo>

    val sessionInfoVOObservable: Observable<Resource<SessionInfoVO>>

    val isSignedInObservable: Observable<Boolean>

    val isSignedIn: Boolean

    /**
     * clientId and password are nullable, so callers must handle their absence.
     */
    val clientId: Long?
    val currency: Currency
    val password: String?
    val balance: Double

    val balanceObservable: Observable<Double>

    fun incrementSaldoBy(sum: Double)

    fun signIn(id: String, password: String): Single<AuthInfo>
    fun userSettings(): Single<UserSettingsInfo>
    fun loadSessionInfo(): Single<AuthInfo>
    fun signOut(): Single<AuthInfo>
    fun updateSession(): Completable
    fun updateUserSaldo(status: IBetController.Status.Success)
    fun updateUserSaldo(saldo: Double)

    val sessionInfo: SessionInfo?

    val isBetRestricted: Observable<List<Restriction>>
    /**
     * Despite their is-prefixed names, these streams emit lists of Restriction rather than a flag,
     * so callers test the list, which may be empty.
     */
    val isWithdrawalRestricted: Observable<List<Restriction>>
    val isDepositRestricted: Observable<List<Restriction>>
    val restrictionsInfoObservable: Observable<SessionInfo.Attributes>
    val restrictions: Observable<List<Restriction>>

    fun loadProcessStateInfo(): Completable

    val verificationStatus: Observable<VerificationStatusDTO>

    /**
     * setVerificationStatus and cancelProcess both take a VerificationStatusDTO; only
     * cancelProcess returns a Completable.
     */
    fun setVerificationStatus(verificationStatus: VerificationStatusDTO)

    fun cancelProcess(verificationStatus: VerificationStatusDTO): Completable
}
