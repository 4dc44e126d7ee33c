/*
 * Drives a server-side passport data completion process as a state machine. Each server response
 * reaches onNextState, which picks one FlowCallback method from the result, the error flags and
 * the processState string. User input comes back through StateCallback objects whose requestNext
 * turns a model into a named procedure call (createProcess, sendPassportData or cancelProcess)
 * through requestProcessState. The Retrofit Api then posts to that procedure name as the URL. The
 * last non-success state is stored in the inherited processState field, terminal states clear the
 * process id, and processing states query again after two seconds.
 */
package com.meldalor.tsupis;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.verification.model.passportdatacompletion.CreateProcess;
import com.meldalor.tsupis.verification.model.passportdatacompletion.SendPassportData;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Обработчик процесса доверификации. */
public class PassportDataCompletionHandle extends AbstractProcessHandle<PassportDataCompletionHandle.ProcessState, PassportDataCompletionHandle.FlowCallback> {

    /**
     * Passes everything to the base handle. processId may be null, and onNextState checks
     * getProcessId before polling, so the handle works without one.
     */
    public PassportDataCompletionHandle(
            @NonNull FonProvider provider,
            @NonNull FlowCallback flowCallback,
            @NonNull LifecycleOwner owner,
            boolean restoreState,
            @Nullable String processId
    ) {
        super(provider, flowCallback, owner, restoreState, processId);
    }

    @Override
    protected @NonNull String getPathSegment() {
        return "cps/completePassport/";
    }

    /**
     * Together with shouldKeepState below, tells the base handle that this process needs
     * authorization and that its state is not kept.
     */
    @Override
    protected boolean requiresAuthorization() {
        return true;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }

    /**
     * Each call returns a new Canceller. As an inner class, it cancels through this handle
     * instance.
     */
    public @NonNull Canceller getCanceler() {
        return new Canceller();
    }

    public class Canceller implements ICanceller {
        @Override
        public void cancel() {
            // cancelProcess sends no arguments, and its resulting state goes through
            // requestNextState like any other step.
            requestNextState(cancelProcess());
        }
    }

    /**
     * The three helpers differ only in procedure name and argument. Each returns the Single from
     * requestProcessState, and the callers pass it to requestNextState.
     */
    private @NonNull Single<ProcessState> createProcess(@NonNull CreateProcess state) {
        return requestProcessState("createProcess", state);
    }

    private @NonNull Single<ProcessState> sendPassportData(@NonNull SendPassportData passportData) {
        return requestProcessState("sendPassportData", passportData);
    }

    private @NonNull Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected @NonNull ProcessService<ProcessState> createService(@NonNull Retrofit retrofit) {
        // The Api proxy is created once per ProcessService and serves every procedure, with the
        // name as the @Url and args as the request body.
        return new ProcessService<ProcessState>() {
            final Api service = retrofit.create(Api.class);

            @Override
            public @NonNull Single<ProcessState> processState(@NonNull String procedureName, @Nullable Map<String, Object> args) {
                return service.processState(procedureName, args);
            }
        };
    }

