/*
 * Configures an OkHttp client builder in place: a connect timeout taken from the constructor, a
 * fixed 30-second read timeout, an interceptor that stamps a User-Agent, and a logging interceptor
 * at the given level. The same builder comes back, so calling wrap twice on one builder registers
 * both interceptors twice. The header interceptor is added before the logger, and OkHttp runs
 * application interceptors in the order they were added, so the logged request already carries the
 * User-Agent.
 */
package com.meldalor.core.http;

import com.meldalor.core.util.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class DefaultHttpClientWrapper implements HttpClientWrapper {

    private final HttpLoggingInterceptor.Level httpLoggingLevel;

    /**
     * A value of zero or below is not used as is; wrap then falls back to a 10-second connect
     * timeout.
     */
    private final long connectTimeoutSeconds;

    private final String userAgent;

    public DefaultHttpClientWrapper(HttpLoggingInterceptor.Level httpLoggingLevel,
                                    String userAgent,
                                    long connectTimeoutSeconds) {
        this.httpLoggingLevel = httpLoggingLevel;
        this.userAgent = userAgent;
        this.connectTimeoutSeconds = connectTimeoutSeconds;
    }

    @Override
    public OkHttpClient.Builder wrap(OkHttpClient.Builder builder) {
        // Example: 15 gives a 15-second connect timeout, while 0 or -5 both give 10 seconds.
        builder.connectTimeout(connectTimeoutSeconds > 0 ? connectTimeoutSeconds : 10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request request = chain.request();
                final Request.Builder requestBuilder = request.newBuilder();
                final Headers.Builder headersBuilder = request.headers().newBuilder();
                // When TextUtils.isEmpty reports the agent empty, the request is sent on with its
                // headers as they were.
                if (!TextUtils.isEmpty(userAgent)) {
                    // Headers.Builder.add appends rather than replaces, so a User-Agent already on
                    // the request stays alongside this one.
                    headersBuilder.add("User-Agent", userAgent);
                }
                requestBuilder.headers(headersBuilder.build());
                return chain.proceed(requestBuilder.build());
            }
        });
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(httpLoggingLevel);
        builder.addInterceptor(interceptor);
        return builder;
    }
}
