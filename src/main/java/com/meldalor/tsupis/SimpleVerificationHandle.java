/*
 * Drives a simple identification process as a state machine led by the server. Each response goes
 * to onNextState, which stores it and picks one FlowCallback method from its processState string.
 * In the waiting states the callback gets a StateCallback, whose requestNext posts the user's data
 * to the matching server method by handing the Single to requestNextState. Pending and processing
 * states schedule a delayed getProcessState while a process id is known. Terminal states clear the
 * id, and a Canceller posts cancelProcess whenever it is called.
 */
package com.meldalor.tsupis;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.verification.model.simple.ConfirmInn;
import com.meldalor.tsupis.verification.model.simple.CreateProcess;
import com.meldalor.tsupis.verification.model.simple.SendInn;
import com.meldalor.tsupis.verification.model.simple.SendSmsCode;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The type arguments tie the inherited flowCallback and processState fields to the ProcessState
 * and FlowCallback types declared below.
 */
public class SimpleVerificationHandle extends AbstractProcessHandle<SimpleVerificationHandle.ProcessState, SimpleVerificationHandle.FlowCallback> {

    /**
     * The URL argument is the full request URL. One POST signature serves every step, with a
     * different URL and body map each time.
     */
    protected interface Api {
        @POST
        Single<SimpleVerificationHandle.ProcessState> processState(@Url String url, @Body Map<String, Object> body);
    }

    /**
     * Each step method receives a StateCallback, and the flow only moves on when the
     * implementation calls its requestNext with the user's input. lastError is the state's
     * getLastError() value.
     */
    public interface FlowCallback
            extends AbstractFlowCallback<ProcessState> {

        void createProcess(StateCallback<CreateProcess> callback);

        void sendSmsCode(
                ProcessState state,
                StateCallback<SendSmsCode> callback,
                String phoneNumber,
                Integer codeLength,
                ICanceller canceller,
                AbstractProcessState.Error lastError
        );

        void sendInn(
                ProcessState state,
                StateCallback<SendInn> callback,
                ICanceller canceller,
                AbstractProcessState.Error lastError
        );

        void confirmInn(
                ProcessState state,
                StateCallback<ConfirmInn> callback,
                String inn,
                ICanceller canceller,
                AbstractProcessState.Error lastError
        );

        void onPendingIdent(ProcessState state, ICanceller canceller);

        /**
         * Called both for a "success" result and for the "completed" state; only the second path
         * clears the process id.
         */
        void onComplete(ProcessState state);

        void onRejected(ProcessState state);

        void onCancelled(ProcessState state);

        void onProcessing(ProcessState state);

        void onError(ProcessState state);

        @Override
        void onFailure(Throwable throwable);
    }

    /**
     * Handed to step callbacks so the UI side can abort; the implementation is Canceller below.
     */
    public interface ICanceller {
        void cancel();
    }

