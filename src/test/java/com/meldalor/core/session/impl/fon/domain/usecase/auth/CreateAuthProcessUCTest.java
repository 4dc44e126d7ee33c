package com.meldalor.core.session.impl.fon.domain.usecase.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.solrerix.app.AppStartTest.startBackend;


import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.solrerix.app.AppStartTest;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Signing in: the login process against the backend stand-in, through the app's own Hilt graph. */
@RunWith(AppStartTest.HostRunner.class)
public class CreateAuthProcessUCTest {

    /** The app's singleton of that class, as its Dagger component provides it. */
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
    public void rightPasswordSignsTheClientInAndAWrongOneIsRejectedWithoutASession() throws Exception {
        BackendStub backend = startBackend();
        try {
            CreateAuthProcessUC login = singleton(CreateAuthProcessUC.class);
            ISessionController session = singleton(ISessionController.class);

            FallibleInstance<AuthProcess> wrong = login.invoke("79990000001", "nope".toCharArray(), LoginMethod.PHONE)
                    .blockingGet();
            AuthProcess.Rejected rejected = (AuthProcess.Rejected) ((FallibleInstance.Success<AuthProcess>) wrong).getInstance();
            assertEquals(8, rejected.getRejectionCode());
            assertFalse(session.getWatcher().isSignedIn());

            FallibleInstance<AuthProcess> right = login.invoke("79990000001", "demo-pass-1".toCharArray(),
                    LoginMethod.PHONE).blockingGet();
            AuthProcess.Completed completed = (AuthProcess.Completed) ((FallibleInstance.Success<AuthProcess>) right).getInstance();
            assertEquals(1000001L, completed.getClientID());
            assertTrue(session.getWatcher().isSignedIn());
            assertEquals(Long.valueOf(1000001L), session.getWatcher().getClientId());
            assertEquals(completed.getFsid(), session.getWatcher().getFsid());
        } finally {
            backend.stop();
        }
    }
}
