/*
 * Runs the registration process as a server-driven state machine. onNextState reads each response
 * and calls the FlowCallback method for its step or for its outcome. The steps are creating the
 * process (with or without a captcha), entering the SMS code, setting a password and sending
 * passport data. Each step method receives a StateCallback whose requestNext posts the matching
 * named procedure through requestProcessState and the single Retrofit Api endpoint, then hands the
 * result to requestNextState. The last non-success state is kept in the inherited processState
 * field, terminal states clear the process id, and processing states query again two seconds
 * later, all without authorization.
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
import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcess;
import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcessWithCaptcha;
import com.meldalor.tsupis.registration.model.reg_qiwi.SendPassport;
import com.meldalor.tsupis.registration.model.reg_qiwi.SendSmsCode;
import com.meldalor.tsupis.registration.model.reg_qiwi.SetPassword;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Обработчик процесса регистрации Qiwi. */
public class QiwiRegistrationHandle extends AbstractProcessHandle<QiwiRegistrationHandle.ProcessState, QiwiRegistrationHandle.FlowCallback> {

    /**
     * No process id is accepted here, so the base handle's four-argument constructor is used.
     */
    public QiwiRegistrationHandle(
            @NonNull FonProvider provider,
            @NonNull FlowCallback flowCallback,
            @NonNull LifecycleOwner owner,
            boolean restoreState
    ) {
        super(provider, flowCallback, owner, restoreState);
    }

    @Override
    protected @NonNull String getPathSegment() {
        return "cps/registration/";
    }

    @Override
    protected boolean requiresAuthorization() {
        return false;
    }

    /**
     * A new Canceller is built for each step callback. As an inner class, it cancels through this
     * handle by sending cancelProcess with no arguments.
     */
    public class Canceller implements ICanceller {
        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }

    /**
     * Each helper only picks a procedure name and returns the Single from requestProcessState.
     * Callers pass that Single to requestNextState, which is what starts the step.
     */
    private @NonNull Single<ProcessState> createProcess(@NonNull CreateProcess state) {
        return requestProcessState("createProcess", state);
    }

    private @NonNull Single<ProcessState> createProcessWithCaptcha(@NonNull CreateProcessWithCaptcha state) {
        return requestProcessState("createProcessWithCaptcha", state);
    }

    private @NonNull Single<ProcessState> sendSmsCode(@NonNull SendSmsCode state) {
        return requestProcessState("sendSmsCode", state);
    }

    private @NonNull Single<ProcessState> setPassword(@NonNull SetPassword state) {
        return requestProcessState("setPassword", state);
    }

    private @NonNull Single<ProcessState> sendPassport(@NonNull SendPassport state) {
        return requestProcessState("sendPassport", state);
    }

