package com.meldalor.phonechange.commons.fon.domain.handle;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import backendstub.BackendStub;

import com.gojuno.koptional.Optional;
import com.google.gson.GsonBuilder;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.clock.impl.fon.ntpwrapper.NtpWrapper;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.di.module.ChildFragmentScopeModule;
import com.meldalor.core.commons.di.module.FragmentScopeModule;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.data.ProfileBundle;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.email.impl.fon.domain.data.SendCode;
import com.meldalor.email.impl.fon.domain.handle.EmailHandle;
import com.meldalor.email.impl.fon.ui.viewmodel.data.EmailScreenState;
import com.meldalor.email.impl.fon.ui.viewmodel.data.EmailStatusState;
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.EmailFlowCallback;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.phonechange.commons.fon.domain.data.CreateProcess;
import com.meldalor.phonechange.commons.fon.domain.data.SendSmsCode;
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState;
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeScreenState;
import com.meldalor.phonechange.commons.fon.ui.viewmodel.data.TsupisPhoneChangeStatusState;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.PhoneChangeSendSmsCodeViewModel;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.PhoneChangeFlowCallback;
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.PhoneChangeOrchestratorViewModel;
import com.meldalor.core.phonemask.api.domain.IPhoneMaskRepository;
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat;
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils;
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData;
import com.meldalor.process.commons.ProcessBundleKeeper;
import com.meldalor.process.emailchange.ui.viewmodel.data.EmailChangeStatusState;
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.EmailChangeFlowCallback;
import com.meldalor.sdk.EmailConfirmationHandle;
import com.solrerix.app.AppStartTest;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A new phone number and a new e-mail from the drawer's account menu, as their screens' handles and
 * flow callbacks run them (joined as PhoneChangeModule and EmailChangeModule join them): another
 * account's contact is rejected; a free one is confirmed with the code and the profile has it. The
 * requests are signed with the password, which none of them carries. The phone's code page keeps its
 * code state when the change completes.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ContactChangeHandlesTest {

    /** The code that the stand-in sends (stubs/backendstub/data/accounts.json "changeContact"). */
    private static final String CODE = "2468";

    private static <T> T next(Supplier<Object> state, Class<T> type) throws InterruptedException {
        Object shown = idleUntil(() -> type.isInstance(state.get()) ? state.get() : null);
        assertNotNull(type.getSimpleName() + " not reached", shown);
        return type.cast(shown);
    }

    private static <T> T lastStatus(TestObserver<? extends Optional<?>> status, Class<T> type) throws InterruptedException {
        return next(() -> {
            List<? extends Optional<?>> values = status.values();
            return values.isEmpty() ? null : values.get(values.size() - 1).toNullable();
        }, type);
    }

    private static Context signedIn() throws Exception {
        provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
        return RuntimeEnvironment.getApplication();
    }

    private static ProfileBundle profile() throws Exception {
        return ((FallibleInstance.Success<ProfileBundle>) provided(IProfileController.Updater.class).profile().blockingGet())
                .getInstance();
    }

    @Test(timeout = 120_000)
    public void aNewPhoneNumberIsConfirmedWithTheCode() throws Exception {
        BackendStub backend = startBackend();
        try {
            Context app = signedIn();
            PhoneChangeFlowCallback flow = new PhoneChangeFlowCallback();
            List<String> bodies = new ArrayList<>();
            OkHttpClient.Builder http = provided(OkHttpClient.Builder.class).addInterceptor(chain -> {
                Buffer body = new Buffer();
                if (chain.request().body() != null) chain.request().body().writeTo(body);
                bodies.add(body.readUtf8());
                return chain.proceed(chain.request());
            });
            TsupisPhoneNumberChangeHandle handle = new TsupisPhoneNumberChangeHandle(flow, http,
                    provided(GsonBuilder.class), provided(LoadBalancerHolder.class), provided(ISessionNetworkingProxy.class),
                    provided(NtpWrapper.class), provided(IDeviceInfo.class), app,
                    new ProcessBundleKeeper(app, TsupisPhoneNumberChangeHandle.class.getSimpleName()), false);
            TestObserver<Optional<TsupisPhoneChangeStatusState>> status = ((Observable<Optional<TsupisPhoneChangeStatusState>>)
                    flow.getRxStatusState()).test();
            handle.startHandling();
            handle.startNewProcess();

            next(flow::getState, TsupisPhoneChangeScreenState.CreateProcessState.class).getCallback()
                    .requestNext(new CreateProcess("+7 999 000-00-02"));
            assertEquals("Another account has this phone number", lastStatus(status, TsupisPhoneChangeStatusState.Rejected.class)
                    .getProcessState().getSuggestedRejectionMessage());

            handle.startNewProcess();
            next(flow::getState, TsupisPhoneChangeScreenState.CreateProcessState.class).getCallback()
                    .requestNext(new CreateProcess("+7 999 000-00-77"));
            next(flow::getState, TsupisPhoneChangeScreenState.SendSmsCodeState.Default.class).getCallback()
                    .requestNext(new SendSmsCode(CODE));
            next(flow::getState, TsupisPhoneChangeScreenState.Completed.class);
            handle.stopHandling();
            assertEquals("79990000077", profile().getUserProfile().getPhoneNumberInfo().getPhoneNumber());
            assertTrue(bodies.toString(), bodies.toString().contains("\"sign\""));
            assertFalse(bodies.toString(), bodies.toString().contains("demo-pass-1"));
        } finally {
            backend.stop();
        }
    }

    /**
     * The phone's code page (PhoneChangeSendSmsCodeViewModel on the orchestrator, as PhoneChangeModule and its child
     * module join them): the completed change, no code state, does not reach the page, which keeps its code state; a
     * CPS code state (the handle's for waitForCPSSmsCode, which the stand-in never asks for) does.
     */
    @Test(timeout = 120_000)
    public void theCodePageKeepsItsCodeStateWhenTheChangeCompletesAndTakesACpsCodeState() throws Exception {
        BackendStub backend = startBackend();
        try {
            Context app = signedIn();
            PhoneChangeFlowCallback flow = new PhoneChangeFlowCallback();
            TsupisPhoneNumberChangeHandle handle = new TsupisPhoneNumberChangeHandle(flow, provided(OkHttpClient.Builder.class),
                    provided(GsonBuilder.class), provided(LoadBalancerHolder.class), provided(ISessionNetworkingProxy.class),
                    provided(NtpWrapper.class), provided(IDeviceInfo.class), app,
                    new ProcessBundleKeeper(app, TsupisPhoneNumberChangeHandle.class.getSimpleName()), false);
            PhoneChangeOrchestratorViewModel orchestrator = new PhoneChangeOrchestratorViewModel(new FragmentScopeModule()
                    .provideScopesProvider(), provided(ISchedulerProvider.class), flow, handle,
                    provided(IProfileController.Updater.class), provided(IProfileController.Watcher.class));
            orchestrator.onStart();
            orchestrator.continueProcess();
            next(orchestrator.getViewState()::getValue, PhoneChangeViewState.CreateProcessViewState.class);
            orchestrator.acceptCreateProcess("+7 999 000-00-78");
            next(orchestrator.getViewState()::getValue, PhoneChangeViewState.SendSmsCodeViewState.Default.class);

            // The code page opens on the code state (PhoneChangeOrchestratorFragment.sendSmsCode), its observer typed to it.
            PhoneChangeSendSmsCodeViewModel page = new PhoneChangeSendSmsCodeViewModel(new ChildFragmentScopeModule()
                    .provideScopesProvider(), provided(ISchedulerProvider.class), orchestrator);
            page.getViewState().observeForever(state -> state.getCodeLength());
            next(page.getViewState()::getValue, PhoneChangeViewState.SendSmsCodeViewState.Default.class);
            page.getCodeField().syncTextWithFrontend(CODE);
            page.submit();
            next(orchestrator.getViewState()::getValue, PhoneChangeViewState.CompletedState.class);
            Object shown = page.getViewState().getValue();
            assertTrue(String.valueOf(shown), shown instanceof PhoneChangeViewState.SendSmsCodeViewState.Default);

            flow.sendCpsSmsCode(new TsupisPhoneNumberChangeHandle.ProcessState(), code -> { }, null, null, null);
            next(page.getViewState()::getValue, PhoneChangeViewState.SendSmsCodeViewState.Cps.class);
            orchestrator.onStop();
        } finally {
            backend.stop();
        }
    }

    /**
     * The new number's country codes (getAllowedCountries, as PhoneChangeCreateProcessViewModel offers them): the
     * stand-in's countries without the blocked ones; the number's length is checked against the chosen code's.
     */
    @Test(timeout = 120_000)
    public void theNewNumbersCountryCodesAreTheAllowedCountriesWithTheirLengths() throws Exception {
        BackendStub backend = startBackend();
        try {
            signedIn();
            @SuppressWarnings("unchecked")
            List<PhoneFormat> formats = ((FallibleInstance.Success<List<PhoneFormat>>) provided(IPhoneMaskRepository.class)
                    .getAvailablePhoneFormats().blockingGet()).getInstance();
            assertEquals(List.of(new PhoneFormat("+7", 10, 10, "Russia", "RU"), new PhoneFormat("+375", 9, 9, "Belarus", "BY"),
                    new PhoneFormat("+7", 10, 10, "Kazakhstan", "KZ")), formats);

            PhoneFormat belarus = formats.get(1);
            assertTrue(VerificationUtils.INSTANCE.verifyPhone(belarus.getPhoneMinLength(), belarus.getPhoneMaxLength(),
                    "2912345678", true) instanceof TextViewValidationData.IsInvalid);
            assertEquals(TextViewValidationData.IsValid.INSTANCE, VerificationUtils.INSTANCE.verifyPhone(
                    belarus.getPhoneMinLength(), belarus.getPhoneMaxLength(), "291234567", true));
        } finally {
            backend.stop();
        }
    }

    /** The e-mail flows (EmailFlowCallback, and the older EmailChangeFlowCallback): a process that ends in an error is a terminal error, which starts a new process. */
    @Test
    public void anEmailProcessEndingInAnErrorIsATerminalError() {
        EmailFlowCallback flow = new EmailFlowCallback();
        TestObserver<Optional<EmailStatusState>> status = flow.getRxStatusState().test();
        flow.onError(new EmailHandle.ProcessState());
        assertTrue(String.valueOf(status.values()), status.values().get(0).toNullable() instanceof EmailStatusState.TerminalError);
        EmailChangeFlowCallback changeFlow = new EmailChangeFlowCallback();
        TestObserver<Optional<EmailChangeStatusState>> changeStatus = changeFlow.getRxStatusState().test();
        changeFlow.onError(new EmailConfirmationHandle.ProcessState());
        assertTrue(String.valueOf(changeStatus.values()), changeStatus.values().get(0).toNullable() instanceof EmailChangeStatusState.TerminalError);
    }

    @Test(timeout = 120_000)
    public void aNewEmailIsConfirmedWithTheCode() throws Exception {
        BackendStub backend = startBackend();
        try {
            Context app = signedIn();
            EmailFlowCallback flow = new EmailFlowCallback();
            EmailHandle handle = new EmailHandle(flow, provided(OkHttpClient.Builder.class), provided(GsonBuilder.class),
                    provided(LoadBalancerHolder.class), provided(ISessionNetworkingProxy.class), provided(NtpWrapper.class),
                    provided(IDeviceInfo.class), app, new ProcessBundleKeeper(app, EmailHandle.class.getSimpleName()), false);
            TestObserver<Optional<EmailStatusState>> status = flow.getRxStatusState().test();
            handle.startHandling();
            handle.startNewProcess();

            next(flow::getState, EmailScreenState.CreateProcessState.class).getCallback()
                    .requestNext(new com.meldalor.email.impl.fon.domain.data.CreateProcess("demo2@example.com", null, true));
            assertEquals("Another account has this e-mail", lastStatus(status, EmailStatusState.Rejected.class)
                    .getProcessState().getSuggestedRejectionMessage());

            handle.startNewProcess();
            next(flow::getState, EmailScreenState.CreateProcessState.class).getCallback()
                    .requestNext(new com.meldalor.email.impl.fon.domain.data.CreateProcess("ivan.new@example.com", null, true));
            next(flow::getState, EmailScreenState.SendCodeState.class).getCallback().requestNext(new SendCode(CODE));
            next(flow::getState, EmailScreenState.Completed.class);
            handle.stopHandling();
            assertEquals("ivan.new@example.com", profile().getUserProfile().getEmailInfo().getEmail());
        } finally {
            backend.stop();
        }
    }
}
