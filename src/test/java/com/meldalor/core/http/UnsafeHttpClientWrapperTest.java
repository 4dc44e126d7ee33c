package com.meldalor.core.http;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The API client's wrapper (FonProvider, FonUpdater): the platform's trusted issuers and OkHttp's host name check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnsafeHttpClientWrapperTest {

    @Test
    public void theClientTrustsThePlatformsIssuersAndChecksHostNamesAsOkHttpDoes() {
        OkHttpClient client = new UnsafeHttpClientWrapper().wrap(new OkHttpClient.Builder()).build();

        assertTrue(client.x509TrustManager().getAcceptedIssuers().length > 0);
        assertSame(new OkHttpClient().hostnameVerifier(), client.hostnameVerifier());
    }
}
