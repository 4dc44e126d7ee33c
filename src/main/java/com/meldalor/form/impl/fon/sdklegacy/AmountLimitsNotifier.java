/*
 * Passes amount limits (currency, min, max, comment, button) to a single registered Callback.
 * Because setLimits is package-private, only code in this package can push limits.
 */
package com.meldalor.form.impl.fon.sdklegacy;

import com.meldalor.form.impl.fon.sdklegacy.model.ButtonDTO;

import java.math.BigDecimal;

public class AmountLimitsNotifier {
    private Callback callback;
    public AmountLimitsNotifier() {
        
    }

    public void setCallback(Callback callback) {
        // Replaces any earlier callback; passing null stops further notifications.
        this.callback = callback;
    }

    void setLimits(String currency, BigDecimal min, BigDecimal max, String comment, ButtonDTO button) {
        // Limits pushed while no callback is set are dropped, not stored for later.
        if (callback != null) callback.onChange(currency, min, max, comment, button);
    }

    public interface Callback {
        void onChange(String currency, BigDecimal min, BigDecimal max, String comment, ButtonDTO button);
    }
}
