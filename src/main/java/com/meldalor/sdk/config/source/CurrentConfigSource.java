/*
 * Builds one DirectConfigFetcher per config URL listed in the default Config, each sharing the
 * callback given to the static factory. Without a default config or without URLs it yields an
 * empty array.
 */
package com.meldalor.sdk.config.source;

import android.content.Context;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.sdk.config.fetcher.AbstractFetcher;
import com.meldalor.sdk.config.fetcher.DirectConfigFetcher;
import com.meldalor.sdk.util.NtpWrapper;

import java.util.List;

public class CurrentConfigSource extends AbstractConfigSource {
    private final ConfigCallback configCallback;

    public static CurrentConfigSource getDefault(ConfigCallback configCallback) {
        return new CurrentConfigSource(configCallback);
    }

    private CurrentConfigSource(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    @Override
    public AbstractFetcher[] createFetchers(Context context, Config defaultConfig, FonLogger logger, NtpWrapper ntpWrapper) {
        if (defaultConfig != null) {
            List<String> urls = defaultConfig.getConfigUrls();
            if (urls != null && !urls.isEmpty()) {
                // The array's runtime type is DirectConfigFetcher[], so storing another
                // AbstractFetcher subtype in it would throw ArrayStoreException; order follows the
                // URL list.
                AbstractFetcher[] abstractFetchers = new DirectConfigFetcher[urls.size()];
                for (int i = 0; i < urls.size(); i++) {
                    abstractFetchers[i] = new DirectConfigFetcher(logger, urls.get(i), configCallback);
                }
                return abstractFetchers;
            }
        }
        // A null config, null list or empty list all give a zero-length array rather than null.
        return new AbstractFetcher[0];
    }

}
