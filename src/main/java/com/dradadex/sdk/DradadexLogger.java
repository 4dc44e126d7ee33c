/*
 * Logs to Android logcat under one tag and reports exceptions to the server. logException always
 * writes to logcat, and logDebugException does so only when debug logging is enabled. Both
 * increment the primary counter and build a JSON payload with session fields and the full stack
 * trace, which TaskExecutor then posts to the log-event URL. Failures while reporting go to logcat
 * only, so the reporting path catches its exceptions instead of passing them to the caller.
 */
package com.dradadex.sdk;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;

import org.json.JSONObject;

class DradadexLogger {

    public static void logError(String msg) {
        Log.e("Dradadex", msg);
    }

    public static void logInfo(String msg) {
        // Info messages are dropped unless debug logging is enabled, while logError always prints.
        if (SdkConfig.isDebugLogEnabled()) {
            Log.i("Dradadex", msg);
        }
    }

    public static void logException(String msg, Throwable e) {
        CounterHolder.getInstance().incrementPrimaryCount();
        Log.e("Dradadex", msg, e);
        sendLogEvent(msg, e);
    }

    public static void logDebugException(String msg, Throwable e) {
        CounterHolder.getInstance().incrementPrimaryCount();
        if (SdkConfig.isDebugLogEnabled()) {
            Log.e("Dradadex", msg, e);
        }
        sendLogEvent(msg, e);
    }

    private static void sendLogEvent(String msg, Throwable err) {
        try {
            String errorText = stackTraceOf(err);
            String payloadMsg = msg + ": " + errorText;

            // The session ID fills both "tid" and "sessionId", and the team fills both "apiuser"
            // and "team".
            JSONObject payload = new JSONObject()
                    .put("tid", SdkConfig.getSessionId())
                    .put("sessionId", SdkConfig.getSessionId())
                    .put("applicationId", SdkConfig.getAppId())
                    .put("t", System.currentTimeMillis())
                    .put("apiuser", SdkConfig.getTeam())
                    .put("team", SdkConfig.getTeam())
                    .put("platform", "android")
                    .put("version", "4.8.1")
                    .put("data", payloadMsg);

            // The URL is built on the calling thread, so a malformed URL is caught right here.
            // Only the HTTP send runs on the executor.
            final URL url = ServerUrlBuilder.buildUrl(
                    SdkConfig.getConfig(ConfigurationKey.SERVER_LOGEVENT_SUFFIX)
            );

            TaskExecutor.execute(() -> postLogEvent(url, payload));
        } catch (Exception e) {
            Log.e("Dradadex", "Cannot send Logevent", e);
        }
    }

    private static void postLogEvent(URL url, JSONObject payload) {
        try {
            HttpSender.send(url, payload.toString());
        } catch (Exception e) {
            Log.e("Dradadex", "Cannot send Logevent", e);
        }
    }

    /**
     * The whole trace, including any causes, is rendered into a string.
     */
    private static String stackTraceOf(Throwable err) {
        StringWriter buffer = new StringWriter();
        PrintWriter out = new PrintWriter(buffer);
        err.printStackTrace(out);
        return buffer.toString();
    }
}
