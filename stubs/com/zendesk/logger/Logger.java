// Stand-in for the Zendesk logger (com.zendesk.logger), which no registry serves; only the
// members that the app calls.
package com.zendesk.logger;

public final class Logger {
    private static volatile boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }
}
