/*
 * Runs a sign-up, verification or video verification process as a web page and turns the page's
 * callbacks into app state. On creation it reads the payload from saved state and picks a toolbar
 * title. It then rebuilds the process URL with device, session, analytics and process query
 * parameters each time the application locale emits, and publishes the URL to processUrl. The page
 * reports back through the notify methods: state changes save or clear stored process ids and
 * update verification states, and redirects may first switch the session to the client the page
 * names. Background subscriptions are added to scopesProvider.onClearDisposables.
 */
package com.meldalor.process.web.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.android.extension.appendOptionalQueryParameter
import com.meldalor.core.api.DebugConfig
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.applyIoSchedulers
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.uc.IUpdateProfileUC
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.api.usecase.IAcceptSessionInfoUC
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC
import com.meldalor.ident.api.domain.controller.IVerificationController
import com.meldalor.process.commons.domain.ProcessBriefState
import com.meldalor.process.web.R
import com.meldalor.process.web.domain.repository.IProcessDataRepository
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.process.web.ui.event.ProcessCloseEvent
import com.meldalor.process.web.ui.event.ProcessRedirectEvent
import com.meldalor.process.web.ui.vo.ErrorWithRedirect
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class ProcessWebViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    localeManager: ILocaleManager,
    private val deviceInfo: IDeviceInfo,
    private val sessionWatcher: ISessionController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val acceptSessionInfoUC: IAcceptSessionInfoUC,
    private val updateProfileUC: IUpdateProfileUC,
    private val createAuthProcessUC: ICreateAuthProcessUC,
    private val profileWatcher: IProfileController.Watcher,
    private val verificationWatcher: IVerificationController.Watcher<*, *>,
    private val verificationConsumer: IVerificationController.Consumer<*, *>,
    private val contentRepository: IContentRepositoryRx,
    private val themeManager: IThemeManager,
    private val analyticsController: IAnalyticsController,
    private val processDataRepository: IProcessDataRepository,
    private val appFeatures: IAppFeatures
) : BaseViewModel(scopesProvider, schedulersProvider), IProcessWebViewModel {

    /**
     * The PROCESS_ values are sent as the "type" query parameter and compared with the type the
     * page reports; the KEY_ values are the storage keys for process ids in processDataRepository.
     */
    companion object {
        private const val PROCESS_SIGN_UP = "registration"
        private const val PROCESS_IDENT = "verification"

        private const val KEY_SIGN_UP = "sign_up"
        private const val KEY_IDENT = "ident"
    }

    /**
     * Read once in init; every URL build and callback branches on payload.process.
     */
    private val payload: ProcessWebPayload

    override val processUrl: MutableLiveData<String> = MutableLiveData()
    override val redirectEvent: SingleLiveEvent<ProcessRedirectEvent> = SingleLiveEvent()
    override val closeEvent: SingleLiveEvent<ProcessCloseEvent> = SingleLiveEvent()
    override val shouldShowBlockingProgress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries the failure together with the login link and exitProcess, so the screen can still
     * redirect after showing the error.
     */
    override val errorData: SingleLiveEvent<ErrorWithRedirect> = SingleLiveEvent()

    /**
     * Initial title chosen from the process kind; notifyOnHeaderChange can later replace what
     * toolbarTitle shows.
     */
    private val headerString: IStringVO
    override val toolbarTitle: MutableLiveData<IStringVO>

    init {
        // The view model cannot be built without a "payload" entry; a missing one throws instead
        // of falling back to a default process.
        payload = savedStateHandle.get<ProcessWebPayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${ProcessWebPayload::class.java.canonicalName} missing"
            )

        // Exhaustive over the three process kinds, so a new kind must also be handled here and in
        // createProcessUrl.
        headerString = when (payload.process) {
            is ProcessWebPayload.Process.SignUp -> {
                IStringVO.Resource(R.string.section_sign_up)
            }
            is ProcessWebPayload.Process.Ident -> {
                IStringVO.Resource(R.string.section_verification)
            }
            ProcessWebPayload.Process.VideoIdent -> {
                IStringVO.Resource(R.string.empty)
            }
        }

        toolbarTitle = MutableLiveData(headerString)

        // Only video verification closes by itself: each session emission whose videoIdentState is
        // SUCCESFUL or NOTREQUIRED posts a close event, so repeated matching emissions post
        // repeated events.
        if (payload.process == ProcessWebPayload.Process.VideoIdent) {
            sessionWatcher.rxSessionInfo
                .filterSome()
                .filter {
                    it.videoIdentState == SessionInfo.VideoIdentState.SUCCESFUL ||
                            it.videoIdentState == SessionInfo.VideoIdentState.NOTREQUIRED
                }
                .subscribe {
                    closeEvent.postValue(ProcessCloseEvent)
                }
                .addTo(scopesProvider.onClearDisposables)
        }

        // A new URL is built for every locale emission, so the page reloads with the current lang;
        // the build is subscribed on the io scheduler because createProcessUrl blocks on analytics
        // calls.
        localeManager.rxApplicationLocale
            .flatMapSingle {
                createProcessUrl()
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribeTo(processUrl)
    }

    /**
     * fromCallable defers every read (device info, session ids, stored process id, theme) until
     * subscription, so each rebuild picks up current values. The fixed parameters come first, then
     * testProcess, then any sign-up extras.
     */
    private fun createProcessUrl(): Single<String> = Single.fromCallable {
        Uri.parse(payload.url).buildUpon()
            .appendQueryParameter("deviceId", deviceInfo.deviceId)
            .appendQueryParameter(
                "analyticsId",
                try {
                    // Waits for the analytics id; any exception becomes null, and an empty
                    // optional also ends up as null.
                    analyticsController.analyticsId.blockingGet()
                } catch (e: Exception) {
                    null
                }?.toNullable()
            )
            .appendQueryParameter("sysId", deviceInfo.sysId.toString())
            .appendQueryParameter("platform", deviceInfo.requestPlatform)
            .appendQueryParameter("appVersion", deviceInfo.appVersionName)
            .appendOptionalQueryParameter("clientId", sessionWatcher.clientId?.toString())
            .appendOptionalQueryParameter("fsid", sessionWatcher.fsid)
            .appendQueryParameter(
            "type", when (payload.process) {
                is ProcessWebPayload.Process.SignUp -> PROCESS_SIGN_UP
                is ProcessWebPayload.Process.Ident,
                ProcessWebPayload.Process.VideoIdent -> PROCESS_IDENT
            }
        )
            .appendOptionalQueryParameter(
                "processId", when (payload.process) {
                    is ProcessWebPayload.Process.Ident -> processDataRepository.getProcessId(KEY_IDENT)
                    is ProcessWebPayload.Process.SignUp -> processDataRepository.getProcessId(KEY_SIGN_UP)
                    is ProcessWebPayload.Process.VideoIdent -> null
                }
            )
            .appendOptionalQueryParameter(
                "advertInfo",
                try {
                    // Same pattern as analyticsId: a failing advertInfo lookup yields null and is
                    // passed to appendOptionalQueryParameter.
                    analyticsController.advertInfo.blockingGet()
                } catch (e: Exception) {
                    null
                }?.toNullable()
            )
            .appendQueryParameter("lang", deviceInfo.localeISO2)
            .appendQueryParameter("theme", themeManager.getThemeId())
            .appendQueryParameter("webview", "true")
            .let {
                // testProcess=true is sent only when DebugConfig.devPrototype is set.
                val maybeTestTag = if (DebugConfig.devPrototype) "true" else null

                it.appendOptionalQueryParameter("testProcess", maybeTestTag)
            }
            .let { builder ->
                (payload.process as? ProcessWebPayload.Process.SignUp)
                    ?.queryParameters
                    ?.let { parameters ->
                        parameters.entries.fold(builder) { acc, (key, value) ->
                            acc.appendOptionalQueryParameter(key, value)
                        }
                    }
                    ?: builder
            }
            .build()
            .toString()
    }

    /**
     * For "registration" the reported state decides whether the sign-up process id is kept or
     * cleared. For "verification" the reported state is merged into the verification states. Any
     * other type is ignored.
     */
    override fun notifyOnProcessStateChanged(
        type: String,
        processKind: String?,
        processId: String?,
        processState: String?,
    ) {
        // Everything inside this block handles non-sign-up types and returns before the sign-up
        // logic below.
        if (type != PROCESS_SIGN_UP) {
            // Verification updates without a state are ignored, as are unknown types.
            if (type != PROCESS_IDENT || processState == null) {
                return
            }
            // A state without processKind cannot form a ProcessBriefState, so only the completion
            // handling below still runs.
            if (processKind != null) {
                val processBriefState = ProcessBriefState(processKind, processId, processState)

                verificationConsumer.acceptProcessStates(
                    createUpdatedProcessStatesList(processBriefState)
                )
            }
            // On completion the stored ident id is dropped so the next URL starts fresh, and
            // profile and session are refreshed in the background with their results ignored.
            if (processState == "completed") {
                processDataRepository.removeProcessId(KEY_IDENT)
                updateProfileUC()
                    .applyIoSchedulers()
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)

                sessionUpdater.updateSession()
                    .applyIoSchedulers()
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
            }
            return
        }
        // Terminal sign-up states clear the stored id. Any other state, including null, stores
        // processId, so a later URL build sends it as processId and the page can resume that
        // process.
        when (processState) {
            "completed", "rejected", "error" -> {
                processDataRepository.removeProcessId(KEY_SIGN_UP)
            }
            "cancelled" -> processDataRepository.removeProcessId(KEY_SIGN_UP)
            else -> processDataRepository.saveProcessId(KEY_SIGN_UP, processId)
        }
    }

    /**
     * The password is kept per processId until a redirect for that process finishes the session
     * switch; it is removed only in the success callback there.
     */
    override fun notifyOnPasswordReceived(password: CharArray, processId: String) {
        processDataRepository.savePassword(processId, password)
    }

    /**
     * A redirect naming another client triggers a session switch before the redirect event;
     * otherwise the redirect is posted at once.
     */
    override fun notifyOnProcessRedirect(
        exitProcess: Boolean,
        url: String?,
        fsid: String?,
        clientId: String?,
        processId: String?,
    ) {
        // Logout is handled in the app: it signs out and posts no redirect event.
        if (url == "/logout") {
            sessionUpdater.signOut()
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
            return
        }

        val deepLink = with(url) {
            if (this != null && !startsWith("http")) {
                val siteBase = appFeatures.siteBaseUrl.removeSuffix("/")

                Uri.withAppendedPath(Uri.parse(siteBase), this).toString()
            } else {
                this
            }
        }
        // Fallback target whenever the session switch ends in an error.
        val loginLink = with(appFeatures.siteBaseUrl.removeSuffix("/")) {
            Uri.withAppendedPath(
                Uri.parse(this),
                "login"
            ).toString()
        }

        // A switch happens only when the page gives both ids and the client differs from the
        // current profile's. A non-numeric clientId makes toLong throw inside the stream, which
        // ends in the error callback.
        if (processId != null && clientId != null && clientId != profileWatcher.clientId?.toString()) {
            // Read before the stream starts; a null password means the page did not hand one over
            // for this process.
            val password = processDataRepository.getPassword(processId)

            // If the super-registration state names an ident process, that id is stored under
            // KEY_IDENT so the next verification URL carries it.
            processDataRepository.getCpsSuperRegistrationProcessState(processId)
                .subscribeOn(schedulersProvider.ioScheduler)
                .flatMapCompletable { optionalIdentProcessId ->
                    Completable.fromAction {
                        optionalIdentProcessId.toNullable()?.also { identProcessId ->
                            processDataRepository.saveProcessId(KEY_IDENT, identProcessId)
                        }
                    }
                }
                .andThen(
                    Single.defer {
                        if (fsid != null) {
                            sessionUpdater.updateSession(clientId.toLong(), fsid)
                        } else {
                            val exception = IllegalStateException("FSID not found")

                            Single.just(FallibleInstance.Error(ErrorData.fromException(exception)))
                        }
                    }
                )
                .flatMap { fallibleSessionInfo ->
                    when (fallibleSessionInfo) {
                        is FallibleInstance.Success -> {
                            // The session is accepted with the stored password only when one
                            // exists; either way this branch counts as success and leads to the
                            // deep link.
                            if (fsid != null) {
                                if (password != null) {
                                    // Don't care about the returned value.
                                    acceptSessionInfoUC(
                                        clientId = clientId.toLong(),
                                        password = password,
                                        fsid = fsid,
                                        sessionInfo = fallibleSessionInfo.instance
                                    )
                                }

                                Single.just(FallibleInstance.Success(Unit))
                            } else {
                                val exception = IllegalStateException("FSID not found")
                                val instance = ErrorData.fromException(exception)

                                Single.just(FallibleInstance.Error(instance))
                            }
                        }
                        is FallibleInstance.Error -> {
                            // When the session update fails, a stored password starts an account
                            // login, and its result decides the redirect. Without a password the
                            // failure is treated as success, so the user still reaches the deep
                            // link.
                            if (password != null) {
                                createAuthProcessUC(clientId, password, LoginMethod.ACCOUNT)
                            } else {
                                Single.just(FallibleInstance.Success(Unit))
                            }
                        }
                    }
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .doOnSubscribe {
                    // The blocking progress is shown on subscribe and hidden in doFinally, which
                    // runs on success, error or disposal.
                    shouldShowBlockingProgress.postValue(true)
                }
                .doFinally {
                    shouldShowBlockingProgress.postValue(false)
                }
                .subscribe(
                    { result ->
                        processDataRepository.removePassword(processId)

                        // An Error result sends the user to the login page; a Success result sends
                        // them to the requested deep link.
                        if (result is FallibleInstance.Error) {
                            performImmediateRedirect(exitProcess = exitProcess, url = loginLink)
                        } else if (result is FallibleInstance.Success) {
                            performImmediateRedirect(exitProcess = exitProcess, url = deepLink)
                        }
                    },
                    { e ->
                        Timber.e(e)

                        // Stream failures are logged and surfaced with the login link; the stored
                        // password is not removed on this path.
                        errorData.postValue(
                            ErrorWithRedirect(
                                errorData = ErrorData.fromException(e),
                                exitProcess = exitProcess,
                                url = loginLink
                            )
                        )
                    }
                )
                .addTo(scopesProvider.onClearDisposables)
        } else {
            performImmediateRedirect(exitProcess = exitProcess, url = deepLink)
        }
    }

    override fun notifyOnHeaderChange(header: IStringVO) {
        // setValue requires the main thread, unlike the postValue calls used elsewhere.
        toolbarTitle.value = header
    }

    override fun setIsInFilePickerMode(isInFilePickerMode: Boolean) {
        // Forwards the picker mode to the repository, where other code can read it.
        processDataRepository.setIsInFilePickerMode(isInFilePickerMode)
    }

    private fun performImmediateRedirect(exitProcess: Boolean, url: String?) {
        // Uses postValue because it is also called from subscription callbacks off the main
        // thread.
        redirectEvent.postValue(
            ProcessRedirectEvent(
                exitProcess = exitProcess,
                url = url
            )
        )
    }

    /**
     * Replaces every entry whose processId equals the update's, and appends the update when none
     * matches. For example, [A(id1), B(id2)] updated with id2 gives [A, new]; with id3 it gives
     * [A, B, new]. A null processId matches entries whose id is also null.
     */
    private fun createUpdatedProcessStatesList(
        updatedProcessBriefState: ProcessBriefState
    ): List<ProcessBriefState> {
        val processBriefStates = verificationWatcher.processBriefStates

        var replaced = false

        return buildList(processBriefStates.size) {
            processBriefStates.forEach { processBriefState ->
                val actualState = if (processBriefState.processId == updatedProcessBriefState.processId) {
                    replaced = true

                    updatedProcessBriefState
                } else {
                    processBriefState
                }

                add(actualState)
            }

            if (!replaced) {
                add(updatedProcessBriefState)
            }
        }
    }
}
