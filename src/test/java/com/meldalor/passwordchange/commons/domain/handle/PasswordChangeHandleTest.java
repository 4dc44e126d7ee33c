package com.meldalor.passwordchange.commons.domain.handle;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backendstub.BackendStub;

import com.google.gson.GsonBuilder;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.clock.impl.fon.ntpwrapper.NtpWrapper;
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.passwordchange.commons.domain.data.CreateProcess;
import com.meldalor.passwordchange.commons.domain.data.EnterCode;
import com.meldalor.passwordchange.commons.domain.data.SetPassword;
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeScreenState;
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeStatusState;
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.PasswordChangeFlowCallback;
import com.meldalor.process.commons.ProcessBundleKeeper;
import com.solrerix.app.AppStartTest;

import com.gojuno.koptional.Optional;

import io.reactivex.observers.TestObserver;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Password change from the settings, as its screens' handle and flow callback run it (joined as
 * PasswordChangeModule joins them): a wrong current password is refused, then the right one, the
 * code sent to the phone (a wrong code first) and the new password; the client signs in with it.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PasswordChangeHandleTest {

    @SuppressWarnings("unchecked")
    private static <T> T next(PasswordChangeFlowCallback flow, Class<T> state) throws InterruptedException {
        Object shown = idleUntil(() -> state.isInstance(flow.getState()) ? flow.getState() : null);
        assertNotNull(state.getSimpleName() + " not reached", shown);
        return (T) shown;
    }

    private static AuthProcess signIn(String password) throws Exception {
        return ((FallibleInstance.Success<AuthProcess>) provided(CreateAuthProcessUC.class)
                .invoke("79990000001", password.toCharArray(), LoginMethod.PHONE).blockingGet()).getInstance();
    }

    @Test(timeout = 120_000)
    public void theClientChangesThePasswordWithTheCodeAndSignsInWithTheNewOne() throws Exception {
        BackendStub backend = startBackend();
        try {
            signIn("demo-pass-1");
            Context app = RuntimeEnvironment.getApplication();
            PasswordChangeFlowCallback flow = new PasswordChangeFlowCallback();
            PasswordChangeHandle handle = new PasswordChangeHandle(flow, provided(OkHttpClient.Builder.class),
                    provided(GsonBuilder.class), provided(LoadBalancerHolder.class), provided(ISessionNetworkingProxy.class),
                    provided(NtpWrapper.class), provided(IDeviceInfo.class), app,
                    new ProcessBundleKeeper(app, PasswordChangeHandle.class.getSimpleName()), false, false);
            TestObserver<Optional<PasswordChangeStatusState>> status = flow.getRxStatusState().test();
            handle.startHandling();
            handle.startNewProcess();

            next(flow, PasswordChangeScreenState.CreateProcessState.class).getCallback().requestNext(new CreateProcess("wrong-pass-9"));
            PasswordChangeStatusState.TerminalError wrong = (PasswordChangeStatusState.TerminalError) idleUntil(() ->
                    status.values().isEmpty() ? null : status.values().get(status.values().size() - 1).toNullable());
            assertEquals("The current password is wrong", wrong.getProcessState().retrieveUiErrorMessage());

            handle.startNewProcess();
            next(flow, PasswordChangeScreenState.CreateProcessState.class).getCallback().requestNext(new CreateProcess("demo-pass-1"));
            next(flow, PasswordChangeScreenState.EnterNewPasswordState.class).getCallback()
                    .requestNext(new com.meldalor.passwordchange.commons.domain.data.EnterNewPassword());
            PasswordChangeScreenState.EnterCodeState code = next(flow, PasswordChangeScreenState.EnterCodeState.class);
            assertEquals(Integer.valueOf(3), code.getAuthCode().getCheckCodeRemainingAttemptsCount());
            code.getCallback().requestNext(new EnterCode("1111"));
            PasswordChangeScreenState.EnterCodeState again = idleUntil(() -> flow.getState() != code
                    && flow.getState() instanceof PasswordChangeScreenState.EnterCodeState
                    ? (PasswordChangeScreenState.EnterCodeState) flow.getState() : null);
            assertEquals(Integer.valueOf(2), again.getAuthCode().getCheckCodeRemainingAttemptsCount());
            // The code that the stand-in sends (stubs/backendstub/data/accounts.json "changeContact").
            again.getCallback().requestNext(new EnterCode("2468"));
            next(flow, PasswordChangeScreenState.SetPasswordState.class).getCallback().requestNext(new SetPassword("new-pass-77"));
            next(flow, PasswordChangeScreenState.Completed.class);
            handle.stopHandling();

            assertTrue(signIn("demo-pass-1") instanceof AuthProcess.Rejected);
            assertEquals(1000001L, ((AuthProcess.Completed) signIn("new-pass-77")).getClientID());
        } finally {
            backend.stop();
        }
    }
}