    public static class ProcessState
            extends AbstractProcessState {

        private String phoneNumber;
        private String inn;
        private int remainingAttempts;
        /**
         * An Integer, so it can be null; it is passed unchanged to sendSmsCode. remainingAttempts,
         * being an int, reads 0 when never set.
         */
        private Integer codeLength;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getInn() {
            return inn;
        }

        public int getRemainingAttempts() {
            return remainingAttempts;
        }

        /**
         * ERR_ and REJ_ codes reuse the same numbers (1, 2, 16 and 18 to 20 appear in both), so a
         * code only has meaning together with whether it is an error or a rejection code.
         */
        public static final int ERR_BAD_REQUEST = 1;
        public static final int ERR_TEMPORARILY_UNAVAILABLE = 2;

        public static final int ERR_INVALID_PROCESS_ID = 16;
        public static final int ERR_CAPTCHA_REQUIRED = 18;
        public static final int ERR_INVALID_CAPTCHA_ID = 19;
        public static final int ERR_INVALID_CAPTCHA = 20;

        public static final int REJ_INTERNAL_ERROR = 1;
        public static final int REJ_PROCESS_TIMEOUT = 2;
        public static final int REJ_TEMPORARILY_UNAVAILABLE = 3;
        public static final int REJ_PREV_PROCESS_NOT_FINISHED = 4;

        public static final int REJ_BLOCKED_BY_CPS = 12;
        public static final int REJ_ACCOUNT_ALREADY_IDENTIFIED = 13;
        public static final int REJ_PHONE_NUMBER_NOT_CONFIRMED = 14;
        public static final int REJ_CLIENT_DATA_REJECTED_BY_CPS = 15;
        public static final int REJ_CSP_SYSTEM_ERROR = 10;
        public static final int REJ_WALLET_PER_PASSPORT_LIMIT_REACHED = 16;
        public static final int REJ_WALLET_ALREADY_REGISTERED = 17;

        public static final int REJ_CLIENT_DATA_IS_INCORRECT = 18;
        public static final int REJ_CLEINT_WITH_SAME_PASSPORT_ALREADY_REGISTERED = 19;
        public static final int REJ_WRONG_SMS_CODE = 20;
        public static final int REJ_WALLET_ALREADY_IDENTIFIED = 21;
        public static final int REJ_PENDING_IDENT_TIMEOUT = 22;
        public static final int REJ_CLIENT_DATA_MISMATCH_WALLET_DATA = 23;
        public static final int REJ_PASSPORT_MISMATCH_CURRENT_PASSPORT = 24;

        /**
         * RESULT_ values are compared with getResult() and STATE_ values with the processState
         * string. onNextState checks RESULT_SUCCESS before looking at any state.
         */
        public static final String RESULT_OK = "processState";
        public static final String RESULT_ERROR = "error";
        public static final String RESULT_SUCCESS = "success";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_PROCESSING = "processing";
        public static final String STATE_PENDING_INTENT = "pendingIdent";
        public static final String STATE_CANCELLED = "cancelled";
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitingForSmsCode";
        public static final String STATE_WAIT_FOR_INN_CONFIRMATION = "waitingForINNConfirmation";
        public static final String STATE_WAIT_FOR_INN = "waitingForINN";

        @Override
        public boolean isProcessing() {
            // Only "processing" counts here; pendingIdent and the waiting states do not, and
            // onNextState matches those by name first.
            return STATE_PROCESSING.equals(processState);
        }

        @Override
        public boolean isTerminated() {
            // Only completed, rejected and cancelled are final; pendingIdent and the waiting
            // states are not.
            return STATE_COMPLETED.equals(processState)
                    || STATE_REJECTED.equals(processState)
                    || STATE_CANCELLED.equals(processState);
        }

        public Integer getCodeLength() {
            return codeLength;
        }
    }

    @Override
    protected boolean requiresAuthorization() {
        return true;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }

    public SimpleVerificationHandle(
            FonProvider fonProvider,
            FlowCallback flowCallback,
            LifecycleOwner lifecycleOwner,
            boolean setInformedPart,
            String retriedProcessId
    ) {
        super(fonProvider, flowCallback, lifecycleOwner, setInformedPart, retriedProcessId);
    }

    /**
     * Each wrapper names one server method and hands the step's data to the inherited
     * requestProcessState.
     */
    private Single<ProcessState> createProcess(CreateProcess stateData) {
        return requestProcessState("createProcess", stateData);
    }

    private Single<ProcessState> sendSmsCode(SendSmsCode stateData) {
        return requestProcessState("sendSmsCode", stateData);
    }

    private Single<ProcessState> sendInn(SendInn stateData) {
        return requestProcessState("sendInn", stateData);
    }

    private Single<ProcessState> confirmInn(ConfirmInn stateData) {
        return requestProcessState("confirmInn", stateData);
    }

