/*
 * Static HTTP helpers for the SDK's server exchanges: fetching and verifying a captcha, and
 * posting tracking and fingerprint JSON. Tracking and fingerprint posts time each round trip into
 * static latency fields that other classes read back later. They pass the reply to
 * processServerResponse, which may replace the tid and apply remote configuration. A fingerprint
 * post that fails with ServerError is counted, recorded in the stored fp_history and scheduled to
 * be sent again after a random delay.
 */
package com.dradadex.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.dradadex.sdk.exc.ServerError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class ApiClient {
    /**
     * Milliseconds of the last round trip that returned a reply; null until one has.
     */
    private static Integer trackingLatency;
    private static Integer fingerprintLatency;

    /**
     * Sends a GET to the captcha endpoint, reads the JSON reply and decodes its base64 picture
     * field into a Bitmap. A missing field or a network failure becomes a ServerError.
     */
    public static CaptchaChallenge fetchCaptcha() throws ServerError {
        try {
            URL url = ServerUrlBuilder.buildUrl("/api/v1/captcha/generate");
            String serverAnswer = readResponse(url);
            JSONObject json = new JSONObject(serverAnswer);
            String captchaId = json.getString("captcha_id");
            String base64Picture = json.getString("picture");
            byte[] bitmapData = Base64.decode(base64Picture, Base64.DEFAULT);
            Bitmap picture = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);

            return new CaptchaChallenge(captchaId, picture);
        } catch (JSONException e) {
            throw new ServerError("Cannot parse captcha response: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new ServerError("Cannot get captcha from server: " + e.getMessage(), e);
        }
    }

    public static String verifyCaptcha(String captchaId, String answer) throws ServerError, JSONException {
        try {
            JSONObject jsonObject = new JSONObject()
                    .put("captcha_id", captchaId)
                    .put("answer", answer);

            URL url = ServerUrlBuilder.buildUrl("/api/v1/captcha/verify");
            return HttpSender.send(url, jsonObject.toString(), false);
        } catch (IOException e) {
            throw new ServerError("Cannot verify captcha on server", e);
        }
    }

    public static void sendTrackingEvent(JSONObject dataJson) {
        try {
            long timerStart = System.currentTimeMillis();
            URL url = ServerUrlBuilder.buildUrl(SdkConfig.getConfig(ConfigurationKey.SERVER_TRACKING_SUFFIX));

            String serverAnswer = HttpSender.send(url, dataJson.toString(), true, true);

            long timerEnd = System.currentTimeMillis();
            // Math.toIntExact throws if the elapsed time exceeds int range. That failure, like any
            // other here, is only logged.
            trackingLatency = Math.toIntExact(timerEnd - timerStart);

            processServerResponse(serverAnswer);
        } catch (Exception e) {
            Log.e("Dradadex", "Cannot send Track: " + e.getMessage(), e);
        }
    }

    public static void sendFingerprint(JSONObject dataJson) {
        try {
            long timerStart = System.currentTimeMillis();
            URL url = ServerUrlBuilder.buildUrl(SdkConfig.getConfig(ConfigurationKey.SERVER_FINGERPRINT_SUFFIX));

            String serverAnswer = HttpSender.send(url, dataJson.toString(), true, false);

            long timerEnd = System.currentTimeMillis();
            fingerprintLatency = Math.toIntExact(timerEnd - timerStart);
            // Only reached when send returns, so last_fp_t marks the last fingerprint send that
            // got a reply.
            DradadexCore.getFingerprintHelper().updateLastFingerprintTime();

            processServerResponse(serverAnswer);
        } catch (ServerError e) {
            CounterHolder.getInstance().incrementSecondaryCount();
            recordFailedFingerprint();
            scheduleFingerprintRetry(dataJson);
            Throwable cause = e.getCause();
            if (cause == null) cause = e;
            Log.e("Dradadex", "Cannot send Fingerprint: " + cause.getMessage(), e);
        } catch (Exception e) {
            Log.e("Dradadex", "Cannot send Fingerprint: " + e.getMessage(), e);
        }
    }

    private static void scheduleFingerprintRetry(JSONObject dataJson) {
        // The configured delay in milliseconds is scaled by a factor from
        // SdkUtils.randomInRange(1, 10) and rounded. For 2000 ms and a factor of 3.5, the retry
        // runs after 7000 ms on DradadexCore's background queue.
        float maxRequestDelay = SdkUtils.parseSecondsToMillis(SdkConfig.getConfig(ConfigurationKey.MAX_REQUEST_DELAY));

        int delay = Math.round(maxRequestDelay * SdkUtils.randomInRange(1.0F, 10.0F));
        DradadexCore.getInstance().postToBackgroundDelayed(() -> retryFingerprint(dataJson), delay);
    }

    private static void retryFingerprint(JSONObject dataJson) {
        sendFingerprint(dataJson);
    }

    private static void recordFailedFingerprint() {
        try {
            ArrayList<String> fpHistoryStrings = DradadexCore.getFingerprintHelper().getStringSet("fp_history");
            fpHistoryStrings.add(new JSONObject()
                    .put("tid", SdkConfig.getSessionId())
                    .put("t", System.currentTimeMillis())
                    .put("isSuccess", false)
                    .toString());
            // After this step the list holds at most nine entries: adding a tenth triggers removal
            // of the list's first element.
            if (fpHistoryStrings.size() >= 10) {
                fpHistoryStrings.remove(0);
            }
            DradadexCore.getFingerprintHelper().putStringSet("fp_history", fpHistoryStrings);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * A non-empty "encrypted" field replaces the tid, and the whole reply then goes to
     * SdkConfig.applyRemoteConfig. A reply that can't be parsed is logged at info level and
     * otherwise ignored.
     */
    private static void processServerResponse(String serverAnswer) {
        try {
            JSONObject res = new JSONObject(serverAnswer);
            String tid = res.optString("encrypted", "");
            if (!tid.isEmpty()) {
                DradadexCore.getInstance().setTid(tid);
            }
            SdkConfig.applyRemoteConfig(res);
        } catch (Exception e) {
            DradadexLogger.logInfo("Cannot process server response");
        }
    }

    public static Integer getTrackingLatency() {
        return trackingLatency;
    }

    public static Integer getFingerprintLatency() {
        return fingerprintLatency;
    }

    /**
     * Reads the whole body in 1 KB chunks and decodes it as UTF-8. The connection is disconnected
     * in finally, even when reading fails.
     */
    private static String readResponse(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        try (InputStream stream = urlConnection.getInputStream()) {

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;

            while ((length = stream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }

            return byteArrayOutputStream.toString("UTF-8");
        } finally {
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        }
    }

    static class CaptchaChallenge {
        final String captchaId;
        final Bitmap picture;

        public CaptchaChallenge(String captchaId, Bitmap picture) {
            this.captchaId = captchaId;
            this.picture = picture;
        }
    }
}
