/*
 * Runs a server-side membership card registration as a state machine. onNextState maps each
 * ProcessState reply to one FlowCallback method, and each input method gets a StateCallback whose
 * requestNext posts the answer to the step endpoint via requestNextState. The server's step
 * decides whether process creation, a phone number, an SMS code or a password is asked for next. A
 * captcha-required error is not reported as an error; when no step is set, it restarts creation
 * with a captcha fetcher. The four in-progress steps trigger a 2-second re-query while a process
 * id is set.
 */
package com.meldalor.tsupis;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.registration.model.reg_membercard.CreateProcess;
import com.meldalor.tsupis.registration.model.reg_membercard.CreateProcessWithCaptcha;
import com.meldalor.tsupis.registration.model.reg_membercard.SendPhoneNumber;
import com.meldalor.tsupis.registration.model.reg_membercard.SendSmsCode;
import com.meldalor.tsupis.registration.model.reg_membercard.SetPassword;

import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class MemberCardRegistrationHandle extends
        AbstractProcessHandle<MemberCardRegistrationHandle.ProcessState, MemberCardRegistrationHandle.FlowCallback> {

    /**
     * Lets the UI abort the registration from an input step; the Canceller below posts
     * cancelProcess.
     */
    public interface ICanceller {
        void cancel();
    }

    /**
     * Unlike onComplete and the other outcome methods, the input methods receive no ProcessState.
     * They get only the StateCallback, a Canceller, the last error and the data their step needs.
     */
    public interface FlowCallback extends AbstractFlowCallback<ProcessState> {

        void onRejected(ProcessState processState);

        void onComplete(ProcessState processState);

        void onCancelled(ProcessState processState);

        void onError(ProcessState processState);

        @Override
        void onFailure(Throwable throwable);

        void createProcess(StateCallback<CreateProcess> stateCallback);

        /**
         * Called instead of createProcess when a state with no step carries error code
         * ERR_CAPTCHA_REQUIRED; captchaFetcher comes from getCaptchaFetcher().
         */
        void createProcessWithCaptcha(StateCallback<CreateProcessWithCaptcha> stateCallback, AbstractProcessHandle.CaptchaFetcher captchaFetcher);

        void sendPhoneNumber(StateCallback<SendPhoneNumber> stateCallback, ICanceller canceller, AbstractProcessState.Error error);

        void sendSmsCode(StateCallback<SendSmsCode> stateCallback, ICanceller canceller, AbstractProcessState.Error error, Integer codeLength);

        /**
         * client is whatever getClient() returned and is null if the reply had no client block.
         * Its getBirthday throws rather than returning null.
         */
        void setPassword(StateCallback<SetPassword> stateCallback, ICanceller canceller, ProcessState.Client client, AbstractProcessState.Error error);

        void onProcessing(ProcessState processState);
    }

    protected interface Api {

        @POST
        Single<ProcessState> processState(@Url String path, @Body Map<String, Object> data);
    }

    /**
     * A non-static inner class, so cancel reaches the enclosing handle's requestNextState.
     */
    public class Canceller implements ICanceller {

        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }

    public static class ProcessState extends AbstractProcessState {

        /**
         * These codes are compared with getErrorCode(). In this class only ERR_CAPTCHA_REQUIRED
         * changes how onNextState dispatches.
         */
        public static final int ERR_BAD_REQUEST                 = 1;
        public static final int ERR_TEMPORARILY_UNAVAILABLE     = 2;
        public static final int ERR_INVALID_PROCESS_ID          = 16;
        public static final int ERR_CAPTCHA_REQUIRED            = 18;
        public static final int ERR_INVALID_CAPTCHA_ID          = 19;
        public static final int ERR_INVALID_CAPTCHA             = 20;

        /** Ошибка */
        public static final String RESULT_ERROR = "error";

        /** Успешное завершение */
        public static final String RESULT_SUCCESS = "success";

        /** Выполняется... */
        public static final String RESULT_OK = "processState";

        /** Обработка... */
        public static final String STATE_PROCESSING = "processing";

        /** Ожидание ввода регистрационного телефона */
        public static final String STATE_WAIT_FOR_PHONE_NUMBER = "waitForPhoneNumber";

        /** Ожидание ввода СМС кода */
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";

        /** Ожидание ввода пароля */
        public static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";

        /** Обработка регистрационного телефона */
        public static final String STATE_PROCESSING_PHONE = "processingPhone";

        /** Обработка кода из СМС */
        public static final String STATE_PROCESSING_SMS_CODE = "processingSmsCode";

        /** Создание учетной записи */
        public static final String STATE_CREATING_ACCOUNT = "creatingAccount";

        /** Закончена (успешно) */
        public static final String STATE_COMPLETED = "completed";

        /** Отклонена */
        public static final String STATE_REJECTED = "rejected";

        /** Отменена */
        public static final String STATE_CANCELLED = "cancelled";

        /** Длина кода из СМС */
        private Integer codeLength;

        /** Данные клиента */
        private Client client;

        /**
         * Client data from the server, handed to setPassword. Every field is a raw string, and
         * birthday is expected in yyyy-MM-dd form.
         */
        public static class Client {

            private String phoneNumber;
            private String name;
            private String birthday;
            private String passport;
            private String address;

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getName() {
                return name;
            }

            /**
             * This throws ParseException on a malformed date. A null birthday also throws
             * ParseException, and callers must handle the exception.
             */
            public long getBirthday() throws ParseException {
                if (birthday == null) {
                    throw new ParseException("birthday is missing", 0);
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Parses to midnight in the default time zone with lenient rollover, so
                // "1985-04-31" yields 1 May 1985 instead of an exception.
                return df.parse(birthday).getTime();
            }

            public String getPassport() {
                return passport;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Package-private, so code outside this package sees the client only as the argument
         * passed to setPassword.
         */
        Client getClient() {
            return client;
        }

        @Override
        public boolean isProcessing() {
            // Phone processing, SMS code processing, account creation and generic processing all
            // count as in progress and are polled in the same way.
            return STATE_PROCESSING_PHONE.equals(processState) || STATE_PROCESSING_SMS_CODE.equals(processState) ||
                    STATE_CREATING_ACCOUNT.equals(processState) || STATE_PROCESSING.equals(processState);
        }

        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equals(processState) || STATE_REJECTED.equals(processState) || STATE_CANCELLED.equals(processState);
        }

        public Integer getCodeLength() {
            return codeLength;
        }
    }

    @Override
    protected AbstractProcessHandle.ProcessService<ProcessState>
    createService(final Retrofit retrofit) {
        return new ProcessService<ProcessState>() {
            // The Retrofit proxy is built once per service object and reused for every step.
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(String path, Map<String, Object> data) {
                return service.processState(path, data);
            }
        };
    }

    /**
     * Takes no process id, unlike the verification handle; restoreSession is passed straight to
     * the base constructor.
     */
    public MemberCardRegistrationHandle(final FonProvider provider, final FlowCallback flowCallback,
                                        final LifecycleOwner lifecycleOwner, boolean restoreSession) {
        super(provider, flowCallback, lifecycleOwner, restoreSession);
    }

    private Single<ProcessState> createProcess(CreateProcess data) {
        return requestProcessState("createProcess", data);
    }

    private Single<ProcessState> createProcessWithCaptcha(CreateProcessWithCaptcha data) {
        return requestProcessState("createProcessWithCaptcha", data);
    }

    private Single<ProcessState> sendPhoneNumber(SendPhoneNumber data) {
        return requestProcessState("sendPhoneNumber", data);
    }

    private Single<ProcessState> sendSmsCode(SendSmsCode data) {
        return requestProcessState("sendSmsCode", data);
    }

    private Single<ProcessState> setPassword(SetPassword data) {
        return requestProcessState("setPassword", data);
    }

    private Single<ProcessState> cancelProcess() {
        // Cancelling sends no payload, so the data is null.
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected String getPathSegment() {
        return "cps/registrationV2/";
    }

    @Override
    protected boolean requiresAuthorization() {
        return false;
    }

    @Override
    protected void onNextState(ProcessState processState) {
        log("onNextState(processState=" + processState + ")");
        // A success result ends the flow before anything is stored, so this.processState keeps the
        // previous state and the process id is not cleared.
        boolean isProcessSuccess = processState != null && ProcessState.RESULT_SUCCESS.equals(processState.getResult());
        if (isProcessSuccess) {
            if (flowCallback != null)
                flowCallback.onComplete(processState);
            return;
        }

        // The state is stored before the null-callback check, so it is kept even when no callback
        // is attached.
        this.processState = processState;

        if (flowCallback == null) {
            return;
        }

        final String processStep = processState == null ? null : processState.getProcessState();
        // For example, a reply with isError true and errorCode 18 skips the error branch. With an
        // empty step it goes to createProcessWithCaptcha; with a non-empty step it falls through
        // to the step matching below.
        final boolean isCaptchaRequired = (processState != null && processState.getErrorCode() == ProcessState.ERR_CAPTCHA_REQUIRED);
        final boolean isProcessError = processState != null && processState.isError();
        final int rejectionCode = processState == null ? 0 : processState.getRejectionCode();

        // Other errors split on the rejection code. ERR_TEMPORARILY_UNAVAILABLE with rejection
        // code 0 calls onError, while any non-zero rejection code calls onRejected.
        if (!isCaptchaRequired && isProcessError) {
            // Нулевой код отказа - ошибка, иначе процесс отклонён
            if (rejectionCode == 0) {
                flowCallback.onError(processState);
            } else {
                flowCallback.onRejected(processState);
            }
        } else if (TextUtils.isEmpty(processStep)) { // Состояние отсутствует - стартуем с самого начала вызвав flowCallback.createProcess()
            // A null state also reaches this branch. Its isCaptchaRequired is false, so it takes
            // the plain createProcess path.
            if (isCaptchaRequired) {
                flowCallback.createProcessWithCaptcha(new StateCallback<CreateProcessWithCaptcha>() {

                    @Override
                    public void requestNext(CreateProcessWithCaptcha data) {
                        requestNextState(createProcessWithCaptcha(data));
                    }
                }, getCaptchaFetcher());
            } else {
                flowCallback.createProcess(new StateCallback<CreateProcess>() {

                    @Override
                    public void requestNext(CreateProcess data) {
                        requestNextState(createProcess(data));
                    }
                });
            }
        } else if (ProcessState.STATE_WAIT_FOR_PHONE_NUMBER.equals(processStep)) {
            // Each input step receives a new Canceller bound to this handle.
            flowCallback.sendPhoneNumber(new StateCallback<SendPhoneNumber>() {
                @Override
                public void requestNext(SendPhoneNumber data) {
                    requestNextState(sendPhoneNumber(data));
                }
            }, new Canceller(), processState.getLastError());
        } else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(processStep)) {
            flowCallback.sendSmsCode(new StateCallback<SendSmsCode>() {
                @Override
                public void requestNext(SendSmsCode data) {
                    requestNextState(sendSmsCode(data));
                }
            }, new Canceller(), processState.getLastError(), processState.getCodeLength());
        } else if (ProcessState.STATE_WAIT_FOR_PASSWORD.equals(processStep)) {
            // The password step is the only one that receives the client data from the state.
            flowCallback.setPassword(new StateCallback<SetPassword>() {
                @Override
                public void requestNext(SetPassword data) {
                    requestNextState(setPassword(data));
                }
            }, new Canceller(), processState.getClient(), processState.getLastError());
        } else if (ProcessState.STATE_COMPLETED.equals(processStep)) {
            // After the id is cleared, the processing branch below no longer schedules re-queries,
            // because it requires a non-null id.
            clearProcessId();
            flowCallback.onComplete(processState);
        } else if (ProcessState.STATE_REJECTED.equals(processStep)) {
            clearProcessId();
            flowCallback.onRejected(processState);
        } else if (ProcessState.STATE_CANCELLED.equals(processStep)) {
            clearProcessId();
            flowCallback.onCancelled(processState);
        } else if (processState.isProcessing()) {
            flowCallback.onProcessing(processState);
            // Пока процесс в обработке, повторно запрашиваем состояние через 2 секунды
            if (getProcessId() != null) {
                // delaySubscription delays subscribing, so the state request itself is sent 2 s
                // later.
                requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        }
    }
}
