/*
 * Runs a server-side registration process as a state machine. Each response from the
 * "cps/superRegistration/" operations arrives as a ProcessState in onNextState, which stores it
 * and tells the FlowCallback which step comes next. The callback answers through a StateCallback,
 * CodeResendRequester or Canceller. Each of these builds a request with requestProcessState and
 * passes the resulting Single to requestNextState, which brings the next response back to
 * onNextState. An empty process state asks for process creation, with or without captcha, and
 * waitForSmsCode asks for the code. Terminal states clear the process id, and processing states
 * poll again after two seconds.
 */
package com.meldalor.tsupis;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.registration.model.reg_super.CreateProcess;
import com.meldalor.tsupis.registration.model.reg_super.CreateProcessWithCaptcha;
import com.meldalor.tsupis.registration.model.reg_super.ResendSmsCode;
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SuperRegistrationHandle
        extends AbstractProcessHandle<SuperRegistrationHandle.ProcessState, SuperRegistrationHandle.FlowCallback>
{
    /**
     * Given to FlowCallback.sendSmsCode so the UI can ask for a new SMS without holding the
     * handle; CodeResendRequester implements it.
     */
    public interface ICodeResendRequester
    {
        public void resendCode();
    }

    /**
     * Given to FlowCallback.sendSmsCode so the UI can abort the process; Canceller implements it.
     */
    public interface ICanceller
    {
        public void cancel();
    }

    /**
     * Passes all arguments unchanged to AbstractProcessHandle.
     */
    public SuperRegistrationHandle(
            FonProvider fonProvider,
            FlowCallback flowCallback,
            LifecycleOwner lifecycleOwner,
            boolean state
    )
    {
        super(fonProvider, flowCallback, lifecycleOwner, state);
    }

    /**
     * Response body for every operation of this process; the fields have no setters and are filled
     * only from the response.
     */
    public static class ProcessState extends AbstractProcessState
    {
        /**
         * Codes are matched against the error's code in checkForErrors and onNextState.
         * ERR_CAPTCHA_REQUIRED (18) does not reach onError; with an empty process state it starts
         * the captcha creation step instead.
         */
        public static final int ERR_INTERNAL = 1;
        public static final int ERR_PROCEE_TIMEOUT = 2;
        public static final int ERR_SERVICE_TMP_UNAVALIABLE = 3;
        public static final int ERR_PREVIOUS_PROCESS_NOT_FINISHED = 4;
        public static final int ERR_CPS_ERROR = 10;
        public static final int ERR_INVALID_PHONE = 11;
        public static final int ERR_WRONG_SMS_CODE = 12;
        public static final int ERR_CLIENT_BLOCKED_CPS = 13;
        public static final int ERR_WALLET_ID_ALREADY_EXISTS = 14;
        public static final int ERR_PASSPORT_ALREADY_EXISTS = 15;
        public static final int ERR_PHONE_ALREADY_EXISTS = 16;
        public static final int ERR_PASSWORD_VIOLATED = 17;
        public static final int ERR_CAPTCHA_REQUIRED = 18;

        /**
         * Compared case-sensitively with equals. onNextState has no branch for waitForPhoneNumber,
         * waitForPassport or waitForPassword, and these are not processing states, so such a
         * response invokes no callback.
         */
        public static final String STATE_WAIT_FOR_PHONE_NUMBER = "waitForPhoneNumber";
        public static final String STATE_PROCESSING_PHONE = "processingPhone";
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
        public static final String STATE_PROCESSING_SMS_CODE = "processingSmsCode";
        public static final String STATE_WAIT_FOR_PASSPORT = "waitForPassport";
        public static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
        public static final String STATE_PROCESSING = "processing";
        public static final String STATE_CREATING_ACCOUNT = "creatingAccount";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";

        /**
         * Only RESULT_SUCCESS is checked here; a "success" result goes straight to onComplete
         * before any state checks.
         */
        public static final String RESULT_OK = "processState";
        public static final String RESULT_ERROR = "error";
        public static final String RESULT_SUCCESS = "success";
        private Client client;
        private String suggestedPhoneNumber;
        private int remainingAttempts;
        private String phoneNumber;
        private Additional additional;
        private Account account;
        private Integer resendCodeInterval;    // в секундах
        private Integer remainingResendSmsAttemptsCount;
        /**
         * May be null when the response omits it; it reaches sendSmsCode unchanged.
         */
        private Integer codeLength;

        public Integer getCodeLength() {
            return codeLength;
        }

        /**
         * Falls back to 60 when the response has no interval, so sendSmsCode always gets a number;
         * for example, a missing field gives 60 and a value of 30 gives 30.
         */
        public Integer getResendCodeIntervalSeconds() {
            return resendCodeInterval == null ? 60 : resendCodeInterval;
        }

        public Integer getRemainingResendSmsAttemptsCount() {
            return remainingResendSmsAttemptsCount;
        }

        public String getSuggestedPhoneNumber() {
            return suggestedPhoneNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getRemainingAttempts() {
            return remainingAttempts;
        }

        public Account getAccount() {
            return account;
        }

        public Additional getAdditional() {
            return additional;
        }

        public Client getClient() {
            return client;
        }

        public static class Additional implements Serializable {

            private String fsid;

            @SerializedName("verificationBKFProcessId")
            private String bkProcessId;

            @SerializedName("verificationQIWIProcessId")
            private String qiwiProcessId;

            public String getFsid() {
                return fsid;
            }

            public String getBkProcessId() {
                return bkProcessId;
            }

            public String getQiwiProcessId() {
                return qiwiProcessId;
            }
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
             * Parses the stored "yyyy-MM-dd" text with a US-locale SimpleDateFormat and returns
             * epoch milliseconds for midnight of that day in the device's default time zone. For
             * example, "1990-05-17" gives local midnight of 17 May 1990. Text in another layout
             * throws ParseException.
             */
            public long getBirthday() throws ParseException {
                @SuppressLint("SimpleDateFormat") Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this.birthday);
                return date.getTime();
            }

            public String getPassport() {
                return passport;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * The four transitional states; onNextState uses this to send onProcessing and to schedule
         * another poll.
         */
        @Override
        public boolean isProcessing()
        {
            return STATE_PROCESSING_PHONE.equals(processState)
                    || STATE_PROCESSING_SMS_CODE.equals(processState)
                    || STATE_PROCESSING.equals(processState)
                    || STATE_CREATING_ACCOUNT.equals(processState)

            ;
        }

        /**
         * True for the three final states.
         */
        @Override
        public boolean isTerminated()
        {
            return STATE_COMPLETED.equals(processState)
                    || STATE_REJECTED.equals(processState)
                    || STATE_CANCELLED.equals(processState)
            ;
        }

        /**
         * True only when a last error exists and its code is 14, 15 or 16.
         */
        public boolean isErrorRelatedToExistingUser() {
            List<Integer> codes = Arrays.asList(ERR_WALLET_ID_ALREADY_EXISTS, ERR_PASSPORT_ALREADY_EXISTS, ERR_PHONE_ALREADY_EXISTS);
            return checkForErrors(codes);
        }

        /**
         * True only when a last error exists and its code is 1, 10, 11, 12 or 13.
         */
        public boolean isErrorLeadsToRety() {
            List<Integer> codes = Arrays.asList(ERR_INTERNAL, ERR_CPS_ERROR, ERR_INVALID_PHONE, ERR_WRONG_SMS_CODE, ERR_CLIENT_BLOCKED_CPS);
            return checkForErrors(codes);
        }

        /**
         * Returns false when there is no last error. The result is a boxed Boolean that the public
         * callers unbox.
         */
        private Boolean checkForErrors(List<Integer> codes) {
            return this.lastError != null && codes.contains(this.lastError.getErrorCode());
        }

        public static class Account implements Serializable
        {
            private long id;

            /**
             * The response key is "phoneNumber", not "phone".
             */
            @SerializedName("phoneNumber")
            private String phone;

            private String email;

            public long getId()
            {
                return id;
            }

            public String getPhone()
            {
                return phone;
            }

            public String getEmail()
            {
                return email;
            }
        }
    }

    /**
     * One POST method with a runtime URL serves every operation; only the relative path and the
     * params map change.
     */
    protected interface Api
    {
        @POST
        Single<ProcessState> processState(@Url String url, @Body Map<String, Object> params);
    }

    /**
     * onNextState calls exactly one of these per response. Step methods receive a StateCallback
     * whose requestNext submits the user's input as the next request.
     */
    public interface FlowCallback extends AbstractFlowCallback<ProcessState>
    {
        public void createProcess(StateCallback<CreateProcess> callback);
        /**
         * The fetcher comes from getCaptchaFetcher().
         */
        public void createProcessWithCaptcha(StateCallback<CreateProcessWithCaptcha> callback, CaptchaFetcher fetcher);
        public void sendSmsCode(
                StateCallback<SendSmsCode> stateCallback,
                String phoneNumber,
                Integer codeLength,
                ICodeResendRequester requestResend,
                Integer remainingAttemptsToResendCode,
                Integer resendCodeIntervalSeconds,
                ICanceller canceller,
                AbstractProcessState.Error lastError
        );

        public void onComplete(ProcessState processState);
        public void onError(ProcessState processState);
        public void onRejected(ProcessState processState);
        public void onCancelled(ProcessState processState);
        public void onProcessing(ProcessState processState);
    }

    /**
     * These wrappers bind each server operation name to requestProcessState; their Singles run
     * only when passed to requestNextState.
     */
    private Single<ProcessState> createProcess(CreateProcess params) {
        return requestProcessState("createProcess", params);
    }

    private Single<ProcessState> createProcessWithCaptcha(CreateProcessWithCaptcha params)
    {
        return requestProcessState("createProcessWithCaptcha", params);
    }

    private Single<ProcessState> sendSmsCode(SendSmsCode params) {
        return requestProcessState("sendSMSCode", params);
    }

    /**
     * The resend body is always a fresh ResendSmsCode with no values set (see
     * CodeResendRequester).
     */
    private Single<ProcessState> resendSmsCode(ResendSmsCode params) {
        return requestProcessState("resendSMS", params);
    }

    /**
     * Cancelling sends no body params.
     */
    private Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    /**
     * Adapts the Retrofit Api interface to the ProcessService the base class expects; the Retrofit
     * proxy is created once for each service instance.
     */
    @Override
    protected ProcessService<ProcessState> createService(Retrofit retrofit)
    {
        return new ProcessService<SuperRegistrationHandle.ProcessState>()
        {
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(String relativePath, Map<String, Object> params)
            {
                return service.processState(relativePath, params);
            }
        };
    }

    /**
     * Inner, not static, so it can reach this handle's requestNextState. onNextState creates a new
     * one for each waitForSmsCode response.
     */
    public class CodeResendRequester implements ICodeResendRequester {
        @Override
        public void resendCode() {
            requestNextState(SuperRegistrationHandle.this.resendSmsCode(new ResendSmsCode()));
        }
    }

    public class Canceller implements ICanceller
    {
        @Override
        public void cancel()
        {
            requestNextState(SuperRegistrationHandle.this.cancelProcess());
        }
    }

    /**
     * The order of checks matters: a success result, then errors, then the empty state, then named
     * states, then processing.
     */
    @Override
    protected void onNextState(ProcessState processState)
    {
        log("onNextState(processState=" + processState + ")");
        // A success result returns before the assignment below, so this.processState keeps the
        // previous response and the process id is not cleared on this path.
        if (processState != null && ProcessState.RESULT_SUCCESS.equals(processState.getResult()))
        {
            if (flowCallback != null)
            {
                log("onNextState(); invoking onComplete() callback");

                flowCallback.onComplete(processState);
            }

            return;
        }

        // Stored even when no callback is set, so the latest state is kept for later use.
        this.processState = processState;

        if (flowCallback == null)
        {
            return;
        }

        // A null response gives a null flag, which counts as empty below and starts process
        // creation.
        String flagProcessState = processState == null ? null : processState.getProcessState();
        // Kept out of the error branch so a captcha demand falls through to the state checks.
        boolean captchaRequired = processState != null && processState.getErrorCode() == ProcessState.ERR_CAPTCHA_REQUIRED;
        if (processState != null && processState.isError() && ! captchaRequired)
        {
            // Rejection code 0 means a plain error; any other code means the server rejected the
            // process.
            if (processState.getRejectionCode() == 0)
            {
                log("onNextState(); invoking onError() callback");

                flowCallback.onError(processState);
            }
            else
            {
                log("onNextState(); invoking onRejected() callback");

                flowCallback.onRejected(processState);
            }

            return;
        }

        // For example, a null response leads to createProcess. An error code of 18 with no process
        // state leads to createProcessWithCaptcha.
        if (TextUtils.isEmpty(flagProcessState))
        {
            if (captchaRequired)
            {
                log("onNextState(); invoking createProcessWithCaptcha() callback");

                flowCallback.createProcessWithCaptcha(new StateCallback<>()
                {
                    @Override
                    public void requestNext(CreateProcessWithCaptcha value)
                    {
                        requestNextState(createProcessWithCaptcha(value));
                    }
                }, getCaptchaFetcher());
            }
            else {
                log("onNextState(); invoking createProcess() callback");

                flowCallback.createProcess(new StateCallback<>()
                {
                    @Override
                    public void requestNext(CreateProcess value)
                    {
                        requestNextState(createProcess(value));
                    }
                });
            }
        }
        else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(flagProcessState))
        {
            log("onNextState(); invoking sendSmsCode() callback");

            // Passes the response's values plus fresh resend and cancel objects; lastError lets
            // the UI show why the previous code failed.
            flowCallback.sendSmsCode(
                    new StateCallback<>()
                    {
                        @Override
                        public void requestNext(SendSmsCode value)
                        {
                            requestNextState(sendSmsCode(value));
                        }
                    },
                    processState.getPhoneNumber(),
                    processState.getCodeLength(),
                    new CodeResendRequester(),
                    processState.getRemainingResendSmsAttemptsCount(),
                    processState.getResendCodeIntervalSeconds(),
                    new Canceller(),
                    processState.getLastError()
            );
        }
        else if (ProcessState.STATE_COMPLETED.equals(flagProcessState))
        {
            // Each terminal state clears the stored process id before notifying the callback.
            clearProcessId();

            log("onNextState(); invoking onComplete() callback");

            flowCallback.onComplete(processState);
        }
        else if (ProcessState.STATE_REJECTED.equals(flagProcessState))
        {
            clearProcessId();

            log("onNextState(); invoking onRejected() callback");

            flowCallback.onRejected(processState);
        }
        else if (ProcessState.STATE_CANCELLED.equals(flagProcessState))
        {
            clearProcessId();

            log("onNextState(); invoking onCancelled() callback");

            flowCallback.onCancelled(processState);
        }
        else if (processState.isProcessing())
        {
            log("onNextState(); invoking onProcessing() callback");

            flowCallback.onProcessing(processState);

            // delaySubscription delays sending the request by two seconds. Each processing
            // response schedules one more poll, so polling repeats until the state leaves
            // processing or there is no process id.
            if (getProcessId() != null)
            {
                log("onNextState(); scheduling delayed getProcessState()");

                requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        }
    }

    @Override
    protected String getPathSegment()
    {
        return "cps/superRegistration/";
    }

    /**
     * No authorization is needed here, unlike the phone number change process.
     */
    @Override
    protected boolean requiresAuthorization()
    {
        return false;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }
}
