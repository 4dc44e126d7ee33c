package com.meldalor.responsiblegaming.commons.domain.usecase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;

import android.content.Context;
import android.content.SharedPreferences;

import backendstub.BackendStub;

import com.meldalor.core.self.api.domain.IScopeSettingsRepository;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.domain.data.SignOutEvent;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.BettingApplication;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Responsible gaming: a signed-in session that has been in the background for longer than the
 * operator's inactivity timeout (getScopeSettings: 60 minutes) has expired; time before sign-in never counts,
 * nor does inactivity from before a sign-out.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SessionRestrictionUCTest {

    static <T> T singleton(Class<T> type) throws Exception {
        Object component = ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class && ((ParameterizedType) field.getGenericType())
                    .getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new AssertionError("no provider of " + type);
    }

    @Test(timeout = 120_000)
    public void aSessionInactiveForLongerThanTheTimeoutHasExpiredButInactivityBeforeSignInDoesNotCount() throws Exception {
        BackendStub backend = startBackend();
        try {
            BettingApplication app = (BettingApplication) RuntimeEnvironment.getApplication();
            SharedPreferences gli = app.getSharedPreferences("gli", Context.MODE_PRIVATE);
            ISessionRestrictionUC restriction = app.getSessionRestrictionUC();
            singleton(IScopeSettingsRepository.class).fetchScopeSettings().blockingAwait();

            restriction.setGliSessionActive(false);
            assertFalse(gli.contains("session_inactive_millis"));

            singleton(CreateAuthProcessUC.class).invoke("demo1@example.com", "demo-pass-1".toCharArray(),
                    LoginMethod.EMAIL).blockingGet();
            assertTrue(app.getSessionWatcher().getWatcher().isSignedIn());
            restriction.setGliSessionActive(false);
            long inactiveSince = gli.getLong("session_inactive_millis", -1);
            assertTrue(inactiveSince > 0);
            assertFalse(restriction.isSessionExpired());

            // The app then stays in the background: 59 minutes, then 61.
            gli.edit().putLong("session_inactive_millis", inactiveSince - TimeUnit.MINUTES.toMillis(59)).commit();
            assertFalse(restriction.isSessionExpired());
            gli.edit().putLong("session_inactive_millis", inactiveSince - TimeUnit.MINUTES.toMillis(61)).commit();
            assertTrue(restriction.isSessionExpired());
        } finally {
            backend.stop();
        }
    }

    /** Session inactivity across a sign-out: signed in again, the inactivity of the session before doesn't expire the new one. */
    @Test(timeout = 120_000)
    public void inactivityBeforeASignOutDoesNotExpireTheNextSession() throws Exception {
        BackendStub backend = startBackend();
        Disposable tracking = null;
        try {
            BettingApplication app = (BettingApplication) RuntimeEnvironment.getApplication();
            SharedPreferences gli = app.getSharedPreferences("gli", Context.MODE_PRIVATE);
            ISessionRestrictionUC restriction = app.getSessionRestrictionUC();
            IScopeSettingsRepository scope = singleton(IScopeSettingsRepository.class);
            // As the main screen's view model does (BaseWorkerViewModel); the tracking follows sign-ins and
            // sign-outs once its fetch of the settings is in.
            tracking = restriction.trackGliSession().subscribe();
            assertNotNull(idleUntil(() -> scope.getScopeSettings().getInactivityTimeoutMillis()));

            CreateAuthProcessUC signIn = singleton(CreateAuthProcessUC.class);
            signIn.invoke("demo1@example.com", "demo-pass-1".toCharArray(), LoginMethod.EMAIL).blockingGet();
            restriction.setGliSessionActive(false);
            long inactiveSince = gli.getLong("session_inactive_millis", -1);
            gli.edit().putLong("session_inactive_millis", inactiveSince - TimeUnit.MINUTES.toMillis(61)).commit();
            assertTrue(restriction.isSessionExpired());

            singleton(ISessionController.Updater.class).signOut(SignOutEvent.NORMAL).blockingAwait();
            assertFalse(app.getSessionWatcher().getWatcher().isSignedIn());
            signIn.invoke("demo1@example.com", "demo-pass-1".toCharArray(), LoginMethod.EMAIL).blockingGet();
            assertTrue(app.getSessionWatcher().getWatcher().isSignedIn());
            assertFalse(restriction.isSessionExpired());
        } finally {
            if (tracking != null) tracking.dispose();
            backend.stop();
        }
    }
}
