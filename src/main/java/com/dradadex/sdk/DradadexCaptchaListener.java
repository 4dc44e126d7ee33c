package com.dradadex.sdk;

import android.graphics.Bitmap;

/**
 * Both callbacks are delivered on the main thread.
 */
public interface DradadexCaptchaListener {
    /**
     * Callback to receive captcha from Dradadex
     */
    void onSuccess(String captchaId, Bitmap picture);

    /**
     * Callback to receive error from Dradadex
     *
     * @param e An exception
     */
    void onError(Exception e);
}
