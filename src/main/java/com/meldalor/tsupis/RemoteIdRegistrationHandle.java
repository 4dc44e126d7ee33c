/*
 * Drives a server-side registration process as a state machine. Each ProcessState the server
 * returns goes through onNextState to one FlowCallback method, which either reports an outcome or
 * receives a StateCallback or Canceller whose calls send the next request. Create requests are
 * multipart posts to one of four endpoints, chosen by useSimplifiedProcess and by whether a
 * captcha is needed. SMS code and cancel requests go by endpoint name instead. The verification
 * and processing states poll getProcessState after a delay while a process id is set.
 */
package com.meldalor.tsupis;

import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.meldalor.core.config.Config;
import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.config.ConfigWrapper;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.registration.model.reg_remote.CreateFullProcess;
import com.meldalor.tsupis.registration.model.reg_remote.CreateFullProcessWithCaptcha;
import com.meldalor.tsupis.registration.model.reg_remote.CreateSimplifiedProcess;
import com.meldalor.tsupis.registration.model.reg_remote.CreateSimplifiedProcessWithCaptcha;
import com.meldalor.tsupis.registration.model.reg_remote.SendSmsCode;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public class RemoteIdRegistrationHandle extends AbstractProcessHandle<RemoteIdRegistrationHandle.ProcessState, RemoteIdRegistrationHandle.FlowCallback> {

	protected interface Api {

		@POST
		Single<ProcessState> processState(@Url String url, @Body Map<String, Object> data);

		/**
		 * Form fields go in a single "parameters" part and files go as separately named parts
		 * taken from the map keys.
		 */
		@Multipart
		@POST
		Single<ProcessState> processStateMultipart(@Url String url,
			@Part("parameters") Map<String, Object> process,
			@PartMap Map<String, RequestBody> file);
	}

	public static class ProcessState extends AbstractProcessState {

		public static final String RESULT_ERROR = "error";

		public static final String RESULT_SUCCESS = "success";

		public static final String RESULT_OK = "processState";

		public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";

		public static final String STATE_VERIFICATION = "verification";

		public static final String STATE_COMPLETED = "completed";

		public static final String STATE_REJECTED = "rejected";

		public static final String STATE_CANCELLED = "cancelled";

		public static final String STATE_PROCESSING = "processing";

		@Override
		public boolean isProcessing() {
			return STATE_PROCESSING.equals(processState);
		}

		/**
		 * Only completed, rejected and cancelled are final; waitForSmsCode, verification and
		 * processing are not.
		 */
		@Override
		public boolean isTerminated() {
			return STATE_COMPLETED.equals(processState) ||
				STATE_REJECTED.equals(processState) ||
				STATE_CANCELLED.equals(processState);
		}
	}

	/**
	 * Each create method and sendSmsCode receives a StateCallback whose requestNext sends the
	 * supplied data to the server; the on methods that also get an ICanceller let the user abort
	 * the process.
	 */
	public interface FlowCallback extends AbstractFlowCallback<ProcessState> {

		void createFullProcess(@NonNull StateCallback<CreateFullProcess> flow);

		void createFullProcessWithCaptcha(
			@NonNull StateCallback<CreateFullProcessWithCaptcha> flow,
			@NonNull CaptchaFetcher captchaFetcher);

		void createSimplifedProcess(@NonNull StateCallback<CreateSimplifiedProcess> flow);

		void createSimplifedProcessWithCaptcha(
			@NonNull StateCallback<CreateSimplifiedProcessWithCaptcha> flow,
			@NonNull CaptchaFetcher captchaFetcher);

		/**
		 * lastError is taken from the waitForSmsCode state itself and may be null.
		 */
		void sendSmsCode(@NonNull StateCallback<SendSmsCode> flow,
			@NonNull ICanceller canceller,
			@Nullable AbstractProcessState.Error lastError);

		void onProcessing(@NonNull ProcessState state, @NonNull ICanceller canceller);

		void onVerification(@NonNull ProcessState state, @NonNull ICanceller canceller);

		void onComplete(@NonNull ProcessState state);

		void onRejected(@NonNull ProcessState state);

		void onCancelled(@NonNull ProcessState state);

		void onError(@NonNull ProcessState state);

		@Override
		void onFailure(@NonNull Throwable throwable);
	}

	/**
	 * A missing level anywhere in the config chain counts as allowed, so only an explicit
	 * isSimplified() of false disables it; for example, a config whose features are null yields
	 * true.
	 */
	private static boolean isSimplifiedProcessAllowed(@Nullable ConfigWrapper configWrapper) {
		if (configWrapper == null) return true;
		Config config = configWrapper.getConfig();
		return config == null ||
			config.getFeatures() == null ||
			config.getFeatures().getRegistrationV3Settings() == null ||
			config.getFeatures().getRegistrationV3Settings().isSimplified();
	}

	/**
	 * Fixed for the life of the handle; it picks the V35 endpoints or the full creation endpoints.
	 */
	private final boolean useSimplifiedProcess;
	/**
	 * Assigned as a side effect of createService, and the create methods read it, so they depend
	 * on createService having run first.
	 */
	private Api service;

	public RemoteIdRegistrationHandle(@NonNull FonProvider fonProvider,
		@NonNull FlowCallback callbacks,
		@NonNull LifecycleOwner lifecycleOwner,
		boolean useSimplifiedProcess,
		boolean autoRestore) {
		super(fonProvider, callbacks, lifecycleOwner, autoRestore);
		this.useSimplifiedProcess = useSimplifiedProcess;
	}

	public RemoteIdRegistrationHandle(@NonNull FonProvider fonProvider,
		@NonNull FlowCallback callbacks,
		@NonNull LifecycleOwner lifecycleOwner,
		boolean autoRestore) {
		// Reads the flag from the provider's config once, at construction.
		this(
			fonProvider,
			callbacks,
			lifecycleOwner,
			isSimplifiedProcessAllowed(fonProvider.configWrapper()),
			autoRestore);
	}

	@Override
	protected void onNextState(@Nullable ProcessState processState) {
		log("onNextState(processState=" + processState + ")");
		// A success result is reported as complete right away, and the state is neither stored nor
		// is the process id cleared.
		if (processState != null && ProcessState.RESULT_SUCCESS.equals(processState.getResult())) {
			if (flowCallback != null) {
				log("onNextState(); invoking onComplete() callback");
				flowCallback.onComplete(processState);
			}
			return;
		}
		this.processState = processState;
		if (flowCallback == null) return;
		// A null processState gives a null state, which TextUtils.isEmpty treats as empty, so a
		// null reply leads into the process-creation branch.
		String state = processState == null ? null : processState.getProcessState();
		// error code 18 asks for the process to be created again with a captcha
		boolean isCaptchaNeeded = processState != null &&
			processState.getErrorCode() == 18;
		// An error carrying code 18 skips this branch and reaches the captcha path only when its
		// state is empty; otherwise a zero rejection code means a plain error and any other value
		// means a rejection.
		if (processState != null && processState.isError() && !isCaptchaNeeded) {
			if (processState.getRejectionCode() == 0) {
				log("onNextState(); invoking onError() callback");
				flowCallback.onError(processState);
			} else {
				log("onNextState(); invoking onRejected() callback");
				flowCallback.onRejected(processState);
			}
		} else if (TextUtils.isEmpty(state)) {
			// The captcha variant matches the endpoint family chosen at construction, and both
			// variants get the same captcha fetcher.
			if (isCaptchaNeeded) {
				if (useSimplifiedProcess) {
					log("onNextState(); invoking createSimplifedProcessWithCaptcha() callback");
					flowCallback.createSimplifedProcessWithCaptcha(new StateCallback<CreateSimplifiedProcessWithCaptcha>() {
						@Override
						public void requestNext(CreateSimplifiedProcessWithCaptcha data) {
							requestNextState(createSimplifedProcessWithCaptcha(data));
						}
					}, getCaptchaFetcher());
				} else {
					log("onNextState(); invoking createFullProcessWithCaptcha() callback");
					flowCallback.createFullProcessWithCaptcha(new StateCallback<CreateFullProcessWithCaptcha>() {
						@Override
						public void requestNext(CreateFullProcessWithCaptcha data) {
							requestNextState(createFullProcessWithCaptcha(data));
						}
					}, getCaptchaFetcher());
				}
			} else if (useSimplifiedProcess) {
				log("onNextState(); invoking createSimplifedProcess() callback");
				flowCallback.createSimplifedProcess(new StateCallback<CreateSimplifiedProcess>() {
					@Override
					public void requestNext(CreateSimplifiedProcess data) {
						requestNextState(createSimplifedProcess(data));
					}
				});
			} else {
				log("onNextState(); invoking createFullProcess() callback");
				flowCallback.createFullProcess(new StateCallback<CreateFullProcess>() {
					@Override
					public void requestNext(CreateFullProcess data) {
						requestNextState(createFullProcess(data));
					}
				});
			}
		} else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(state)) {
			log("onNextState(); invoking sendSmsCode() callback");
			// A new Canceller is created for each state, and it cancels through this handle.
			flowCallback.sendSmsCode(new StateCallback<SendSmsCode>() {
				@Override
				public void requestNext(SendSmsCode data) {
					requestNextState(sendSmsCode(data));
				}
			}, new Canceller(), processState.getLastError());
		} else if (ProcessState.STATE_VERIFICATION.equals(state)) {
			log("onNextState(); invoking onVerification() callback");
			flowCallback.onVerification(processState, new Canceller());
			// Polling happens only while a process id exists; each reply comes back through
			// onNextState, so the 10 second poll repeats until the state changes.
			if (getProcessId() != null) {
				log("onNextState(); scheduling delayed getProcessState()");
				requestNextState(getProcessState().delaySubscription(10, TimeUnit.SECONDS));
			}
		} else if (ProcessState.STATE_COMPLETED.equals(state)) {
			// Each of the three terminal states drops the stored process id before its callback,
			// so no further poll is scheduled from it.
			clearProcessId();
			log("onNextState(); invoking onComplete() callback");
			flowCallback.onComplete(processState);
		} else if (ProcessState.STATE_REJECTED.equals(state)) {
			clearProcessId();
			log("onNextState(); invoking onRejected() callback");
			flowCallback.onRejected(processState);
		} else if (ProcessState.STATE_CANCELLED.equals(state)) {
			clearProcessId();
			log("onNextState(); invoking onCancelled() callback");
			flowCallback.onCancelled(processState);
		} else if (processState.isProcessing()) {
			log("onNextState(); invoking onProcessing() callback");
			flowCallback.onProcessing(processState, new Canceller());
			if (getProcessId() != null) {
				log("onNextState(); scheduling delayed getProcessState()");
				// A processing state polls every 2 seconds, faster than the 10 seconds used for
				// verification.
				requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
			}
		}
	}

	@NonNull
	@Override
	protected String getPathSegment() {
		return "cps/registrationV3/";
	}

	protected String contextName() {
		return "reg_tsupis";
	}

	@Override
	protected boolean requiresAuthorization() {
		// Registration requests are sent without authorization.
		return false;
	}

	public interface ICanceller {

		void cancel();
	}

	/**
	 * Being an inner class, it sends the cancel request through the enclosing handle's
	 * requestNextState.
	 */
	public class Canceller implements ICanceller {

		@Override
		public void cancel() {
			requestNextState(cancelProcess());
		}
	}

	/**
	 * The four create methods differ only in endpoint name; toMap supplies the form fields, and
	 * composePartMap is given the "file%d" pattern and 1 to build the file parts.
	 */
	private Single<ProcessState> createFullProcess(CreateFullProcess data) {
		UrlWithPath urlWithPath = requireUrl(SERVER_CLIENT_AGENT, "createProcess");
		Map<String, Object> parts = data.toMap();
		Map<String, RequestBody> file = data.composePartMap("file%d", 1);
		return requestProcessState(service.processStateMultipart(urlWithPath.getFullUrl(), parts, file), urlWithPath, data);
	}

	private Single<ProcessState> createFullProcessWithCaptcha(CreateFullProcessWithCaptcha data) {
		UrlWithPath urlWithPath = requireUrl(SERVER_CLIENT_AGENT, "createProcessWithCaptcha");
		Map<String, Object> parts = data.toMap();
		Map<String, RequestBody> file = data.composePartMap("file%d", 1);
		return requestProcessState(service.processStateMultipart(urlWithPath.getFullUrl(), parts, file), urlWithPath, data);
	}

	private Single<ProcessState> createSimplifedProcess(CreateSimplifiedProcess data) {
		UrlWithPath urlWithPath = requireUrl(SERVER_CLIENT_AGENT, "createProcessV35");
		Map<String, Object> parts = data.toMap();
		Map<String, RequestBody> file = data.composePartMap("file%d", 1);
		return requestProcessState(service.processStateMultipart(urlWithPath.getFullUrl(), parts, file), urlWithPath, data);
	}

	private Single<ProcessState> createSimplifedProcessWithCaptcha(CreateSimplifiedProcessWithCaptcha data) {
		UrlWithPath urlWithPath = requireUrl(SERVER_CLIENT_AGENT, "createProcessV35WithCaptcha");
		Map<String, Object> parts = data.toMap();
		Map<String, RequestBody> file = data.composePartMap("file%d", 1);
		return requestProcessState(service.processStateMultipart(urlWithPath.getFullUrl(), parts, file), urlWithPath, data);
	}

	/**
	 * Unlike the create calls, this goes through the endpoint-name overload, with no multipart
	 * request built here.
	 */
	private Single<ProcessState> sendSmsCode(SendSmsCode data) {
		return requestProcessState("sendSMSCode", data);
	}

	private Single<ProcessState> cancelProcess() {
		// Cancel sends no data, only the endpoint name.
		return requestProcessState("cancelProcess", null);
	}

	private Api createApi(@NonNull Retrofit retrofit) {
		// Returns the new Api and also caches it in the outer service field for the multipart
		// calls.
		return service = retrofit.create(Api.class);
	}

	@NonNull
	@Override
	protected ProcessService<ProcessState> createService(@NonNull Retrofit retrofit) {
		// Only the JSON-body call is exposed through ProcessService; the inner service field
		// shadows the outer one, but both refer to the single Api created by createApi.
		return new ProcessService<ProcessState>() {

			final Api service = createApi(retrofit);

			@Override
			public Single<ProcessState> processState(String endpoint, Map<String, Object> data) {
				return service.processState(endpoint, data);
			}
		};
	}
}
