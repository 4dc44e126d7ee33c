/*
 * Drives a multi-step email confirmation flow on top of AbstractProcessHandle, which supplies the
 * path segment, the Retrofit service built here and the plumbing that sends each next request.
 * Each server reply arrives in onNextState, which records it and picks exactly one FlowCallback
 * method from its error flag and state name. Callbacks that need user input receive a
 * StateCallback whose requestNext sends the next step, createProcess or sendCode, so the flow
 * advances one reply at a time. Terminal states clear the stored process id, and a processing
 * state polls again after two seconds while an id is held.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.sdk.registration.model.email_confirmation.CreateProcess;
import com.meldalor.sdk.registration.model.email_confirmation.SendCode;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class EmailConfirmationHandle
        extends AbstractProcessHandle<
            EmailConfirmationHandle.ProcessState,
            EmailConfirmationHandle.FlowCallback>
{

    public EmailConfirmationHandle(
            final FonProvider api,
            final FlowCallback callback,
            final LifecycleOwner lifecycle,
            final boolean isCancellable)
    {
        super(api, callback, lifecycle, isCancellable);
    }

    /**
     * Path segment handed to the base class for building this flow's request URLs.
     */
    @Override
    protected String getPathSegment() {
        return "client/setEmail/";
    }

    @Override
    protected boolean requiresAuthorization() {
        return true;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }

    /**
     * Wraps the Retrofit proxy for Api in the base class's ProcessService; the proxy is created
     * once per createService call and reused for every step.
     */
    @Override
    protected AbstractProcessHandle.ProcessService<ProcessState> createService(Retrofit retrofit) {
        return new AbstractProcessHandle.ProcessService<ProcessState>() {
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(final String url, final Map<String, Object> data) {
                return service.processState(url, data);
            }
        };
    }

    /**
     * A reply received when no callback is set is dropped entirely, without even being stored in
     * processState.
     */
    @Override
    protected void onNextState(final ProcessState processState) {
        log("onNextState(processState=" + processState + ")");
        if (flowCallback == null) {
            log("onNextState(); returning due to having no callback to invoke");
            return;
        }
        this.processState = processState;

        // A null reply gives a null name, which TextUtils.isEmpty treats as empty, so a null reply
        // leads to the createProcess branch.
        final String processStateName = processState == null ? null : processState.getProcessState();

        // The error flag is checked before the state name, so an erroneous reply never reaches the
        // name branches; rejection code 0 means a plain error, any other code a rejection.
        if (processState != null && processState.isError()) {
            if (processState.getRejectionCode() == 0) {
                log("onNextState(); invoking onError() callback");
                flowCallback.onError(processState);
            }
            else {
                log("onNextState(); invoking onRejected() callback");
                flowCallback.onRejected(processState);
            }
        }
        else if (TextUtils.isEmpty(processStateName)) {
            log("onNextState(); invoking createProcess() callback");
            flowCallback.createProcess(new StateCallback<CreateProcess>() {
                @Override
                public void requestNext(final CreateProcess request) {
                    requestNextState(createProcess(request));
                }
            });
        }
        else if ("waitForCode".equalsIgnoreCase(processStateName)) {
            log("onNextState(); invoking sendCode() callback");
            flowCallback.sendCode(
                    new StateCallback<SendCode>() {
                        @Override
                        public void requestNext(final SendCode request) {
                            requestNextState(sendCode(request));
                        }
                    },
                    new Canceller(),
                    processState.getLastError(),
                    processState.getCodeLength(),
                    processState.getSendCodeRemainingAttempts(),
                    processState.getResendCodeIntervalSeconds());
        }
        else if ("completed".equalsIgnoreCase(processStateName)) {
            // The process id is cleared before the callback runs, so a callback that starts the
            // flow again does not reuse the finished process.
            clearProcessId();
            log("onNextState(); invoking onComplete() callback");
            flowCallback.onComplete(processState);
        }
        else if ("rejected".equalsIgnoreCase(processStateName)) {
            clearProcessId();
            log("onNextState(); invoking onRejected() callback");
            flowCallback.onRejected(processState);
        }
        else if ("cancelled".equalsIgnoreCase(processStateName)) {
            clearProcessId();
            log("onNextState(); invoking onCancelled() callback");
            flowCallback.onCancelled(processState);
        }
        else if (processState.isProcessing()) {
            log("onNextState(); invoking onProcessing() callback");
            flowCallback.onProcessing(processState);

            // Polling continues only while a process id is held; each poll reply returns here, so
            // the two-second loop stops once a terminal state clears the id.
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        }
    }

    /**
     * Fills an empty sign key with the stored password before sending, which changes the caller's
     * request object itself.
     */
    private Single<ProcessState> createProcess(final CreateProcess request) {
        if (TextUtils.isEmpty(request.getSignKey())) {
            request.setSignKey(api.local.passwordOrFail());
        }
        return requestProcessState("createProcess", request);
    }

    private Single<ProcessState> sendCode(final SendCode request) {
        return requestProcessState("sendCode", request);
    }

    /**
     * Sends the cancel step with no payload data.
     */
    private Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    protected interface Api {

        @POST
        Single<ProcessState> processState(@Url String url, @Body Map<String, Object> data);

    }

    /**
     * Server reply for this flow; the state name and error details come from AbstractProcessState,
     * and the fields here hold the email-specific extras.
     */
    public static class ProcessState extends AbstractProcessState {

        public static final String RESULT_OK = "processState";
        public static final String RESULT_ERROR = "error";
        public static final String RESULT_SUCCESS = "success";

        public static final String STATE_PROCESSING = "processing";
        public static final String STATE_WAIT_FOR_CODE = "waitForCode";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";

        private Integer resendCodeInterval;
        private Integer sendCodeRemainingAttempts;
        private Integer codeLength;

        public Integer getCodeLength() {
            return codeLength;
        }

        @Override
        public boolean isProcessing() {
            return STATE_PROCESSING.equalsIgnoreCase(processState);
        }

        /**
         * Only completed, rejected and cancelled count as terminated, compared without regard to
         * case.
         */
        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equalsIgnoreCase(processState)
                    || STATE_REJECTED.equalsIgnoreCase(processState)
                    || STATE_CANCELLED.equalsIgnoreCase(processState);
        }

        /**
         * Falls back to 60 seconds when the reply carries no interval, so callers always receive a
         * number.
         */
        public Integer getResendCodeIntervalSeconds() {
            return resendCodeInterval == null ? 60 : resendCodeInterval;
        }

        public Integer getSendCodeRemainingAttempts() {
            return sendCodeRemainingAttempts;
        }

    }

    public interface FlowCallback extends AbstractProcessHandle.AbstractFlowCallback<ProcessState> {

        void createProcess(StateCallback<CreateProcess> callback);

        void sendCode(
                StateCallback<SendCode> callback,
                ICanceller canceller,
                AbstractProcessState.Error error,
                Integer codeLength,
                Integer attemptsLeft,
                Integer resendCodeIntervalSeconds);

        void onError(ProcessState processState);

        @Override
        void onFailure(Throwable error);

        void onProcessing(ProcessState processState);

        void onRejected(ProcessState processState);

        void onCancelled(ProcessState processState);

        void onComplete(ProcessState processState);

    }

    /**
     * Inner, non-static class, so each Canceller is tied to the handle that created it and cancels
     * that handle's current process.
     */
    public class Canceller implements ICanceller {

        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }

    }

    public interface ICanceller {
        void cancel();
    }

}
