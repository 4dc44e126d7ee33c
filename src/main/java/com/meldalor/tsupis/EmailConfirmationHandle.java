/*
 * Runs an email-confirmation process on the server as a small state machine. Each ProcessState
 * given to onNextState is stored and mapped to at most one FlowCallback call, chosen by the error
 * flag and then the processState string, compared case-insensitively. Prompting callbacks get a
 * StateCallback whose requestNext pairs the user's payload with a server method name
 * (createProcess, sendCode or cancelProcess) and hands the resulting Single to requestNextState.
 * While the state is processing, the status is requested again two seconds later. Completed,
 * rejected and cancelled states clear the process id.
 */
package com.meldalor.tsupis;

import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.registration.model.email_confirmation.CreateProcess;
import com.meldalor.tsupis.registration.model.email_confirmation.SendCode;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class EmailConfirmationHandle extends AbstractProcessHandle<EmailConfirmationHandle.ProcessState,
		EmailConfirmationHandle.FlowCallback> {
	protected interface Api {
		@POST
		Single<ProcessState> processState(@Url String url, @Body Map<String, Object> message);
	}

	/**
	 * Passed to sendCode so the UI can abort the waiting process; Canceller is the implementation
	 * used here.
	 */
	public interface ICanceller {
		void cancel();
	}

	public EmailConfirmationHandle(@NonNull FonProvider fonProvider, @NonNull FlowCallback flowCallback,
	                               @NonNull LifecycleOwner lifecycleOwner, boolean autoStart) {
		super(fonProvider, flowCallback, lifecycleOwner, autoStart);
	}

	/**
	 * State reply for this flow; every state check here uses equalsIgnoreCase, so a differently
	 * cased value still matches.
	 */
	public static class ProcessState extends AbstractProcessState {
		public static final String RESULT_OK = "processState";
		public static final String RESULT_SUCCESS = "success";
		public static final String RESULT_ERROR = "error";

		public static final String STATE_PROCESSING = "processing";
		public static final String STATE_COMPLETED = "completed";
		public static final String STATE_REJECTED = "rejected";
		public static final String STATE_CANCELLED = "cancelled";

		/**
		 * The only waiting state of this flow, answered in onNextState by prompting for the code.
		 */
		public static final String STATE_WAIT_FOR_CODE = "waitForCode";

		public boolean isProcessing() {
			return STATE_PROCESSING.equalsIgnoreCase(processState);
		}

		/**
		 * True for completed, rejected or cancelled in any letter case; a null processState gives
		 * false, because equalsIgnoreCase(null) returns false.
		 */
		public boolean isTerminated() {
			return STATE_COMPLETED.equalsIgnoreCase(processState)
					|| STATE_REJECTED.equalsIgnoreCase(processState)
					|| STATE_CANCELLED.equalsIgnoreCase(processState);
		}
	}

	@Override
	@NonNull
	protected ProcessService<ProcessState> createService(@NonNull Retrofit retrofit) {
		// Adapts the Retrofit Api to the ProcessService the base class expects; the Api proxy is
		// created once per service object, not once per call.
		return new ProcessService<ProcessState>() {
			final Api service = retrofit.create(Api.class);
			@Override
			public Single<ProcessState> processState(String methodName, Map<String,Object> message) {
				return service.processState(methodName, message);
			}
		};
	}

	@Override
	@NonNull
	protected String getPathSegment() {
		return "client/setEmail/";
	}

	protected String contextName() {
		return "js";
	}

	@Override
	protected void onNextState(@Nullable ProcessState processState) {
		log("onNextState(processState=" + processState + ")");
		// Without a callback the reply is neither stored nor acted on and no further request is
		// chained, so the flow stops here.
		if (flowCallback == null) {
			log("onNextState(); returning due to having no callback to invoke");
			return;
		}

		this.processState = processState;

		// A null reply yields a null state, which takes the empty-state branch and starts a new
		// process.
		String state = (processState == null) ? null : processState.getProcessState();

		// Error replies are split by rejection code: 0 goes to onError, any other value (e.g. 4)
		// goes to onRejected. Neither path clears the process id.
		if ((processState != null) && processState.isError()) {
			if (processState.getRejectionCode() == 0) {
				log("onNextState(); invoking onError() callback");
				flowCallback.onError(processState);
			} else {
				log("onNextState(); invoking onRejected() callback");
				flowCallback.onRejected(processState);
			}
		} else if (TextUtils.isEmpty(state)) {
			log("onNextState(); invoking createProcess() callback");
			flowCallback.createProcess(new StateCallback<CreateProcess>() {
				@Override
				public void requestNext(CreateProcess createProcess) {
					requestNextState(createProcess(createProcess));
				}
			});
		} else if (ProcessState.STATE_WAIT_FOR_CODE.equalsIgnoreCase(state)) {
			log("onNextState(); invoking sendCode() callback");
			// lastError from this reply is passed through as-is and may be null; a new Canceller
			// is created for every prompt.
			flowCallback.sendCode(new StateCallback<SendCode>() {
				@Override
				public void requestNext(SendCode smsCode) {
					requestNextState(sendCode(smsCode));
				}
			}, new Canceller(), processState.getLastError());
		} else if (ProcessState.STATE_COMPLETED.equalsIgnoreCase(state)) {
			// Terminal state: the process id is cleared before the callback runs, as in the
			// rejected and cancelled branches.
			clearProcessId();
			log("onNextState(); invoking onComplete() callback");
			flowCallback.onComplete(processState);
		} else if (ProcessState.STATE_REJECTED.equalsIgnoreCase(state)) {
			clearProcessId();
			log("onNextState(); invoking onRejected() callback");
			flowCallback.onRejected(processState);
		} else if (ProcessState.STATE_CANCELLED.equalsIgnoreCase(state)) {
			clearProcessId();
			log("onNextState(); invoking onCancelled() callback");
			flowCallback.onCancelled(processState);
		} else if (processState.isProcessing()) {
			log("onNextState(); invoking onProcessing() callback");
			flowCallback.onProcessing(processState);
			// Polling needs a process id; without one, only onProcessing runs. delaySubscription
			// postpones the status request by two seconds, so each processing reply leads to one
			// poll two seconds later. A non-empty state that matches no branch and is not
			// processing falls through with no callback and no request.
			if (getProcessId() != null) {
				log("onNextState(); scheduling delayed getProcessState()");
				requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
			}
		}
	}

	@Override
	protected boolean requiresAuthorization() {
		return true;
	}

	/**
	 * Each helper only pairs a server method name with its payload for requestProcessState;
	 * cancelProcess sends null as its payload.
	 */
	private Single<ProcessState> createProcess(CreateProcess createProcess) {
		return requestProcessState("createProcess", createProcess);
	}

	private Single<ProcessState> sendCode(SendCode smsCode) {
		return requestProcessState("sendCode", smsCode);
	}

	private Single<ProcessState> cancelProcess() {
		return requestProcessState("cancelProcess", null);
	}

	/**
	 * Inner, non-static class, so cancel() chains the cancelProcess request through the enclosing
	 * handle's requestNextState.
	 */
	public class Canceller implements ICanceller {
		@Override
		public void cancel() {
			requestNextState(cancelProcess());
		}
	}

	/**
	 * The prompt methods get a StateCallback for submitting input, and the on* methods report
	 * states. onNextState here never calls onFailure.
	 */
	public interface FlowCallback extends AbstractProcessHandle.AbstractFlowCallback<ProcessState> {
		void createProcess(@NonNull StateCallback<CreateProcess> stateCallback);
		void sendCode(@NonNull StateCallback<SendCode> stateCallback, @NonNull ICanceller iCanceller,
		              @Nullable AbstractProcessState.Error lastError);

		void onProcessing(@NonNull ProcessState processState);
		void onError(@NonNull ProcessState processState);
		void onRejected(@NonNull ProcessState processState);
		void onCancelled(@NonNull ProcessState processState);
		void onComplete(@NonNull ProcessState processState);

		void onFailure(@NonNull Throwable t);
	}
}
