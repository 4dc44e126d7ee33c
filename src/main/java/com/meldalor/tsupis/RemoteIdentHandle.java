package com.meldalor.tsupis;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.meldalor.network.load_balancer.UrlWithPath;
import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.remoteident.CreateProcess;
import com.meldalor.tsupis.remoteident.SelectTimeSlot;
import com.meldalor.tsupis.remoteident.SendSmsCode;
import com.meldalor.tsupis.remoteident.time_slots.TimeSlotsBodyMaker;
import com.meldalor.tsupis.remoteident.time_slots.TimeSlotsHandle;
import com.google.gson.annotations.SerializedName;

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

/**
 * Handles flow related to remote clients identification.
 */
public class RemoteIdentHandle extends AbstractProcessHandle<RemoteIdentHandle.ProcessState,
        RemoteIdentHandle.FlowCallback> {
    /**
     * Set only when createService runs createApi; createProcess uses it and would fail if it ran
     * before then.
     */
    private Api service;
    public interface ICanceller {
        void cancel();
    }

    public class Canceller implements ICanceller {
        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }

    public Canceller getCanceler() {
        return new Canceller();
    }

    public RemoteIdentHandle(FonProvider fonProvider, @NonNull RemoteIdentHandle.FlowCallback flowCallback, @NonNull LifecycleOwner lifecycleOwner, boolean keepRetrying, String savedProcessState) {
        super(fonProvider, flowCallback, lifecycleOwner, keepRetrying, savedProcessState);
    }

    /**
     * Returns context of the verification process.
     */
    public static class ProcessState extends AbstractProcessState {
        /**
         * All the states handled by this process.
         */
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
        public static final String STATE_WAIT_FOR_SELECT_CALL_TIME = "waitForSelectCallTime";
        public static final String STATE_PLANNED = "planned";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";
        public static final String STATE_PROCESSING = "processing";

        /**
         * Fatal errors the verification flow can end up with. After getting one of such errors
         * the verification must be terminated and the user should be notified about that.
         */
        public static final int REJ_ACCOUNT_ALREADY_IDENTIFIED = 11;
        public static final int REJ_NOT_ENOUGH_PHOTOS = 12;
        public static final int REJ_INVALID_PHONE_NUMBER = 13;
        public static final int REJ_WRONG_SMS_CODE = 14;
        public static final int REJ_BLOCKED_BY_CPS = 15;
        public static final int REJ_CLIENT_ALREADY_REGISTERED = 17;
        public static final int REJ_DOCUMENTS_VERIFICATION_FAILED = 18;
        public static final int REJ_WALLET_ALREADY_IDENTIFIED = 19;
        public static final int REJ_WALLET_ID_ALREADY_REGISTERED = 16;
        public static final int REJ_CPS_SYSTEM_ERR = 10;
        public static final int REJ_INTERNAL_ERROR = 1;
        public static final int REJ_PROCESS_TIMEOUT = 2;
        public static final int REJ_TEMPORARILY_UNAVAILABLE = 3;
        public static final int REJ_PREVIOUS_PROCESS_NOT_FINISHED = 4;
        /**
         * Recoverable errors the verification flow can end up with. After getting one of these
         * the false verification flow, again. There might be a limit to a number of retries which
         * if exceeded forces the flow to end up with the fatal error. Errors shown to the user
         * should explain to him what may help to overcome the obstacle and then force him to try.
         */
        public static final int LERR_BAD_REQUEST = 1;
        public static final int LERR_PASSPORT_MISMATCH = 10;
        public static final int LERR_TIME_SLOT_NOT_AVAILABLE = 11;

        /**
         * Response result values.
         */
        public static final String RESULT_OK = "processState";
        public static final String RESULT_SUCCESS = "success";
        public static final String RESULT_ERROR = "error";

        /**
         * Fields without an explicit SerializedName are filled by Gson under their own names; the
         * package-private ones are read directly by onNextState.
         */
        private Integer codeLength;

        /*default*/ @NonNull
        String selectTimeComment;

        /*default*/ String phoneNumber;

        /*default*/ @SerializedName("verificationQIWIProcessId")
        String verificationQiwiProcessId;

        /*default*/ boolean clientAgreementAccepted;

        /*default*/ String messenger;

        /*default*/ String messengerAccount;

        /*default*/ boolean callNow;

        /*default*/ Long callTimeFrom;

        /*default*/ Long callTimeTo;

        /**
         * Only "processing" counts here; "planned" is also polled, but it is reported through
         * isPlanned and onPlanned.
         */
        @Override
        public boolean isProcessing() {
            return ProcessState.STATE_PROCESSING.equals(processState);
        }

        public boolean isPlanned() {
            return ProcessState.STATE_PLANNED.equals(processState);
        }

        @Override
        public boolean isTerminated() {
            return ProcessState.STATE_COMPLETED.equals(processState)
                    || ProcessState.STATE_REJECTED.equals(processState)
                    || ProcessState.STATE_CANCELLED.equals(processState);
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public boolean isClientAgreementAccepted() {
            return clientAgreementAccepted;
        }

        @NonNull
        public String getSelectTimeComment() {
            return selectTimeComment;
        }

        public String getMessenger() {
            return messenger;
        }

        public String getMessengerAccount() {
            return messengerAccount;
        }

        public boolean isCallNow() {
            return callNow;
        }

        public Long getCallTimeFrom() {
            return callTimeFrom;
        }

        public Long getCallTimeTo() {
            return callTimeTo;
        }

        public String getVerificationQiwiProcessId() {
            return verificationQiwiProcessId;
        }

        public Integer getCodeLength() {
            return codeLength;
        }
    }

    public interface FlowCallback extends AbstractFlowCallback<ProcessState> {
        /**
         * A callback request that new process should be created.
         *
         * @param callback callback to use the create identification process request with.
         */
        void createProcess(@NonNull StateCallback<CreateProcess> callback);

        void sendSmsCode(@NonNull ProcessState previous, @NonNull StateCallback<SendSmsCode> stateCallback,
                         @NonNull ICanceller canceller, @Nullable AbstractProcessState.Error lastError, @Nullable String phoneNumber,
                         @Nullable Integer codeLength, boolean clientAgreementAccepted);

        /**
         * A callback request that a call time slot should be selected and sent to the server.
         *
         * @param previous      previous state of the process.
         * @param stateCallback callback to use to send the selected time slot.
         */
        void selectTimeSlot(@NonNull ProcessState previous, @NonNull StateCallback<SelectTimeSlot> stateCallback,
                            @NonNull ICanceller canceller, @Nullable String suggestion, @Nullable TimeSlotsHandle timeSlotsHandle,
                            @Nullable AbstractProcessState.Error lastError);

        /**
         * Invoked on successful completion of the process.
         *
         * @param processState last state of the process that was completed.
         */
        void onComplete(@NonNull ProcessState processState);

        /**
         * Invoked when process is planned.
         */
        void onPlanned(@NonNull ProcessState processState, @NonNull ICanceller canceller, @Nullable String phoneNumber,
                       @Nullable SelectTimeSlot.Messenger messenger, @Nullable String messengerAccount, boolean callNow,
                       @Nullable Long fromMillis, @Nullable Long toMillis, @Nullable ProcessState.Error lastError);

        void onRejected(@NonNull ProcessState processState, @Nullable String id);

        void onCancelled(@NonNull ProcessState cancelledProcessState);

        /**
         * Invoked when an error was returned by server and is not fatal to the identification process. The error might be
         * explained to the user. If the error carries a rejection code then
         * the {@link #onRejected(ProcessState, String)} is called instead.
         *
         * @param processState state of the process that has failed.
         */
        void onError(@NonNull ProcessState processState);

        /**
         * Invoked on any error related to send requests. Might be raised in any case even if process is already in an
         * error state.
         *
         * @param throwable an error have happened.
         */
        void onFailure(@NonNull Throwable throwable);

        /**
         * Notifies the implementation that the process is still not completed or rejected but already in the processing state.
         *
         * @param previous current state of the process.
         */
        void onProcessing(@NonNull ProcessState previous, @NonNull ICanceller canceller);
    }

    @Override
    protected String getPathSegment() {
        return "cps/remoteIdent/";
    }

    @NonNull
    private Single<ProcessState> createProcess(@NonNull CreateProcess requestBodyModel) {
        // Unlike the other requests, createProcess resolves its own host and path and sends a
        // multipart request. The form parameters include user data, and the files are named from
        // the "file%d" pattern starting at 1, for example file1, file2.
        final UrlWithPath urlWithPath = requireUrl("clientsapi", "createProcess");
        return requestProcessState(
                service.processStateMultipart(urlWithPath.getFullUrl(),
                        appendUserDataToForm(requestBodyModel),
                        requestBodyModel.composePartMap("file%d", 1)
                ),
                urlWithPath,
                requestBodyModel);
    }

    @NonNull
    private Single<ProcessState> sendSmsCode(@NonNull SendSmsCode requestBodyModel) {
        return requestProcessState("sendSmsCode", requestBodyModel);
    }

    @NonNull
    private Single<ProcessState> selectTimeSlot(@NonNull SelectTimeSlot requestBodyModel) {
        return requestProcessState("selectTimeSlot", requestBodyModel);
    }

    @NonNull
    private Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected boolean requiresAuthorization() {
        return true;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }

    protected interface Api {
        @POST
        Single<ProcessState> processState(@Url @NonNull String url,
                                                   @Body Map<String, Object> bodyModel);

        @Multipart @POST Single<ProcessState>
        processStateMultipart(@Url @NonNull String url, @Part("parameters") Map<String, Object> parameters,
                              @PartMap Map<String, RequestBody> files);

    }

    private Api createApi(Retrofit retrofit) {
        // The assignment also stores the proxy in the field so createProcess can reach it outside
        // the ProcessService.
        return service = retrofit.create(Api.class);
    }

    @Override
    protected ProcessService<ProcessState> createService(final Retrofit retrofit) {
        return new ProcessService<ProcessState>() {
            final Api service = createApi(retrofit);

            @Override
            public Single<ProcessState> processState(@NonNull final String url, @NonNull final Map<String, Object> bodyModel) {
                return service.processState(url, bodyModel);
            }
        };
    }

    @Override
    protected void onNextState(@NonNull final ProcessState processState) {
        log("onNextState(processState=" + processState + ")");

        // If response was a success (i.e. the server acknowledged request without an error) then notify
        // callback about that event and do not proceed further.
        if (processState != null && ProcessState.RESULT_SUCCESS.equals(processState.getResult())) {
            if (flowCallback != null) {
                log("onNextState(); invoking onComplete() callback");
                flowCallback.onComplete(processState);
            }
            return;
        }

        this.processState = processState;
        if (flowCallback == null) {
            return;
        }

        final String state = processState == null ? null : processState.getProcessState();
        // Unlike the QIWI handle, no error code is exempt here; every error goes to onError or
        // onRejected.
        if (processState != null && processState.isError()) {
            if (processState.getRejectionCode() == 0) {
                log("onNextState(); invoking onError() callback");
                flowCallback.onError(processState);
            } else {
                log("onNextState(); invoking onRejected() callback");
                // Rejection passes the linked QIWI verification process id, which may be null.
                flowCallback.onRejected(processState, processState.verificationQiwiProcessId);
            }
        } else if (TextUtils.isEmpty(state)) {
            flowCallback.createProcess(new StateCallback<CreateProcess>() {
                @Override
                public void requestNext(@NonNull final CreateProcess createProcess) {
                    requestNextState(RemoteIdentHandle.this.createProcess(createProcess));
                }
            });
        } else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(state)) {
            log("onNextState(); invoking sendSmsCode() callback");
            flowCallback.sendSmsCode(processState, new StateCallback<SendSmsCode>() {
                        @Override
                        public void requestNext(@NonNull final SendSmsCode sendSmsCode) {
                            requestNextState(RemoteIdentHandle.this.sendSmsCode(sendSmsCode));
                        }
                    },
                    new Canceller(),
                    processState.getLastError(),
                    processState.phoneNumber,
                    processState.codeLength,
                    processState.clientAgreementAccepted
            );
        } else if (ProcessState.STATE_WAIT_FOR_SELECT_CALL_TIME.equals(state)) {
            log("onNextState(); invoking selectTimeSlot() callback");
            flowCallback.selectTimeSlot(processState, new StateCallback<SelectTimeSlot>() {
                @Override
                public void requestNext(@NonNull final SelectTimeSlot selectTimeSlot) {
                    requestNextState(RemoteIdentHandle.this.selectTimeSlot(selectTimeSlot));
                }
            }, new Canceller(), processState.selectTimeComment, new TimeSlotsHandle(api, new TimeSlotsBodyMaker() {
                @Override
                public Map<String, Object> createRequestBody() {
                    return composeRequestBody(null);
                }
            }), processState.getLastError());
        } else if (ProcessState.STATE_PLANNED.equals(state)) {
            log("onNextState(); invoking onPlanned() callback");
            // fromJsonValue is given the raw messenger string, which may be null.
            flowCallback.onPlanned(processState, new Canceller(), processState.phoneNumber, SelectTimeSlot.Messenger.fromJsonValue(processState.messenger),
                    processState.messengerAccount, processState.callNow, processState.callTimeFrom, processState.callTimeTo, processState.getLastError());
            // While the call is planned, the state is polled every 15 seconds, as long as a
            // process id exists.
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription(15, TimeUnit.SECONDS));
            }
        } else if (ProcessState.STATE_COMPLETED.equals(state)) {
            clearProcessId();
            log("onNextState(); invoking onComplete() callback");
            flowCallback.onComplete(processState);
        } else if (ProcessState.STATE_REJECTED.equals(state)) {
            clearProcessId();
            log("onNextState(); invoking onRejected() callback");
            flowCallback.onRejected(processState, processState.verificationQiwiProcessId);
        } else if (ProcessState.STATE_CANCELLED.equals(state)) {
            clearProcessId();
            log("onNextState(); invoking onCancelled() callback");
            flowCallback.onCancelled(processState);
        } else if (processState.isProcessing()) {
            log("onNextState(); invoking onProcessing() callback");
            flowCallback.onProcessing(processState, new Canceller());
            // The processing state is polled every 2 seconds; each answer is dispatched again
            // through this method.
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        }
    }
}
