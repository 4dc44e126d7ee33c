/*
 * Drives a server-side identity verification process as a state machine. Each server reply is a
 * ProcessState, and its step name selects one FlowCallback method. Input steps receive a
 * StateCallback whose requestNext posts the user's answer to the matching step endpoint through
 * requestNextState, plus a Canceller that posts cancelProcess. The data-access, pendingIdent and
 * processing steps also schedule a delayed getProcessState re-query while a process id is set. A
 * top-level success result, or the completed, rejected or cancelled steps, end the flow; those
 * three steps also clear the stored process id.
 */
package com.meldalor.tsupis;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.verification.model.gosuslugi.CreateProcess;
import com.meldalor.tsupis.verification.model.gosuslugi.SendIdentResult;
import com.meldalor.tsupis.verification.model.gosuslugi.SendPassportData;
import com.meldalor.tsupis.verification.model.gosuslugi.SendSmsCode;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class GosuslugiVerificationHandle extends
        AbstractProcessHandle<GosuslugiVerificationHandle.ProcessState, GosuslugiVerificationHandle.FlowCallback> {

    /**
     * Lets UI code abort the process from any waiting step without holding the handle; the only
     * implementation here posts cancelProcess.
     */
    public interface ICanceller {
        void cancel();
    }

    /**
     * For a given state, onNextState calls at most one of these methods, chosen by the success
     * result, the error flag and then the step name. Each input method also receives
     * processState.getLastError() alongside the fields its step needs.
     */
    public interface FlowCallback extends AbstractFlowCallback<ProcessState> {

        void onRejected(ProcessState processState);

        void onComplete(ProcessState processState);

        void onCancelled(ProcessState processState);

        void onError(ProcessState processState);

        @Override
        void onFailure(Throwable throwable);

        /**
         * Called in the waitingForDataAccess step with the URL taken from the state. A 5-second
         * getProcessState re-query may be started right after this call, so a fresh state can be
         * requested before requestNext is ever called.
         */
        void sendIdentResult(
                ProcessState processState,
                StateCallback<SendIdentResult> stateCallback,
                ICanceller canceller,
                AbstractProcessState.Error error,
                String identURL,
                String phoneNumber
        );

        /**
         * birthdayMillis is null when the server sent no birthday or one that does not parse as
         * yyyy-MM-dd.
         */
        void sendPassportData(
                ProcessState processState,
                StateCallback<SendPassportData> stateCallback,
                ICanceller canceller,
                AbstractProcessState.Error error,
                String firstName,
                String lastName,
                String middleName,
                Long birthdayMillis,
                String passportNum
        );

        /**
         * codeLength is passed through unchanged from the state and is null if the server omitted
         * it.
         */
        void sendSmsCode(
                ProcessState processState,
                StateCallback<SendSmsCode> stateCallback,
                ICanceller canceller,
                AbstractProcessState.Error error,
                String phoneNumber,
                Integer codeLength
        );

        /**
         * Called only when the state has no step, including a null state, so neither a state nor a
         * canceller is passed here.
         */
        void createProcess(StateCallback<CreateProcess> stateCallback);

        void onPendingIdent(ProcessState processState, ICanceller canceller);

        void onProcessing(ProcessState processState);
    }

    /**
     * isProcessing and isTerminated compare the inherited processState step string against the
     * STATE_ constants. onNextState compares getResult() against RESULT_SUCCESS.
     */
    public static class ProcessState extends AbstractProcessState {

        /** Ошибка */
        public static final String RESULT_ERROR = "error";

        /** Успешное завершение */
        public static final String RESULT_SUCCESS = "success";

        /** Выполняется... */
        public static final String RESULT_OK = "processState";

        /** Обработка... */
        public static final String STATE_PROCESSING = "processing";

        /** Ожидание кода из СМС */
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitingForSmsCode";

        /** Ожидание доступа к данным */
        public static final String STATE_WAIT_FOR_DATA_ACCESS = "waitingForDataAccess";

        /** Ожидание данных паспорта */
        public static final String STATE_WAIT_FOR_PASSPORT_DATA = "waitingForPassportData";

        /** Идентификация в процессе */
        public static final String STATE_PENDING_INTENT = "pendingIdent";

        /** Закончена (успешно) */
        public static final String STATE_COMPLETED = "completed";

        /** Отклонена */
        public static final String STATE_REJECTED = "rejected";

        /** Отменена */
        public static final String STATE_CANCELLED = "cancelled";

        /** Номер телефона */
        private String phoneNumber;

        /** Длина кода из СМС */
        private Integer codeLength;

        /** URL-адрес для прохождения идентификации */
        private String identURL;

        /** Имя */
        private String firstName;

        /** Фамилия */
        private String lastName;

        /** Отчество */
        private String middleName;

        /** Дата рождения (YYYY-MM-DD) */
        private String birthday;

        /** Серия и номер паспорта */
        private String passportNum;

        public Integer getCodeLength() {
            return codeLength;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getIdentURL() {
            return identURL;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMiddleName() {
            return middleName;
        }

        /**
         * Parses the yyyy-MM-dd string into epoch milliseconds at midnight in the device's default
         * time zone; Locale.US keeps digit parsing independent of the user's locale. Returns null
         * instead of throwing for empty or unparsable text. SimpleDateFormat is lenient by
         * default, so "2000-02-30" rolls over to 1 March 2000 rather than failing.
         */
        public Long getBirthdayMillis() {
            if (TextUtils.isEmpty(birthday)) {
                return null;
            }
            try {
                // A formatter is created per call, so no SimpleDateFormat instance, which is not
                // thread-safe, is shared between calls.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                return df.parse(birthday).getTime();
            } catch (Exception e) {
                return null;
            }
        }

        public String getPassportNum() {
            return passportNum;
        }

        @Override
        public boolean isProcessing() {
            // Only the plain processing step counts. Waiting and pending steps have their own
            // branches in onNextState, so this result matters only in the final else-if there.
            return STATE_PROCESSING.equals(processState);
        }

        @Override
        public boolean isTerminated() {
            // These are exactly the three steps for which onNextState clears the process id.
            return STATE_COMPLETED.equals(processState) || STATE_REJECTED.equals(processState) || STATE_CANCELLED.equals(processState);
        }
    }

    protected interface Api {

        @POST
        Single<ProcessState> processState(@Url String path, @Body Map<String, Object> data);
    }

    /**
     * A non-static inner class, so cancel can reach the enclosing handle's requestNextState. Every
     * instance acts on the same handle.
     */
    public class Canceller implements ICanceller {

        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }

    @Override
    protected AbstractProcessHandle.ProcessService<ProcessState>
    createService(final Retrofit retrofit) {
        // The Retrofit proxy is created once, when this service object is built, and is reused for
        // every step request.
        return new ProcessService<ProcessState>() {
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(String path, Map<String, Object> data) {
                return service.processState(path, data);
            }
        };
    }

    /**
     * processId and restoreSession go straight to the base constructor. The polling branches in
     * onNextState check the process id before scheduling any re-query.
     */
    public GosuslugiVerificationHandle(final FonProvider provider, final FlowCallback flowCallback,
                              final LifecycleOwner lifecycleOwner, boolean restoreSession, String processId) {
        super(provider, flowCallback, lifecycleOwner, restoreSession, processId);
    }

    /**
     * Each private sender pairs a step name with its payload. Callers pass the resulting Single to
     * requestNextState rather than subscribing to it themselves.
     */
    private Single<ProcessState> createProcess(CreateProcess data) {
        return requestProcessState("createProcess", data);
    }

    private Single<ProcessState> sendSmsCode(SendSmsCode data) {
        return requestProcessState("sendSmsCode", data);
    }

    private Single<ProcessState> sendIdentResult(SendIdentResult data) {
        return requestProcessState("sendIdentResult", data);
    }

    private Single<ProcessState> sendPassportData(SendPassportData data) {
        return requestProcessState("sendPassportData", data);
    }

    private Single<ProcessState> cancelProcess() {
        // Cancelling carries no payload, so null is passed as the data.
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected String getPathSegment() {
        return "cps/gosIdent/";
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
    protected void onNextState(ProcessState processState) {
        log("onNextState(processState=" + processState + ")");
        // A top-level success result ends the flow at once and skips the step checks, so it takes
        // priority even when a step is also set.
        boolean isProcessSuccess = processState != null && ProcessState.RESULT_SUCCESS.equals(processState.getResult());
        if (isProcessSuccess) {
            if (flowCallback != null) {
                log("onNextState(); invoking onComplete() callback");
                flowCallback.onComplete(processState);
            }
            // Returning here leaves this.processState at the previous state and does not clear the
            // process id, unlike the completed-step branch below.
            return;
        }

        // The state is stored before the null-callback check, so the latest state is kept even
        // when no callback is attached.
        this.processState = processState;

        if (flowCallback == null) {
            return;
        }

        final String processStep = processState == null ? null : processState.getProcessState();
        final boolean isProcessError = processState != null && processState.isError();
        // A null state maps to rejection code 0, but a null state never enters the error branch,
        // because isProcessError is false for it.
        final int rejectionCode = processState == null ? 0 : processState.getRejectionCode();

        if (isProcessError) {
            // Нулевой код отказа - ошибка, иначе процесс отклонён
            if (rejectionCode == 0) {
                log("onNextState(); invoking onError() callback");
                flowCallback.onError(processState);
            } else {
                log("onNextState(); invoking onRejected() callback");
                flowCallback.onRejected(processState);
            }
        } else if (TextUtils.isEmpty(processStep)) {
            // Состояние отсутствует - стартуем с самого начала вызвав flowCallback.createProcess()
            log("onNextState(); invoking createProcess() callback");
            // A null state also lands here, since its processStep is null. That is why every later
            // branch can dereference processState without a null check.
            flowCallback.createProcess(new StateCallback<CreateProcess>() {
                @Override
                public void requestNext(CreateProcess data) {
                    requestNextState(createProcess(data));
                }
            });
        } else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equals(processStep)) {
            log("onNextState(); invoking sendSmsCode() callback");
            flowCallback.sendSmsCode(processState,
                    new StateCallback<SendSmsCode>() {
                        @Override
                        public void requestNext(SendSmsCode data) {
                            requestNextState(sendSmsCode(data));
                        }
                    }, getCanceler(), processState.getLastError(),
                    processState.getPhoneNumber(), processState.getCodeLength());
        } else if (ProcessState.STATE_WAIT_FOR_DATA_ACCESS.equals(processStep)) {
            log("onNextState(); invoking sendIdentResult() callback");
            flowCallback.sendIdentResult(processState,
                    new StateCallback<SendIdentResult>() {
                        @Override
                        public void requestNext(SendIdentResult data) {
                            requestNextState(sendIdentResult(data));
                        }
                    }, getCanceler(), processState.getLastError(),
                    processState.getIdentURL(), processState.getPhoneNumber());
            // Если процесс уже начат, повторно запрашиваем состояние через 5 секунд
            if (processId != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                // The re-query is scheduled after the callback has been handed the URL, so it runs
                // while the user works through identification. delaySubscription postpones the
                // subscription itself, so the request goes out after 5 s, not immediately.
                requestNextState(getProcessState().delaySubscription(5, TimeUnit.SECONDS));
            }
        } else if (ProcessState.STATE_WAIT_FOR_PASSPORT_DATA.equals(processStep)) {
            log("onNextState(); invoking sendPassportData() callback");
            flowCallback.sendPassportData(processState,
                    new StateCallback<SendPassportData>() {
                        @Override
                        public void requestNext(SendPassportData data) {
                            requestNextState(sendPassportData(data));
                        }
                    }, getCanceler(), processState.getLastError(),
                    processState.getFirstName(), processState.getLastName(),
                    processState.getMiddleName(), processState.getBirthdayMillis(),
                    processState.getPassportNum());
        } else if (ProcessState.STATE_PENDING_INTENT.equals(processStep)) {
            log("onNextState(); invoking pendingIdent() callback");
            flowCallback.onPendingIdent(processState, getCanceler());
            // Повторный запрос состояния откладывается на 20 секунд
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription(20, TimeUnit.SECONDS));
            }
        } else if (ProcessState.STATE_COMPLETED.equals(processStep)) {
            // After the id is cleared, the polling branches, which all need a non-null id, stop
            // scheduling re-queries.
            clearProcessId();
            log("onNextState(); invoking onComplete() callback");
            flowCallback.onComplete(processState);
        } else if (ProcessState.STATE_REJECTED.equals(processStep)) {
            clearProcessId();
            log("onNextState(); invoking onRejected() callback");
            flowCallback.onRejected(processState);
        } else if (ProcessState.STATE_CANCELLED.equals(processStep)) {
            clearProcessId();
            log("onNextState(); invoking onCancelled() callback");
            flowCallback.onCancelled(processState);
        } else if (processState.isProcessing()) {
            log("onNextState(); invoking onProcessing() callback");
            flowCallback.onProcessing(processState);
            // Пока процесс в обработке, повторно запрашиваем состояние через 2 секунды
            if (getProcessId() != null) {
                log("onNextState(); scheduling delayed getProcessState()");
                requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        }
    }

    /**
     * Returns a new Canceller on each call; instances hold no state of their own.
     */
    public Canceller getCanceler() {
        return new Canceller();
    }
}
