/*
 * Runs a server-side password recovery process for a client that is not logged in, as a state
 * machine. Each private request helper posts a body to a named endpoint under
 * "client/restorePassword/" via requestProcessState, and its Single is handed to requestNextState.
 * onNextState reacts to each ProcessState in one of two ways: it gives the FlowCallback a
 * StateCallback that turns the user's next input into the next request, or it reports a final
 * outcome. Canceller and CodeResendRequester let UI code cancel or resend through the same path.
 * The last accepted processState and the stored process id are shared state, and final outcomes
 * clear the id.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.sdk.registration.model.password_recovery.CreateProcessWithCaptcha;
import com.meldalor.sdk.registration.model.password_recovery.ResendSms;
import com.meldalor.sdk.registration.model.password_recovery.SendSmsCode;
import com.meldalor.sdk.registration.model.password_recovery.SetPassword;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PasswordRecoveryHandle
		extends AbstractProcessHandle<PasswordRecoveryHandle.ProcessState, PasswordRecoveryHandle.FlowCallback> {

	public PasswordRecoveryHandle(FonProvider api,
								  FlowCallback flowCallback,
								  LifecycleOwner lifecycleOwner,
								  boolean restoreProcessId) {
		super(api, flowCallback, lifecycleOwner, restoreProcessId);
	}

	private Single<ProcessState> createProcessWithCaptcha(CreateProcessWithCaptcha captcha) {
		// The request helpers differ only in the endpoint name passed to requestProcessState.
		return requestProcessState("createProcessWithCaptcha", captcha);
	}

	private Single<ProcessState> sendCode(SendSmsCode code) {
		return requestProcessState("sendSmsCode", code);
	}

	private Single<ProcessState> resendCode(ResendSms resendSms) {
		return requestProcessState("resendSms", resendSms);
	}

	private Single<ProcessState> setPassword(SetPassword setPassword) {
		return requestProcessState("setPassword", setPassword);
	}

	private Single<ProcessState> cancelProcess() {
		// Cancelling sends no body, only the endpoint name.
		return requestProcessState("cancelProcess", null);
	}

	@Override
	protected boolean requiresAuthorization() {
		// Recovery requests go out without authorization, unlike the phone-number change flow.
		return false;
	}

	@Override
	protected String getPathSegment() {
		return "client/restorePassword/";
	}

	@Override
	protected ProcessService<ProcessState> createService(Retrofit retrofit) {
		// The Retrofit proxy is created once per service object; every call supplies its full URL
		// through @Url.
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
		// A "success" result ends the flow whatever its processState is. When flowCallback is
		// null, nothing happens: the id is not cleared and the state is not stored.
		if (state != null && "success".equals(state.getResult())) {
			if (flowCallback != null) {
				clearProcessId();
				flowCallback.onComplete(state);
			}
			return;
		}

		// A second "processing" state in a row only re-polls after 1 second. It neither stores the
		// state nor calls onProcessing again. For example, processing → processing → processing
		// gives one onProcessing call with a 2 s poll, then 1 s polls. With no process id, polling
		// stops silently.
		if (state != null && this.processState != null &&
				ProcessState.STATE_PROCESSING.equals(state.getProcessState()) &&
				ProcessState.STATE_PROCESSING.equals(this.processState.getProcessState())) {
			if (getProcessId() != null) {
				this.requestNextState(getProcessState().delaySubscription(1, TimeUnit.SECONDS));
			}
			return;
		}

		// The state is stored before the callback null check, so it is kept even when no one
		// listens.
		this.processState = state;

		if (flowCallback == null) return;

		String processState = state == null ? null : state.getProcessState();
		// The error flag wins over the processState value. A rejection code of 0 means a plain
		// error (onError); any other code means a rejection (onRejected).
		if (state != null && state.isError()) {
			if (state.getRejectionCode() == 0) {
				flowCallback.onError(state);
			} else {
				flowCallback.onRejected(state);
			}
		} else if (TextUtils.isEmpty(processState)) {
			flowCallback.createProcessWithCaptcha(new StateCallback<CreateProcessWithCaptcha>() {
				@Override
				public void requestNext(CreateProcessWithCaptcha captcha) {
					requestNextState(createProcessWithCaptcha(captcha));
				}
			}, getCaptchaFetcher());
		} else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(processState)) {
			// The SMS step gets fresh callbacks plus the server's counters and last error.
			// codeLength may be null.
			flowCallback.sendSmsCode(new StateCallback<SendSmsCode>() {
			            @Override
			            public void requestNext(SendSmsCode body) {
				            requestNextState(sendCode(body));
			            }
		            },
				            new CodeResendRequester(),
				            new Canceller(),
				            state.getLastError(),
				            state.getCheckCodeRemainingAttempts(),
				            state.getResendSmsInterval(),
				            state.getResendSmsRemainingAttempts(),
					    state.getCodeLength());
		} else if (ProcessState.STATE_WAIT_FOR_PASSWORD.equals(processState)) {
			// The password step can only submit or cancel; it has no resend.
			flowCallback.setPassword(new StateCallback<SetPassword>() {
						 @Override
						 public void requestNext(SetPassword body) {
							 requestNextState(setPassword(body));
						 }
					 },
					new Canceller(),
					state.getLastError());
		} else if (ProcessState.STATE_REJECTED.equals(processState)) {
			// Rejected, completed and cancelled are terminal, so the saved id is dropped.
			clearProcessId();
			flowCallback.onRejected(state);
		} else if (ProcessState.STATE_COMPLETED.equals(processState)) {
			clearProcessId();
			flowCallback.onComplete(state);
		} else if (ProcessState.STATE_CANCELLED.equals(processState)) {
			clearProcessId();
			flowCallback.onCancelled(state);
		} else if (ProcessState.STATE_PROCESSING.equals(processState)) {
			// The first "processing" state notifies the UI and polls after 2 seconds; later ones
			// are handled by the branch above.
			flowCallback.onProcessing(state);
			if (getProcessId() != null) {
				this.requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
			}
		} else {
			// Any state string not listed here throws from inside onNextState.
			throw new IllegalStateException("Illegal process state: " + processState);
		}
	}

	@Override
	protected boolean shouldKeepState() {
		return false;
	}

	/**
	 * Non-static, so each Canceller sends its request through the handle that created it.
	 */
	public class Canceller implements ICanceller {
		@Override
		public void cancel() {
			requestNextState(cancelProcess());
		}
	}

	public class CodeResendRequester implements ICodeResendRequester {
		@Override
		public void resendCode() {
			// The resend request is a default-constructed ResendSms with no fields set.
			ResendSms resendSms = new ResendSms();
			requestNextState(PasswordRecoveryHandle.this.resendCode(resendSms));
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

	/**
	 * LERR_ constants are lastError codes and REJ_ constants are rejection codes. The counter
	 * fields are primitive ints, so they read 0 when never set, unlike the nullable codeLength.
	 */
	public static class ProcessState extends AbstractProcessState {

		public static final int LERR_DEFAULT = 1;
		public static final int LERR_INCORRECT_SMS_CODE = 10;
		public static final int LERR_RESEND_TIME_NOT_EXPIRED = 11;
		public static final int LERR_RESEND_ATTEMPTS_EXCEEDED = 12;

		public static final int LERR_RESEND_PASSWORD_REQUIREMENTS_VIOLATED = 13;


		/**
		 * Общая внутренняя ошибка сервера
		 */
		public static final int REJ_INTERNAL_ERROR = 1;
		/**
		 * Превышение допустимого срока ожидания действий пользователя
		 */
		public static final int REJ_PROCESS_TIMEOUT = 2;
		/**
		 * Клиент уже проходит другой пользовательский процесс
		 */
		public static final int REJ_PREVIOUS_PROCESS_NOT_FINISHED = 4;

		/**
		 * превышено количество попыток ввода неправильного смс-кода
		 */
		public static final int REJ_WRONG_SMS_ATTEMPTS_EXCEEDED = 11;

		/**
		 * Клиент не найден
		 */
		public static final int REJ_CLIENT_NOT_FOUND = 10;

		private int checkCodeRemainingAttempts;

		private int resendSmsInterval;

		private int resendSmsRemainingAttempts;

		private Integer codeLength;

		public int getCheckCodeRemainingAttempts() {
			return checkCodeRemainingAttempts;
		}

		public int getResendSmsInterval() {
			return resendSmsInterval;
		}

		public int getResendSmsRemainingAttempts() {
			return resendSmsRemainingAttempts;
		}

		/**
		 * State strings are compared case-sensitively with equals, both here and in onNextState.
		 */
		static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
		static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
		static final String STATE_PROCESSING = "processing";
		static final String STATE_REJECTED = "rejected";
		static final String STATE_COMPLETED = "completed";
		static final String STATE_CANCELLED = "cancelled";

		@Override
		public boolean isProcessing() {
			return STATE_PROCESSING.equals(processState);
		}

		@Override
		public boolean isTerminated() {
			// Completed, rejected and cancelled are the only states treated as terminated.
			return STATE_COMPLETED.equals(processState) ||
					STATE_REJECTED.equals(processState) ||
					STATE_CANCELLED.equals(processState);
		}

		public Integer getCodeLength() {
			return codeLength;
		}
	}

	/**
	 * One method per user-input step (captcha, SMS code, password) and one per outcome; the step
	 * methods receive the StateCallback that continues the flow.
	 */
	public interface FlowCallback extends AbstractFlowCallback<ProcessState> {

		void onComplete(ProcessState processState);

		void onRejected(ProcessState processState);

		void onCancelled(ProcessState processState);

		void onProcessing(ProcessState processState);

		void onError(ProcessState processState);

		void createProcessWithCaptcha(StateCallback<CreateProcessWithCaptcha> callback,
									  CaptchaFetcher captchaProvider);

		void sendSmsCode(StateCallback<SendSmsCode> next,
						 ICodeResendRequester codeResendRequester,
						 ICanceller cancelListener,
						 AbstractProcessState.Error error,
						 int checkCodeRemainingAttempts,
						 int resendSmsInterval,
						 int resendSmsRemainingAttempts,
						 Integer codeLength);

		void setPassword(StateCallback<SetPassword> next,
						 ICanceller cancelListener,
						 AbstractProcessState.Error lastError);

		void onFailure(Throwable throwable);
	}
}
