/*
 * Runs a server-driven card verification process in which every step returns a ProcessState that
 * is fed into onNextState. onNextState turns the process state string into exactly one
 * FlowCallback call, or none for states it does not handle. createProcess, sendSmsCode and
 * sendPassport hand the caller a StateCallback whose requestNext sends the matching request
 * through requestNextState. That closes the loop back into onNextState. Processing states are
 * re-polled every two seconds, and the completed, rejected and cancelled states clear the process
 * id. ProcessState is the Gson-mapped response, holding state names and numeric error, rejection
 * and flow-error codes.
 */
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
import com.meldalor.tsupis.verification.model.card_verification.CreateProcess;
import com.meldalor.tsupis.verification.model.card_verification.SendPassport;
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

public class CardVerificationHandle
        extends AbstractProcessHandle<CardVerificationHandle.ProcessState, CardVerificationHandle.FlowCallback> {
    protected interface Api {

        @POST
        Single<ProcessState> processState(@Url String url, @Body Map<String, Object> ext);
    }

    public static class ProcessState extends AbstractProcessState {

        /**
         * Maps the JSON key remainingVerifyClientAttemptsCount. It is a separate counter from
         * remainingAttempts, which is filled from its own field name.
         */
        @SerializedName("remainingVerifyClientAttemptsCount")
        private int verificationAttempts;

        /**
         * Client details from the response, reachable only inside this package through getClient.
         */
        public static class Client {

            private String name;
            private String birthday;
            private String passport;
            private String address;
            private String phone;

            public String getPhoneNumber() {
                return phone;
            }

            public String getName() {
                return name;
            }

            /**
             * Parses the "yyyy-MM-dd" string into epoch milliseconds at midnight of that day in
             * the default time zone, so "1990-01-31" gives the start of that date. Locale.US keeps
             * digit parsing fixed whatever the device language. A new formatter is built on every
             * call, so no SimpleDateFormat instance is shared between threads. A malformed string
             * throws ParseException to the caller.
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
        /**
         * Serializable, so the account can be passed where Java serialization is required. Its
         * phone comes from the JSON key phoneNumber.
         */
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


        private String phoneNumber;
        private String suggestedPhoneNumber;
        private int remainingAttempts;
        private Account account;
        private Client client;
        /**
         * Kept as Integer so an absent value stays null, and the null is passed on to
         * sendSmsCode's nullable codeLength.
         */
        private Integer codeLength;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getSuggestedPhoneNumber() {
            return suggestedPhoneNumber;
        }

        public int getRemainingAttempts() {
            return remainingAttempts;
        }

        public int getVerificationAttempts() {
            return verificationAttempts;
        }

        public Account getAccount() {
            return account;
        }

        Client getClient() {
            return client;
        }

        /**
         * Server error codes compared against getErrorCode. Of these, only ERR_CAPTCHA_REQUIRED is
         * checked in this class, where it is treated as a non-error.
         */
        public static final int ERR_INVALID_PROCESS_ID = 16;
        public static final int ERR_BAD_REQUEST = 1;
        public static final int ERR_TEMPORARILY_UNAVAILABLE = 2;
        public static final int ERR_CAPTCHA_REQUIRED = 18;
        public static final int ERR_INVALID_CAPTCHA_ID = 19;
        public static final int ERR_INVALID_CAPTCHA = 20;

        /**
         * Values of getResult. Only RESULT_SUCCESS changes the flow here.
         */
        public static final String RESULT_ERROR = "error";
        public static final String RESULT_SUCCESS = "success";
        public static final String RESULT_OK = "processState";

        public static final String STATE_WAIT_FOR_PHONE_NUMBER = "waitForPhoneNumber";
        public static final String STATE_WAIT_FOR_PASSPORT = "waitForPassport";
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
        public static final String STATE_PROCESSING_PHONE = "processingPhone";
        public static final String STATE_PROCESSING_SMS_CODE = "processingSmsCode";
        public static final String STATE_PROCESSING =  "processing";
        public static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
        public static final String STATE_CREATING_ACCOUNT = "creatingAccount";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";

        public static final int REJ_PROCESS_EXPIRED = 2;
        public static final int REJ_INCORRECT_PHONE = 19;
        public static final int REJ_INCORRECT_EMAIL = 20;

        /**
         * The same number means different things in different flows, for example 10 in three
         * families, so these codes can only be read together with the flow that produced them.
         */
        public static final int LERR_DEFAULT = 1;
        public static final int LERR_REGISTRATION_V1_PASSWORD_REQUIREMENTS_VIOLATED = 10;
        public static final int LERR_REGISTRATION_V1_AUTH_ERROR = 11;
        public static final int LERR_PASSWORD_RECOVERY_INCORRECT_SMS_CODE = 10;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_EARLY = 11;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_MANY_ATTEMPTS = 12;
        public static final int LERR_PASSWORD_RECOVERY_PASSWORD_REQUIREMENTS_VIOLATED = 13;
        public static final int LERR_REGISTRATION_V2_INCORRECT_PHONE_NUMBER = 10;
        public static final int LERR_REGISTRATION_V2_PASSWORD_TOO_SIMPLE = 11;

        @Override
        public boolean isProcessing() {

            // Transient server states. onNextState uses this check to decide whether to poll
            // again.
            return STATE_PROCESSING_PHONE.equals(processState)
                    || STATE_PROCESSING_SMS_CODE.equals(processState)
                    || STATE_PROCESSING.equals(processState);
        }

        @Override
        public boolean isTerminated() {

            // Final states after which no further request is expected for this process.
            return STATE_COMPLETED.equals(processState)
                    || STATE_REJECTED.equals(processState)
                    || STATE_CANCELLED.equals(processState);
        }

        public Integer getCodeLength() {
            return codeLength;
        }
    }

    /**
     * One method per branch of onNextState. The input steps receive a StateCallback and a
     * canceller, so the caller decides when the next request is sent.
     */
    public interface FlowCallback extends AbstractProcessHandle.AbstractFlowCallback<ProcessState> {

        void createProcess(StateCallback<CreateProcess> callback);
        void sendSmsCode(
                ProcessState state,
                StateCallback<SendSmsCode> callback,
                @Nullable String phoneNumber,
                @Nullable Integer codeLength,
                ICanceller canceler,
                AbstractProcessState.Error error);

        void sendPassport(
                ProcessState state,
                StateCallback<SendPassport> callback,
                ICanceller canceller, AbstractProcessState.Error error);

        void onProcessing(ProcessState state);

        void onComplete(ProcessState state);

        void onCancelled(ProcessState state);

        void onRejected(ProcessState state);

        void onError(ProcessState state);

        @Override
        void onFailure(Throwable e);
    }

    public interface ICanceller {

        void cancel();
    }

    /**
     * Returns a new Canceller on each call. Being an inner class, it is bound to this handle.
     */
    public Canceller getCanceler() {
        return new Canceller();
    }

    public class Canceller implements ICanceller {

        @Override
        public void cancel() {

            // The cancel request's response goes through requestNextState like any other. A
            // cancelled state therefore reaches onNextState, which clears the process id and calls
            // onCancelled.
            requestNextState(cancelProcess());
        }
    }

    public CardVerificationHandle(
                    FonProvider fonService,
                    @NonNull FlowCallback callback,
                    @Nullable LifecycleOwner lifecycle,
                    boolean keepRegistrationState,
                    String baseUrl) {

        super(fonService, callback, lifecycle, keepRegistrationState, baseUrl);
    }

    @NonNull
    @Override
    protected String getPathSegment() {

        return "cps/verificationByBKF/";
    }

    @Override
    protected boolean requiresAuthorization() {

        return true;
    }

    /**
     * Returns false whatever keepRegistrationState was passed to the constructor.
     */
    @Override
    protected boolean shouldKeepState() {

        return false;
    }

    private Single<ProcessState> createProcess(CreateProcess request) {

        return requestProcessState("createProcess", request);
    }

    private Single<ProcessState> sendSmsCode(SendSmsCode request) {

        return requestProcessState("sendSmsCode", request);
    }

    private Single<ProcessState> sendPassport(SendPassport request) {

        return requestProcessState("sendPassport", request);
    }

    /**
     * Sent with a null body because cancelling needs no request fields.
     */
    private Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ProcessService<ProcessState> createService(final Retrofit retrofit) {

        // Adapts the Retrofit interface to ProcessService. The processId argument is passed as the
        // @Url, so that value is used as the request address.
        return new ProcessService<ProcessState>() {

            // Built once per service object, not once per request.
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(String processId, Map<String, Object> ext) {

                return service.processState(processId, ext);
            }
        };
    }

    @Override
    protected void onNextState(final ProcessState state) {

        log("onNextState(processState=" + state + ")");
        // A "success" result ends the flow at once with onComplete. Neither the state is stored
        // nor the process id cleared on this path.
        if (state != null && ProcessState.RESULT_SUCCESS.equals(state.getResult())) {
            if (flowCallback != null) {
                log("onNextState(); invoking onComplete() callback");
                flowCallback.onComplete(state);
            }
            return;
        }

        // Stored before the listener check, so the latest state is kept even when no callback is
        // attached.
        processState = state;
        if (null == flowCallback) {
            return;
        }

        final String procState = state == null ? null : state.getProcessState();
        // A captcha-required error is let through to the normal state dispatch below instead of
        // going to onError or onRejected.
        final boolean captchaReq = state != null && state.getErrorCode() == ProcessState.ERR_CAPTCHA_REQUIRED;

        // A null state counts as non-error. Its procState is null, so the first call with no state
        // lands in the createProcess branch.
        if (state == null || !state.isError() || captchaReq) {
            // Treats both null and "" as no process yet.
            if (TextUtils.isEmpty(procState)) {
                log("onNextState(); invoking createProcess() callback");
                flowCallback.createProcess(new StateCallback<CreateProcess>() {
                    @Override
                    public void requestNext(CreateProcess request) {
                        requestNextState(createProcess(request));
                    }
                });
            } else
            if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(procState)) {
                log("onNextState(); invoking sendSmsCode() callback");
                // Passes the phone number, expected code length, a canceller and the last error,
                // so the caller can show the previous failure when asking again.
                flowCallback.sendSmsCode(state,
                        new StateCallback<SendSmsCode>() {
                            @Override
                            public void requestNext(SendSmsCode request) {
                                requestNextState(sendSmsCode(request));
                            }
                        },
                        state.getPhoneNumber(),
                        state.getCodeLength(),
                        getCanceler(), state.getLastError());
            } else if (ProcessState.STATE_WAIT_FOR_PASSPORT.equals(procState)) {
                log("onNextState(); invoking sendSmsCode() callback");
                flowCallback.sendPassport(state,
                        new StateCallback<SendPassport>() {
                            @Override
                            public void requestNext(SendPassport request) {
                                requestNextState(sendPassport(request));
                            }
                        },
                        getCanceler(), state.getLastError());
            } else {
                // Terminal states clear the stored process id before notifying the callback.
                if (ProcessState.STATE_COMPLETED.equals(procState)) {
                    clearProcessId();
                    log("onNextState(); invoking onComplete() callback");
                    flowCallback.onComplete(state);
                } else if (ProcessState.STATE_REJECTED.equals(procState)) {
                    clearProcessId();
                    log("onNextState(); invoking onRejected() callback");
                    flowCallback.onRejected(state);
                } else if (ProcessState.STATE_CANCELLED.equals(procState)) {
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
        } else {
            // An error with rejection code 0 goes to onError, and a non-zero code such as
            // REJ_PROCESS_EXPIRED (2) goes to onRejected. Unlike the terminal states above,
            // neither branch clears the process id.
            if (state.getRejectionCode() == 0) {
                log("onNextState(); invoking onError() callback");
                flowCallback.onError(state);
            } else {
                log("onNextState(); invoking onRejected() callback");
                flowCallback.onRejected(state);
            }
        }
    }

}
