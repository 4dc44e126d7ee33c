package com.dradadex.sdk;

import android.util.Log;

import com.dradadex.sdk.exc.ServerError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON payloads to the risk service. Timeouts, retries and the send delay come from the SDK
 * configuration (all in seconds).
 */
class HttpSender {

    private HttpSender() {
    }

    static String send(URL url, String body) throws ServerError {
        return send(url, body, false, false);
    }

    static String send(URL url, String body, boolean withRetries) throws ServerError {
        return send(url, body, withRetries, false);
    }

    /**
     * @param withRetries retry a failed send up to MAX_RETRIES_COUNT times
     * @param withDelay   wait a random time up to MAX_REQUEST_DELAY before the first attempt
     * @return the response body
     * @throws ServerError when the server answers with an error status or every attempt fails
     */
    static String send(URL url, String body, boolean withRetries, boolean withDelay) throws ServerError {
        if (withDelay) {
            sleep(Math.round(SdkUtils.parseSecondsToMillis(SdkConfig.getConfig(ConfigurationKey.MAX_REQUEST_DELAY))
                    * SdkUtils.randomInRange(0.0F, 1.0F)));
        }
        if ("enabled".equals(SdkConfig.getConfig(ConfigurationKey.LOG_SENT_DATA))) {
            Log.d("Dradadex", "POST " + url + ": " + body);
        }
        int attempts = withRetries ? Math.max(1, Integer.parseInt(SdkConfig.getConfig(ConfigurationKey.MAX_RETRIES_COUNT))) : 1;
        IOException lastError = null;
        for (int attempt = 0; attempt < attempts; attempt++) {
            try {
                return post(url, body);
            } catch (IOException e) {
                lastError = e;
            }
        }
        throw new ServerError("Cannot send data to " + url.getPath(), lastError);
    }

    private static String post(URL url, String body) throws IOException, ServerError {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(SdkUtils.parseSecondsToMillis(SdkConfig.getConfig(ConfigurationKey.SERVER_CONNECTION_TIMEOUT)));
            connection.setReadTimeout(SdkUtils.parseSecondsToMillis(SdkConfig.getConfig(ConfigurationKey.SERVER_READ_TIMEOUT)));
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new ServerError("Server answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, length);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
