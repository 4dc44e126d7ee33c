/*
 * Base for config sources, each turning the app context, a default Config, a logger and an NTP
 * helper into an array of fetchers.
 */
package com.meldalor.sdk.config.source;

import android.content.Context;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.sdk.config.fetcher.AbstractFetcher;
import com.meldalor.sdk.util.NtpWrapper;

public abstract class AbstractConfigSource {

    public abstract AbstractFetcher[] createFetchers(
            Context context,
            Config defaultConfig,
            FonLogger logger,
            NtpWrapper ntpWrapper
    );
}
