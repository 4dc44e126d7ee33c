/*
 * Exposes the deposit handle's captcha image as a Single that only payment forms can use.
 */
package com.meldalor.sdk.form;

import android.graphics.Bitmap;

import com.meldalor.sdk.DepositHandle;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class CaptchaFetcher {

    private final DepositHandle depositHandle;
    private final FormSource source;

    CaptchaFetcher(DepositHandle depositHandle, FormSource source) {
        this.depositHandle = depositHandle;
        this.source = source;
    }

    public Single<Bitmap> fetch() {
        return new Single<Bitmap>() {
            @Override
            protected void subscribeActual(SingleObserver<? super Bitmap> observer) {
                // The source is checked on each subscription, not when fetch is called. For
                // PAYMENT the observer is handed straight to the deposit handle's captcha Single.
                // Any other source ends in an IllegalArgumentException naming it.
                if (source == FormSource.PAYMENT)
                    depositHandle.captcha().subscribe(observer);
                else
                    observer.onError(new IllegalArgumentException("Cannot fetch captcha by source \"" + source + "\""));
            }
        };
    }
}
