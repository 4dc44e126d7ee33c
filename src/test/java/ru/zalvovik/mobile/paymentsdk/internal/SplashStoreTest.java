package ru.zalvovik.mobile.paymentsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType;

/** The splash's init: the client token can't be decrypted in this build, so the payment ends on the error status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashStoreTest {

    /** Main posts to the looper, so the labels of the store's start reach a subscriber attached after it. */
    private static final DispatcherProvider POSTING = new DispatcherProvider() {
        @Override public CoroutineDispatcher getUnconfined() { return Dispatchers.getUnconfined(); }
        @Override public CoroutineDispatcher getMain() { return Dispatchers.getMain(); }
        @Override public CoroutineDispatcher getDefault() { return Dispatchers.getDefault(); }
        @Override public CoroutineDispatcher getIo() { return Dispatchers.getIO(); }
    };

    @Test
    public void theInitFailsOnTheClientTokenAndOpensTheErrorStatusWithoutAskingTheServer() {
        List<String> requests = new ArrayList<>();
        LoggerFactory loggers = CardStoresTest.loggers();
        ApiService initApi = CardStoresTest.api(ApiService.class, (p, m, a) -> {
            requests.add(m.getName());
            return null;
        });
        PaymentActionsApi actionsApi = CardStoresTest.api(PaymentActionsApi.class, (p, m, a) -> {
            requests.add(m.getName());
            return null;
        });
        ValueHolder identity = new ValueHolder() {
            private String value;
            @Override public String getValue() { return value; }
            @Override public void setValue(String value) { this.value = value; }
        };
        PaymentActionsDependencies dependencies = new PaymentActionsDependencies(DefaultStoreFactory.INSTANCE,
                POSTING, new PaymentSdkParams("pay-9", "client-token", null),
                new AuthResult.AuthSkipped(), CardStoresTest.api(DeviceDataProvider.class, (p, m, a) -> "x"),
                initApi, CardStoresTest.api(OptionsFetcher.class, (p, m, a) -> null), identity, new ErrorMapper(),
                CardStoresTest.api(DradadexWrapper.class, (p, m, a) -> null), new ApiKeyDecryptor(),
                CardStoresTest.api(PaymentApi13.class, (p, m, a) -> null),
                new PaymentSummaryRepository("pay-9", CardStoresTest.api(PaymentSummaryApi.class, (p, m, a) -> null),
                        new MerchantInfoStorage(RuntimeEnvironment.getApplication())),
                actionsApi, new CompositeLogger(Collections.emptyList(), new LoggerSettings(RuntimeEnvironment.getApplication())),
                new LoggerSettings(RuntimeEnvironment.getApplication()), Collections.emptyList(), loggers);

        PaymentFlowStore store = new SplashStoreImpl(dependencies);
        List<PaymentFlowStore.Label> labels = CardStoresTest.labels(store);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(requests.isEmpty());
        assertEquals(1, labels.size());
        StatusParams status = ((PaymentFlowStore.Label.OpenStatus) labels.get(0)).getStatusParams();
        assertEquals(R.drawable.cp_ic_error, status.getIcon());
        assertEquals(new TextSource.ResText(R.string.cp_error_title), status.getTitle());
        assertEquals(new TextSource.ResText(R.string.cp_error_unknown), status.getMessage());
        assertEquals(new NavCommand.Fail(FailType.UNKNOWN), status.getStatusCase());
    }
}
