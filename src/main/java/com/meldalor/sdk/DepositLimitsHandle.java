/*
 * Drives a server-side, multi-step process that changes a user's deposit limits: create the
 * process, enter a confirmation code sent by SMS, optionally resend it or cancel, then wait for
 * the outcome. Each step posts a named command through requestProcessState, and each returned
 * ProcessState reaches onNextState, which picks the matching FlowCallback method and hands it
 * callbacks that request the next step. While the server reports processing, the state is polled
 * again two seconds later as long as a process id is held. Completed, rejected and cancelled
 * states clear the process id.
 */
package com.meldalor.sdk;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.util.NetworkUtils;
import com.meldalor.sdk.deposit_limit.model.CreateProcess;
import com.meldalor.sdk.deposit_limit.model.EnterCode;
import com.meldalor.sdk.deposit_limit.model.ResendCode;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Позволяет изменить лимиты на внесение депозита.
 */
public class DepositLimitsHandle
        extends AbstractProcessHandle<DepositLimitsHandle.ProcessState, DepositLimitsHandle.FlowCallback> {

    /**
     * Each call returns a new Canceller bound to this handle; any of them cancels the handle's
     * current process.
     */
    public Canceller getCanceler() {
        return new Canceller();
    }

    /**
     * Server reply for one step; adds the proposed limits and the code verification details to the
     * common process state fields.
     */
    public static class ProcessState
            extends AbstractProcessState {

        /**
         * Неправильное значение поля command.
         */
        public static final int ERR_INVALID_COMMAND                 = 1;

        /**
         * Код отправленных пользователю на телефон не совпадает с введенным пользователем.
         */
        public static final int ERR_WRONG_CODE                      = 10;
        /**
         * Время до повторной отправки кода ещё не истекло.
         */
        public static final int ERR_RESEND_TIME_NOT_EXPIRED         = 11;
        /**
         * Превышено количество повторных отправок кода.
         */
        public static final int ERR_RESEND_ATTEMPTS_EXCEEDED        = 12;

        /**
         * Внутренняя ошибка сервера.
         */
        public static final int REJ_INTERNAL                        = 1;
        /**
         * Превышено время обработки заявки.
         */
        public static final int REJ_PROCESS_TIMEOUT                 = 2;
        /**
         * Временно недоступен клиринг.
         */
        public static final int REJ_SERVICE_TMP_UNAVALIABLE         = 3;
        /**
         * Предыдущая заявка ещё не завершена.
         */
        public static final int REJ_PREVIOUS_PROCESS_NOT_FINISHED   = 4;

        /**
         * Введенный лимит совпадает с текущим.
         */
        public static final int REJ_NEW_LIMIT_SAME_AS_CURRENT       = 10;
        /**
         * Введенный лимит совпадает со вступившим в силу.
         */
        public static final int REJ_NEW_LIMIT_SAME_AS_NEXT          = 11;
        /**
         * Точка оповещения не подтверждена.
         */
        public static final int REJ_PHONE_NUMBER_NOT_CONFIRMED      = 12;
        /**
         * Ошибка отправки смс
         */
        public static final int REJ_SEND_SMS_ERROR                  = 13;
        /**
         * Превышено количество попыток ввода неверного кода.
         */
        public static final int REJ_WRONG_CODE_ATTEMPTS_EXCEEDED    = 14;

        /**
         * State names as the server sends them; compared with equals here and in onNextState. The
         * ERR_ and REJ_ constants above reuse the same numbers, e.g. 10 is a wrong code as an
         * error but a limit equal to the current one as a rejection, so a number must be read as
         * the kind of code it is.
         */
        static final String STATE_WAIT_FOR_CODE = "waitForCode";
        static final String STATE_PROCESSING    = "processing";
        static final String STATE_COMPLETED     = "completed";
        static final String STATE_REJECTED      = "rejected";
        static final String STATE_CANCELLED     = "cancelled";

        /**
         * Filled from the JSON key newLimits; the same object is passed to callbacks as
         * operationRequestAmount.
         */
        @SerializedName("newLimits")
        private Limits                      limits;
        /**
         * Filled from verificationByCode; stays null when the reply has no such block.
         */
        @SerializedName("verificationByCode")
        private ConfirmationCodeInfo        confirmationCodeInfo;

        @Override
        public boolean isProcessing() {
            return STATE_PROCESSING.equals(processState);
        }

        /**
         * Completed, rejected and cancelled are final; waitForCode and processing are not.
         */
        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equals(processState) || STATE_REJECTED.equals(processState)
                    || STATE_CANCELLED.equals(processState);
        }

        public ConfirmationCodeInfo getConfirmationCodeInfo() {
            return confirmationCodeInfo;
        }

        public Limits getLimits() {
            return limits;
        }

        /**
         * Counters and timing for the SMS code step; the server sends times in seconds and the
         * getters convert them to milliseconds.
         */
        public static class ConfirmationCodeInfo
                implements Serializable {

            private int         checkCodeRemainingAttemptsCount;
            private int         resendCodeRemainingAttemptsCount;
            @SerializedName("codeSentTime")
            private long        codeSentTimeSeconds;
            @SerializedName("resendInterval")
            private long        resendIntervalSeconds;
            private Integer codeLength;

            public int getCheckCodeRemainingAttemptsCount() {
                return checkCodeRemainingAttemptsCount;
            }

            public int getResendCodeRemainingAttemptsCount() {
                return resendCodeRemainingAttemptsCount;
            }

            /**
             * The 1000L keeps the product in long; example: codeSentTime 1000 gives 1000000 ms.
             */
            public long getCodeSentTimeMillis() {
                return codeSentTimeSeconds * 1000L;
            }

            /**
             * Example: a resendInterval of 60 gives 60000 ms.
             */
            public long getResendIntervalMillis() {
                return resendIntervalSeconds * 1000L;
            }

            /**
             * Boxed, so a missing codeLength stays null rather than 0.
             */
            public Integer getCodeLength() {
                return codeLength;
            }
        }

        /**
         * Proposed limits with the time they take effect; the limit values are boxed, so any
         * period the server leaves out is null.
         */
        public static class Limits
                implements Serializable {

            @SerializedName("startTime")
            private long startTimeSeconds;
            private Double limit1Day;
            private Double limit7Days;
            private Double limit1Month;

            public long getStartTimeMillis() {
                return startTimeSeconds * 1000L;
            }

            public Double getLimit1Day() {
                return limit1Day;
            }

            public Double getLimit7Days() {
                return limit7Days;
            }

            public Double getLimit1Month() {
                return limit1Month;
            }
        }
    }

    /**
     * Screen-level callbacks; each step method receives the objects it needs to request the
     * following state.
     */
    public interface FlowCallback
            extends AbstractFlowCallback<ProcessState> {

        void createProcess(StateCallback<CreateProcess> stateCallback);

        /**
         * Receives an EnterCode callback to submit the code, a resend requester, a canceller, the
         * last error reported in the state, and the code and limit details.
         */
        void waitForCode(
                StateCallback<EnterCode> stateCallback,
                ICodeResendRequester codeResendRequester,
                ICanceller requestCancellationCallback,
                AbstractProcessState.Error lastError,
                ProcessState.ConfirmationCodeInfo confirmationCodeInfo,
                ProcessState.Limits operationRequestAmount
        );

        void onProcessing(ProcessState processState, ProcessState.Limits operationRequestAmount);

        /**
         * goToNewProcessCallback starts a new process after this one has finished.
         */
        void onComplete(StateCallback<CreateProcess> goToNewProcessCallback, ProcessState processState,
                        ProcessState.Limits operationRequestAmount);

        void onRejected(ProcessState processState);

        void onCancelled(ProcessState processState);
        /**
         * Вызывается, если сервер вернул ошибку без кода отклонения.
         *
         * @param processState     состояние процесса, которое возвращает сервер.
         */
        void onError(ProcessState processState);

        @Override
        void onFailure(Throwable throwable);

    }

    /**
     * One endpoint serves every command; the command and its parameters travel in the body map and
     * the URL comes from the caller.
     */
    protected interface Api {

        @POST
        Single<ProcessState> processState(@Url String url, @Body Map<String, Object> processState);

    }

    /**
     * Inner class, so resendCode sends its command through the enclosing handle and its current
     * process.
     */
    public class CodeResendRequester implements ICodeResendRequester {

        /**
         * Запрашивает повторную отправку кода подтверждения. Число повторных отправок ограничено.
         */
        public void resendCode() {
            requestNextState(DepositLimitsHandle.this.resendCode(new ResendCode()));
        }

    }

    public class Canceller implements ICanceller {

        /**
         * Запрашивает отмену процесса.
         */
        public void cancel() {
            requestNextState(cancelProcess());
        }

    }

    public interface ICodeResendRequester {

        void resendCode();

    }

    public interface ICanceller {

        void cancel();

    }

    public DepositLimitsHandle(
            FonProvider fonProvider,
            FlowCallback flowCallback,
            LifecycleOwner lifecycleOwner,
            boolean skipImmediateError) {
        super(fonProvider, flowCallback, lifecycleOwner, skipImmediateError);
    }

    /**
     * Each step wrapper only names the command string sent with its payload; cancelProcess sends
     * no payload.
     */
    private Single<ProcessState> createProcess(CreateProcess createProcess) {
        return requestProcessState("createProcess", createProcess);
    }

    private Single<ProcessState> enterCode(EnterCode enterCode) {
        return requestProcessState("enterCode", enterCode);
    }

    private Single<ProcessState> resendCode(ResendCode resendCode) {
        return requestProcessState("resendCode", resendCode);
    }

    private Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    /**
     * Adapts the Retrofit Api to the base class's ProcessService; the Api instance is created once
     * per service object from the retrofit passed in.
     */
    @Override
    protected ProcessService<ProcessState> createService(Retrofit retrofit) {
        return new ProcessService<ProcessState>() {

            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(String url, Map<String, Object> params) {
                return service.processState(url, params);
            }

        };
    }

    @Override
    protected boolean requiresAuthorization() {
        return true;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }

    @Override
    protected String getPathSegment() {
        return "setDepositLimits/";
    }

    /**
     * serializeNulls writes null fields of step payloads as JSON null instead of dropping them.
     */
    @Override
    protected GsonConverterFactory createGsonConverterFactory() {
        return NetworkUtils.createGsonConverterFactory(new NetworkUtils.GsonBuilderWrapper() {
            @Override
            public GsonBuilder wrapGsonBuilder(GsonBuilder gsonBuilder) {
                return gsonBuilder.serializeNulls();
            }
        });
    }

    /**
     * Maps each server reply to one FlowCallback method. Order matters: a success result is
     * checked first, then the error flag, then the state name, and polling comes last. With a null
     * flowCallback the reply is still stored, except on success, but nothing is dispatched and no
     * poll is scheduled.
     */
    @Override
    protected void onNextState(final ProcessState processState) {
        log("onNextState(processState=" + processState + ")");
        // A success result is handled before this.processState is replaced, so the stored state
        // keeps the previous step's value.
        if (processState != null && "success".equals(processState.getResult())) {
            if (flowCallback != null) {
                clearProcessId();
                flowCallback.onComplete(new StateCallback<CreateProcess>() {
                    @Override
                    public void requestNext(CreateProcess param) {
                        requestNextState(createProcess(param));
                    }
                }, processState, processState.getLimits());
            }
        } else {
            final ProcessState prevState = this.processState;
            this.processState = processState;
            if (flowCallback != null) {
                final String awaitedState = processState == null ? null : processState.getProcessState();
                // Errors are checked before the state name: rejection code 0 means a plain error
                // and any other value a rejection, whatever state name is reported.
                if (processState != null && processState.isError()) {
                    if (processState.getRejectionCode() == 0) {
                        flowCallback.onError(processState);
                    } else {
                        flowCallback.onRejected(processState);
                    }
                } else if (TextUtils.isEmpty(awaitedState)) {
                    flowCallback.createProcess(new StateCallback<CreateProcess>() {
                        @Override
                        public void requestNext(CreateProcess param) {
                            requestNextState(createProcess(param));
                        }
                    });
                } else if (ProcessState.STATE_WAIT_FOR_CODE.equals(awaitedState)) {
                    flowCallback.waitForCode(new StateCallback<EnterCode>() {
                        @Override
                        public void requestNext(EnterCode param) {
                            requestNextState(enterCode(param));
                        }
                    }, new CodeResendRequester(), new Canceller(), processState.getLastError(), processState
                            .getConfirmationCodeInfo(), processState.getLimits());
                } else if (ProcessState.STATE_REJECTED.equals(awaitedState)) {
                    // Terminal states clear the stored process id before the callback, so a
                    // following createProcess is not tied to the finished process.
                    clearProcessId();
                    flowCallback.onRejected(processState);
                } else if (ProcessState.STATE_COMPLETED.equals(awaitedState)) {
                    clearProcessId();
                    flowCallback.onComplete(new StateCallback<CreateProcess>() {
                        @Override
                        public void requestNext(CreateProcess param) {
                            requestNextState(createProcess(param));
                        }
                    }, processState, processState.getLimits());
                } else if (ProcessState.STATE_CANCELLED.equals(awaitedState)) {
                    clearProcessId();
                    flowCallback.onCancelled(processState);
                } else if (processState.isProcessing()) {
                    log("onNextState(); invoking onProcessing() callback");
                    flowCallback.onProcessing(processState, processState.getLimits());
                    // Polling continues only while a process id is held; each reply re-enters this
                    // method, so every processing reply schedules the next poll two seconds later.
                    if (getProcessId() != null) {
                        log("onNextState(); scheduling delayed getProcessState()");
                        requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
                    }
                }
            }
        }
    }

}
