/*
 * Runs an authorized phone-number-change process through "cps/setPhoneNumber/" using the same
 * loop: onNextState reads each response and calls the FlowCallback, whose StateCallback or
 * Canceller sends the next request through requestNextState. It differs from the registration
 * handle in several ways. States are compared case-insensitively, and a second code step
 * (waitForCPSSmsCode) follows the first. There is no success-result shortcut and no captcha path.
 * createProcess also fills a missing sign key before sending.
 */
package com.meldalor.tsupis;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.AbstractProcessHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;
import com.meldalor.tsupis.registration.model.phone_number_change.CreateProcess;
import com.meldalor.tsupis.registration.model.phone_number_change.SendCpsSmsCode;
import com.meldalor.tsupis.registration.model.phone_number_change.SendSmsCode;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class TsupisPhoneNumberChangeHandle
        extends AbstractProcessHandle<TsupisPhoneNumberChangeHandle.ProcessState, TsupisPhoneNumberChangeHandle.FlowCallback>
{
    /**
     * Given to both code-entry callbacks so the UI can abort the process.
     */
    public interface ICanceller
    {
        public void cancel();
    }

    /**
     * Passes all arguments unchanged to AbstractProcessHandle.
     */
    public TsupisPhoneNumberChangeHandle(
            FonProvider fonProvider,
            FlowCallback flowCallback,
            LifecycleOwner lifecycleOwner,
            boolean state
    )
    {
        super(fonProvider, flowCallback, lifecycleOwner, state);
    }

    /**
     * State checks in this class use equalsIgnoreCase, so "Completed" and "completed" are treated
     * the same.
     */
    public static class ProcessState extends AbstractProcessState {
        public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
        public static final String STATE_WAIT_FOR_CPS_SMS_CODE = "waitForCPSSmsCode";
        public static final String STATE_PROCESSING = "processing";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_CANCELLED = "cancelled";

        public static final String RESULT_OK = "processState";
        public static final String RESULT_ERROR = "error";
        public static final String RESULT_SUCCESS = "success";

        private Integer resendCodeInterval;    // в секундах
        private Integer codeLength;

        @Override
        public boolean isProcessing()
        {
            return STATE_PROCESSING.equalsIgnoreCase(processState);
        }

        @Override
        public boolean isTerminated()
        {
            return STATE_COMPLETED.equalsIgnoreCase(processState)
                    || STATE_REJECTED.equalsIgnoreCase(processState)
                    || STATE_CANCELLED.equalsIgnoreCase(processState);
        }

        public Integer getCodeLength() {
            return codeLength;
        }

        /**
         * Falls back to 60 when the response omits the interval, so both code steps always get a
         * number.
         */
        public Integer getResendCodeIntervalSeconds() {
            return resendCodeInterval == null ? 60 : resendCodeInterval;
        }
    }

    protected interface Api
    {
        @POST
        Single<ProcessState> processState(@Url String url, @Body Map<String, Object> params);
    }

    public interface FlowCallback extends AbstractFlowCallback<ProcessState>
    {
        public void createProcess(StateCallback<CreateProcess> callback);
        /**
         * Both code steps receive the whole response as well as the values taken from it.
         */
        public void sendSmsCode(ProcessState processState, StateCallback<SendSmsCode> sendSmsCodeStateCallback, Integer interval, ICanceller canceller, AbstractProcessState.Error error, Integer codeLength);
        public void sendCpsSmsCode(ProcessState processState, StateCallback<SendCpsSmsCode> sendCpsSmsCodeStateCallback, Integer interval, ICanceller canceller, AbstractProcessState.Error error, Integer codeLength);

        public void onComplete(ProcessState processState);
        public void onError(ProcessState processState);
        public void onRejected(ProcessState processState);
        public void onCancelled(ProcessState processState);
        public void onProcessing(ProcessState processState);
    }

    /**
     * When the sign key is null or empty, it is set from api.local.passwordOrFail() on the
     * caller's object before sending; a sign key that is already set is left as it is.
     */
    private Single<ProcessState> createProcess(CreateProcess params) {
        if (TextUtils.isEmpty(params.getSignKey())) {
            params.setSignKey(api.local.passwordOrFail());
        }
        return requestProcessState("createProcess", params);
    }

    private Single<ProcessState> sendSmsCode(SendSmsCode params) {
        return requestProcessState("sendSmsCode", params);
    }

    /**
     * The operation name is "sendCPSSmsCode", distinct from "sendSmsCode", and matches the
     * waitForCPSSmsCode step.
     */
    private Single<ProcessState> sendCPSSmsCode(SendCpsSmsCode params) {
        return requestProcessState("sendCPSSmsCode", params);
    }

    private Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected ProcessService<ProcessState> createService(Retrofit retrofit)
    {
        // Adapts the Retrofit Api interface to ProcessService; the proxy is created once for each
        // service instance.
        return new ProcessService<TsupisPhoneNumberChangeHandle.ProcessState>()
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
     * Inner class so it can reach this handle's requestNextState; a new one is created for each
     * code step.
     */
    public class Canceller implements ICanceller
    {
        @Override
        public void cancel()
        {
            requestNextState(TsupisPhoneNumberChangeHandle.this.cancelProcess());
        }
    }

    @Override
    protected void onNextState(ProcessState processState)
    {
        log("onNextState(processState=" + processState + ")");
        // Unlike registration, a missing callback returns before storing the response, so
        // this.processState keeps its previous value.
        if (flowCallback == null)
        {
            log("onNextState(); returning due to having no callback to invoke");
            return;
        }

        this.processState = processState;

        String flagProcessState = processState == null ? null : processState.getProcessState();
        // Every error, whatever its code, ends here: rejection code 0 goes to onError and any
        // other code goes to onRejected.
        if (processState != null && processState.isError())
        {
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

        // A null response or empty process state starts process creation.
        if (TextUtils.isEmpty(flagProcessState))
        {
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
        else if (ProcessState.STATE_WAIT_FOR_SMS_CODE.equalsIgnoreCase(flagProcessState))
        {
            log("onNextState(); invoking sendSmsCode() callback");

            flowCallback.sendSmsCode(
                    processState,
                    new StateCallback<>()
                    {
                        @Override
                        public void requestNext(SendSmsCode value)
                        {
                            requestNextState(sendSmsCode(value));
                        }
                    },
                    processState.getResendCodeIntervalSeconds(),
                    new Canceller(),
                    processState.getLastError(),
                    processState.getCodeLength()
            );
        }
        else if (ProcessState.STATE_WAIT_FOR_CPS_SMS_CODE.equalsIgnoreCase(flagProcessState))
        {
            log("onNextState(); invoking sendCpsSmsCode() callback");
            flowCallback.sendCpsSmsCode(
                    processState,
                    new StateCallback<>()
                    {
                        @Override
                        public void requestNext(SendCpsSmsCode value)
                        {
                            requestNextState(sendCPSSmsCode(value));
                        }
                    },
                    processState.getResendCodeIntervalSeconds(),
                    new Canceller(),
                    processState.getLastError(),
                    processState.getCodeLength()
            );
        }
        else if (ProcessState.STATE_COMPLETED.equalsIgnoreCase(flagProcessState))
        {
            clearProcessId();

            log("onNextState(); invoking onComplete() callback");

            flowCallback.onComplete(processState);
        }
        else if (ProcessState.STATE_REJECTED.equalsIgnoreCase(flagProcessState))
        {
            clearProcessId();

            log("onNextState(); invoking onRejected() callback");

            flowCallback.onRejected(processState);
        }
        else if (ProcessState.STATE_CANCELLED.equalsIgnoreCase(flagProcessState))
        {
            clearProcessId();

            log("onNextState(); invoking onCancelled() callback");

            flowCallback.onCancelled(processState);
        }
        else if (processState.isProcessing())
        {
            log("onNextState(); invoking onProcessing() callback");

            flowCallback.onProcessing(processState);

            // Polls again two seconds later while a process id exists; each processing response
            // schedules one more poll.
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
        return "cps/setPhoneNumber/";
    }

    @Override
    protected boolean requiresAuthorization()
    {
        // This process requires authorization, unlike registration.
        return true;
    }

    @Override
    protected boolean shouldKeepState() {
        return false;
    }
}
