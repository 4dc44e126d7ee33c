/*
 * Runs the screen side of the email add, confirm or change flow. It turns the flow callback's
 * screen and status streams into LiveData view state and one-shot events, and passes user input
 * either to the current step's callback or to the process handle. Every user action posts true to
 * the blocking progress dialog. The next screen-state emission, or any status other than
 * Processing, clears it again. `newEmail` is stored when the process is created, so the code-entry
 * step can show that address and save it as an extra.
 */
package com.meldalor.email.impl.fon.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.toMaybe
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.email.impl.fon.R
import com.meldalor.email.impl.fon.domain.data.CreateProcess
import com.meldalor.email.impl.fon.domain.data.SendCode
import com.meldalor.email.impl.fon.domain.handle.EmailHandle
import com.meldalor.email.impl.fon.ui.data.EmailFlowType
import com.meldalor.email.impl.fon.ui.data.EmailProcessCancellation
import com.meldalor.email.impl.fon.ui.data.EmailProcessError
import com.meldalor.email.impl.fon.ui.data.EmailProcessRejection
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.viewmodel.data.EmailScreenState
import com.meldalor.email.impl.fon.ui.viewmodel.data.EmailStatusState
import com.meldalor.process.commons.ui.viewmodel.ProcessOrchestratorViewModel
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

