package com.meldalor.tsupis;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode;
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess;
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Drives the QIWI verification flow: each server state is mapped in onNextState to exactly one
 * callback on FlowCallback, and most callbacks receive a StateCallback whose requestNext sends the
 * next request.
 */
public class QiwiVerificationHandle extends AbstractProcessHandle<QiwiVerificationHandle.ProcessState,
        QiwiVerificationHandle.FlowCallback> {
    public interface ICanceller {
        void cancel();
    }

    /**
     * Inner class, so each instance is bound to this handle; cancel() sends cancelProcess and
     * feeds the answer back through onNextState like any other state.
     */
    public class Canceller implements ICanceller {
        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }

    /**
     * Returns a new Canceller on every call; instances hold no state of their own, so any of them
     * cancels the same process.
     */
    public Canceller getCanceler() {
        return new Canceller();
    }

    /**
     * savedProcessState is passed through unchanged; keepRetrying and savedProcessState are
     * interpreted only by the superclass.
     */
    public QiwiVerificationHandle(FonProvider fonProvider, @NonNull FlowCallback flowCallback,
                           @NonNull LifecycleOwner lifecycleOwner, boolean keepRetrying, String savedProcessState) {
        super(fonProvider, flowCallback, lifecycleOwner, keepRetrying, savedProcessState);
    }

    /**
     * Returns context of the verification process.
     */
    public static class ProcessState extends AbstractProcessState {
        /**
         * All the states handled by this process.
         */
        public static final String STATE_WAIT_FOR_PHONE_NUMBER = "waitForPhoneNumber";
        public static final String STATE_PROCESSING_PHONE = "processingPhone";
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
        public static final String STATE_PROCESSING_SMS_CODE = "processingSmsCode";
        @SuppressWarnings("unused")
        public static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
        public static final String STATE_CREATING_ACCOUNT = "creatingAccount";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";
        public static final String STATE_WAIT_FOR_PASSPORT = "waitForPassport";
        public static final String STATE_PROCESSING = "processing";

        /**
         * Error codes returned by the server.
         */
        public static final int ERR_BAD_REQUEST = 1;
        public static final int ERR_TEMPORARILY_UNAVAILABLE = 2;
        public static final int ERR_INVALID_PROCESS_ID = 16;
        public static final int ERR_CAPTCHA_REQUIRED = 18;
        public static final int ERR_INVALID_CAPTCHA_ID = 19;
        public static final int ERR_INVALID_CAPTCHA = 20;

        /**
         * Fatal errors the verification flow can end up with. After getting one of such errors
         * the verification must be terminated and the user should be notified about that.
         */
        public static final int REJ_PROCESS_EXPIRED = 2;
        public static final int REJ_INCORRECT_PHONE = 19;
        public static final int REJ_INCORRECT_EMAIL = 20;

        /**
         * Recoverable errors the verification flow can end up with. After getting one of these
         * the false verification flow, again. There might be a limit to a number of retries which
         * if exceeded forces the flow to end up with the fatal error. Errors shown to the user
         * should explain to him what may help to overcome the obstacle and then force him to try.
         */
        public static final int LERR_DEFAULT = 1;
        public static final int LERR_PASSWORD_RECOVERY_INCORRECT_SMS_CODE = 10;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_EARLY = 11;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_MANY_ATTEMPTS = 12;
        public static final int LERR_PASSWORD_RECOVERY_PASSWORD_REQUIREMENTS_VIOLATED = 13;
        public static final int LERR_REGISTRATION_V1_PASSWORD_REQUIREMENTS_VIOLATED = 10;
        public static final int LERR_REGISTRATION_V1_AUTH_ERROR = 11;
        public static final int LERR_REGISTRATION_V2_INCORRECT_PHONE_NUMBER = 10;
        public static final int LERR_REGISTRATION_V2_PASSWORD_TOO_SIMPLE = 11;

        /**
         * Response result values.
         */
        public static final String RESULT_OK = "processState";
        public static final String RESULT_SUCCESS = "success";
        public static final String RESULT_ERROR = "error";

        private Account account;
        private String phoneNumber;
        private int remainingAttempts;
        /**
         * The JSON key differs from the field name, so renaming the key breaks deserialization
         * without any compile error.
         */
        @SerializedName("remainingVerifyClientAttemptsCount")
        private int verificationAttempts;
        private String suggestedPhoneNumber;
        /**
         * Boxed so that an absent code length stays null instead of becoming 0.
         */
        private Integer codeLength;
        private Client client;
        private String verificationLevel;

        /**
         * Returns phone number for which SMS code was sent to.
         *
         * @return phone number associated with this process.
         */
        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Returns the suggested phone number, relevant for the {@link #STATE_WAIT_FOR_PHONE_NUMBER} state.
         */
        public String getSuggestedPhoneNumber() {
            return suggestedPhoneNumber;
        }

        /**
         * Returns number of remaining attempts.
         *
         * @return number of remaining attempts.
         */
        public int getRemainingAttempts() {
            return remainingAttempts;
        }

        public int getVerificationAttempts() {
            return verificationAttempts;
        }

        public Account getAccount() {
            return account;
        }

        /**
         * Returns optional length of the SMS code.
         *
         * @return optional value.
         */
        public Integer getCodeLength() {
            return codeLength;
        }

        Client getClient() {
            return client;
        }

        public String getVerificationLevel() {
            return verificationLevel;
        }

        public static class Account implements Serializable {
            private long id;
            @SerializedName("phoneNumber")
            private String phone;
            private String email;

            public long getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }

        }

        /**
         * Only these three states are treated as in progress; onNextState polls again for them.
         */
        @Override
        public boolean isProcessing() {
            return STATE_PROCESSING_PHONE.equals(processState)
                    || STATE_PROCESSING_SMS_CODE.equals(processState)
                    || STATE_PROCESSING.equals(processState);
        }

        /**
         * Terminal states; onNextState clears the process id for each of them before notifying the
         * callback.
         */
        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equals(processState)
                    || STATE_REJECTED.equals(processState)
                    || STATE_CANCELLED.equals(processState);
        }

        public static class Client {
            private String phone;
            private String name;
            private String birthday;
            private String passport;
            private String address;

            public String getPhoneNumber() {
                return phone;
            }

            public String getName() {
                return name;
            }

            /**
             * Throws ParseException when birthday is not in yyyy-MM-dd form. Locale.US keeps the
             * parsing independent of the device locale. The result is epoch milliseconds in the
             * default time zone.
             */
            public long getBirthday() throws ParseException {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday).getTime();
            }

            public String getPassport() {
                return passport;
            }

            public String getAddress() {
                return address;
            }
        }

    }

    public interface FlowCallback extends AbstractFlowCallback<ProcessState> {
        /**
         * A callback request that new process should be created.
         *
         * @param callback callback to use the create verification process request with.
         */
        void createProcess(@NonNull StateCallback<CreateProcess> callback);

        /**
         * A callback request that an SMS code should be sent to the server.
         *
         * @param previous      previous state of the process, in {@link ProcessState#STATE_WAIT_FOR_SMS_CODE} state.
         * @param stateCallback callback to use to send the SMS code.
         * @param phoneNumber   phone number to which the SMS was sent.
         * @param codeLength    expected length of the sent code.
         */
        void sendSmsCode(@NonNull ProcessState previous, @NonNull StateCallback<SendSmsCode> stateCallback,
                         @Nullable String phoneNumber, Integer codeLength, @NonNull ICanceller canceller, @Nullable AbstractProcessState.Error lastError);

        void sendPassport(@NonNull final ProcessState previous, final @NonNull StateCallback<SendPassport> codeCallback,
                          final String verificationLevel, final ICanceller canceller, final AbstractProcessState.Error error);

        /**
         * Invoked when verification process has finished successfully.
         *
         * @param processState state of the finished process.
         */
        void onComplete(@NonNull ProcessState processState);

        /**
         * Invoked when verification process has failed with an error which was considered impossible to fix with any number
         * of further retries.
         *
         * @param processState state of the finished process.
         */
        void onRejected(@NonNull ProcessState processState);


        /**
         * Invoked when verification process has been cancelled.
         *
         * @param processState state of the finished process.
         */
        void onCancelled(@NonNull ProcessState processState);

        /**
         * Invoked when an error was returned by server and is not fatal to the verification process. The error might be
         * explained to the user. If the error carries a rejection code then
         * the {@link #onRejected(ProcessState)} is called instead.
         *
         * @param processState state of the process that has failed.
         */
        void onError(@NonNull ProcessState processState);

        /**
         * Notifies the implementation that the process is still not completed or rejected but already in the processing state.
         *
         * @param previous current state of the process.
         */
        void onProcessing(@NonNull ProcessState previous);

        /**
         * Invoked on any error related to send requests. Might be raised in any case even if process is already in an
         * error state.
         *
         * @param throwable an error happened.
         */
        void onFailure(@NonNull Throwable throwable);

    }

    @Override
    protected String getPathSegment() {
        // The trailing slash matters if the superclass appends method names directly, as in
        // "cps/verificationByQIWI/createProcess".
        return "cps/verificationByQIWI/";
    }

    @NonNull
    private Single<ProcessState> createProcess(@NonNull CreateProcess requestBodyModel) {
        return requestProcessState("createProcess", requestBodyModel);
    }

    @NonNull
    private Single<ProcessState> sendSmsCode(@NonNull SendSmsCode requestBodyModel) {
        return requestProcessState("sendSmsCode", requestBodyModel);
    }

    @NonNull
    private Single<ProcessState> sendPassport(@NonNull SendPassport requestBodyModel) {
        return requestProcessState("sendPassport", requestBodyModel);
    }

    @NonNull
    private Single<ProcessState> cancelProcess() {
        // A null body is passed; whatever request body is sent comes from requestProcessState.
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected boolean requiresAuthorization() {
        return true;
    }

    @Override
    protected boolean shouldKeepState() {
        // false: the state is not retained between sessions by the superclass.
        return false;
    }

    protected interface Api {
        @POST
        Single<ProcessState> processState(@Url @NonNull String url,
                                          @Body Map<String, Object> bodyModel);
    }

    @Override
    protected ProcessService<ProcessState> createService(final Retrofit retrofit) {
        return new ProcessService<ProcessState>() {
            // The Retrofit proxy is created once per service instance, not once per request.
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(@NonNull final String url,
                                                     @NonNull final Map<String, Object> bodyModel) {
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

        // Stored before the null-callback check, so the latest state is kept even when no callback
        // is attached.
        this.processState = processState;
        if (flowCallback == null) {
            return;
        }

        final String state = processState == null ? null : processState.getProcessState();
        // A captcha-required error is not reported through onError or onRejected; it falls through
        // to the state dispatch, so the flow continues in its current state.
        final boolean captchaRequired = processState != null && processState.getErrorCode() == ProcessState.ERR_CAPTCHA_REQUIRED;
        if (processState != null && processState.isError() && !captchaRequired) {
            // A rejection code of 0 means the error is recoverable; any other value ends the flow
            // through onRejected.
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
                public void requestNext(@NonNull final CreateProcess createProcess) {
                    requestNextState(QiwiVerificationHandle.this.createProcess(createProcess));
                }
            });
        } else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(state)) {
            log("onNextState(); invoking sendSmsCode() callback");
            flowCallback.sendSmsCode(processState, new StateCallback<SendSmsCode>() {
                        @Override
                        public void requestNext(@NonNull final SendSmsCode sendSmsCode) {
                            requestNextState(QiwiVerificationHandle.this.sendSmsCode(sendSmsCode));
                        }
                    }, processState.getPhoneNumber(),
                        processState.getCodeLength(),
                        getCanceler(),
                        processState.getLastError());
        } else if (ProcessState.STATE_WAIT_FOR_PASSPORT.equals(state)) {
            log("onNextState(); invoking sendSmsCode() callback");
            flowCallback.sendPassport(processState, new StateCallback<SendPassport>() {
                @Override
                public void requestNext(@NonNull final SendPassport requestBodyModel) {
                    requestNextState(QiwiVerificationHandle.this.sendPassport(requestBodyModel));
                }
            }, processState.getVerificationLevel(), getCanceler(), processState.getLastError());
        } else if (ProcessState.STATE_COMPLETED.equals(state)) {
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
            flowCallback.onProcessing(processState);
            // Polling continues only while a process id is held; each poll result comes back
            // through onNextState and can schedule the next poll. At 2 seconds per step, a minute
            // of processing means about 30 requests.
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        }
    }
}
