/*
 * Forwards balancer messages, exceptions and load-table dumps to a FonLogger under one tag. Every
 * method does nothing when logging is disabled or no logger is set, so LoadBalanceLogger(null,
 * false), as used by EMPTY_STATE, produces no output.
 */
package com.meldalor.sdk.load_balancer;

import com.meldalor.core.FonLogger;

public class LoadBalanceLogger {
    private static final String TAG_BALANCER = "Balancer";

    final FonLogger logger;
    final boolean isEnabled;

    public LoadBalanceLogger(
        FonLogger logger,
        boolean isEnabled
    ) {
        this.logger = logger;
        this.isEnabled = isEnabled;
    }

    public void log(String message) {
        if (isEnabled && logger != null) {
            logger.log(TAG_BALANCER, message);
        }
    }

    public void logException(Throwable throwable) {
        if (isEnabled && logger != null) {
            logger.logException(TAG_BALANCER, throwable);
        }
    }

    public void logTable(LoadTable loadTable) {
        if (isEnabled && logger != null) {
            loadTable.log(TAG_BALANCER, logger);
        }
    }
}
