package ru.zalvovik.mobile.paymentsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.arkivanov.mvikotlin.core.store.Store;
import com.arkivanov.mvikotlin.rx.Observer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CardInputIntent;
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.State;
import ru.zalvovik.mobile.paymentsdk.internal.SavedCardsStore.RemoveCardEvent;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle;
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket;

/** Paying by card: the new-card form and the saved cards, each store wired with the SDK's own handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardStoresTest {

    static LoggerFactory loggers() {
        return new LoggerFactory(new CompositeLogger(Collections.emptyList(),
                new LoggerSettings(RuntimeEnvironment.getApplication())));
    }

    static PaymentSummary summary(PaymentMethodResponse method, ViewStyle style) {
        return new PaymentSummary(method, style, MerchantType.BOOKMAKER, "m", "Merchant", "channel",
                new BigDecimal("100"), null, null, null, null, null, null, null, 0L, false, null, null);
    }

    /** The backend's Retrofit interface, answered by {@code answer}. */
    static <T> T api(Class<T> type, InvocationHandler answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, answer));
    }

    /** A suspend call that fails as a network call does: later, on the main looper. */
    @SuppressWarnings("unchecked")
    static Object failLater(Object continuation, Exception error) {
        Object failure = ResultKt.createFailure(error);
        new Handler(Looper.getMainLooper()).post(() -> ((Continuation<Object>) continuation).resumeWith(failure));
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    static <L> List<L> labels(Store<?, ?, L> store) {
        List<L> labels = new ArrayList<>();
        store.labels(new Observer<L>() {
            @Override public void onNext(L value) { labels.add(value); }
            @Override public void onComplete() { }
        });
        return labels;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Store<CardInputIntent, State, CardInputContract.CheckoutLabel> cardForm() {
        CardsParams params = new CardsParams(summary(PaymentMethodResponse.REFILL, ViewStyle.CARD),
                Collections.emptyList(), null, Collections.emptyMap(), null, null);
        CardValidator validator = new CardValidator();
        PaymentApi2 api = api(PaymentApi2.class, (p, m, a) -> {
            throw new AssertionError("no BIN lookup expected: " + m.getName());
        });
        Set handlers = new LinkedHashSet(Arrays.asList(
                new CardNumberValidationHandler(validator),
                new OnCardNumberChangedIntentExecutor("pay-1", validator, api, params, new ErrorMapper(), loggers()),
                new CardExpiryValidationHandler(params, validator),
                new CardInputIntentHandler(params, validator),
                new CardNumberExecutor(validator),
                new CardExpiryValidator(params, validator),
                new CvvInputProcessor(validator),
                new CardHolderValidationRule(params, validator)));
        return new CardsStoreFactory(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                DefaultDispatcherProvider.INSTANCE, handlers, params, loggers()).create();
    }

    private static String nextYear() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Moscow"));
        return String.format("%02d", (now.get(Calendar.YEAR) + 1) % 100);
    }

    @Test
    public void aValidCardEnablesPayingAndABadNumberPastExpiryOrShortCvvKeepsItOff() {
        Store<CardInputIntent, State, CardInputContract.CheckoutLabel> store = cardForm();
        assertEquals(R.string.cp_pay, store.getState().getProcessButtonText());
        assertFalse(store.getState().getProcessButtonEnabled());

        store.accept(new CardInputIntent.OnCardNumberChanged("4111111111111111"));
        store.accept(new CardInputIntent.OnCardExpiryDateChanged("12", nextYear()));
        store.accept(new CardInputIntent.OnCardCvvChanged("123"));
        assertEquals(R.string.cp_empty, store.getState().getExpiryDateError());
        assertTrue(store.getState().getProcessButtonEnabled());

        store.accept(new CardInputIntent.OnCardCvvChanged("12"));
        assertFalse(store.getState().getProcessButtonEnabled());
        store.accept(new CardInputIntent.OnCardCvvChanged("123"));
        assertTrue(store.getState().getProcessButtonEnabled());

        store.accept(new CardInputIntent.OnCardExpiryDateChanged("01", "20"));
        assertEquals(R.string.cp_card_expiry_date_error, store.getState().getExpiryDateError());
        assertFalse(store.getState().getProcessButtonEnabled());
        store.accept(new CardInputIntent.OnCardExpiryDateChanged("13", nextYear()));
        assertFalse(store.getState().getProcessButtonEnabled());
        store.accept(new CardInputIntent.OnCardExpiryDateChanged("12", nextYear()));
        assertTrue(store.getState().getProcessButtonEnabled());

        store.accept(new CardInputIntent.OnCardNumberChanged("4111111111111112"));
        assertEquals(R.string.cp_card_number_error, store.getState().getCardNumberError());
        assertFalse(store.getState().getProcessButtonEnabled());
        store.accept(new CardInputIntent.OnCardNumberChanged("411111111111111"));
        assertEquals(R.string.cp_empty, store.getState().getCardNumberError());
        assertFalse(store.getState().getProcessButtonEnabled());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void theCheckedCardPaysOnlyWithAFullCvvAndAddCardSwitchesToTheNewCardForm() {
        Pocket visa = new Pocket("Visa *1111", "card", "p-1", true, null, null, null, null, null);
        Pocket mir = new Pocket("Mir *2222", "card", "p-2", true, null, null, null, null, null);
        CardsParams params = new CardsParams(summary(PaymentMethodResponse.REFILL, ViewStyle.CARD),
                Arrays.asList(visa, mir), null, Collections.emptyMap(), null, null);
        CardValidator validator = new CardValidator();
        Set handlers = new LinkedHashSet(Arrays.asList(
                new OnCardItemClickedIntentExecutor(params, loggers()),
                new CardNumberValidationExecutor(validator),
                new CvvValidationHandler(validator)));
        SavedCardsStore store = new SavedCardsStoreWrapper(new CardsStore2(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                new SavedCardsExecutorFactory(handlers, DefaultDispatcherProvider.INSTANCE, loggers()), params));

        assertEquals(Arrays.asList(new CardListItem.Card(visa, true), new CardListItem.Card(mir, false), new CardListItem.AddCard(false)),
                store.getState().getCardItems());
        assertTrue(store.getState().getCardCvvVisible());
        assertFalse(store.getState().getProcessButtonEnabled());

        store.accept(RemoveCardEvent.OnProcessClicked.INSTANCE);
        assertEquals(R.string.cp_empty_card_cvv_error, store.getState().getExistedCardCvvError());
        store.accept(new RemoveCardEvent.OnExistedCardCvvChanged("12"));
        assertEquals(R.string.cp_empty, store.getState().getExistedCardCvvError());
        assertFalse(store.getState().getProcessButtonEnabled());
        store.accept(RemoveCardEvent.OnProcessClicked.INSTANCE);
        assertEquals(R.string.cp_card_cvv_error, store.getState().getExistedCardCvvError());
        store.accept(new RemoveCardEvent.OnExistedCardCvvChanged("123"));
        assertTrue(store.getState().getProcessButtonEnabled());

        store.accept(new RemoveCardEvent.OnCardItemClicked(new CardListItem.AddCard(false)));
        assertEquals(Arrays.asList(new CardListItem.Card(visa, false), new CardListItem.Card(mir, false), new CardListItem.AddCard(true)),
                store.getState().getCardItems());
        assertTrue(store.getState().getNewCardVisible());
        assertFalse(store.getState().getCardCvvVisible());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void theToolbarBackClosesTheCardScreenAndTheInfoIconOpensThePaymentDetails() {
        CardsParams params = new CardsParams(summary(PaymentMethodResponse.REFILL, ViewStyle.CARD),
                Collections.emptyList(), null, Collections.emptyMap(), null, null);
        CardInputContract newCard = new NewCardStoreWrapper(new CardsStoreFactory(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                DefaultDispatcherProvider.INSTANCE, new LinkedHashSet(Arrays.asList(new RetryHandler(), new PaymentMethodEffectHandler(),
                new CheckoutActionHandler())), params, loggers()));
        SavedCardsStore saved = new SavedCardsStoreWrapper(new CardsStore2(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                new SavedCardsExecutorFactory(Collections.emptySet(), DefaultDispatcherProvider.INSTANCE, loggers()), params));
        CardsStore cards = new CardsStore(new CardStoreDependencies(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(), newCard, saved, params,
                new CardsExecutorProvider(new LinkedHashSet(Arrays.asList(new CardStoreEventHandler(newCard),
                        new PaymentExecutor(newCard, saved, params), new SavedCardsActor(saved), new NewCardIntentExecutor(newCard))),
                        DefaultDispatcherProvider.INSTANCE, loggers())));
        newCard.labels(new Observer<CardInputContract.CheckoutLabel>() {
            @Override public void onNext(CardInputContract.CheckoutLabel value) { new LabelConsumer(cards).invoke(value); }
            @Override public void onComplete() { }
        });
        List<CardStore.Label> labels = labels(cards);
        PaymentSummaryViewModel viewModel = new PaymentSummaryViewModel(cards, DefaultDispatcherProvider.INSTANCE, new PaymentRouter2());

        Continuation<Object> continuation = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        };
        cards.accept((CardStore.Intent2) viewModel.getEventMapper().invoke(PaymentView.ViewEvent.Load.INSTANCE, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(CardStore.Label.CloseScreen.INSTANCE), labels);

        cards.accept((CardStore.Intent2) viewModel.getEventMapper().invoke(PaymentView.ViewEvent.Close.INSTANCE, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(CardStore.Label.CloseScreen.INSTANCE, CardStore.Label.OpenPaymentResult.INSTANCE), labels);
    }
}
