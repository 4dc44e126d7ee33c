/*
 * Drives a server-side registration process as a state machine: each server reply is deserialized
 * into ProcessState and handed to onNextState, which picks the matching FlowCallback method for
 * the UI. The UI answers through StateCallback, ICodeResendRequester or ICanceller objects. Each
 * answer becomes a POST built by requestProcessState, with the step name (createProcess, sendCode,
 * setPassword and so on) used as the request URL of the Retrofit service from createService. The
 * last non-polling reply is kept in processState, so repeated creatingAccount replies are polled
 * silently instead of notifying the callback again.
 */
package com.meldalor.cy;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcess;
import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcessWithCaptcha;
import com.meldalor.sdk.password_change.model.ResendCode;
import com.meldalor.sdk.registration.model.email_confirmation.SendCode;
import com.meldalor.tsupis.registration.model.reg_qiwi.SetPassword;
import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class RegistrationHandle extends AbstractProcessHandle<RegistrationHandle.ProcessState, RegistrationHandle.FlowCallback> {

    protected interface Api {
        @POST
        Single<ProcessState> processState(@Url String url, @Body Map<String, Object> parameters);
    }

    /**
     * Server reply for one registration step; the inherited processState holds one of the STATE_
     * strings below, and the other fields carry the code-verification limits and the created
     * account.
     */
    public static class ProcessState extends AbstractProcessState {

        /**
         * These values are compared against processState in onNextState; any other non-empty value
         * makes onNextState throw IllegalStateException.
         */
        static final String STATE_WAIT_FOR_VERIFICATION_CODE = "waitForVerificationCode";
        static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
        static final String STATE_COMPLETED = "completed";
        static final String STATE_REJECTED = "rejected";
        static final String STATE_CANCELLED = "cancelled";
        static final String STATE_CREATING_ACCOUNT = "creatingAccount";

        /**
         * Values of getErrorCode; only ERR_CAPTCHA_REQUIRED is tested here, where it keeps the
         * reply away from onError and onRejected and, when no process state is set, routes it to
         * createProcessWithCaptcha.
         */
        public static final int ERR_BAD_REQUEST = 1;
        public static final int ERR_TEMPORARILY_UNAVAILABLE = 2;
        public static final int ERR_INVALID_PROCESS_ID = 16;
        public static final int ERR_CAPTCHA_REQUIRED = 18;
        public static final int ERR_INVALID_CAPTCHA_ID = 19;
        public static final int ERR_INVALID_CAPTCHA = 20;

        /**
         * Rejection codes are a separate space from error codes, so 19 and 20 here do not clash
         * with ERR_INVALID_CAPTCHA_ID and ERR_INVALID_CAPTCHA; any non-zero rejection code on an
         * error reply sends it to onRejected.
         */
        public static final int REJ_INCORRECT_PHONE = 19;
        public static final int REJ_INCORRECT_EMAIL = 20;

        /**
         * Local error codes repeat values across flows (10 is both a V1 password rule and a V2
         * phone error, 11 both V1 auth and V2 weak password), so a code must be read together with
         * the flow that produced it.
         */
        public static final int LERR_DEFAULT = 1;
        public static final int LERR_REGISTRATION_V1_PASSWORD_REQUIREMENTS_VIOLATED = 10;
        public static final int LERR_REGISTRATION_V2_INCORRECT_PHONE_NUMBER = 10;
        public static final int LERR_REGISTRATION_V1_AUTH_ERROR = 11;
        public static final int LERR_REGISTRATION_V2_PASSWORD_TOO_SIMPLE = 11;

        public static final int LERR_PASSWORD_RECOVERY_INCORRECT_SMS_CODE = 10;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_EARLY = 11;
        public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_MANY_ATTEMPTS = 12;
        public static final int LERR_PASSWORD_RECOVERY_PASSWORD_REQUIREMENTS_VIOLATED = 13;

        public static final int REJ_PROCESS_EXPIRED = 2;

        /**
         * Filled from the reply; onNextState passes these unchanged to FlowCallback.sendCode in
         * the waitForVerificationCode state.
         */
        private int checkCodeRemainingAttempts;
        private int resendCodeInterval;
        private int resendCodeRemainingAttempts;
        private int codeLength;

        /**
         * Only written by deserialization, since there is no setter.
         */
        @SuppressWarnings("unused") // used for deserialization
        private Account account;

        public Account getAccount() {
            return account;
        }

        public int getCheckCodeRemainingAttempts() {
            return checkCodeRemainingAttempts;
        }

        public int getResendCodeInterval() {
            return resendCodeInterval;
        }

        public int getResendCodeRemainingAttempts() {
            return resendCodeRemainingAttempts;
        }

        public int getCodeLength() {
            return codeLength;
        }

        /**
         * True only for creatingAccount, the state that onNextState keeps polling.
         */
        @Override
        public boolean isProcessing() {
            return STATE_CREATING_ACCOUNT.equals(processState);
        }

        /**
         * Completed, rejected and cancelled are the end states; the two waitFor states and
         * creatingAccount are not.
         */
        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equals(processState) || STATE_REJECTED.equals(processState) ||
                    STATE_CANCELLED.equals(processState);
        }

        /**
         * Account data from the server reply; fields are filled by deserialization and exposed
         * read-only.
         */
        public static class Account implements Serializable {

            private long id;
            /**
             * Maps the reply's phoneNumber key onto this field through Gson.
             */
            @SerializedName("phoneNumber")
            private String phone;
            private boolean phoneConfirmed;
            private String email;
            private boolean emailConfirmed;

            public long getId() {
                return id;
            }

            public String getPhone() {
                return phone;
            }

            public boolean isPhoneConfirmed() {
                return phoneConfirmed;
            }

            public String getEmail() {
                return email;
            }

            public boolean isEmailConfirmed() {
                return emailConfirmed;
            }
        }
    }

    public interface ICodeResendRequester {

        /**
         * Notifies the API to resend the SMS-code.
         */
        @MainThread
        void resendCode();
    }

    public interface ICanceller {
        @MainThread
        void cancel();
    }

    /**
     * Receives one call per reply from onNextState; the step methods hand the UI a StateCallback
     * whose requestNext posts the matching request.
     */
    public interface FlowCallback extends AbstractProcessHandle.AbstractFlowCallback<ProcessState> {
        @MainThread
        void createProcess(StateCallback<CreateProcess> callback);

        @MainThread
        void createProcessWithCaptcha(StateCallback<CreateProcessWithCaptcha> callback, AbstractProcessHandle.CaptchaFetcher captchaFetcher);

        /**
         * lastError carries the previous failed attempt, if any, so the UI can show it while
         * asking again; the four counts come straight from the current ProcessState.
         */
        @MainThread
        void sendCode(StateCallback<SendCode> callback, ICodeResendRequester codeResendRequester, ICanceller canceller,
                      @Nullable AbstractProcessState.Error lastError,
                      int codeLength, int checkCodeRemainingAttempts, int resendCodeInterval, int resendCodeRemainingAttempts);

        @MainThread
        void setPassword(StateCallback<SetPassword> callback, ICanceller canceller, @Nullable AbstractProcessState.Error lastError);

        /**
         * Called when a non-server-rejection error occurs.
         */
        @MainThread
        void onError(ProcessState processState);

        /**
         * Called when a server-rejection error occurs.
         */
        @MainThread
        void onRejected(ProcessState processState);

        @MainThread
        void onCreatingAccount(ProcessState processState);

        /**
         * Called when the process is completed.
         */
        @MainThread
        void onComplete(ProcessState processState);

        @MainThread
        void onCancelled(ProcessState processState);

        @Override
        @MainThread
        void onFailure(Throwable e);
    }

    public RegistrationHandle(FonProvider fonProvider, FlowCallback flowCallback, LifecycleOwner owner, boolean retry) {
        super(fonProvider, flowCallback, owner, retry);
    }

    /**
     * Adapts Api to the generic ProcessService; the method string reaches Api.processState as the
     * URL.
     */
    @Override
    protected AbstractProcessHandle.ProcessService<ProcessState> createService(Retrofit retrofit) {
        return new AbstractProcessHandle.ProcessService<ProcessState>() {

            // Created once per service instance, when the anonymous class is instantiated.
            private final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(String method, Map<String, Object> parameters) {
                return service.processState(method, parameters);
            }
        };
    }

    @Nullable
    @Override
    protected String getPathSegment() {
        return "cy/registration/";
    }

    @Override
    protected boolean requiresAuthorization() {
        return false;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }

    /**
     * Order matters: a success result wins over everything, then repeated creatingAccount replies
     * are polled without touching stored state, and only then is the reply stored and routed by
     * error flags and processState. Example: replies creatingAccount, creatingAccount, completed
     * give one onCreatingAccount, a poll after 2 s, a poll after 1 s, then onComplete.
     */
    @Override
    protected void onNextState(ProcessState state) {
        // A success result completes the flow whatever processState says; with no callback
        // attached, the process id is left as is.
        if (state != null && "success".equals(state.getResult())) {
            if (flowCallback != null) {
                clearProcessId();

                flowCallback.onComplete(state);
            }
            return;
        }

        // still creating the account: poll again without notifying the callback
        if (state != null && this.processState != null && ProcessState.STATE_CREATING_ACCOUNT.equals(state.getProcessState())
                && ProcessState.STATE_CREATING_ACCOUNT.equals(this.processState.getProcessState())) {
            // Polling stops once the process id has been cleared; this.processState stays at the
            // earlier creatingAccount reply, so the next identical reply takes this branch too.
            if (getProcessId() != null) {
                requestNextState(getProcessState().delaySubscription(1, TimeUnit.SECONDS));
            }
            return;
        }

        // Stored before the null-callback check, so the creatingAccount comparison above sees it
        // even while no callback is attached.
        this.processState = state;

        if (flowCallback == null) {
            return;
        }

        String processState = state == null ? null : state.getProcessState();
        // A null reply counts as having no error and no state, so it falls through to
        // createProcess.
        boolean isCaptchaRequired = state != null && state.getErrorCode() == ProcessState.ERR_CAPTCHA_REQUIRED;

        // Error replies other than captcha-required go to onError when the rejection code is 0 and
        // to onRejected otherwise, skipping the state checks below.
        if (state != null && state.isError() && !isCaptchaRequired) {
            if (state.getRejectionCode() == 0) {
                flowCallback.onError(state);
            } else {
                flowCallback.onRejected(state);
            }
        } else if (TextUtils.isEmpty(processState) && !isCaptchaRequired) {
            // No state yet: ask the UI for the data to start a process.
            flowCallback.createProcess(new StateCallback<CreateProcess>() {
                @Override
                public void requestNext(CreateProcess request) {
                    requestNextState(RegistrationHandle.this.createProcess(request));
                }
            });
        } else if (TextUtils.isEmpty(processState)) {
            // No state but a captcha is demanded: the same start step, with the fetcher from
            // getCaptchaFetcher.
            flowCallback.createProcessWithCaptcha(new StateCallback<CreateProcessWithCaptcha>() {
                @Override
                public void requestNext(CreateProcessWithCaptcha request) {
                    requestNextState(RegistrationHandle.this.createProcessWithCaptcha(request));
                }
            }, getCaptchaFetcher());
        } else if (ProcessState.STATE_WAIT_FOR_VERIFICATION_CODE.equals(processState)) {
            // Each prompt gets fresh resend and cancel helpers bound to this handle.
            flowCallback.sendCode(new StateCallback<SendCode>() {
                @Override
                public void requestNext(SendCode request) {
                    requestNextState(RegistrationHandle.this.sendCode(request));
                }
            }, new CodeResendRequester(), new Canceller(), state.getLastError(), state.codeLength,
                    state.checkCodeRemainingAttempts, state.resendCodeInterval, state.resendCodeRemainingAttempts);
        } else if (ProcessState.STATE_WAIT_FOR_PASSWORD.equals(processState)) {
            flowCallback.setPassword(new StateCallback<SetPassword>() {
                @Override
                public void requestNext(SetPassword request) {
                    requestNextState(RegistrationHandle.this.setPassword(request));
                }
            }, new Canceller(), state.getLastError());
        } else if (ProcessState.STATE_REJECTED.equals(processState)) {
            // Rejected and completed clear the process id before notifying; cancelled leaves it.
            clearProcessId();

            flowCallback.onRejected(state);
        } else if (ProcessState.STATE_COMPLETED.equals(processState)) {
            clearProcessId();

            flowCallback.onComplete(state);
        } else if (ProcessState.STATE_CANCELLED.equals(processState)) {
            flowCallback.onCancelled(state);
        } else if (ProcessState.STATE_CREATING_ACCOUNT.equals(processState)) {
            // First creatingAccount reply: notify once, then poll after 2 s; later identical
            // replies take the silent 1 s branch above.
            flowCallback.onCreatingAccount(state);

            if (getProcessId() != null) {
                requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        } else {
            throw new IllegalStateException("Illegal process state: " + processState);
        }
    }

    /**
     * Each step helper passes the server method name and the request body to requestProcessState;
     * cancelProcess sends a null body.
     */
    private Single<RegistrationHandle.ProcessState> createProcess(CreateProcess request) {
        return requestProcessState("createProcess", request);
    }

    private Single<RegistrationHandle.ProcessState> createProcessWithCaptcha(CreateProcessWithCaptcha request) {
        return requestProcessState("createProcessWithCaptcha", request);
    }

    private Single<RegistrationHandle.ProcessState> sendCode(SendCode request) {
        return requestProcessState("sendCode", request);
    }

    private Single<RegistrationHandle.ProcessState> resendCode(ResendCode request) {
        return requestProcessState("resendCode", request);
    }

    private Single<RegistrationHandle.ProcessState> setPassword(SetPassword request) {
        return requestProcessState("setPassword", request);
    }

    private Single<RegistrationHandle.ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    /**
     * Inner class holding a reference to this handle, so the UI can trigger a resend; the call
     * builds the request and passes it to requestNextState.
     */
    public class CodeResendRequester implements ICodeResendRequester {

        /**
         * Notifies the API to resend the SMS-code.
         */
        @MainThread
        public void resendCode() {
            // Sends a newly constructed ResendCode; no fields are set on it here.
            requestNextState(RegistrationHandle.this.resendCode(new ResendCode()));
        }
    }

    /**
     * Inner class the UI calls to end the process through cancelProcess.
     */
    public class Canceller implements ICanceller {

        @MainThread
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }
}
