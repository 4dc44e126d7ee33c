/*
 * Hook that adjusts an OkHttp client builder and returns the builder to use.
 */
package com.meldalor.core.http;

import okhttp3.OkHttpClient;

public interface HttpClientWrapper {
    OkHttpClient.Builder wrap(OkHttpClient.Builder builder);
}
