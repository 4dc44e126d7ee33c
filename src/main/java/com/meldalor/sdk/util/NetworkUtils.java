/*
 * Builds Gson converter factories and OkHttp clients for Retrofit. Every converter starts from a
 * GsonBuilder that skips fields annotated with Exclude, plus an optional type adapter factory or a
 * caller tweak. Making a client takes two steps: createClientBuilder sets timeouts, the header and
 * query interceptor, logging and optionally a custom SSL setup, then createClient may install a
 * proxy selector from config and builds the client.
 */
package com.meldalor.sdk.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.config.ConfigWrapper;
import com.meldalor.core.annotation.Exclude;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkUtils {

    /**
     * Lets a caller adjust the GsonBuilder (e.g. serializeNulls) before the converter is made.
     */
    public interface GsonBuilderWrapper {
        /**
         * Returns the builder that create is called on, which may be the one passed in or a new
         * one.
         */
        GsonBuilder wrapGsonBuilder(GsonBuilder gsonBuilder);
    }

    public static GsonConverterFactory createGsonConverterFactory() {
        // The cast selects the TypeAdapterFactory overload, because a bare null would be ambiguous
        // between the two one-argument overloads.
        return createGsonConverterFactory((TypeAdapterFactory) null);
    }

    public static GsonConverterFactory createGsonConverterFactory(@NonNull GsonBuilderWrapper wrapper) {
        // The wrapper receives a builder that already has the Exclude strategy, so its changes add
        // to that setup.
        return GsonConverterFactory.create(wrapper.wrapGsonBuilder(createGsonBuilder(null)).create());
    }

    public static GsonConverterFactory createGsonConverterFactory(@Nullable TypeAdapterFactory factory) {
        return GsonConverterFactory.create(createGsonBuilder(factory).create());
    }

    private static GsonBuilder createGsonBuilder(@Nullable TypeAdapterFactory factory) {
        GsonBuilder builder = new GsonBuilder();
        // setExclusionStrategies applies to both serialization and deserialization, so an Exclude
        // field is neither written nor read. No class is skipped.
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getAnnotation(Exclude.class) != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });

        if (factory != null) {
            // With a null factory, only Gson's built-in adapters are used.
            builder.registerTypeAdapterFactory(factory);
        }

        return builder;
    }

    public static OkHttpClient.Builder createClientBuilder(final DeviceInfoModule deviceInfoModule,
                                                           FonLogger logger,
                                                           @NonNull HttpLoggingInterceptor.Level logginLevel,
                                                           final String userAgent,
                                                           long timeout,
                                                           boolean useUnsafeSsl) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // If wrapUnsafe throws, the exception is logged and the builder keeps OkHttp's default SSL
        // setup.
        if (useUnsafeSsl) {
            try {
                wrapUnsafe(clientBuilder);
                logger.log("Unsafe client created");
            } catch (Exception e) {
                logger.logException(e);
            }
        }

        // A timeout of zero or less falls back to 10 seconds, so 0 gives 10 and 15 gives 15. The
        // read timeout is always 30 seconds.
        clientBuilder.connectTimeout(timeout > 0 ? timeout : 10, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30, TimeUnit.SECONDS);
        // Added before the logging interceptor, so the logged request already carries the
        // User-Agent header and the lang parameter added here.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                Headers.Builder newHeaders = originalRequest.headers().newBuilder();
                if (!TextUtils.isEmpty(userAgent)) {
                    // add appends rather than replaces, so a User-Agent already on the request
                    // stays alongside this one.
                    newHeaders.add("User-Agent", userAgent);
                }

                HttpUrl.Builder builder = originalRequest.url().newBuilder();
                if (!TextUtils.isEmpty(deviceInfoModule.locale_ISO3())) {
                    // addQueryParameter appends, so a lang parameter already in the URL is kept
                    // and a second one is added.
                    builder.addQueryParameter("lang", deviceInfoModule.locale_ISO3());
                }

                Request newRequest = originalRequest.newBuilder()
                        .url(builder.build())
                        .headers(newHeaders.build())
                        .build();

                return chain.proceed(newRequest);
            }
        });

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(logginLevel);
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        return clientBuilder;
    }

    public static OkHttpClient createClient(@NonNull OkHttpClient.Builder builder,
                                            @Nullable String serverName,
                                            @Nullable ConfigWrapper configWrapper,
                                            @NonNull FonLogger logger) {
        // With no wrapper there is no config, which makes shouldUseProxy false.
        Config config = (configWrapper == null) ? null : configWrapper.getConfig();
        if (serverName != null && shouldUseProxy(config, serverName)) {
            try {
                builder.proxySelector(proxySelector(config, logger));
            }
            catch (Exception e) {
                logger.logException(e);
                builder.proxySelector(ProxySelector.getDefault());
            }
        }
        return builder.build();
    }

    private static boolean shouldUseProxy(Config config, String serverName) {
        // The short-circuit order keeps get from being reached when the server map is null or
        // lacks the name.
        return (config != null) &&
               (config.getServers() != null) &&
               (config.getServers().containsKey(serverName)) &&
               (config.getServers().get(serverName).isViaProxy());
    }

    private static ProxySelector proxySelector(Config config, FonLogger logger) {
        // A custom selector is made only when the config has a proxy list with at least one host.
        // Otherwise the system default is returned.
        if ((config != null) &&
            (config.getProxyList() != null) &&
            !config.getProxyList().getHosts().isEmpty()) {
            final Config.ProxyList proxyList = config.getProxyList();
            return new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Builds a fresh list on every call, with one proxy per host in list order,
                    // all sharing the list's type and port. A host whose address cannot be built
                    // is logged and skipped, so the list can end up empty.
                    List<Proxy> proxies = new ArrayList<>();
                    for (String host : proxyList.getHosts()) {
                        try {
                            proxies.add(new Proxy(proxyList.getType(), new InetSocketAddress(host, proxyList.getPort())));
                        } catch (Exception e) {
                            logger.logException(e);
                        }
                    }
                    return proxies;
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                    // A failed connection through a proxy is only logged here.
                    logger.logException(ioe);
                }
            };
        } else return ProxySelector.getDefault();
    }

    public static OkHttpClient.Builder wrapUnsafe(OkHttpClient.Builder builder) throws NoSuchAlgorithmException, KeyManagementException {
        // The trust manager is the platform default, so certificates are checked against the
        // system trust store.
        final X509TrustManager trustManager = defaultTrustManager();

        final SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, new TrustManager[]{trustManager}, new java.security.SecureRandom());

        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        // Replaces the process-wide default CookieHandler on every call, which affects any code
        // that uses CookieHandler.getDefault.
        CookieHandler.setDefault(new CookieManager());

        // OkHttp takes the trust manager together with the socket factory, and both come from the
        // same context.
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        return builder;
    }

    public static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyManagementException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null KeyStore makes the factory load the default trust store. A KeyStoreException
            // is rewrapped so the method declares only two checked exception types.
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        for (TrustManager manager : factory.getTrustManagers()) {
            // Returns the first X509TrustManager in the factory's array, in the order the factory
            // returns them.
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }


}
