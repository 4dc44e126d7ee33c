/*
 * Drives a phone-number change on the server as a state machine and reports that authorization is
 * required. onNextState stores each reply and calls at most one FlowCallback method, chosen by the
 * error flag and then the state, matched case-insensitively. Prompt callbacks submit
 * createProcess, sendSmsCode, sendCPSSmsCode or cancelProcess requests through requestNextState.
 * Two separate code-entry states exist, each with its own payload type and server method.
 * Processing replies lead to a status poll two seconds later while a process id exists, and
 * completed, rejected or cancelled replies clear the id.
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
import com.meldalor.tsupis.registration.model.phone_number_change.CreateProcess;
import com.meldalor.tsupis.registration.model.phone_number_change.SendCpsSmsCode;
import com.meldalor.tsupis.registration.model.phone_number_change.SendSmsCode;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Handle for the "Phone number change" flow
 */
public class PhoneNumberChangeHandle extends AbstractProcessHandle<PhoneNumberChangeHandle.ProcessState,
		PhoneNumberChangeHandle.FlowCallback> {
	protected interface Api {
		@POST
		Single<ProcessState> processState(@Url String url, @Body Map<String, Object> message);
	}

	/**
	 * Shared by both code prompts; Canceller is the implementation.
	 */
	public interface ICanceller {
		void cancel();
	}

	public PhoneNumberChangeHandle(@NonNull FonProvider fonProvider, @NonNull FlowCallback flowCallback,
	                               @NonNull LifecycleOwner lifecycleOwner, boolean autoStart) {
		super(fonProvider, flowCallback, lifecycleOwner, autoStart);
	}

	/**
	 * @see CreateProcess
	 * @see SendSmsCode
	 * @see SendCpsSmsCode
	 */
	public static class ProcessState extends AbstractProcessState {
		public static final String RESULT_OK = "processState";
		public static final String RESULT_SUCCESS = "success";
		public static final String RESULT_ERROR = "error";

		public static final String STATE_PROCESSING = "processing";

		public static final String STATE_COMPLETED = "completed";
		public static final String STATE_REJECTED = "rejected";
		public static final String STATE_CANCELLED = "cancelled";

		public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
		/**
		 * Second code-entry state with a mixed-case value; because onNextState uses
		 * equalsIgnoreCase, any casing from the server matches it.
		 */
		public static final String STATE_WAIT_FOR_CPS_SMS_CODE = "waitForCPSSmsCode";

		public boolean isProcessing() {
			return STATE_PROCESSING.equalsIgnoreCase(processState);
		}

		/**
		 * True for completed, rejected or cancelled in any letter case; a null processState gives
		 * false.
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
		// Adapts the Retrofit Api to the base class's ProcessService; the proxy is created once
		// per service object.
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
		return "cps/setPhoneNumber/";
	}

	protected String contextName() {
		return "reg_tsupis";
	}

	@Override
	protected void onNextState(@Nullable ProcessState processState) {
		log("onNextState(processState=" + processState + ")");
		// Without a callback the reply is neither stored nor acted on and no request is chained,
		// so the flow stops.
		if (flowCallback == null) {
			log("onNextState(); returning due to having no callback to invoke");
			return;
		}

		this.processState = processState;

		// A null reply gives a null state and so takes the empty-state branch, which starts a new
		// process.
		String state = (processState == null) ? null : processState.getProcessState();

		// Error replies split on rejection code: 0 goes to onError, and any other value goes to
		// onRejected. The process id is kept on both paths.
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
			// No process yet: the UI supplies the CreateProcess payload, which requestNext posts
			// as createProcess.
			flowCallback.createProcess(new StateCallback<CreateProcess>() {
				@Override
				public void requestNext(CreateProcess createProcess) {
					requestNextState(createProcess(createProcess));
				}
			});
		} else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equalsIgnoreCase(state)) {
			log("onNextState(); invoking sendSmsCode() callback");
			// lastError from this reply is forwarded as-is and may be null; a new Canceller is
			// created for every prompt.
			flowCallback.sendSmsCode(new StateCallback<SendSmsCode>() {
				@Override
				public void requestNext(SendSmsCode smsCode) {
					requestNextState(sendSmsCode(smsCode));
				}
			}, new Canceller(), processState.getLastError());
		} else if (ProcessState.STATE_WAIT_FOR_CPS_SMS_CODE.equalsIgnoreCase(state)) {
			log("onNextState(); invoking sendCpsSmsCode() callback");
			// Same shape as the SMS prompt, but the payload type is SendCpsSmsCode and the server
			// method is sendCPSSmsCode.
			flowCallback.sendCpsSmsCode(new StateCallback<SendCpsSmsCode>() {
				@Override
				public void requestNext(SendCpsSmsCode sendCpsSmsCode) {
					requestNextState(sendCPSSmsCode(sendCpsSmsCode));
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
			// Polling needs a process id. Each processing reply schedules one status request
			// delayed by two seconds. A non-empty state that is neither known nor processing is
			// stored but gets no callback and no follow-up request.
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

	private Single<ProcessState> sendSmsCode(SendSmsCode smsCode) {
		return requestProcessState("sendSmsCode", smsCode);
	}

	private Single<ProcessState> sendCPSSmsCode(SendCpsSmsCode sendCpsSmsCode) {
		return requestProcessState("sendCPSSmsCode", sendCpsSmsCode);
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
	 * The two code prompts take the same canceller and lastError arguments and differ only in
	 * payload type. onNextState never calls onFailure.
	 */
	public interface FlowCallback extends AbstractProcessHandle.AbstractFlowCallback<ProcessState> {
		void createProcess(@NonNull StateCallback<CreateProcess> stateCallback);
		void sendSmsCode(@NonNull StateCallback<SendSmsCode> stateCallback, @NonNull ICanceller iCanceller,
		                 @Nullable AbstractProcessState.Error lastError);
		void sendCpsSmsCode(@NonNull StateCallback<SendCpsSmsCode> stateCallback, @NonNull ICanceller iCanceller,
		                    @Nullable AbstractProcessState.Error lastError);

		void onProcessing(@NonNull ProcessState processState);
		void onError(@NonNull ProcessState processState);
		void onRejected(@NonNull ProcessState processState);
		void onCancelled(@NonNull ProcessState processState);
		void onComplete(@NonNull ProcessState processState);

		void onFailure(@NonNull Throwable t);
	}
}
