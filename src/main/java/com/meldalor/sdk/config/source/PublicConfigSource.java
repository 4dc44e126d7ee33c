/*
 * Ignores the context, default config and NTP helper, and makes one DirectConfigFetcher per URL
 * passed to the constructor, all sharing one callback.
 */
package com.meldalor.sdk.config.source;

import android.content.Context;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.sdk.config.fetcher.AbstractFetcher;
import com.meldalor.sdk.config.fetcher.DirectConfigFetcher;
import com.meldalor.sdk.util.NtpWrapper;

/**
 * Config source for downloading config from specified urls.
 */
public class PublicConfigSource extends AbstractConfigSource {

    /**
     * The varargs array is held as passed, not copied; calling with no URLs leaves it empty, which
     * yields no fetchers.
     */
    private final String[] urls;
    private final ConfigCallback configCallback;

    /**
     * @param urls URLs from which config will be downloaded.
     */
    public PublicConfigSource(ConfigCallback configCallback, String... urls) {
        this.urls = urls;
        this.configCallback = configCallback;
    }

    @Override
    public AbstractFetcher[] createFetchers(
            Context context,
            Config defaultConfig,
            FonLogger logger,
            NtpWrapper ntpWrapper
    ) {
        // Fetchers keep the order of the URLs, so index i fetches from urls[i].
        final AbstractFetcher[] fetchers = new AbstractFetcher[urls.length];
        for (int i = 0; i < urls.length; i++) {
            fetchers[i] = new DirectConfigFetcher(logger, urls[i], configCallback);
        }

        return fetchers;
    }
}
