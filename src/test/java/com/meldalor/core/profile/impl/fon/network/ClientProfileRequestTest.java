package com.meldalor.core.profile.impl.fon.network;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backendstub.BackendStub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.clock.impl.fon.ntpwrapper.NtpWrapper;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.data.ProfileBundle;
import com.meldalor.core.quotes.api.domain.BetSettings;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.loadbalancer.commons.data.UrlWithPath;
import com.solrerix.app.AppStartTest;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The client's profile (client/clientProfile) as the app reads it from the backend stand-in: its
 * favourite bet sums, and a second host taking the request when the first one fails.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ClientProfileRequestTest {

    private static void signIn() throws Exception {
        provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
    }

    @Test(timeout = 120_000)
    public void theFavouriteBetSumsAreReadFromTheProfilesSemicolonSeparatedLists() throws Exception {
        BackendStub backend = startBackend();
        try {
            signIn();
            // stubs/backendstub/data/accounts.json: "favoriteBetsSumPercent": "10;25;50",
            // "favoriteBetsSumAbsolute": "100;500;1000".
            BetSettings settings = ((FallibleInstance.Success<ProfileBundle>) provided(IProfileController.Updater.class)
                    .profile().blockingGet()).getInstance().getBetSettings();
            assertEquals(Arrays.asList(new BigDecimal("10"), new BigDecimal("25"), new BigDecimal("50")),
                    settings.getFavoriteBetsSumPercent());
            assertEquals(Arrays.asList(new BigDecimal("100"), new BigDecimal("500"), new BigDecimal("1000")),
                    settings.getFavoriteBetsSumAbsolute());
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 120_000)
    public void aProfileRequestThatFailsOnItsHostIsTakenByTheOtherHost() throws Exception {
        BackendStub backend = startBackend();
        LoadBalancerHolder balancer = provided(LoadBalancerHolder.class);
        try {
            // The client server has two hosts, both the stand-in.
            JsonObject config = JsonParser.parseString(backend.configJson()).getAsJsonObject();
            for (String list : new String[]{"apiEndpoints", "endpoints"}) {
                for (JsonElement endpoint : config.getAsJsonArray(list)) {
                    if (!endpoint.getAsJsonObject().get("serverName").getAsString().equals("clientsapi")) continue;
                    JsonObject host = new JsonObject();
                    host.addProperty("url", "localhost:" + backend.port());
                    endpoint.getAsJsonObject().getAsJsonArray("hosts").add(host);
                }
            }
            RuntimeEnvironment.getApplication().getSharedPreferences("config_prefs", Context.MODE_PRIVATE).edit()
                    .putString("config", config.toString()).commit();
            signIn();
            balancer.startUpdating();
            Set<String> hostsKnown = new HashSet<>();
            assertNotNull(idleUntil(() -> {
                UrlWithPath url = balancer.getEndpoint("clientsapi", "client/clientProfile", true);
                if (url != null) hostsKnown.add(url.getBaseUrl());
                return hostsKnown.size() == 2 ? hostsKnown : null;
            }));

            List<String> hostsAsked = Collections.synchronizedList(new ArrayList<>());
            OkHttpClient.Builder http = provided(OkHttpClient.Builder.class).build().newBuilder().addInterceptor(chain -> {
                if (chain.request().url().encodedPath().endsWith("client/clientProfile")) {
                    hostsAsked.add(chain.request().url().host());
                    if (hostsAsked.size() == 1) throw new IOException("The host is down");
                }
                return chain.proceed(chain.request());
            });
            ProfileDataSource dataSource = new ProfileDataSource(http, provided(GsonBuilder.class), balancer,
                    provided(ISessionNetworkingProxy.class), provided(NtpWrapper.class), provided(IDeviceInfo.class));

            assertTrue(dataSource.profile().blockingGet() instanceof FallibleInstance.Success);
            assertEquals(2, hostsAsked.size());
            assertNotEquals(hostsAsked.get(0), hostsAsked.get(1));
        } finally {
            balancer.stopUpdating();
            backend.stop();
        }
    }
}
