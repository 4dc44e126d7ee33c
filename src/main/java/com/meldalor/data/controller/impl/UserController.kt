/*
 * Keeps the signed-in user's session state in RxJava relays and exposes it as observables: session
 * info, balance, sign-in flag, restriction attributes, user settings and verification status.
 * signIn and loadSessionInfo fetch data through AuthHandle and push it into these relays, while
 * signOut resets them as soon as it is subscribed. Restriction lists come from session data
 * combined with DebugConfig test overrides. Verification status comes from one stream that
 * combines process states, session data and debug overrides. Push registration and user-settings
 * loading run fire-and-forget on the io scheduler.
 */
package com.meldalor.data.controller.impl

import com.crashlytics.android.Crashlytics
import com.meldalor.DEFAULT_CURRENCY_CODE
import com.meldalor.DebugConfig
import com.meldalor.DebugConfig.TestRestrictions
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.Restriction
import com.meldalor.data.dto.VerificationStatusDTO
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.sdk.AuthHandle
import com.meldalor.sdk.HistoryManager
import com.meldalor.sdk.Local
import com.meldalor.sdk.ProcessStateHandle
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.auth.response.UserSettingsInfo
import com.meldalor.sdk.process_state.model.ProcessState
import com.meldalor.sdk.process_state.response.ProcessStateResponse
import com.meldalor.ui.view.fragment.VerificationMethodFragment
import com.meldalor.utils.doOnSuccessfulResponse
import com.meldalor.utils.toInt
import com.jakewharton.rxrelay2.BehaviorRelay
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Currency

