/*
 * View binding that holds two countdown timer views and has no bind method. The primary timer
 * doubles as the root.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymenttimer.presentation.CpPaymentCountdownTimerView;

public final class TimerBinding implements ViewBinding {
    public final CpPaymentCountdownTimerView primaryTimer;
    public final CpPaymentCountdownTimerView secondaryTimer;

    public TimerBinding(CpPaymentCountdownTimerView primaryTimer, CpPaymentCountdownTimerView secondaryTimer) {
        this.primaryTimer = primaryTimer;
        this.secondaryTimer = secondaryTimer;
    }

    @Override
    public View getRoot() {
        // The root is the primary timer, not a parent layout.
        return primaryTimer;
    }
}
