package com.meldalor.data.controller;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;

import backendstub.BackendStub;

import com.meldalor.core.profile.api.domain.IProfileController;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The signed-in client's segments, which the banners are shown by: ControllersCoordinator asks for them
 * (client/getSegments) once client/getVersions gives a segment version, and hands them to the profile.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ClientSegmentsTest {

    @Test(timeout = 180_000)
    public void theSignedInClientsSegmentsReachTheProfile() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk.signedIn();
            IProfileController.Watcher profile = provided(IProfileController.Watcher.class);
            Set<String> segments = idleUntil(() -> {
                Set<String> shown = profile.getRxSegments().blockingFirst().toNullable();
                return shown == null || shown.isEmpty() ? null : shown;
            });
            assertEquals(Set.of("sport", "vip"), segments);
        } finally {
            backend.stop();
        }
    }
}
