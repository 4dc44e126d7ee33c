/*
 * Downloads a config from a fixed base URL plus a per-call path and hands it to ConfigWrapper for
 * decoding. The constructor builds one OkHttpClient with short timeouts and a narrowed TLS spec,
 * and each fetch reuses it. fetch sends a GET, rejects responses outside 200–299, notifies the
 * optional callback, then passes the body text and key to ConfigWrapper.
 */
package com.meldalor.sdk.config.fetcher;

import com.meldalor.core.FonLogger;
import com.meldalor.sdk.config.ConfigWrapper;
import com.meldalor.sdk.config.source.ConfigCallback;

import java.io.IOException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class DirectConfigFetcher extends AbstractFetcher {
    private final String endpoint;
    private final OkHttpClient client;
    private final ConfigCallback configCallback;

    public DirectConfigFetcher(FonLogger logger, final String endpoint, ConfigCallback configCallback) {
        super(logger);
        // Starts from OkHttp's compatible profile but limits it to TLS 1.0–1.2 and the listed
        // suites, so a server offering none of them fails the handshake.
        final ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .supportsTlsExtensions(true)
                .tlsVersions(TlsVersion.TLS_1_2,
                        TlsVersion.TLS_1_1,
                        TlsVersion.TLS_1_0)
                .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA)
                .build();

        // Allowing CLEARTEXT next to the TLS spec lets both http and https bases work; connect and
        // read each give up after 5 seconds with an IOException.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(ConnectionSpec.CLEARTEXT, connectionSpec))
                .build();
        this.configCallback = configCallback;
        this.endpoint = endpoint;
    }

    @Override
    public ConfigWrapper fetch(final String updateEndpoint, final byte[] confidentialKey) throws IOException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        // Plain concatenation with no separator added, so a base ending in /cfg and a path of /v2
        // give /cfg/v2; new URL below throws MalformedURLException, an IOException, if the result
        // is invalid.
        final String url = endpoint + updateEndpoint;
        logger.log("URL: " + url);
        final Request request = new Request.Builder().get().url(new URL(url)).build();
        // execute() blocks the calling thread until the response arrives or a timeout fires.
        final Response response = client.newCall(request).execute();
        // The body is closed before throwing so the connection is released; only the status code
        // is reported.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected response code: " + response.code());
        }
        // The callback fires before decoding, so it reports the URL even when decoding then fails.
        if (configCallback != null) {
            configCallback.onSuccess(url);
        }
        // string() reads and closes the whole body; any cipher exception from decoding propagates
        // to the caller.
        return ConfigWrapper.retrieveConfigFromEncryptedSource(response.body().string(), confidentialKey);
    }
}
