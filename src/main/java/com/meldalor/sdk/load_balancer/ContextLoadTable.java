/*
 * Turns a load table choice into a full URL for one config context. Each call draws a random float
 * and asks the load table for a base URL given the current one.
 */
package com.meldalor.sdk.load_balancer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.core.config.Config;

import java.util.Locale;
import java.util.Random;

public class ContextLoadTable {

    @NonNull
    private final String path;

    @NonNull
    private final LoadTable loadTable;

    @NonNull
    private final Random randomGenerator;

    public ContextLoadTable(@NonNull String serverName,
                            @NonNull Config.Context context,
                            @NonNull LoadTable loadTable) {
        this.path = context.getUrl();
        this.loadTable = loadTable;

        // Seeded with the current time, so separate instances draw different sequences.
        randomGenerator = new Random(System.currentTimeMillis());
    }

    @Nullable
    public String getBalancedUrl(@NonNull String currentUrl) {
        // The float is in [0, 1). A null result from the table is passed on as null.
        String connectionUrl = loadTable.getBalancedUrl(currentUrl, randomGenerator.nextFloat());
        if (connectionUrl == null) {
            return null;
        }
        // Appends the context path unless it is "/". For example, base "h" with path "/api" gives
        // "h/api", and with "/" gives "h".
        return String.format(Locale.US,
                             "%s%s",
                             connectionUrl,
                             "/".equals(path) ? "" : path);
    }
}
