package ru.zalvovik.mobile.paymentsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.PasswordChangeStore.Intent;
import ru.zalvovik.mobile.paymentsdk.internal.PasswordChangeStore.Label;
import ru.zalvovik.mobile.paymentsdk.internal.PasswordChangeStore.State;
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpIntent;
import ru.zalvovik.mobile.paymentsdk.internal.SignUpStore.SignUpLabel;
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse;
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ConstraintViolation;
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.newpassword.data.NewPasswordRequest;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle;
import ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data.CustomerInfo;
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse;

/** Setting a new password and signing up inside the SDK: the stores as StoreComponents and FeatureStoreModule wire them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordStoresTest {

    private final List<Object> requests = new ArrayList<>();
    private Exception serverError;
    private List<SignUpLabel> labels;
    private ApiException formRejection;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private PasswordChangeStore newPassword() {
        AuthRegistrationApi api = CardStoresTest.api(AuthRegistrationApi.class, (p, m, a) -> {
            requests.add(a[0]);
            return serverError == null ? null : CardStoresTest.failLater(a[1], serverError);
        });
        NewPasswordParams params = new NewPasswordParams("pay-7", "9123456789", "4321",
                CardStoresTest.summary(PaymentMethodResponse.REFILL, ViewStyle.CARD));
        Set handlers = new LinkedHashSet(Arrays.asList(
                new PasswordValidationExecutor(new PasswordValidator()),
                new PasswordChangeExecutor(params, api, new ErrorMapper(), CardStoresTest.loggers())));
        return new NewPasswordStoreFactory(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                DefaultDispatcherProvider.INSTANCE, handlers, CardStoresTest.loggers()).create();
    }

    @Test
    public void eachRuleLightsItsHintAndOnlyAPasswordMeetingAllEnablesTheButton() {
        PasswordChangeStore store = newPassword();
        store.accept(new Intent.OnPasswordChanged("abc"));
        State weak = store.getState();
        assertTrue(weak.getOneSmallLatinLetterChecked());
        assertFalse(weak.getMinEightSymbolsChecked() || weak.getOneLatinCapitalLetterChecked() || weak.getOnDigitChecked());
        assertFalse(weak.getProcessEnabled());

        store.accept(new Intent.OnPasswordChanged("ABCDEFG7"));
        assertTrue(store.getState().getMinEightSymbolsChecked() && store.getState().getOnDigitChecked());
        assertFalse(store.getState().getProcessEnabled());
        store.accept(new Intent.OnPasswordChanged("Abcdefg7"));
        assertTrue(store.getState().getProcessEnabled());

        // 0 is a digit as much as 7 is: the "one digit" rule counts it.
        store.accept(new Intent.OnPasswordChanged("Abcdefg0"));
        assertTrue(store.getState().getOnDigitChecked());
        assertTrue(store.getState().getProcessEnabled());
    }

    @Test
    public void processSendsThePasswordWithTheSmsCodeAndAFailureShowsTheErrorDialog() {
        PasswordChangeStore store = newPassword();
        List<Label> labels = CardStoresTest.labels(store);
        store.accept(new Intent.OnPasswordChanged("Abcdefg7"));
        store.accept(Intent.OnProcessClick.INSTANCE);
        assertEquals(Collections.singletonList(new NewPasswordRequest("+79123456789", "Abcdefg7", "4321")), requests);
        assertEquals("9123456789", ((Label.OpenStatus) labels.get(0)).getStatusCase().getPhone());
        assertFalse(store.getState().getLoading());
        assertEquals(R.string.cp_change_password, store.getState().getProcessText());

        serverError = new ApiException("bad format", ErrorCodeResponse.INVALID_FORMAT, null, Collections.emptyList(), false);
        store.accept(Intent.OnProcessClick.INSTANCE);
        assertTrue(store.getState().getLoading());
        shadowOf(Looper.getMainLooper()).idle();
        BehaviorError error = ((Label.ShowBehaviorErrorDialog) labels.get(1)).getBehaviorError();
        assertEquals(ErrorCodeResponse.INVALID_FORMAT, error.getErrorCode());
        assertEquals(332, error.getRequestCode());
        assertFalse(store.getState().getLoading());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private SignUpStore signUp() {
        AuthRegistrationApi api = CardStoresTest.api(AuthRegistrationApi.class, (p, m, a) -> {
            switch (m.getName()) {
                case "getCustomerInfo": return new BaseResponse("ok", new CustomerInfo("9123456789"), null);
                case "sendMessage": return new BaseResponse("ok", new SendMessageResponse(60L), null);
                default: return formRejection == null ? null : CardStoresTest.failLater(a[1], formRejection);
            }
        });
        LoggerFactory loggers = CardStoresTest.loggers();
        EmailValidator emails = new EmailValidator(loggers);
        PasswordValidator passwords = new PasswordValidator();
        ConstraintsState violations = new ConstraintsState();
        Set handlers = new LinkedHashSet(Arrays.asList(
                new EmailPasswordValidator(emails, passwords),
                new SignInFormValidator(emails, passwords),
                new SignUpClickExecutor("pay-9", api, new ErrorMapper(), violations, loggers)));
        PaymentCoroutineScope scope = () -> CoroutineScopeKt.MainScope().getCoroutineContext();
        SignUpStore store = new SignUpStoreImpl(new SignUpStoreFactory(DefaultStoreFactory.INSTANCE, new StoreStateKeeper(),
                DefaultDispatcherProvider.INSTANCE, handlers, new SignUpParams("pay-9"), api, new ErrorMapper(),
                new SignUpErrorsBootstrapper(scope, violations, DefaultDispatcherProvider.INSTANCE), loggers));
        labels = CardStoresTest.labels(store);
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    @Test
    public void signUpIsOfferedOnlyForAValidEmailWithAPasswordMeetingTheRules() {
        SignUpStore store = signUp();
        store.accept(new SignUpIntent.OnPasswordChanged("Abcdefg7"));
        assertFalse(store.getState().isProcessButtonEnabled());
        store.accept(new SignUpIntent.OnEmailChanged("user@"));
        assertFalse(store.getState().isProcessButtonEnabled());
        store.accept(new SignUpIntent.OnEmailChanged("user@mail.ru"));
        assertTrue(store.getState().isProcessButtonEnabled());
    }

    @Test
    public void signUpOpensTheSmsStepAndARejectedFormShowsItsErrorsAndGivesBackTheBackButton() {
        SignUpStore store = signUp();
        assertEquals("9123456789", store.getState().getPhoneNumber());
        assertFalse(store.getState().isProcessViewVisible());

        SignUpIntent signUp = new SignUpIntent.OnSignUpClicked("9123456789", "Abcdefg7", "user@mail.ru");
        store.accept(signUp);
        assertEquals(new PaymentOperation.SignUp("user@mail.ru", "Abcdefg7"), ((SignUpLabel.OpenSmsCode) labels.get(1)).getCase());
        assertEquals(new SignUpLabel.SystemBackButtonEnableChanged(true), labels.get(2));

        labels.clear();
        formRejection = new ApiException("invalid form", ErrorCodeResponse.INVALID_FORMAT, null,
                Collections.singletonList(new ConstraintViolation("email", "Email is taken")), false);
        store.accept(signUp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new TextSource.RawText("Email is taken"), store.getState().getEmailError());
        assertFalse(store.getState().isProcessViewVisible());
        assertEquals(new SignUpLabel.SystemBackButtonEnableChanged(true), labels.get(labels.size() - 1));

        labels.clear();
        formRejection = new ApiException("server down", ErrorCodeResponse.UNKNOWN, null, Collections.emptyList(), false);
        store.accept(signUp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ErrorCodeResponse.UNKNOWN,
                ((SignUpLabel.ShowBehaviorErrorDialog) labels.get(1)).getBehaviorError().getErrorCode());
        assertEquals(new SignUpLabel.SystemBackButtonEnableChanged(true), labels.get(labels.size() - 1));
    }
}