    @MainThread
    @Override
    protected void onNextState(@Nullable ProcessState state) {
        log("onNextState(processState=" + state + ")");
        // A success result ends the flow at once with onComplete. Unlike the completed state
        // below, this branch neither stores the state nor clears the process id.
        final boolean processFinished = (state != null && ProcessState.RESULT_SUCCESS.equals(state.getResult()));
        if (processFinished) {
            if (flowCallback != null) {
                log("onNextState(); invoking onComplete() callback");
                flowCallback.onComplete(state);
            }
        } else {
            // Every other state, null included, replaces the stored state before any callback
            // runs. Without a flowCallback, nothing further happens.
            this.processState = state;
            if (flowCallback == null) {
                return;
            }
            final String processState = (state == null ? null : state.getProcessState());

            // Errors win over processState. A zero rejection code means a plain error; any other
            // value means a rejection. For example, rejection code 3 calls onRejected even when
            // processState is waitingForPassportData.
            if (state != null && state.isError()) {
                if (state.getRejectionCode() == 0) {
                    log("onNextState(); invoking onError() callback");
                    flowCallback.onError(state);
                } else {
                    log("onNextState(); invoking onRejected() callback");
                    flowCallback.onRejected(state);
                }
            } else if (TextUtils.isEmpty(processState)) {
                log("onNextState(); invoking createProcess() callback");
                flowCallback.createProcess(new StateCallback<CreateProcess>() {
                    @Override
                    public void requestNext(@NonNull CreateProcess state) {
                        requestNextState(createProcess(state));
                    }
                });
            } else if (ProcessState.STATE_WAITING_FOR_PASSPORT_DATA.equals(processState)) {
                log("onNextState(); invoking sendSmsCode() callback");
                // Hands over the whole state, a fresh Canceller, the last error and the passport
                // number from the response, so the UI can show them or prefill fields.
                flowCallback.sendPassportData(
                    state,
                        new StateCallback<SendPassportData>() {
                        @Override
                        public void requestNext(@NonNull SendPassportData state) {
                            requestNextState(sendPassportData(state));
                        }
                    },
                    getCanceler(),
                    state.getLastError(),
                    state.getPassportNumber()
                );
            } else if (ProcessState.STATE_COMPLETED.equals(processState)) {
                // Terminal states clear the stored process id before notifying, so the
                // getProcessId check in the processing branch no longer finds it.
                clearProcessId();
                log("onNextState(); invoking onComplete() callback");
                flowCallback.onComplete(state);
            } else if (ProcessState.STATE_REJECTED.equals(processState)) {
                clearProcessId();
                log("onNextState(); invoking onRejected() callback");
                flowCallback.onRejected(state);
            } else if (ProcessState.STATE_CANCELLED.equals(processState)) {
                clearProcessId();
                log("onNextState(); invoking onCancelled() callback");
                flowCallback.onCancelled(state);
            } else if (state.isProcessing()) {
                log("onNextState(); invoking onProcessing() callback");
                flowCallback.onProcessing(state);
                if (getProcessId() != null) {
                    log("onNextState(); scheduling delayed getProcessState()");
                    requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
                }
            }
        }
    }

    /**
     * Passed to the UI at the passport step so the process can be aborted from there, on the main
     * thread.
     */
    public interface ICanceller {
        @MainThread
        void cancel();
    }

    public static class ProcessState extends AbstractProcessState {

        /**
         * Compared with getProcessState(). isTerminated treats completed, rejected and cancelled
         * as final, and isProcessing matches only processing.
         */
        public static final String STATE_WAITING_FOR_PASSPORT_DATA = "waitingForPassportData";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";
        public static final String STATE_PROCESSING = "processing";

        /**
         * Values of getResult(). onNextState checks only RESULT_SUCCESS, which ends the flow
         * before any processState is examined.
         */
        public static final String RESULT_OK = "processState";
        public static final String RESULT_ERROR = "error";
        public static final String RESULT_SUCCESS = "success";

        /**
         * Gson fills this from the passportNum key of the response.
         */
        @SerializedName("passportNum")
        private String passportNumber;

        public String getPassportNumber() {
            return passportNumber;
        }

        @Override
        public boolean isProcessing() {
            return STATE_PROCESSING.equals(processState);
        }

        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equals(processState)
                    || STATE_REJECTED.equals(processState)
                    || STATE_CANCELLED.equals(processState);
        }
    }

    /**
     * One method per outcome of onNextState. Step methods receive a StateCallback whose
     * requestNext sends the next request.
     */
    public interface FlowCallback extends AbstractFlowCallback<ProcessState> {
        @MainThread
        void createProcess(@NonNull StateCallback<CreateProcess> stateCallback);
        @MainThread
        void sendPassportData(@NonNull ProcessState state, @NonNull StateCallback<SendPassportData> stateCallback, @NonNull ICanceller canceler, @Nullable AbstractProcessState.Error lastError, @NonNull String passportNumber);
        @MainThread
        void onProcessing(@NonNull ProcessState state);
        @MainThread
        void onComplete(@NonNull ProcessState state);
        @MainThread
        void onRejected(@NonNull ProcessState state);
        @MainThread
        void onError(@NonNull ProcessState state);
        @MainThread
        void onCancelled(@NonNull ProcessState state);
        @MainThread
        @Override
        void onFailure(@NonNull Throwable error);
    }

    /**
     * A single POST endpoint serves all procedures: the procedure name becomes the URL and the
     * map, which may be null, becomes the body.
     */
    protected interface Api {
        @POST
        @NonNull
        Single<ProcessState> processState(@Url @NonNull String procedureName, @Body @Nullable Map<String, Object> params);
    }
}