    private @NonNull Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected @NonNull ProcessService<ProcessState> createService(@NonNull Retrofit retrofit) {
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
        // A success result calls onComplete at once. The state is not stored and clearProcessId is
        // not called, which differs from the completed processState branch below.
        final boolean processFinished = (state != null && ProcessState.RESULT_SUCCESS.equals(state.getResult()));
        if (processFinished) {
            if (flowCallback != null) {
                log("onNextState(); invoking onComplete() callback");
                flowCallback.onComplete(state);
            }
        } else {
            // Every other state, including null, is stored before any callback. Without a
            // flowCallback, the method stops right after storing it.
            this.processState = state;
            if (flowCallback == null) {
                return;
            }
            final String processState = (state == null ? null : state.getProcessState());

            // Error code 18 is not treated as a failure. Such a state skips the onError/onRejected
            // branch and, if its processState is empty, leads to the captcha step. For example, an
            // error with code 18 and no processState calls createProcessWithCaptcha, while an
            // error with code 1 and rejection code 0 calls onError.
            final boolean captchaRequired = (state != null && state.getErrorCode() == ProcessState.ERR_CAPTCHA_REQUIRED);
            if (state != null && state.isError() && !captchaRequired) {
                // A zero rejection code means a plain error. Any other value calls onRejected; for
                // example, REJ_PROCESS_EXPIRED (2) does.
                if (state.getRejectionCode() == 0) {
                    log("onNextState(); invoking onError() callback");
                    flowCallback.onError(state);
                } else {
                    log("onNextState(); invoking onRejected() callback");
                    flowCallback.onRejected(state);
                }
            } else if (TextUtils.isEmpty(processState)) {
                // On a captcha error the UI gets the captcha fetcher from the base handle along
                // with the callback, and its answer is sent as createProcessWithCaptcha instead of
                // createProcess.
                if (captchaRequired) {
                    log("onNextState(); invoking createProcessWithCaptcha() callback");
                    flowCallback.createProcessWithCaptcha(new StateCallback<CreateProcessWithCaptcha>() {
                        @Override
                        public void requestNext(@NonNull CreateProcessWithCaptcha state) {
                            requestNextState(createProcessWithCaptcha(state));
                        }
                    }, getCaptchaFetcher());
                } else {
                    log("onNextState(); invoking createProcess() callback");
                    flowCallback.createProcess(new StateCallback<CreateProcess>() {
                        @Override
                        public void requestNext(@NonNull CreateProcess state) {
                            requestNextState(createProcess(state));
                        }
                    });
                }
            } else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(processState)) {
                log("onNextState(); invoking sendSmsCode() callback");
                // The expected code length may be null when the response has none. The UI receives
                // it together with the last error and a canceller.
                flowCallback.sendSmsCode(new StateCallback<SendSmsCode>() {
                    @Override
                    public void requestNext(@NonNull SendSmsCode state) {
                        requestNextState(sendSmsCode(state));
                    }
                }, new Canceller(), state.getLastError(), state.getCodeLength());
            } else if (ProcessState.STATE_WAIT_FOR_PASSWORD.equals(processState)) {
                log("onNextState(); invoking setPassword() callback");
                // Client data from the response, possibly null, is passed so the password step can
                // show it.
                flowCallback.setPassword(new StateCallback<SetPassword>() {
                    @Override
                    public void requestNext(@NonNull SetPassword state) {
                        requestNextState(setPassword(state));
                    }
                }, new Canceller(), state.getClient(), state.getLastError());
            } else if (ProcessState.STATE_WAIT_FOR_PASSPORT.equals(processState)) {
                log("onNextState(); invoking sendPassport() callback");
                // At the passport step only the last error is passed along with the callback and
                // the canceller.
                flowCallback.sendPassport(new StateCallback<SendPassport>() {
                    @Override
                    public void requestNext(@NonNull SendPassport state) {
                        requestNextState(sendPassport(state));
                    }
                }, new Canceller(), state.getLastError());
            } else if (ProcessState.STATE_COMPLETED.equals(processState)) {
                // Terminal states clear the stored process id first, so the polling branch no
                // longer finds one.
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

    public interface ICanceller {
        @MainThread
        void cancel();
    }

    public static class ProcessState extends AbstractProcessState {

        /**
         * Values of getErrorCode(). Only ERR_CAPTCHA_REQUIRED is checked in this handle, to route
         * to the captcha step instead of onError.
         */
        public static final int ERR_INVALID_PROCESS_ID = 16;
        public static final int ERR_CAPTCHA_REQUIRED = 18;
        public static final int ERR_INVALID_CAPTCHA_ID = 19;
        public static final int ERR_INVALID_CAPTCHA = 20;

        /**
         * Values of getProcessState(). The three waitFor states with a step (SMS code, password
         * and passport) select a callback, completed, rejected and cancelled are final per
         * isTerminated, and the states listed in isProcessing trigger polling.
         */
        public static final String STATE_PROCESSING_PHONE = "processingPhone";
        public static final String STATE_PROCESSING_SMS_CODE = "processingSmsCode";
        public static final String STATE_CREATING_ACCOUNT = "creatingAccount";
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
        public static final String STATE_WAIT_FOR_PHONE_NUMBER = "waitForPhoneNumber";
        public static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
        public static final String STATE_WAIT_FOR_PASSPORT = "waitForPassport";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";
        public static final String STATE_PROCESSING = "processing";

        public static final String VERIFICATION_LEVEL_FULL = "full";
        public static final String VERIFICATION_LEVEL_PARTIAL = "partial";

        /**
         * Values of getResult(). Only RESULT_SUCCESS is compared in onNextState.
         */
        public static final String RESULT_OK = "processState";
        public static final String RESULT_ERROR = "error";
        public static final String RESULT_SUCCESS = "success";

        /**
         * Account data from the response. Gson reads phone from the phoneNumber key, and because
         * the class is Serializable, an Account can be put into a Bundle or an Intent extra.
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

        /**
         * Client details from the response. Fields map to JSON keys of the same names, and
         * birthday stays a string until getBirthday parses it.
         */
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
             * Parses birthday as yyyy-MM-dd in the default time zone and returns epoch
             * milliseconds; for example, 1990-05-17 gives midnight of that day, local time. A
             * missing value throws ParseException at offset 0, as does unparseable text. Parsing
             * is lenient by default, so 1990-13-01 rolls over to 1991-01-01. A fresh formatter is
             * built on every call rather than shared.
             */
            public long getBirthday() throws ParseException {
                if (birthday == null) {
                    throw new ParseException("Birthday is missing", 0);
                }
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date d = f.parse(birthday);
                return d.getTime();
            }

            public String getPassport() {
                return passport;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * ERR_ and REJ_ constants belong to separate code spaces, error code and rejection code.
         * That is why ERR_TEMPORARILY_UNAVAILABLE and REJ_PROCESS_EXPIRED can both be 2 without
         * clashing.
         */
        public static final int ERR_BAD_REQUEST = 1;
        public static final int ERR_TEMPORARILY_UNAVAILABLE = 2;
        public static final int REJ_PROCESS_EXPIRED = 2;
        public static final int REJ_INCORRECT_PHONE = 19;
        public static final int REJ_INCORRECT_EMAIL = 20;

        public static final int LERR_DEFAULT = 1;

        /**
         * LERR_ codes repeat across groups (10 and 11 appear in all three), so a code has meaning
         * only together with the kind of process that produced it.
         */
        public static final int LERR_REGISTRATION_V1_PASSWORD_REQUIREMENTS_VIOLATED = 10;
        public static final int LERR_REGISTRATION_V1_AUTH_ERROR = 11;

        public static final int LERR_REGISTRATION_V2_INCORRECT_PHONE_NUMBER = 10;
        public static final int LERR_REGISTRATION_V2_PASSWORD_TOO_SIMPLE = 11;

        public static final int LERR_PASSWORD_RECOVERY_INCORRECT_SMS_CODE = 10;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_EARLY = 11;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_MANY_ATTEMPTS = 12;
        public static final int LERR_PASSWORD_RECOVERY_PASSWORD_REQUIREMENTS_VIOLATED = 13;

        /**
         * Filled from the response. codeLength is an Integer, so a missing value stays null, while
         * a missing remainingAttempts is read as 0.
         */
        private int remainingAttempts;
        private String suggestedPhoneNumber;
        private String verificationLevel;
        private Account account;
        private Client client;
        private Integer codeLength;

        public String getSuggestedPhoneNumber() {
            return suggestedPhoneNumber;
        }

        public int getRemainingAttempts() {
            return remainingAttempts;
        }

        public Account getAccount() {
            return account;
        }

        public Integer getCodeLength() {
            return codeLength;
        }

        @Nullable Client getClient() {
            return client;
        }

        public String getVerificationLevel() {
            return verificationLevel;
        }

        @Override
        public boolean isProcessing() {
            // A phone or SMS code being processed, or an account being created, counts as
            // processing and triggers the same two-second polling.
            return STATE_PROCESSING_PHONE.equals(processState)
                    || STATE_PROCESSING_SMS_CODE.equals(processState)
                    || STATE_CREATING_ACCOUNT.equals(processState)
                    || STATE_PROCESSING.equals(processState);
        }

        /**
         * Completed, rejected and cancelled are final; every other value, null included, is not.
         */
        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equals(processState)
                    || STATE_REJECTED.equals(processState)
                    || STATE_CANCELLED.equals(processState);
        }
    }

    /**
     * Every step after creation also receives a Canceller and the last error, so the UI can abort
     * the process or show what went wrong. The captcha step receives a fetcher instead.
     */
    public interface FlowCallback extends AbstractFlowCallback<ProcessState> {
        @MainThread
        void createProcess(@NonNull StateCallback<CreateProcess> stateCallback);
        @MainThread
        void createProcessWithCaptcha(@NonNull StateCallback<CreateProcessWithCaptcha> stateCallback, @NonNull CaptchaFetcher captchaFetcher);
        @MainThread
        void sendSmsCode(@NonNull StateCallback<SendSmsCode> stateCallback, @NonNull ICanceller canceler, @Nullable AbstractProcessState.Error lastError, @Nullable Integer codeLength);
        @MainThread
        void setPassword(@NonNull StateCallback<SetPassword> stateCallback, @NonNull ICanceller canceler, @Nullable ProcessState.Client client, @Nullable AbstractProcessState.Error lastError);
        @MainThread
        void sendPassport(@NonNull StateCallback<SendPassport> stateCallback, @NonNull ICanceller canceler, @Nullable AbstractProcessState.Error lastError);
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
     * A single POST endpoint serves all procedures: the procedure name is resolved as the URL and
     * the optional map becomes the body.
     */
    protected interface Api {
        @POST
        @NonNull
        Single<ProcessState> processState(@Url @NonNull String procedureName, @Body @Nullable Map<String, Object> params);
    }
}
