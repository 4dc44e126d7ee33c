package com.meldalor.payments.impl.fon.ui.view;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.analytics.common.controller.internal.clickstream.ClickStreamEvent;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.clock.impl.fon.ntpwrapper.NtpWrapper;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.form.impl.fon.ui.widget.FormMoneyText;
import com.meldalor.form.impl.fon.ui.widget.FormViewFactory;
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskTextSelectionListener;
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskTextWatcher;
import com.meldalor.payments.commons.domain.model.FeeItem;
import com.meldalor.payments.impl.fon.R;
import com.meldalor.payments.impl.fon.ui.widget.FeeValueProvider;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Payments as a user makes them from the drawer, against the stand-in's payment server
 * (stubs/backendstub/Payments.java, data/payments.json): a deposit, a withdrawal, and what the
 * client's operations and withdrawals then list. Signed in as 79990000001, whose balance is 1 500.
 * Parts of the payment forms are also checked alone: a money field, a masked field, and the total
 * that a deposit's fee gives.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PaymentJobsTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test(timeout = 300_000)
    public void aDepositUnderTheMethodsMinimumIsRefusedAndOneWithinIsPaidIn() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.drawer().tap(walk.string("action_pay_short"));
        walk.shows(walk.string("section_deposit"), "Balance: 1\u00a0500");

        // The card (the client's, picked first) takes 100 to 300 000: the form holds 50 back.
        walk.shows("\u2022\u2022\u2022\u2022 1234", "Salary card");
        walk.type(0, "50").shows("The amount is below the minimum of 100");
        walk.type(0, "500").tap(walk.string("action_pay_short"));
        walk.shows("500 RUB are paid into your account by Bank card").back();
        walk.drawer().tap(walk.string("action_pay_short"));
        walk.showsWithin(60_000, "Balance: 2\u00a0000"); // at the app's next session refresh (every 30 s)
    }

    /** A deposit paid is sent to the click stream as a deposit with its sum. */
    @Test(timeout = 300_000)
    public void aDepositIsReportedToTheClickStreamAsADeposit() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        Object analytics = AppStartTest.provided(IAnalyticsController.class);
        Field field = analytics.getClass().getDeclaredField("clickStreamController");
        field.setAccessible(true);
        Object clickStream = field.get(analytics);
        field = clickStream.getClass().getDeclaredField("rxClickEvents");
        field.setAccessible(true);
        List<ClickStreamEvent> events = new CopyOnWriteArrayList<>();
        ((PublishSubject<ClickStreamEvent>) field.get(clickStream)).subscribe(events::add);
        walk.drawer().tap(walk.string("action_pay_short"));
        walk.shows("\u2022\u2022\u2022\u2022 1234");
        walk.type(0, "500").tap(walk.string("action_pay_short"));
        walk.shows("500 RUB are paid into your account by Bank card");
        assertTrue(events.toString(), events.contains(new ClickStreamEvent("deposit", Map.of("sum", 500.0))));
    }

    @Test(timeout = 300_000)
    public void aTapOnAnotherDepositMethodOpensItsForm() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.drawer().tap(walk.string("action_pay_short"));
        walk.shows("from 100 to 300\u00a0000");
        walk.tap(view -> view instanceof TextView && ((TextView) view).getText().toString().startsWith("Faster"));
        walk.shows("from 10 to 600\u00a0000");
    }

    @Test(timeout = 300_000)
    public void aWithdrawalChecksItsPhoneNumberAndIsListedAmongOperationsAndWithdrawals() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.drawer().tap(walk.string("drawer_withdrawal"));
        walk.shows(walk.string("section_withdrawal"), "Fee 3%"); // YooMoney's fee
        assertEquals(List.of(), walk.textsOverOneAnother());
        walk.tap(view -> view instanceof TextView && ((TextView) view).getText().toString().startsWith("Faster"));

        // The Faster Payments System pays to a phone number of 11 digits: the form checks it.
        walk.type(0, "500").type(1, "7999123").tap(walk.string("payments_withdrawal_action_get"));
        walk.shows("warning field under min length 11");
        walk.type(1, "79991234567").tap(walk.string("payments_withdrawal_action_get"));

        walk.shows("Withdrawal request 880001 has been created");
        // The app's clock (NtpWrapper; no time server answers here) runs on the host's, which Robolectric
        // moves only as the walk idles: brought to the real time that stamped the request, as a device's runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - AppStartTest.provided(NtpWrapper.class).getCurrentTimeMillis()));
        walk.drawer().scrollTo(walk.string("section_profile")).tap(walk.string("section_profile"))
                .tap(walk.string("profile_section_operations"));
        walk.shows("Withdrawal", "-500");
        walk.tap(walk.string("profile_section_withdrawals")).shows("support tickets ticket id 880001");
    }

    @Test(timeout = 300_000)
    public void aFormsMoneyFieldIsCreatedAndTakesAnAmount() throws Exception {
        Activity screen = AppStartTest.mainScreen();
        // The form's factory inflates the field (its input added) before it gives it the format info.
        FormMoneyText money = new FormViewFactory(screen, AppStartTest.provided(ICurrencyFactory.class),
                AppStartTest.provided(IAppMetaInfo.class)).createMoneyTextView(null, null);
        money.setText("500");
        assertEquals("500", money.getText().toString());
    }

    @Test(timeout = 300_000)
    public void aTextPastedIntoAMaskedFieldFillsOnlyItsSlots() throws Exception {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        FormMaskTextWatcher mask = new FormMaskTextWatcher("##-##", 0, 0, 0, new FormMaskTextSelectionListener("##-##"));
        mask.setInitialTextInto(input);
        input.addTextChangedListener(mask);
        assertEquals("\u2022\u2022-\u2022\u2022", input.getText().toString());

        // "123" pasted at the start: the first two slots take "12", the dash stops the rest.
        input.getText().insert(0, "123");
        assertEquals("12-\u2022\u2022", input.getText().toString());
    }

    /** A deposit's fee of 1 %: 250 is shown as 252.50 with commission, the fee's cents kept. */
    @Test(timeout = 300_000)
    public void aDepositsPercentFeeKeepsItsCentsInTheTotal() throws Exception {
        ICurrencyFormatter formatter = AppStartTest.provided(ICurrencyFormatter.class);
        Context context = RuntimeEnvironment.getApplication();
        String total = new FeeValueProvider(List.of(new FeeItem.Percent(1.0)), formatter).getFee(new BigDecimal("250")).get(context);
        assertEquals(context.getString(R.string.payments_deposit_amount_with_commission_format, formatter.format(
                new BigDecimal("252.50"), formatter.getCurrency(), formatter.getLocale(), 2, RoundingMode.UP, true)), total);
    }
}