    private Single<ProcessState> cancelProcess() {
        // Sends no state data; the null goes on to requestProcessState.
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected ProcessService<SimpleVerificationHandle.ProcessState> createService(Retrofit retrofit) {
        // Adapts the Retrofit interface to the base class's ProcessService. The method argument
        // goes in as @Url, so it must already be a URL Retrofit can resolve.
        return new SimpleVerificationHandle.ProcessService<SimpleVerificationHandle.ProcessState>() {

            // Created once per service object from the Retrofit instance passed in.
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<SimpleVerificationHandle.ProcessState> processState(
                    String method,
                    Map<String, Object> body
            ) {
                return service.processState(method, body);
            }
        };
    }

    /**
     * Returns a new Canceller on each call. All of them cancel through this same handle's
     * requestNextState.
     */
    public Canceller getCanceler() {
        return new Canceller();
    }

    /**
     * Routes one server response to the callback. Order matters: the success check runs before the
     * response is stored, the error check runs before the state name, and an unknown name falls
     * through to do nothing.
     */
    @Override
    protected void onNextState(ProcessState processState) {
        log("onNextState(processState=" + processState + ")");
        // A "success" result ends the flow at once. onComplete gets the response, but
        // this.processState is not updated and the process id is not cleared.
        if ((processState != null && ProcessState.RESULT_SUCCESS.equals(processState.getResult()))) {
            if (flowCallback != null) {
                log("onNextState(); invoking onComplete() callback");
                flowCallback.onComplete(processState);
            }
            return;
        }

        // Stored even when no callback is set, so the state is recorded before the null check
        // below returns.
        this.processState = processState;

        if (flowCallback == null) {
            return;
        }

        // A null response gives a null name, which the isEmpty branch treats as "no process yet".
        // Every later branch therefore sees a non-null processState.
        String processState2 = processState != null ? processState.getProcessState() : null;
        // An error with rejection code 0 is a plain error. Any other code, for example 14
        // (REJ_PHONE_NUMBER_NOT_CONFIRMED), is a rejection.
        if ((processState != null && processState.isError())) {
            if (processState.getRejectionCode() == 0) {
                log("onNextState(); invoking onError() callback");
                this.flowCallback.onError(processState);
                return;
            }
            log("onNextState(); invoking onRejected() callback");
            this.flowCallback.onRejected(processState);
            return;
        } else if (TextUtils.isEmpty(processState2)) {
            log("onNextState(); invoking createProcess() callback");
            // With no state name the callback supplies CreateProcess data, and requestNext posts
            // it to createProcess.
            this.flowCallback.createProcess(new StateCallback<CreateProcess>() {
                @Override
                public void requestNext(CreateProcess stateData) {
                    requestNextState(createProcess(stateData));
                }
            });
            return;
        } else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(processState2)) {
            log("onNextState(); invoking sendSmsCode() callback");
            // The phone number and expected code length come from this response. The code entered
            // by the user returns through requestNext as SendSmsCode.
            this.flowCallback.sendSmsCode(
                    processState,
                    new StateCallback<SendSmsCode>() {
                        @Override
                        public void requestNext(SendSmsCode stateData) {
                            requestNextState(sendSmsCode(stateData));
                        }
                    },
                    processState.getPhoneNumber(),
                    processState.getCodeLength(),
                    getCanceler(),
                    processState.getLastError()
            );
            return;
        } else if (ProcessState.STATE_WAIT_FOR_INN.equals(processState2)) {
            log("onNextState(); invoking sendInn() callback");
            this.flowCallback.sendInn(
                    processState,
                    new StateCallback<SendInn>() {
                        @Override
                        public void requestNext(SendInn stateData) {
                            requestNextState(sendInn(stateData));
                        }
                    },
                    getCanceler(),
                    processState.getLastError()
            );
            return;
        } else if (ProcessState.STATE_WAIT_FOR_INN_CONFIRMATION.equals(processState2)) {
            log("onNextState(); invoking confirmInn() callback");
            // The INN from the response is passed along with the callback. The reply goes back as
            // ConfirmInn to confirmInn.
            this.flowCallback.confirmInn(
                    processState,
                    new StateCallback<ConfirmInn>() {
                        @Override
                        public void requestNext(ConfirmInn stateData) {
                            requestNextState(confirmInn(stateData));
                        }
                    },
                    processState.getInn(),
                    getCanceler(),
                    processState.getLastError()
            );
            return;
        } else if (ProcessState.STATE_PENDING_INTENT.equals(processState2)) {
            log("onNextState(); invoking pendingIdent() callback");
            this.flowCallback.onPendingIdent(processState, getCanceler());
            // Polling needs a process id; without one the callback still runs but nothing is
            // scheduled. delaySubscription holds back sending the request itself by 20 seconds,
            // not just its result.
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription((long) 20, TimeUnit.SECONDS));
                return;
            }
            return;
        } else if (ProcessState.STATE_COMPLETED.equals(processState2)) {
            // Terminal states clear the process id before the callback runs, unlike the
            // success-result path above, which keeps it.
            clearProcessId();
            log("onNextState(); invoking onComplete() callback");
            this.flowCallback.onComplete(processState);
            return;
        } else if (ProcessState.STATE_REJECTED.equals(processState2)) {
            clearProcessId();
            log("onNextState(); invoking onRejected() callback");
            this.flowCallback.onRejected(processState);
            return;
        } else if (ProcessState.STATE_CANCELLED.equals(processState2)) {
            clearProcessId();
            log("onNextState(); invoking onCancelled() callback");
            this.flowCallback.onCancelled(processState);
            return;
        } else if (processState.isProcessing()) {
            log("onNextState(); invoking onProcessing() callback");
            this.flowCallback.onProcessing(processState);
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription((long) 2, TimeUnit.SECONDS));
                return;
            }
            return;
        } else {
            return;
        }
    }

    @Override
    protected String getPathSegment() {
        return "cps/simpleIdent/";
    }

    /**
     * An inner class, not static, so cancel() posts cancelProcess through the enclosing handle's
     * requestNextState.
     */
    public class Canceller implements ICanceller {

        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }

}
