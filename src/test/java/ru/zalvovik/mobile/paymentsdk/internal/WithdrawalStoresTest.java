package ru.zalvovik.mobile.paymentsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.MobileWithdrawalStore.Action2;
import ru.zalvovik.mobile.paymentsdk.internal.MobileWithdrawalStore.MobileWithdrawalLabel;
import ru.zalvovik.mobile.paymentsdk.internal.PaymentDetailsStore.Intent;
import ru.zalvovik.mobile.paymentsdk.internal.PaymentDetailsStore.Label;
import ru.zalvovik.mobile.paymentsdk.internal.PaymentDetailsStore.State.AccountDetails;
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle;
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest;

/** Withdrawals to a mobile phone and to a new bank account: the fields the payment rests on, and the payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawalStoresTest {

    private final List<Object> requests = new ArrayList<>();
    private List<MobileWithdrawalLabel> labels;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private MobileWithdrawalStore mobile(PaymentSummary summary) {
        MobileParams params = new MobileParams(summary, null);
        PaymentApi api = CardStoresTest.api(PaymentApi.class, (p, m, a) -> { requests.add(a[1]); return null; });
        DradadexWrapper dradadex = CardStoresTest.api(DradadexWrapper.class, (p, m, a) -> "tid-1");
        Set handlers = new LinkedHashSet(Arrays.asList(
                new PhoneInputExecutor(new PhoneValidator()),
                new NextClickedIntentExecutor("pay-3", params, api, new ErrorMapper(), dradadex, CardStoresTest.loggers())));
        MobileWithdrawalStore store = new MobileStoreFactory(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                DefaultDispatcherProvider.INSTANCE, params, handlers, CardStoresTest.loggers()).provide();
        labels = CardStoresTest.labels(store);
        return store;
    }

    /** What the masked field hands on, as bindMask does: the digits inside the mask's brackets. */
    private static Action2 typed(String shown) {
        return new Action2.OnMobileWalletChanged(TextUtilsKtKt.extractMaskedValue(shown, InputMask.PHONE_MASK));
    }

    @Test
    public void aFullPhoneStartingWith9EnablesNextAndNextStartsThePaymentToThatPhone() {
        PaymentSummary summary = new PaymentSummary(PaymentMethodResponse.WITHDRAW, ViewStyle.MOBILE_INPUT,
                MerchantType.BOOKMAKER, "m", "MTS", "mobile", new BigDecimal("-100.5"), null, new BigDecimal("10"),
                new BigDecimal("110.5"), null, null, null, null, 0L, false, null, null);
        MobileWithdrawalStore store = mobile(summary);
        PaymentInfoViewState info = store.getState().getPaymentInfo();
        assertEquals("100,50\u00A0₽", info.getAmount());
        assertEquals("10,00\u00A0₽", info.getCommission());

        store.accept(typed("+7 (912) 34"));
        assertEquals(R.string.cp_empty, store.getState().getMobileWalletNumberError());
        assertFalse(store.getState().isNextButtonEnabled());

        store.accept(typed("+7 (812) 345-67-89"));
        assertEquals(R.string.cp_enter_phone_number_incorrect_error, store.getState().getMobileWalletNumberError());
        assertFalse(store.getState().isNextButtonEnabled());

        store.accept(typed("+7 (912) 345-67-89"));
        assertEquals(R.string.cp_empty, store.getState().getMobileWalletNumberError());
        assertTrue(store.getState().isNextButtonEnabled());

        store.accept(Action2.OnNextClicked.INSTANCE);
        StartPocketRequest request = (StartPocketRequest) requests.get(0);
        assertEquals("+79123456789", request.getPocketCode());
        assertEquals("tid-1", request.getDradadexTid());
        assertEquals(summary, ((MobileWithdrawalLabel.OpenActions) labels.get(1)).getPaymentSummary());
        assertFalse(store.getState().isLoading());
    }

    @Test
    public void aSummaryPhoneStartingWith7IsShownWithoutItAndSberPayStartsThePaymentToThatPhone() {
        PaymentSummary summary = new PaymentSummary(PaymentMethodResponse.REFILL, ViewStyle.SBERPAY,
                MerchantType.BOOKMAKER, "m", "Merchant", "channel", new BigDecimal("100"), null, null,
                null, "79123456789", null, null, null, 0L, false, null, null);
        PaymentApi api = CardStoresTest.api(PaymentApi.class, (p, m, a) -> { requests.add(a[1]); return null; });
        DradadexWrapper dradadex = CardStoresTest.api(DradadexWrapper.class, (p, m, a) -> "tid-1");
        OptionsFetcher options = CardStoresTest.api(OptionsFetcher.class, (p, m, a) -> IntrinsicsKt.getCOROUTINE_SUSPENDED());
        Application app = RuntimeEnvironment.getApplication();
        SberPayViewModel sberPay = new SberPayViewModel("pay-7", null, new PaymentRouter2(), null, summary,
                new PhoneValidator(), new ContextHolder(app), options, app.getResources(),
                new PaymentStartInteractor(api, dradadex), new ErrorMapper(), CardStoresTest.loggers());
        assertTrue(sberPay.getState().isPhoneNumberBlockVisible());
        assertTrue(sberPay.getState().isSberpayButtonEnabled());

        sberPay.handleSberPayAppButtonClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartPocketRequest request = (StartPocketRequest) requests.get(0);
        assertEquals("+79123456789", request.getPocketName());
        assertEquals("tid-1", request.getDradadexTid());
        assertEquals("9123456789", sberPay.getState().getPhoneNumber());
    }

    private final List<String> fetchedBiks = new ArrayList<>();
    private ErrorCodeResponse rejection;
    private List<Label> bankLabels;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private PaymentDetailsStore bankAccount() {
        BankAccountApi api = CardStoresTest.api(BankAccountApi.class, (p, m, a) -> {
            assertEquals("pay-5", a[0]);
            fetchedBiks.add((String) a[1]);
            return rejection == null ? null : CardStoresTest.failLater(a[2],
                    new ApiException("Bank not found", rejection, null, Collections.emptyList(), false));
        });
        BankAccountParams params = new BankAccountParams(
                CardStoresTest.summary(PaymentMethodResponse.WITHDRAW, ViewStyle.BANK_ACCOUNT),
                Collections.emptyList(), true, null, Collections.emptyMap(), null);
        BankAccountValidator validator = new BankAccountValidator();
        Set handlers = new LinkedHashSet(Arrays.asList(
                new BikChangedIntentExecutor("pay-5", validator, api, new ErrorMapper(), CardStoresTest.loggers()),
                new BankAccountNumberExecutor(params, validator)));
        PaymentDetailsStore store = new BankAccountStoreFactory(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                DefaultDispatcherProvider.INSTANCE, handlers, params, CardStoresTest.loggers()).create();
        bankLabels = CardStoresTest.labels(store);
        return store;
    }

    private static AccountDetails details(PaymentDetailsStore store) {
        return store.getState().getAccountDetails();
    }

    @Test
    public void aKnownBikOpensTheAccountNumberAndOnlyANumberMatchingItEnablesPaying() {
        PaymentDetailsStore store = bankAccount();
        assertTrue(store.getState().getNewBankAccountVisible());
        assertFalse(store.getState().getProcessButtonEnabled());

        store.accept(new Intent.OnBikChanged("04452522"));
        assertFalse(details(store).isAccountNumberVisible());

        store.accept(new Intent.OnBikChanged("044525225"));
        assertEquals(Collections.singletonList("044525225"), fetchedBiks);
        assertTrue(details(store).isAccountNumberVisible());

        store.accept(new Intent.OnAccountNumberChanged("4070281043800003472"));
        assertEquals(R.string.cp_empty, details(store).getAccountNumberError());
        assertFalse(store.getState().getProcessButtonEnabled());

        store.accept(new Intent.OnAccountNumberChanged("40702810438000034727"));
        assertEquals(R.string.cp_account_number_error, details(store).getAccountNumberError());
        assertFalse(store.getState().getProcessButtonEnabled());

        store.accept(new Intent.OnAccountNumberChanged("40702810438000034726"));
        assertEquals(R.string.cp_empty, details(store).getAccountNumberError());
        assertTrue(details(store).getPurposeVisibility());
        assertTrue(store.getState().getProcessButtonEnabled());
    }

    @Test
    public void anAccountNumberWithALetterIsMarkedOnTheFieldAndKeepsPayingOff() {
        PaymentDetailsStore store = bankAccount();
        store.accept(new Intent.OnBikChanged("044525225"));
        assertTrue(details(store).isAccountNumberVisible());

        store.accept(new Intent.OnAccountNumberChanged("4070281043800003472A"));
        assertEquals(R.string.cp_account_number_error, details(store).getAccountNumberError());
        assertFalse(store.getState().getProcessButtonEnabled());
    }

    @Test
    public void aBikTheServerRejectsIsMarkedOnTheFieldAndOtherServerErrorsOpenADialog() {
        PaymentDetailsStore store = bankAccount();
        rejection = ErrorCodeResponse.INVALID_BIC;
        store.accept(new Intent.OnBikChanged("044525111"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new TextSource.ResText(R.string.cp_bik_error), details(store).getBikError());
        assertFalse(details(store).isAccountNumberVisible());

        rejection = ErrorCodeResponse.BANK_NOT_FOUND;
        store.accept(new Intent.OnBikChanged("044525222"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new TextSource.RawText("Bank not found"), details(store).getBikError());

        rejection = ErrorCodeResponse.UNKNOWN;
        store.accept(new Intent.OnBikChanged("044525333"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("044525222", details(store).getBik());
        assertEquals(ErrorCodeResponse.UNKNOWN, ((Label.ShowBehaviorErrorDialog) bankLabels.get(0)).getBehaviorError().getErrorCode());
    }
}
