package com.meldalor.operations.commons.domain.agent;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.operations.api.domain.agent.IBysonAgent;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The old account's history, a button of the operations and the bet history: offered to a client of the
 * old site (an id below 1000000, the content giving the button), whose page it opens
 * (by/getOldAccountLink); not offered to a newer client.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BysonHistoryTest {

    @Test(timeout = 180_000)
    public void anOldClientIsOfferedItsOldAccountsPageANewerClientNot() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk.signedIn();
            IBysonAgent byson = provided(IBysonAgent.class);
            CreateAuthProcessUC signIn = provided(CreateAuthProcessUC.class);
            UserWalk.await(signIn.invoke("79990000009", "demo-pass-9".toCharArray(), LoginMethod.PHONE));
            assertNotNull(idleUntil(() -> byson.shouldShowBysonHistoryButton() ? true : null));
            @SuppressWarnings("unchecked")
            String page = ((FallibleInstance.Success<String>) UserWalk.await(byson.getSiteUrl())).getInstance();
            assertEquals("/pages/old-account/BY-999001", page.replaceFirst("^http://[^/]+", ""));

            UserWalk.await(signIn.invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            assertNotNull(idleUntil(() -> byson.shouldShowBysonHistoryButton() ? null : true));
        } finally {
            backend.stop();
        }
    }
}
