package ru.zalvovik.mobile.paymentsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle;

/** The status screen's store: the buttons of an outcome and where each of them leads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusStoreTest {

    private final List<String> restarted = new ArrayList<>();
    private List<SummaryStore.Label> labels;

    private SummaryStore store(StatusParams params) {
        PaymentApi api = CardStoresTest.api(PaymentApi.class, (p, m, a) -> {
            if ("restartPayment".equals(m.getName())) restarted.add((String) a[0]);
            return new BaseResponse<>("ok", Unit.INSTANCE, null);
        });
        PaymentCoroutineScope scope = () -> CoroutineScopeKt.MainScope().getCoroutineContext();
        SummaryStore store = new StatusStoreImpl(new StatusStoreFactory("pay-9", DefaultStoreFactory.INSTANCE,
                DefaultDispatcherProvider.INSTANCE, params,
                LazyKt.lazy(() -> { throw new AssertionError("only a restarted payment observes its actions"); }),
                scope, api, new PhoneMaskFormatter(), RuntimeEnvironment.getApplication(), CardStoresTest.loggers()));
        labels = CardStoresTest.labels(store);
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    @Test
    public void aRepeatableFailureOffersRepeatAndDetailsAndEachButtonLeadsOn() {
        StatusParams params = new StatusParams(R.drawable.cp_ic_error, new TextSource.RawText("Платёж отклонён"),
                new TextSource.RawText("Недостаточно средств"), new TextSource.ResText(R.string.cp_empty),
                new NavCommand.FailWithRepeat(FailType.NO_MONEY),
                CardStoresTest.summary(PaymentMethodResponse.REFILL, ViewStyle.CARD), null, null);
        SummaryStore store = store(params);

        SummaryStore.State state = store.getState();
        assertEquals(R.drawable.cp_ic_error, state.getIcon());
        assertEquals(new TextSource.RawText("Недостаточно средств"), state.getMessage1());
        assertEquals(R.string.cp_ok, state.getMainButtonText());
        assertEquals(new TextSource.ResText(R.string.cp_repeat_button_text), state.getSecondaryButtonState().getText());
        assertEquals(new SdkAction.OpenLegalInfo(new PaymentStatus.Simple("Платёж отклонён")),
                state.getTertiaryButtonState().getAction());
        assertNull(state.getSbpPaymentDetails());

        store.accept(SummaryStore.Intent2.Retry.Companion.getInstance());
        store.accept(SummaryStore.Intent2.Confirm.Companion.getInstance());
        store.accept(SummaryStore.Intent2.Back.Companion.getInstance());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("pay-9"), restarted);
        assertTrue(labels.get(0) instanceof SummaryStore.Label.Restart);
        assertEquals(new SummaryStore.Label.OpenLegalInfo(new PaymentStatus.Simple("Платёж отклонён")), labels.get(1));
        assertEquals(new SummaryStore.Label.ExitSdk(ZalvovikPaymentSdkContract.Result.FAILED), labels.get(2));
    }

    @Test
    public void aFailedStartOffersRetryWithoutRestartingThePaymentOrClose() {
        SummaryStore store = store(new StatusParams(R.drawable.cp_ic_error, new TextSource.ResText(R.string.cp_error_title),
                new TextSource.RawText("Нет соединения"), new TextSource.ResText(R.string.cp_empty), NavCommand.Retry.INSTANCE,
                null, null, null));

        assertEquals(R.string.cp_retry, store.getState().getMainButtonText());
        assertEquals(new SdkAction.ExitSdk(ZalvovikPaymentSdkContract.Result.FAILED),
                store.getState().getSecondaryButtonState().getAction());
        assertNull(store.getState().getTertiaryButtonState());

        store.accept(SummaryStore.Intent2.Back.Companion.getInstance());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(restarted.isEmpty());
        assertTrue(labels.get(0) instanceof SummaryStore.Label.Restart);
    }
}