open class UserController(
    private val handle: AuthHandle,
    private val subscriptionHandle: SubscriptionHandle,
    private val local: Local,
    private val historyManager: HistoryManager,
    private val analyticController: IAnalyticController,
    private val processStateHandle: ProcessStateHandle,
    private val pinCodeProvider: IPinCodeProvider
) :
    IUserController {

    /**
     * Sets is_logged_in in analytics from the sign-in state at construction; signIn,
     * loadSessionInfo and signOut later set it to "1" or "0".
     */
    init {
        analyticController.setUserProperty(
            "is_logged_in",
            handle.isSignedIn.toInt().toString()
        )
    }

    /**
     * Seeded with the locally cached session and tagged EXPIRED so observers can tell it from
     * server data; signIn and loadSessionInfo replace it with ACTIVE values. getSessionInfo only
     * reads local storage, so calling it during construction needs no network.
     */
    private val sessionInfoVORelay: BehaviorRelay<Resource<SessionInfoVO>> = BehaviorRelay.createDefault(
        Resource.Success(SessionInfoVO.create(getSessionInfo()), Resource.Source.EXPIRED)
    )

    /**
     * Starts from the cached saldo, or 0.0 when no session is stored, so the relay always has a
     * value; incrementSaldoBy depends on this.
     */
    private val balanceRelay: BehaviorRelay<Double> =
        BehaviorRelay.createDefault(local.sessionInfo()?.saldo ?: 0.0)

    /**
     * Has no starting value and is fed only by signIn and loadSessionInfo, so anything built on it
     * waits for the first successful session response.
     */
    private val sessionInfoRelay = BehaviorRelay.create<Resource<SessionInfo>>()

    private val restrictionsAttributesRelay = BehaviorRelay.create<SessionInfo.Attributes>()

    /**
     * startWith gives the restriction streams an empty list at once, so the combineLatest calls in
     * the is*Restricted methods can emit before any session has loaded.
     */
    private val restrictionsObservable: Observable<List<AuthInfo.UserRestriction>> = sessionInfoRelay
        .filter(UserControllerRestrictionsObservableClosure)
        .map(UserControllerRestrictionsObservableClosure2)
        .map(UserControllerRestrictionsObservableClosure3)
        .startWith(emptyList<AuthInfo.UserRestriction>())

    /**
     * Has no starting value, so the verification stream in the init block below stays silent until
     * a process-state list is pushed here.
     */
    internal val processStates = BehaviorRelay.create<List<ProcessState>>()

    /**
     * Seeded from the handle at construction; protected so subclasses of this open class can push
     * to it.
     */
    protected val isSignedInRelay = BehaviorRelay.createDefault<Boolean>(isSignedIn())

    private val userSettingsInfoRelay = BehaviorRelay.create<UserSettingsInfo>()

    init {
        analyticController.setUserProperty(
            "is_logged_in",
            handle.isSignedIn.toInt().toString()
        )
    }

    /**
     * Этот поток отвечает за состояние верификации пользователя
     */
    init {
        // combineLatest emits only after all four sources have emitted. Because processStates and
        // sessionInfoRelay start empty, the subscriber runs later, after construction has assigned
        // verificationStatusRelay. The subscription is never disposed, and errors go to
        // UserControllerClosure5.
        Observable
            .combineLatest(
                processStates,
                sessionInfoRelay.filter(UserControllerClosure).map(UserControllerClosure2),
                DebugConfig.userStatusOverride,
                DebugConfig.verificationStatus,
                UserControllerClosure3
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { dto -> verificationStatusRelay.accept(dto) },
                UserControllerClosure5
            )
    }

    /**
     * Starts as Ok. It is later overwritten by the stream above, by setVerificationStatus, and by
     * cancelProcess, which sets HasNoProcess on completion.
     */
    private val verificationStatusRelay: BehaviorRelay<VerificationStatusDTO> =
        BehaviorRelay.createDefault(
            VerificationStatusDTO.Ok()
        )

    override fun getSessionInfoVOObservable(): Observable<Resource<SessionInfoVO>> = sessionInfoVORelay

    override fun getRestrictionsInfoObservable(): Observable<SessionInfo.Attributes> =
        restrictionsAttributesRelay

    override fun getUserSettings(): Observable<UserSettingsInfo> = userSettingsInfoRelay

    override fun isSignedIn(): Boolean = handle.isSignedIn

    override fun getBalanceObservable(): Observable<Double> = balanceRelay

    /**
     * Emits one combined value after each of the three restriction streams has emitted. Each call
     * builds a new chain.
     */
    override fun getRestrictions(): Observable<List<Restriction>> =
        Observable
            .combineLatest(
                isBetRestricted(),
                isDepositRestricted(),
                isWithdrawalRestricted(),
                UserControllerRestrictionsClosure
            )

    override fun isSignedInObservable(): Observable<Boolean> = isSignedInRelay

    /**
     * Returns null whenever the handle reports signed out, even if local storage still holds
     * credentials.
     */
    override fun getClientId(): Long? = if (isSignedIn()) local.clientId() else null
    override fun getPassword(): String ?= if (isSignedIn()) local.password() else null

    /**
     * Combines the debug test restrictions, the session restrictions (with repeats dropped by
     * distinctUntilChanged) and the testRestrictionsEnabled flag. The closure decides which source
     * wins. defaultIfEmpty emits an empty list only if the combined stream completes without any
     * item.
     */
    override fun isBetRestricted(): Observable<List<Restriction>> =
        Observable.combineLatest(
            TestRestrictions
                .betRestrictions
                .map(UserControllerIsBetRestrictedClosure),
            restrictionsObservable
                .distinctUntilChanged()
                .map(UserControllerIsBetRestrictedClosure2),
            DebugConfig.testRestrictionsEnabled,
            UserControllerIsBetRestrictedClosure3
        ).defaultIfEmpty(emptyList())

    override fun isDepositRestricted(): Observable<List<Restriction>> =
        Observable.combineLatest(
            TestRestrictions
                .depositlRestrictions
                .map(UserControllerIsDepositRestrictedClosure),
            restrictionsObservable
                .distinctUntilChanged()
                .map(UserControllerIsDepositRestrictedClosure2),
            DebugConfig.testRestrictionsEnabled,
            UserControllerIsDepositRestrictedClosure3
        ).defaultIfEmpty(emptyList())

    override fun isWithdrawalRestricted(): Observable<List<Restriction>> =
        Observable.combineLatest(
            TestRestrictions
                .withdrawalRestrictions
                .map(UserControllerIsWithdrawalRestrictedClosure),
            restrictionsObservable
                .distinctUntilChanged()
                .map(UserControllerIsWithdrawalRestrictedClosure2),
            DebugConfig.testRestrictionsEnabled,
            UserControllerIsWithdrawalRestrictedClosure3
        ).defaultIfEmpty(emptyList())

    /**
     * Reads the cached session directly rather than balanceRelay, so values pushed by
     * updateUserSaldo or incrementSaldoBy are not reflected here.
     */
    override fun getBalance(): Double = local.sessionInfo()?.saldo ?: 0.0

    /**
     * Any missing step in the chain (signed out, no session, no currency info, or an empty code)
     * falls back to DEFAULT_CURRENCY_CODE. For example, "usd" becomes "USD". Currency.getInstance
     * throws IllegalArgumentException for a code that is not a known ISO 4217 code.
     */
    override fun getCurrency(): Currency {
        val currencyCode: String = if (isSignedIn()) {
            local.sessionInfo()?.currencyInfo?.currency
                ?.uppercase()
                ?.let {
                    if (it.isEmpty()) {
                        DEFAULT_CURRENCY_CODE
                    } else {
                        it
                    }
                } ?: run {
                DEFAULT_CURRENCY_CODE
            }
        } else {
            DEFAULT_CURRENCY_CODE
        }
        return Currency.getInstance(currencyCode)
    }

    override fun getSessionInfo(): SessionInfo? = local.sessionInfo()

    override fun setVerificationStatus(verificationStatusDTO: VerificationStatusDTO) {
        verificationStatusRelay.accept(verificationStatusDTO)
    }

    override fun updateUserSaldo(saldo: Double) {
        balanceRelay.accept(saldo)
    }

    /**
     * Publishes the client saldo carried by the coupon of a successful bet.
     */
    override fun updateUserSaldo(status: IBetController.Status.Success) {
        balanceRelay.accept(
            if (status.coupon.freeBetId != null) status.coupon.clientSaldo else status.coupon.clientSaldo
        )
    }

    override fun incrementSaldoBy(sum: Double) {
        // The non-null assertion holds because balanceRelay is created with a default. For
        // example, 100.0 with a sum of 25.5 gives 125.5, and a negative sum lowers the balance.
        balanceRelay.accept(balanceRelay.value!! + sum)
    }

    /**
     * The side effects run only when the returned Single is subscribed and the response succeeds.
     * Restriction attributes are published before the session relays, followed by the balance and
     * the sign-in flag. Settings loading and push registration then start without being awaited.
     */
    override fun signIn(id: String, password: String): Single<AuthInfo> {
        return handle.signIn(id, password)
            .doOnSuccessfulResponse {
                it.attributes?.let { attributes -> updateSessionRestrictions(attributes) }
                sessionInfoRelay.accept(Resource.Success(it, Resource.Source.ACTIVE))
                sessionInfoVORelay.accept(
                    Resource.Success(SessionInfoVO.create(it), Resource.Source.ACTIVE)
                )
                balanceRelay.accept(it.saldo)
                Crashlytics.setUserIdentifier(it.clientId.toString())
                analyticController.setUserProperty("is_logged_in", 1.toString())
                isSignedInRelay.accept(true)
                loadUserSettings()
                pushRegister()
            }
    }

    /**
     * Unlike signIn, this does not touch isSignedInRelay or push registration. It loads settings
     * only when none are cached yet, so repeated session refreshes do not refetch them.
     */
    override fun loadSessionInfo(): Single<AuthInfo> =
        handle
            .sessionInfo()
            .doOnSuccessfulResponse {
                it.attributes?.let { attributes -> updateSessionRestrictions(attributes) }
                getClientId()?.let { clientId -> analyticController.setUserId(clientId) }
                analyticController.setUserProperty(
                    "is_test",
                    (it.attributes?.isTestClient ?: false).toInt().toString()
                )
                analyticController.setUserProperty(
                    "is_logged_in",
                    1.toString()
                )
                balanceRelay.accept(it.saldo)
                sessionInfoRelay.accept(Resource.Success(it, Resource.Source.ACTIVE))
                sessionInfoVORelay.accept(
                    Resource.Success(SessionInfoVO.create(it), Resource.Source.ACTIVE)
                )
                if (!userSettingsInfoRelay.hasValue()) {
                    loadUserSettings()
                }
            }

    private fun updateSessionRestrictions(attributes: AuthInfo.Attributes) {
        restrictionsAttributesRelay.accept(attributes)
    }

    /**
     * Fire-and-forget: the disposable is dropped, and the result reaches observers through
     * userSettings, which pushes into userSettingsInfoRelay.
     */
    private fun loadUserSettings() {
        userSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                UserControllerLoadUserSettingsClosure,
                UserControllerLoadUserSettingsClosure2
            )
    }

    override fun getVerificationStatus(): Observable<VerificationStatusDTO> =
        verificationStatusRelay

    /**
     * Maps the status subtype to a cancel type. Any other subtype throws IllegalStateException at
     * the moment of the call, before a Completable exists. Only a successful completion resets the
     * status to HasNoProcess.
     */
    override fun cancelProcess(verificationStatusDTO: VerificationStatusDTO): Completable =
        when (verificationStatusDTO) {
            is VerificationStatusDTO.WaitsForVerification -> {
                processStateHandle.cancelProcess(
                    verificationStatusDTO.processId,
                    ProcessStateHandle.CanelProcessType.VERIFICATION
                )
            }
            is VerificationStatusDTO.HasProcess  -> {
                processStateHandle.cancelProcess(
                    verificationStatusDTO.processId,
                    when (verificationStatusDTO.type) {
                        VerificationMethodFragment.Type.QIWI_VERIFICATION -> ProcessStateHandle.CanelProcessType.QIWI
                        VerificationMethodFragment.Type.CARD_VERIFICATION -> ProcessStateHandle.CanelProcessType.CARD
                    }
                )
            }
            else -> throw IllegalStateException(
                "This action can not be done for ${verificationStatusDTO::class.java}"
            )
        }.toCompletable()
            .doOnComplete { verificationStatusRelay.accept(VerificationStatusDTO.HasNoProcess()) }


    /**
     * Both an error and an empty source are replaced by an empty ProcessStateResponse, so the
     * final step always receives exactly one item. That step is given this controller.
     */
    override fun loadProcessStateInfo(): Completable =
        processStateHandle
            .processState
            .toObservable()
            .onErrorReturnItem(ProcessStateResponse())
            .defaultIfEmpty(ProcessStateResponse())
            .map(UserControllerLoadProcessStateInfoClosure)
            .flatMapCompletable(UserControllerLoadProcessStateInfoClosure2(this))


    /**
     * Runs loadSessionInfo for its side effects and discards the AuthInfo.
     */
    override fun updateSession(): Completable =
        loadSessionInfo()
            .toCompletable()

    /**
     * On success, shares the settings with the relay, with Crashlytics (email) and with the Zopim
     * chat visitor profile.
     */
    override fun userSettings(): Single<UserSettingsInfo> {
        return handle.userSettings()
            .doOnSuccessfulResponse {
                userSettingsInfoRelay.accept(it)
                Crashlytics.setUserEmail(it.email)
                ZopimChat.setVisitorInfo(
                    VisitorInfo.Builder()
                        .name(it.name)
                        .email(it.email)
                        .phoneNumber(it.phoneNumber)
                        .build()
                )
            }
    }

    /**
     * Local state is reset in doOnSubscribe, before the server answers, so observers see the user
     * as signed out even if the request fails. History is cleared after either success or error.
     */
    override fun signOut(): Single<AuthInfo> =
        handle
            .signOut()
            .doOnSubscribe {
                pushUnregister()
                isSignedInRelay.accept(false)
                sessionInfoVORelay.accept(
                    Resource.Success(SessionInfoVO.NonAuthorized(), Resource.Source.ACTIVE)
                )
                analyticController.dropUserProperties()
                analyticController.setUserProperty(
                    "is_logged_in",
                    0.toString()
                )
                // Pin and fingerprint deletion are started here and not awaited; their results and
                // errors go to the closure objects.
                pinCodeProvider.deletePin().subscribe(UserControllerSignOutClosure1x1, UserControllerSignOutClosure1x2)
                pinCodeProvider.deleteFingerprint().subscribe(UserControllerSignOutClosure1x3, UserControllerSignOutClosure1x4)
            }
            .doAfterTerminate { historyManager.clear() }

    /**
     * ignoreElement drops the response. Errors are passed to the closure and then swallowed by
     * onErrorComplete, so a failed registration never reaches signIn.
     */
    private fun pushRegister() {
        subscriptionHandle
            .register()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .ignoreElement()
            .doOnError(UserControllerPushRegisterClosure)
            .onErrorComplete()
            .subscribe()
    }

    private fun pushUnregister() {
        subscriptionHandle
            .unregister()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .ignoreElement()
            .doOnError(UserControllerPushUnregisterClosure)
            .onErrorComplete()
            .subscribe()
    }

}
