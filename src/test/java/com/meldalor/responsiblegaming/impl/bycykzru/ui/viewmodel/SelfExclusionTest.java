package com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.commons.payload.ResponsibleGamingPayload;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.responsiblegaming.commons.domain.SelfExclusionPeriod;
import com.solrerix.app.AppStartTest;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Responsible gaming's self-exclusion: the client picks a period on the screen and excludes itself
 * (client/setSelfExclusion); the server ends the session and refuses the client's sign-in until then.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SelfExclusionTest {

    @Test(timeout = 120_000)
    public void theClientExcludesItselfForHalfAYearAndCanNoLongerSignIn() throws Exception {
        BackendStub backend = startBackend();
        try {
            CreateAuthProcessUC signIn = provided(CreateAuthProcessUC.class);
            String before = signIn.invoke("79990000002", "demo-pass-2".toCharArray(), LoginMethod.PHONE).blockingGet().toString();
            assertTrue(before, before.startsWith("Success"));
            ResponsibleGamingViewModel screen = provided(ResponsibleGamingViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", new ResponsibleGamingPayload())));
            screen.setSelfExclusionPeriod(SelfExclusionPeriod.DAYS_180);
            AtomicBoolean excluded = new AtomicBoolean();
            screen.getSelfExclusionSuccess().observeForever(done -> excluded.set(true));
            screen.selfExclude();
            assertNotNull(idleUntil(() -> excluded.get() ? true : null));
            assertNull(screen.getSelfExclusionError().getValue());

            String after = signIn.invoke("79990000002", "demo-pass-2".toCharArray(), LoginMethod.PHONE).blockingGet().toString();
            assertTrue(after, after.contains("self-excluded until"));
        } finally {
            backend.stop();
        }
    }
}
