/*
 * Runs the password-recovery process as a state machine and reports that no authorization is
 * required. onNextState turns each reply into at most one FlowCallback call. Prompt callbacks post
 * a captcha-backed process creation, an SMS code, an SMS resend, a new password or a cancel
 * request through requestNextState. A reply whose result is "success" completes the flow before
 * any state is examined. State strings are matched case-sensitively, and an unrecognized non-empty
 * state throws. Repeated processing replies are absorbed: the first is stored and reported and
 * polled after two seconds, and later ones are polled every second without notifying anyone.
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
import com.meldalor.tsupis.registration.model.password_recovery.CreateProcessWithCaptcha;
import com.meldalor.tsupis.registration.model.password_recovery.ResendSms;
import com.meldalor.tsupis.registration.model.password_recovery.SendSmsCode;
import com.meldalor.tsupis.registration.model.password_recovery.SetPassword;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Handle for the "Password recovery" flow
 *
 * @see ProcessState for the list of error codes, both local (will be returned inside
 *                     {@link AbstractProcessState.Error} objects, and remote (will be returned as
 *                     {@link ProcessState#rejectionCode rejectionCode} field of
 *                     {@link ProcessState} instances in case of process failure.
 *
 * @see FlowCallback for the list of required callback functions which should be implemented.
 */
