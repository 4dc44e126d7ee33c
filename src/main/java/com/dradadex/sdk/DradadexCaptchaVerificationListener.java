package com.dradadex.sdk;

/**
 * Both callbacks are delivered on the main thread.
 */
public interface DradadexCaptchaVerificationListener {
    /**
     * Callback to receive captcha verification status from Dradadex
     */
    void onSuccess(String alert);

    /**
     * Callback to receive error from Dradadex
     *
     * @param e An exception
     */
    void onError(Exception e);
}
