/*
 * Runs an authorized, server-side phone number change as a state machine shaped like password
 * recovery. Request helpers post to endpoints under "client/setPhoneNumber/" via
 * requestProcessState and pass the resulting Single to requestNextState. onNextState either hands
 * the FlowCallback a StateCallback for the next input or reports an outcome. Process creation
 * fills in a sign key when the caller leaves it empty. Both SMS waiting states, one for the new
 * number and one for the current phone, share a single callback step. The last accepted
 * processState and the stored process id are shared with the base handle.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.sdk.registration.model.phone_number_change.CreateProcess;
import com.meldalor.sdk.registration.model.phone_number_change.ResendSms;
import com.meldalor.sdk.registration.model.phone_number_change.SendSmsCode;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PhoneNumberChangeHandle
		extends AbstractProcessHandle<PhoneNumberChangeHandle.ProcessState, PhoneNumberChangeHandle.FlowCallback> {

	public PhoneNumberChangeHandle(FonProvider api,
								   FlowCallback flowCallback,
								   LifecycleOwner lifecycleOwner,
								   boolean restoreProcessId) {
		super(api, flowCallback, lifecycleOwner, restoreProcessId);
	}

	public PhoneNumberChangeHandle(FonProvider api,
				       FlowCallback flowCallback,
				       LifecycleOwner lifecycleOwner,
				       boolean restoreProcessId,
				       String captchaHash) {
		// Same as the first constructor, but also passes a captcha hash on to the base handle.
		super(api, flowCallback, lifecycleOwner, restoreProcessId, captchaHash);
	}

	private Single<ProcessState> createProcess(CreateProcess createProcess) {
		// The caller's CreateProcess object is mutated: an empty or null sign key is replaced by
		// api.local.passwordOrFail() before the request is built.
		if (TextUtils.isEmpty(createProcess.getSignKey())) {
			createProcess.setSignKey(api.local.passwordOrFail());
		}
		return requestProcessState("createProcess", createProcess);
	}

	private Single<ProcessState> sendSmsCode(SendSmsCode sendSmsCode) {
		return requestProcessState("sendSmsCode", sendSmsCode);
	}

	private Single<ProcessState> resendCode(ResendSms resendSms) {
		return requestProcessState("resendSms", resendSms);
	}

	private Single<ProcessState> cancelProcess() {
		return requestProcessState("cancelProcess", null);
	}

	@Override
	protected boolean requiresAuthorization() {
		// Every request in this flow requires an authorized session.
		return true;
	}

	@Override
	protected String getPathSegment() {
		return "client/setPhoneNumber/";
	}


	@Override
	protected ProcessService<ProcessState> createService(Retrofit retrofit) {
		return new ProcessService<ProcessState>() {
			final Api service = retrofit.create(Api.class);

			@Override
			public Single<ProcessState> processState(String endpoint, Map<String, Object> body) {
				return service.processState(endpoint, body);
			}
		};
	}

	@Override
	protected void onNextState(ProcessState state) {
		// A "success" result ends the flow whatever its processState is. The id is cleared and
		// onComplete is called only when a callback exists.
		if (state != null && ProcessState.RESULT_SUCCESS.equals(state.getResult())) {
			if (flowCallback != null) {
				clearProcessId();
				flowCallback.onComplete(state);
			}
			return;
		}

		// A second "processing" state in a row re-polls after 1 second. It neither stores the
		// state nor notifies the UI, so onProcessing fires once per stretch of processing.
		if (state != null && this.processState != null &&
				ProcessState.STATE_PROCESSING.equals(state.getProcessState()) &&
				ProcessState.STATE_PROCESSING.equals(this.processState.getProcessState())) {
			if (getProcessId() != null) {
				this.requestNextState(getProcessState().delaySubscription(1, TimeUnit.SECONDS));
			}
			return;
		}

		this.processState = state;

		if (flowCallback == null) return;

		String processState = state == null ? null : state.getProcessState();
		// The error flag wins over processState. A rejection code of 0 goes to onError, and any
		// other code goes to onRejected.
		if (state != null && state.isError()) {
			if (state.getRejectionCode() == 0) {
				flowCallback.onError(state);
			} else {
				flowCallback.onRejected(state);
			}
		} else if (TextUtils.isEmpty(processState)) {
			flowCallback.createProcess(new StateCallback<CreateProcess>() {
				@Override
				public void requestNext(CreateProcess body) {
					requestNextState(createProcess(body));
				}
			});
		} else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(processState) ||
				ProcessState.STATE_WAIT_FOR_SMS_CODE_CURRENT_PHONE.equals(processState)) {
			flowCallback.sendSmsCode(
					state,
					new StateCallback<SendSmsCode>() {
						@Override
						public void requestNext(SendSmsCode body) {
							requestNextState(sendSmsCode(body));
						}
					},
					new CodeResendRequester(),
					new Canceller(),
					state.getLastError());
		} else if (ProcessState.STATE_REJECTED.equals(processState)) {
			clearProcessId();
			flowCallback.onRejected(state);
		} else if (ProcessState.STATE_COMPLETED.equals(processState)) {
			clearProcessId();
			flowCallback.onComplete(state);
		} else if (ProcessState.STATE_CANCELLED.equals(processState)) {
			flowCallback.onCancelled(state);
		} else if (ProcessState.STATE_PROCESSING.equals(processState)) {
			// The first "processing" state notifies the UI and polls again after 2 seconds.
			flowCallback.onProcessing(state);
			if (getProcessId() != null) {
				this.requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
			}
		} else {
			// Any state string not matched above throws from inside onNextState.
			throw new IllegalStateException("Illegal process state: " + processState);
		}
	}

	public class Canceller implements ICanceller {
		@Override
		public void cancel() {
			requestNextState(cancelProcess());
		}
	}

	public class CodeResendRequester implements PhoneNumberChangeHandle.ICodeResendRequester {
		@Override
		public void resendCode() {
			// The resend request is a default-constructed ResendSms with no fields set.
			ResendSms resendSms = new ResendSms();
			requestNextState(PhoneNumberChangeHandle.this.resendCode(resendSms));
		}
	}

	protected interface Api {
		@POST
		Single<ProcessState> processState(@Url String endpoint, @Body Map<String, Object> body);
	}


	public interface ICodeResendRequester {
		void resendCode();
	}


	public interface ICanceller {
		void cancel();
	}

	public static class ProcessState extends AbstractProcessState {

		public static final String RESULT_OK = "processState";
		public static final String RESULT_SUCCESS = "success";

		public static final String RESULT_ERROR = "error";
		/**
		 * Ожидание ввода смс-кода
		 */

		public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
		/**
		 * Ожидание ввода смс-кода, отправленного на текущий телефон
		 */

		public static final String STATE_WAIT_FOR_SMS_CODE_CURRENT_PHONE = "waitForSmsCodeCurrentPhone";
		/**
		 * onNextState compares these strings case-sensitively with equals. isProcessing and
		 * isTerminated below use equalsIgnoreCase.
		 */
		public static final String STATE_PROCESSING = "processing";
		public static final String STATE_REJECTED = "rejected";
		public static final String STATE_COMPLETED = "completed";
		public static final String STATE_CANCELLED = "cancelled";

		private String smsSentPhoneNumber;

		/**
		 * The counters are boxed Integers and may be null when the server leaves them out.
		 */
		private Integer checkCodeRemainingAttempts;

		private Integer resendSmsInterval;

		private Integer resendSmsRemainingAttempts;

		private Integer codeLength;

		private String phone;

		@Override
		public boolean isProcessing() {
			return STATE_PROCESSING.equalsIgnoreCase(processState);
		}

		@Override
		public boolean isTerminated() {
			return STATE_COMPLETED.equalsIgnoreCase(processState) ||
					STATE_REJECTED.equalsIgnoreCase(processState) ||
					STATE_CANCELLED.equalsIgnoreCase(processState);
		}

		public String getSmsSentPhoneNumber() {
			return smsSentPhoneNumber;
		}

		public Integer getCheckCodeRemainingAttempts() {
			return checkCodeRemainingAttempts;
		}

		public Integer getResendSmsInterval() {
			// The resend interval falls back to 60 when absent, so a missing value reads 60 and a
			// server value of 30 reads 30.
			return resendSmsInterval != null ? resendSmsInterval : 60;
		}

		public Integer getResendSmsRemainingAttempts() {
			return resendSmsRemainingAttempts;
		}

		public Integer getCodeLength() {
			return codeLength;
		}

		public String getPhone() {
			return phone;
		}
	}

	public interface FlowCallback extends AbstractFlowCallback<ProcessState> {

		void onComplete(ProcessState processState);

		void onRejected(ProcessState processState);

		void onCancelled(ProcessState processState);

		void onProcessing(ProcessState processState);

		void onError(ProcessState processState);

		void createProcess(StateCallback<CreateProcess> callback);

		/**
		 * Unlike the password recovery callback, this step gets the full ProcessState instead of
		 * separate counter arguments.
		 */
		void sendSmsCode(ProcessState processState,
						 StateCallback<SendSmsCode> next,
						 ICodeResendRequester codeResendRequester,
						 ICanceller cancelListener,
						 AbstractProcessState.Error error);

		void onFailure(Throwable throwable);
	}
}