@SuppressWarnings("unused")
public class PasswordRecoveryHandle extends AbstractProcessHandle<PasswordRecoveryHandle.ProcessState,
		PasswordRecoveryHandle.FlowCallback> {
	protected interface Api {
		@POST
		Single<ProcessState> processState(@Url String url, @Body Map<String, Object> message);
	}

	public interface ICanceller {
		void cancel();
	}
	/**
	 * Passed to sendSmsCode so the UI can request another SMS; CodeResendRequester is the
	 * implementation.
	 */
	public interface ICodeResendRequester {
		void resendCode();
	}

	public PasswordRecoveryHandle(@NonNull FonProvider fonProvider, @NonNull FlowCallback flowCallback,
	                              @NonNull LifecycleOwner lifecycleOwner, boolean autoStart) {
		super(fonProvider, flowCallback, lifecycleOwner, autoStart);
	}

	/**
	 * @see CreateProcessWithCaptcha
	 * @see SendSmsCode
	 * @see ResendSms
	 * @see SetPassword
	 */
	public static class ProcessState extends AbstractProcessState {
		/**
		 * Local error codes (LERR_*) and rejection codes (REJ_*) are separate number spaces.
		 * LERR_DEFAULT and REJ_INTERNAL_ERROR are both 1, and 10 is LERR_INCORRECT_SMS_CODE as a
		 * local error but REJ_CLIENT_NOT_FOUND as a rejection code, so read a code against the
		 * field it came from.
		 */
		public static final int LERR_DEFAULT = 1;

		/**
		 * A non-zero rejection code on an error reply sends it to onRejected instead of onError.
		 */
		public static final int REJ_CLIENT_NOT_FOUND = 10;
		public static final int REJ_WRONG_SMS_ATTEMPTS_EXCEEDED = 11;

		/**
		 * Local codes for the SMS and password steps, carried in the Error object that reaches the
		 * callbacks as lastError.
		 */
		public static final int LERR_INCORRECT_SMS_CODE = 10;
		public static final int LERR_RESEND_TIME_NOT_EXPIRED = 11;
		public static final int LERR_RESEND_ATTEMPTS_EXCEEDED = 12;
		public static final int LERR_RESEND_PASSWORD_REQUIREMENTS_VIOLATED = 13;

		public static final int REJ_INTERNAL_ERROR = 1;
		public static final int REJ_PROCESS_TIMEOUT = 2;
		public static final int REJ_PREVIOUS_PROCESS_NOT_FINISHED = 4;

		/**
		 * Package-private and matched with equals, so a state that differs only in case reaches
		 * the final else branch of onNextState and throws.
		 */
		static final String STATE_PROCESSING = "processing";

		static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
		static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";

		static final String STATE_COMPLETED = "completed";
		static final String STATE_REJECTED = "rejected";
		static final String STATE_CANCELLED = "cancelled";

		/**
		 * These counters arrive with the ProcessState replies and have no setters here;
		 * onNextState forwards them unchanged to sendSmsCode.
		 */
		private int checkCodeRemainingAttempts;

		private int resendSmsInterval;
		private int resendSmsRemainingAttempts;

		public int getCheckCodeRemainingAttempts() {
			return checkCodeRemainingAttempts;
		}

		public int getResendSmsInterval() {
			return resendSmsInterval;
		}

		public int getResendSmsRemainingAttempts() {
			return resendSmsRemainingAttempts;
		}

		public boolean isProcessing() {
			return STATE_PROCESSING.equals(processState);
		}

		/**
		 * Exact, case-sensitive match on the three terminal states; a null processState gives
		 * false.
		 */
		public boolean isTerminated() {
			return STATE_COMPLETED.equals(processState)
					|| STATE_REJECTED.equals(processState)
					|| STATE_CANCELLED.equals(processState);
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
		return "client/restorePassword/";
	}

	protected String contextName() {
		return "js";
	}

	@Override
	protected void onNextState(@Nullable ProcessState processState) {
		// A "success" result takes priority over any state: the process id is cleared and
		// onComplete runs. Without a callback the reply is dropped and not stored.
		if ((processState != null) && "success".equals(processState.getResult())) {
			if (flowCallback != null) {
				clearProcessId();
				flowCallback.onComplete(processState);
			}
			return;
		}
		// Compares the new reply with the stored one, so this branch applies from the second
		// consecutive processing reply on, even when there is no callback. The stored reply stays
		// the first processing one, which keeps the test true on every later poll. Example:
		// processing, processing, processing, waitForSmsCode gives one onProcessing, a 2 s poll, a
		// 1 s poll, then sendSmsCode.
		if ((processState != null) && (this.processState != null)
				&& "processing".equals(processState.getProcessState())
				&& "processing".equals(this.processState.getProcessState())) {
			// Still processing: keep polling without storing the state or notifying the callback
			if (getProcessId() != null) {
				requestNextState(getProcessState().delaySubscription(1, TimeUnit.SECONDS));
			}
			return;
		}

		// Stored before the callback check, so even without a callback this reply becomes the
		// comparison base for the repeated-processing test above.
		this.processState = processState;
		if (flowCallback == null) {
			return;
		}
		String state = (processState == null) ? null : processState.getProcessState();

		// Error replies split on rejection code: 0 goes to onError, and e.g. REJ_CLIENT_NOT_FOUND
		// (10) goes to onRejected. The process id is not cleared on either path.
		if ((processState != null) && processState.isError()) {
			if (processState.getRejectionCode() == 0) {
				flowCallback.onError(processState);
			} else {
				flowCallback.onRejected(processState);
			}
		} else if (TextUtils.isEmpty(state)) {
			// No process yet: the UI receives a StateCallback for the CreateProcessWithCaptcha
			// payload, together with whatever getCaptchaFetcher returns.
			flowCallback.createProcessWithCaptcha(new StateCallback<CreateProcessWithCaptcha>() {
				@Override
				public void requestNext(CreateProcessWithCaptcha createProcess) {
					requestNextState(createProcessWithCaptcha(createProcess));
				}
			}, getCaptchaFetcher());
		} else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(state)) {
			// Check attempts, resend interval and resend attempts come straight from this reply,
			// along with lastError, which may be null. A new resend requester and canceller are
			// made for each prompt.
			flowCallback.sendSmsCode(new StateCallback<SendSmsCode>() {
				@Override
				public void requestNext(SendSmsCode smsCode) {
					requestNextState(sendCode(smsCode));
				}
			}, new CodeResendRequester(), new Canceller(),
					processState.getLastError(),
					processState.getCheckCodeRemainingAttempts(),
					processState.getResendSmsInterval(),
					processState.getResendSmsRemainingAttempts());
		} else if (ProcessState.STATE_WAIT_FOR_PASSWORD.equals(state)) {
			// The password step offers submit and cancel but no resend; lastError from this reply
			// is forwarded as-is.
			flowCallback.setPassword(new StateCallback<SetPassword>() {
				@Override
				public void requestNext(SetPassword setPassword) {
					requestNextState(setPassword(setPassword));
				}
			}, new Canceller(), processState.getLastError());
		} else if (ProcessState.STATE_REJECTED.equals(state)) {
			// Terminal state: the process id is cleared before the callback runs.
			clearProcessId();
			flowCallback.onRejected(processState);
		} else if (ProcessState.STATE_COMPLETED.equals(state)) {
			clearProcessId();
			flowCallback.onComplete(processState);
		} else if (ProcessState.STATE_CANCELLED.equals(state)) {
			// A cancelled process clears its process id here, like the rejected and completed
			// branches.
			clearProcessId();
			flowCallback.onCancelled(processState);
		} else if (ProcessState.STATE_PROCESSING.equals(state)) {
			// Reached only by the first processing reply, because repeats are handled earlier in
			// this method. It is reported once and then polled after two seconds; without a
			// process id, no poll is chained.
			flowCallback.onProcessing(processState);
			if (getProcessId() != null) {
				requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
			}
		} else {
			// Any other non-empty state, including a known one in different case, throws out of
			// onNextState.
			throw new IllegalStateException("Illegal process state: " + state);
		}
	}

	@Override
	protected boolean requiresAuthorization() {
		return false;
	}

	/**
	 * Each helper only pairs a server method name with its payload for requestProcessState;
	 * cancelProcess sends a null payload.
	 */
	private Single<ProcessState> createProcessWithCaptcha(CreateProcessWithCaptcha createProcess) {
		return requestProcessState("createProcessWithCaptcha", createProcess);
	}

	private Single<ProcessState> sendCode(SendSmsCode smsCode) {
		return requestProcessState("sendSmsCode", smsCode);
	}

	private Single<ProcessState> resendCode(ResendSms resendCode){
		return requestProcessState("resendSms", resendCode);
	}

	private Single<ProcessState> setPassword(SetPassword setPassword) {
		return requestProcessState("setPassword", setPassword);
	}

	private Single<ProcessState> cancelProcess() {
		return requestProcessState("cancelProcess", null);
	}

	public class CodeResendRequester implements ICodeResendRequester{
		@Override
		public void resendCode(){
			// The qualifier is needed: inside this inner class, an unqualified resendCode would
			// resolve to this no-argument method and not compile. The request carries a
			// default-constructed ResendSms.
			requestNextState(PasswordRecoveryHandle.this.resendCode(new ResendSms()));
		}
	}

	public class Canceller implements ICanceller {
		@Override
		public void cancel() {
			// Chains the cancelProcess request through the enclosing handle.
			requestNextState(cancelProcess());
		}
	}

	/**
	 * sendSmsCode gets its three int counters in the order check attempts, resend interval, resend
	 * attempts, matching the call in onNextState. onNextState never calls onFailure.
	 */
	public interface FlowCallback extends AbstractProcessHandle.AbstractFlowCallback<ProcessState> {
		void createProcessWithCaptcha(@NonNull StateCallback<CreateProcessWithCaptcha> stateCb, @NonNull CaptchaFetcher captchaListener);
		void sendSmsCode(@NonNull StateCallback<SendSmsCode> stateCb, @NonNull ICodeResendRequester codeResendRequester, @NonNull ICanceller iCanceller,
		                 @Nullable AbstractProcessState.Error lastError, int checkCodeRemainingAttempts,
		                 int resendSmsInterval, int resendSmsRemainingAttempts);
		void setPassword(@NonNull StateCallback<SetPassword> stateCb, @NonNull ICanceller iCanceller,
		                 @Nullable AbstractProcessState.Error lastError);

		void onProcessing(@NonNull ProcessState processState);
		void onError(@NonNull ProcessState processState);
		void onRejected(@NonNull ProcessState processState);
		void onCancelled(@NonNull ProcessState processState);
		void onComplete(@NonNull ProcessState processState);

		void onFailure(@NonNull Throwable t);
	}
}
