package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.RxEnvironment;
import com.meldalor.data.util.scopes.ScopesProvider;
import com.meldalor.process.ident.identprocess.common.data.DocType;
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload;
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.PassportDataViewModel;
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentSendPassportPayload;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel;
import com.meldalor.process.ident.ui.routing.IIdentRouter;
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport;
import com.solrerix.app.AppStartTest;
import com.welmedor.dadata.base.api.IDaDataHandle;
import com.welmedor.dadata.base.api.data.FmsUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The passport page of the identification through Qiwi (QiwiIdentSendPassportViewModel, built as
 * QiwiIdentSendPassportModule builds it, with SchedulersModule's schedulers): what it sends for the
 * document that the user chose.
 */
@RunWith(AppStartTest.HostRunner.class)
public class QiwiIdentSendPassportViewModelTest {

    /**
     * The flow's orchestrator as far as the page uses it, keeping what the page sends: the Qiwi flow is not in
     * the app's Hilt graph, and its server (cps/verificationByQIWI) is not in the backend stand-in.
     */
    private static IQiwiIdentOrchestratorViewModel orchestrator(List<SendPassport> sent) {
        return (IQiwiIdentOrchestratorViewModel) Proxy.newProxyInstance(IQiwiIdentOrchestratorViewModel.class.getClassLoader(),
                new Class<?>[] {IQiwiIdentOrchestratorViewModel.class}, (p, m, a) -> {
                    if (m.getName().equals("acceptSendPassport")) sent.add((SendPassport) a[0]);
                    return LiveData.class.isAssignableFrom(m.getReturnType()) ? new MutableLiveData<>() : null;
                });
    }

    /** submit(): a Russian passport's issue date and department typed in, then a foreign passport chosen: only its number is sent. */
    @Test
    public void aForeignPassportIsSentWithoutTheRussianPassportsDetailsTypedBefore() {
        List<SendPassport> sent = new ArrayList<>();
        QiwiIdentSendPassportViewModel page = new QiwiIdentSendPassportViewModel(new QiwiIdentSendPassportPayload(true),
                new RxEnvironment(new CompositeDisposable(), Schedulers.io(), AndroidSchedulers.mainThread(),
                        Schedulers.computation(), Schedulers.newThread()), orchestrator(sent));
        page.getDocNumField().syncTextWithFrontend("4510123456");
        page.getRussianPassportIssuedDateField().setTimestampMillis(1_433_116_800_000L);
        page.getRussianPassportDptCodeField().syncTextWithFrontend("770-010");
        page.getRussianPassportDptNameField().syncTextWithFrontend("OVD Tverskoy");
        page.getDocTypeField().syncOptionWithFrontend(DocType.FOREIGN_PASSPORT);
        page.getDocNumField().syncTextWithFrontend("751234567");
        page.submit();
        assertEquals(Map.of("passportNum", "751234567"), sent.get(0).toMap());
    }

    private static <T> T fake(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    /** The department page (PassportDataViewModel, opened by showPassportDataInput): a code whose lookup fails does not stop the lookups of the codes typed after it. */
    @Test
    public void aFailedDepartmentLookupDoesNotStopTheNextOnes() {
        List<Object> asked = new ArrayList<>();
        PassportDataViewModel page = new PassportDataViewModel(fake(IIdentRouter.class, (p, m, a) -> null),
                new PassportDataPayload("", "", null), fake(IDaDataHandle.class, (p, m, a) -> asked.add(a[0]) && asked.size() == 1
                        ? Single.error(new IOException("timeout")) : Single.just(List.of(new FmsUnit("770-011", "OVD Tverskoy")))),
                new ScopesProvider(), fake(ISchedulerProvider.class, (p, m, a) -> Schedulers.trampoline()));
        page.getPassportDptCodeField().syncTextWithFrontend("770-010");
        page.getPassportDptCodeField().syncTextWithFrontend("770-011");
        assertEquals(1, page.getSuggestions().getValue().size());
    }
}