internal class EmailOrchestratorViewModel(
		scopeProvider: IScopesProvider,
		schedulerProvider: ISchedulerProvider,
		private val flowCallback: EmailFlowCallback,
		private val handle: EmailHandle,
		private val profileUpdater: IProfileController.Updater,
		private val profileWatcher: IProfileController.Watcher
) : ProcessOrchestratorViewModel<EmailViewState>(scopeProvider, schedulerProvider, handle), IEmailOrchestratorViewModel {
	companion object{
		/**
		 * Extra key under which the entered email is saved in the handle, so the code step can
		 * read it back when `newEmail` is null in this instance.
		 */
		private const val EXTRA_EMAIL = "change_email"
	}

	//region Reactive data flow
	private var newEmail: String? = null

	/**
	 * The progress dialog is hidden after each screen state is passed downstream. This stream is
	 * subscribed three times, so each emission posts false once per subscriber.
	 */
	private val rxScreenState: Observable<EmailScreenState> = flowCallback.rxScreenState
		.doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

	/**
	 * `filterSome` drops empty optionals. Processing keeps the dialog up; every other status hides
	 * it.
	 */
	private val rxStatusState = flowCallback.rxStatusState
		.filterSome()
		.doAfterNext {
			if (it != EmailStatusState.Processing){
				isShowingBlockingProgressDialog.postValue(false)
			}
		}

	//endregion Reactive data flow

	//region Profile items
	private fun getCurrentEmail(): String? =
		with(profileWatcher.profile){
			this?.emailInfo?.email
		}

	/**
	 * Gives false when there is no profile or no email info.
	 */
	override val isEmailConfirmed: Boolean
		get() = with(profileWatcher.profile){
			this?.emailInfo?.isConfirmed ?: false
		}

	//endregion Profile items

	//region Toolbar items
	override val toolbarTitle: MutableLiveData<IStringVO> =
		MutableLiveData(
			when(getFlowType()){
				// The title is chosen once, from the profile at construction time, and does not
				// change later in the flow.
				EmailFlowType.ADD -> IStringVO.Resource(R.string.title_add_email)
				EmailFlowType.CONFIRM -> IStringVO.Resource(R.string.title_confirm_email)
				EmailFlowType.CHANGE -> IStringVO.Resource(R.string.title_change_email)
			}
		)

	//endregion Toolbar items

	//region Process state items
	override val rxProcessNonTerminalError: Observable<EmailProcessError> = Observable
		.merge(
			rxScreenState.switchMapMaybe { extractNonTerminalError(it) },
			rxStatusState.ofType(EmailStatusState.NonTerminalError::class.java)
				.map { EmailProcessError.fromError(it) }
		)

	/**
	 * Terminal, rejection and cancellation events all come only from the status stream.
	 * Non-terminal errors also come from errors attached to SendCode screen states.
	 */
	private val rxProcessTerminalError = rxStatusState.ofType(EmailStatusState.TerminalError::class.java)
		.map { EmailProcessError.fromError(it) }

	private val rxProcessRejection = rxStatusState.ofType(EmailStatusState.Rejected::class.java)
		.map { EmailProcessRejection(it.rejectionCode, it.processState.suggestedRejectionMessage ?: "") }

	private val rxCancellation = rxStatusState.ofType(EmailStatusState.Cancelled::class.java)
		.map { EmailProcessCancellation }

	/**
	 * These four events are posted with `postValue`, because the init block feeds them from
	 * background schedulers.
	 */
	override val processTerminalError: SingleLiveEvent<EmailProcessError> = SingleLiveEvent()
	override val processNonTerminalError: SingleLiveEvent<EmailProcessError> = SingleLiveEvent()
	override val processRejection: SingleLiveEvent<EmailProcessRejection> = SingleLiveEvent()
	override val processCancellation: SingleLiveEvent<EmailProcessCancellation> = SingleLiveEvent()

	override val viewState: MutableLiveData<EmailViewState> = MutableLiveData()

	//endregion Process state items

	//region Init
	init{
		// Each subscription is added to `onClearDisposables`, so it lives until the view model is
		// cleared.
		rxProcessRejection
			.subscribeOn(schedulersProvider.ioScheduler)
			.subscribe { processRejection.postValue(it) }
			.addTo(scopesProvider.onClearDisposables)

		rxProcessTerminalError
			.subscribeOn(schedulersProvider.ioScheduler)
			.subscribe { processTerminalError.postValue(it) }
			.addTo(scopesProvider.onClearDisposables)

		rxProcessNonTerminalError
			.subscribeOn(schedulersProvider.ioScheduler)
			.subscribe { processNonTerminalError.postValue(it) }
			.addTo(scopesProvider.onClearDisposables)

		rxCancellation
			.subscribeOn(schedulerProvider.ioScheduler)
			.subscribe{ processCancellation.postValue(it) }
			.addTo(scopesProvider.onClearDisposables)

		// `switchMapSingle` drops any conversion still pending when a newer screen state arrives,
		// so only the view state for the latest screen is posted.
		rxScreenState
			.switchMapSingle{ convertToViewState(it) }
			.subscribeOn(schedulersProvider.computationScheduler)
			.subscribe{ viewState.postValue(it) }
			.addTo(scopesProvider.onClearDisposables)

		// On completion the profile is re-fetched and the result is discarded. Later reads of
		// `profileWatcher` therefore depend on this refresh.
		rxScreenState
			.filter { it is EmailScreenState.Completed }
			.flatMapSingle { profileUpdater.profile() }
			.subscribeOn(schedulersProvider.ioScheduler)
			.subscribe()
			.addTo(scopesProvider.onClearDisposables)
	}

	/**
	 * Worked out again from the profile on every call. A null or empty email gives ADD, an
	 * unconfirmed email gives CONFIRM, and a confirmed email gives CHANGE.
	 */
	private fun getFlowType(): EmailFlowType = when {
		getCurrentEmail().isNullOrEmpty() -> EmailFlowType.ADD
		!isEmailConfirmed -> EmailFlowType.CONFIRM
		else -> EmailFlowType.CHANGE
	}

	//endregion Init

	//region Process
	override fun acceptCreateProcess(newEmail: String) {
		// The cast that follows throws unless `flowCallback.state` is currently
		// `CreateProcessState`. The UI must call this only on the create step. Only the email is
		// sent; the other two fields are null.
		isShowingBlockingProgressDialog.postValue(true)
		// Kept for the SendCode view state and for `cacheEmailNumber`.
		this.newEmail = newEmail
		(flowCallback.state as EmailScreenState.CreateProcessState)
			.callback
			.requestNext(CreateProcess(newEmail, null, null))
	}

	/**
	 * Requires `flowCallback.state` to be `SendCodeState`, otherwise the cast throws.
	 */
	override fun acceptCode(code: String) {
		isShowingBlockingProgressDialog.postValue(true)
		(flowCallback.state as EmailScreenState.SendCodeState)
			.callback
			.requestNext(SendCode(code))
	}

	/**
	 * These three calls only show the dialog and delegate to the handle. The dialog is hidden once
	 * the resulting state or status arrives.
	 */
	override fun cancelProcess() {
		isShowingBlockingProgressDialog.postValue(true)
		handle.terminateProcess()
	}

	override fun startNewProcess() {
		isShowingBlockingProgressDialog.postValue(true)
		handle.startNewProcess()
	}

	override fun continueProcess() {
		isShowingBlockingProgressDialog.postValue(true)
		handle.continueProcess()
	}

	//endregion Process

	//region Screen state handling
	private fun convertToViewState(state: EmailScreenState): Single<EmailViewState> = when(state){
		is EmailScreenState.Init -> EmailViewState.InitViewState().toSingle()

		is EmailScreenState.CreateProcessState -> EmailViewState.CreateProcessViewState(
			type = getFlowType(),
			currentEmail = getCurrentEmail()
		).toSingle()

		is EmailScreenState.SendCodeState -> {
			// The view state is built as soon as this argument is evaluated, and it is emitted
			// after the cache write completes. If `newEmail` is null, the saved extra is read with
			// `blockingGet`, which blocks the computation thread. A failed cache write is logged
			// and swallowed, so the view state is still emitted.
			cacheEmailNumber().toSingleDefault(
				EmailViewState.SendCodeViewState(
					type = getFlowType(),
					email = newEmail ?: handle.getExtra<String>(EXTRA_EMAIL).blockingGet(),
					callback = state.callback,
					error = state.error,
					codeLength = state.codeLength,
					sendCodeRemainingAttempts = state.sendCodeRemainingAttempts,
					resendCodeIntervalSeconds = state.resendCodeIntervalSeconds
				)
			)
		}
		is EmailScreenState.Completed -> EmailViewState.CompletedState(
			getProcessCompletedText()
		).toSingle()
	}

	/**
	 * Only SendCode states can carry a non-terminal error; every other state yields empty.
	 */
	private fun extractNonTerminalError(state: EmailScreenState): Maybe<EmailProcessError> = when(state){
		is EmailScreenState.SendCodeState -> extractError(state)
		else -> Maybe.empty()
	}

	private fun extractError(state: EmailScreenState.SendCodeState): Maybe<EmailProcessError> =
		state.error?.let{ error ->
			when (error.errorCode) {
				// Error code 10 becomes `WrongCodeError` with the remaining attempts, and null
				// attempts become 0. Any other code goes through `fromError`, and no error at all
				// yields empty.
				10 -> EmailProcessError.WrongCodeError((state.sendCodeRemainingAttempts ?: 0)).toMaybe()
				else -> EmailProcessError.fromError(error).toMaybe()
			}
		} ?: Maybe.empty()

	//endregion Screen state handling

	//region Utils
	private fun cacheEmailNumber(): Completable = newEmail?.let{ number ->
		handle.addExtra(EXTRA_EMAIL, number)
			.doOnError { Timber.e(it) }
			.onErrorComplete()
	} ?: Completable.complete()

	/**
	 * Uses the flow type read from the profile at the moment the Completed state is converted.
	 */
	private fun getProcessCompletedText(): IStringVO = when(getFlowType()){
		EmailFlowType.ADD -> IStringVO.Resource(R.string.result_email_added)
		EmailFlowType.CONFIRM -> IStringVO.Resource(R.string.result_email_confirmed_2)
		EmailFlowType.CHANGE -> IStringVO.Resource(R.string.result_email_changed_2)
	}
	//endregion Utils
}
