package ru.zalvovik.mobile.paymentsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data.LegalInfoResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle;

/** The transaction details of a finished payment: its time and sums as the receipt shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegalInfoStoreTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static <T> T api(Class<T> type, Object answer) {
        return CardStoresTest.api(type, (p, m, a) -> {
            if (answer instanceof RuntimeException) throw (RuntimeException) answer;
            return new BaseResponse<>("ok", answer, null);
        });
    }

    private static ScreenStore store(Object legalInfo) {
        LoggerFactory loggers = CardStoresTest.loggers();
        PaymentSummaryRepository summaries = new PaymentSummaryRepository("pay-4",
                api(PaymentSummaryApi.class, CardStoresTest.summary(PaymentMethodResponse.REFILL, ViewStyle.CARD)),
                new MerchantInfoStorage(RuntimeEnvironment.getApplication()));
        LegalInfoStoreFactory factory = new LegalInfoStoreFactory("pay-4", DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                DefaultDispatcherProvider.INSTANCE, api(LegalInfoApi.class, legalInfo), new ErrorMapper(), summaries,
                new LegalInfoItemsCase("Успешно", new IsoDateFormatter(), loggers), loggers);
        return factory.create();
    }

    @Test
    public void detailsShowTheTimeInRussianAndSumsInRublesLeavingOutEmptyRowsAndAFailedLoadStopsLoading() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        LegalInfoResponse info = new LegalInfoResponse("2024-05-07T07:15:30.000+00:00", new BigDecimal("1234.5"),
                new BigDecimal("0"), "Пополнение", null, null, "A-77", null, null, null, null, null, null);
        ScreenStore store = store(info);

        assertEquals(Arrays.asList(
                new PaymentInfoItem(R.string.cp_legal_info_operation_status, "Успешно"),
                new PaymentInfoItem(R.string.cp_legal_info_payment_time, "7 мая 2024 10:15:30"),
                new PaymentInfoItem(R.string.cp_legal_info_amount, "1\u00A0234,50\u00A0₽"),
                new PaymentInfoItem(R.string.cp_legal_info_commission, "0,00\u00A0₽"),
                new PaymentInfoItem(R.string.cp_operation_type, "Пополнение"),
                new PaymentInfoItem(R.string.cp_legal_info_operation_code, "A-77")), store.getState().getItems());
        assertFalse(store.getState().isLoading());

        ScreenStore failed = store(new IllegalStateException("no connection"));
        assertEquals(0, failed.getState().getItems().size());
        assertFalse(failed.getState().isLoading());
    }
}
