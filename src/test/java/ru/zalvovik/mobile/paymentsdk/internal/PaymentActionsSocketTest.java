package ru.zalvovik.mobile.paymentsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle;

/** The payment's actions: pushed over the STOMP socket, and pulled over http when the socket fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentActionsSocketTest {

    private static final DispatcherProvider DIRECT = new DispatcherProvider() {
        @Override public CoroutineDispatcher getUnconfined() { return Dispatchers.getUnconfined(); }
        @Override public CoroutineDispatcher getMain() { return Dispatchers.getUnconfined(); }
        @Override public CoroutineDispatcher getDefault() { return Dispatchers.getUnconfined(); }
        @Override public CoroutineDispatcher getIo() { return Dispatchers.getUnconfined(); }
    };

    /** The STOMP client: records what the observable asks of it and answers with {@code messages}, or fails. */
    private static final class Stomp implements PaymentApi4 {
        final List<String> calls = new ArrayList<>();
        String destination;
        Map<String, String> headers;
        private final Flow<StompMessage2> messages;

        Stomp(Flow<StompMessage2> messages) { this.messages = messages; }

        @Override public Flow<StompMessage2> observeRequest(String destination, Map<String, String> headers) {
            this.destination = destination;
            this.headers = headers;
            if (messages == null) throw new IllegalStateException("socket closed");
            return messages;
        }
        @Override public void setSize(int width, int height) { calls.add("connect " + width + "/" + height); }
        @Override public void setEnabled(boolean enabled) { calls.add("disconnect " + enabled); }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<PaymentActionData> observe(Stomp stomp, List<String> httpCalls) throws InterruptedException {
        LoggerFactory loggers = CardStoresTest.loggers();
        OptionsFetcher options = CardStoresTest.api(OptionsFetcher.class, (p, m, a) -> new OptionsResponse());
        ValueHolder identity = new ValueHolder() {
            private String value = "device-1";
            @Override public String getValue() { return value; }
            @Override public void setValue(String value) { this.value = value; }
        };
        Json json = JsonKt.Json(Json.Default, builder -> { JsonSettings.INSTANCE.invoke(builder); return Unit.INSTANCE; });
        PaymentActionsApi http = CardStoresTest.api(PaymentActionsApi.class, (p, m, a) -> {
            httpCalls.add(m.getName() + " " + a[0]);
            return new BaseResponse<>("OK", new PaymentAction.Fail(), null);
        });
        CompositeActionObservable actions = new CompositeActionObservable(
                new SocketObservableDependencies(stomp, DIRECT, json, identity, options, "pay-7", loggers),
                new PullingActionObservable(http, options, "pay-7", loggers),
                new SbpPaymentDetailsRepository("pay-7", CardStoresTest.api(PaymentDetailsApi.class, (p, m, a) -> null)),
                loggers);
        Flow<PaymentActionData> flow = actions.observeSummary(CardStoresTest.summary(PaymentMethodResponse.REFILL, ViewStyle.CARD));
        List<PaymentActionData> received = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, received, (Continuation) continuation));
        return received;
    }

    @Test
    public void theSocketDeliversTheActionsOfThePaymentUntilTheFinalOne() throws InterruptedException {
        Stomp stomp = new Stomp(FlowKt.flowOf(
                new StompMessage2("MESSAGE", "{\"status\":\"OK\",\"responseData\":{\"actionType\":\"success\",\"title\":\"Paid\"}}")));
        List<String> httpCalls = new ArrayList<>();

        List<PaymentActionData> received = observe(stomp, httpCalls);

        assertEquals("/payment/pay-7/action", stomp.destination);
        assertEquals(Collections.singletonMap("X-Device-Identity", "device-1"), stomp.headers);
        assertEquals(1, received.size());
        assertEquals("Paid", ((PaymentAction.Success) received.get(0).getAction()).getTitle());
        assertNull(received.get(0).getSbpDetails());
        assertTrue(httpCalls.isEmpty());
        // Connected with the options' heartbeats (client 0, server 1000), disconnected once the final action came.
        assertEquals(List.of("connect 0/1000", "disconnect false"), stomp.calls);
    }

    @Test
    public void aFailedSocketDisconnectsAndTheActionsArePulledOverHttp() throws InterruptedException {
        Stomp stomp = new Stomp(null);
        List<String> httpCalls = new ArrayList<>();

        List<PaymentActionData> received = observe(stomp, httpCalls);

        assertEquals(List.of("connect 0/1000", "disconnect false"), stomp.calls);
        assertEquals(List.of("getPaymentAction pay-7"), httpCalls);
        assertEquals(1, received.size());
        assertTrue(received.get(0).getAction() instanceof PaymentAction.Fail);
    }
}
