package com.meldalor.sdk;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.meldalor.sdk.password_change.AuthMethod;
import com.meldalor.sdk.password_change.model.CreateProcess;
import com.meldalor.sdk.password_change.model.EnterCode;
import com.meldalor.sdk.password_change.model.ResendCode;
import com.meldalor.sdk.password_change.model.SetAuthMethod;
import com.meldalor.sdk.password_change.model.SetPassword;
import com.meldalor.sdk.registration.AbstractProcessState;
import com.meldalor.sdk.registration.callback.StateCallback;

import io.reactivex.Single;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Drives the password change flow of a signed-in client under client/changePassword/: create the
 * process, confirm it with the code sent by SMS or e-mail (the method can be switched and the code
 * sent again), then set the new password.
 */
public class PasswordChangeHandle
        extends AbstractProcessHandle<PasswordChangeHandle.ProcessState, PasswordChangeHandle.FlowCallback> {

    public PasswordChangeHandle(FonProvider api,
                                FlowCallback flowCallback,
                                LifecycleOwner lifecycleOwner,
                                boolean restoreProcessId) {
        super(api, flowCallback, lifecycleOwner, restoreProcessId);
    }

    public Canceller getCanceler() {
        return new Canceller();
    }

    private Single<ProcessState> createProcess(CreateProcess createProcess) {
        return requestProcessState("createProcess", createProcess);
    }

    private Single<ProcessState> enterCode(EnterCode enterCode) {
        return requestProcessState("sendCode", enterCode);
    }

    private Single<ProcessState> resendCode(ResendCode resendCode) {
        return requestProcessState("resendCode", resendCode);
    }

    private Single<ProcessState> setAuthMethod(SetAuthMethod setAuthMethod) {
        return requestProcessState("setAuthMethod", setAuthMethod);
    }

    private Single<ProcessState> setPassword(SetPassword setPassword) {
        return requestProcessState("setPassword", setPassword);
    }

    private Single<ProcessState> cancelProcess() {
        return requestProcessState("cancelProcess", null);
    }

    @Override
    protected boolean requiresAuthorization() {
        return true;
    }

    @Override
    protected String getPathSegment() {
        return "client/changePassword/";
    }

    @Override
    protected ProcessService<ProcessState> createService(Retrofit retrofit) {
        return new ProcessService<ProcessState>() {
            final Api service = retrofit.create(Api.class);

            @Override
            public Single<ProcessState> processState(String endpoint, Map<String, Object> body) {
                return service.processState(endpoint, body);
            }
        };
    }

    @Override
    protected void onNextState(ProcessState state) {
        if (state != null && ProcessState.RESULT_SUCCESS.equals(state.getResult())) {
            if (flowCallback != null) {
                clearProcessId();
                flowCallback.onComplete(state);
            }
            return;
        }

        // Repeated "processing" polls again after 1 second without notifying again.
        if (state != null && this.processState != null &&
                ProcessState.STATE_PROCESSING.equals(state.getProcessState()) &&
                ProcessState.STATE_PROCESSING.equals(this.processState.getProcessState())) {
            if (getProcessId() != null) {
                this.requestNextState(getProcessState().delaySubscription(1, TimeUnit.SECONDS));
            }
            return;
        }

        this.processState = state;

        if (flowCallback == null) return;

        String processState = state == null ? null : state.getProcessState();
        if (state != null && state.isError()) {
            if (state.isRejected()) {
                flowCallback.onRejected(state);
            } else {
                flowCallback.onError(state);
            }
        } else if (TextUtils.isEmpty(processState)) {
            flowCallback.createProcess(new StateCallback<CreateProcess>() {
                @Override
                public void requestNext(CreateProcess body) {
                    requestNextState(createProcess(body));
                }
            });
        } else if (ProcessState.STATE_WAIT_FOR_CODE.equals(processState)) {
            flowCallback.enterCode(
                    new StateCallback<EnterCode>() {
                        @Override
                        public void requestNext(EnterCode body) {
                            requestNextState(enterCode(body));
                        }
                    },
                    new CodeResendRequester(),
                    new Canceller(),
                    state.getLastError(),
                    state.getAuthCode(),
                    AuthMethod.fromJsonValue(state.getAuthMethod()),
                    state.getAuthMethodInfo(),
                    state.getPossibleAuthMethodsParsed(),
                    new AuthMethodSetter());
        } else if (ProcessState.STATE_WAIT_FOR_PASSWORD.equals(processState)) {
            flowCallback.setPassword(
                    new StateCallback<SetPassword>() {
                        @Override
                        public void requestNext(SetPassword body) {
                            requestNextState(setPassword(body));
                        }
                    },
                    new Canceller(),
                    state.getLastError());
        } else if (ProcessState.STATE_REJECTED.equals(processState)) {
            clearProcessId();
            flowCallback.onRejected(state);
        } else if (ProcessState.STATE_COMPLETED.equals(processState)) {
            clearProcessId();
            flowCallback.onComplete(state);
        } else if (ProcessState.STATE_CANCELLED.equals(processState)) {
            clearProcessId();
            flowCallback.onCancelled(state);
        } else if (ProcessState.STATE_PROCESSING.equals(processState)) {
            flowCallback.onProcessing(state);
            if (getProcessId() != null) {
                this.requestNextState(getProcessState().delaySubscription(2, TimeUnit.SECONDS));
            }
        } else {
            throw new IllegalStateException("Illegal process state: " + processState);
        }
    }

    public class Canceller implements ICanceller {
        @Override
        public void cancel() {
            requestNextState(cancelProcess());
        }
    }

    public class CodeResendRequester implements ICodeResendRequester, Serializable {
        @Override
        public void resendCode() {
            requestNextState(PasswordChangeHandle.this.resendCode(new ResendCode()));
        }
    }

    public class AuthMethodSetter implements IAuthMethodSetter {
        @Override
        public void setAuthMethod(SetAuthMethod setAuthMethod) {
            requestNextState(PasswordChangeHandle.this.setAuthMethod(setAuthMethod));
        }
    }

    protected interface Api {
        @POST
        Single<ProcessState> processState(@Url String endpoint, @Body Map<String, Object> body);
    }

    public interface ICodeResendRequester {
        void resendCode();
    }

    public interface ICanceller {
        void cancel();
    }

    public interface IAuthMethodSetter {
        void setAuthMethod(SetAuthMethod setAuthMethod);
    }

    public static class ProcessState extends AbstractProcessState {

        public static final String STATE_WAIT_FOR_CODE = "waitForCode";
        public static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
        public static final String STATE_PROCESSING = "processing";
        public static final String STATE_REJECTED = "rejected";
        public static final String STATE_COMPLETED = "completed";
        public static final String STATE_CANCELLED = "cancelled";

        private AuthCode authCode;

        /**
         * The json value of the current {@link AuthMethod}.
         */
        private String authMethod;

        /**
         * The masked phone number or e-mail the code went to.
         */
        private String authMethodInfo;

        private List<String> possibleAuthMethods;

        @Override
        public boolean isProcessing() {
            return STATE_PROCESSING.equalsIgnoreCase(processState);
        }

        @Override
        public boolean isTerminated() {
            return STATE_COMPLETED.equalsIgnoreCase(processState) ||
                    STATE_REJECTED.equalsIgnoreCase(processState) ||
                    STATE_CANCELLED.equalsIgnoreCase(processState);
        }

        public AuthCode getAuthCode() {
            return authCode;
        }

        public String getAuthMethod() {
            return authMethod;
        }

        public String getAuthMethodInfo() {
            return authMethodInfo;
        }

        public List<String> getPossibleAuthMethods() {
            return possibleAuthMethods;
        }

        /**
         * The possible methods as {@link AuthMethod}s; unknown values are left out.
         */
        public List<AuthMethod> getPossibleAuthMethodsParsed() {
            List<AuthMethod> result = new ArrayList<>();
            if (possibleAuthMethods != null) {
                for (String value : possibleAuthMethods) {
                    AuthMethod method = AuthMethod.fromJsonValue(value);
                    if (method != null) {
                        result.add(method);
                    }
                }
            }
            return result;
        }

        public static class AuthCode implements Serializable {

            private Integer codeLength;

            private Integer checkCodeRemainingAttemptsCount;

            private Integer resendCodeRemainingAttemptsCount;

            /**
             * Seconds before the code may be sent again.
             */
            private Integer resendInterval;

            public Integer getCodeLength() {
                return codeLength;
            }

            public Integer getCheckCodeRemainingAttemptsCount() {
                return checkCodeRemainingAttemptsCount;
            }

            public Integer getResendCodeRemainingAttemptsCount() {
                return resendCodeRemainingAttemptsCount;
            }

            public Integer getResendInterval() {
                return resendInterval;
            }
        }
    }

    public interface FlowCallback extends AbstractFlowCallback<ProcessState> {

        void createProcess(StateCallback<CreateProcess> callback);

        void enterCode(StateCallback<EnterCode> callback,
                       ICodeResendRequester resendRequester,
                       ICanceller canceller,
                       AbstractProcessState.Error error,
                       ProcessState.AuthCode authCode,
                       AuthMethod authMethod,
                       String authMethodInfo,
                       List<AuthMethod> possibleAuthMethods,
                       IAuthMethodSetter authMethodSetter);

        void setPassword(StateCallback<SetPassword> callback,
                         ICanceller canceller,
                         AbstractProcessState.Error error);

        void onProcessing(ProcessState processState);

        void onComplete(ProcessState processState);

        void onCancelled(ProcessState processState);

        void onRejected(ProcessState processState);

        void onError(ProcessState processState);

        void onFailure(Throwable throwable);
    }
}
