/*
 * Passes a currency with its minimum and maximum amount limits to at most one registered callback.
 */
package com.meldalor.sdk.form;

import com.meldalor.core.currency.ICurrency;

import java.math.BigDecimal;

public class AmountLimitsNotifier {

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing while no callback is set. Limits pushed before registration are not replayed
     * later.
     */
    void setLimits(ICurrency currency, BigDecimal minLimit, BigDecimal maxLimit) {
        if (callback != null) {
            callback.onChange(currency, minLimit, maxLimit);
        }
    }

    public interface Callback {
        void onChange(ICurrency currency, BigDecimal minLimit, BigDecimal maxLimit);
    }
}
