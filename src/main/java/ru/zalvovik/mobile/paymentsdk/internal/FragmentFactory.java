/*
 * Supplies a new PaymentDeclineFragment instance each time getFragment is called.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.fragment.app.Fragment;

public final class FragmentFactory implements FragmentHost {
    @Override
    public Fragment getFragment() {
        PaymentDeclineFragment.Companion companion = PaymentDeclineFragment.Companion;
        return new PaymentDeclineFragment();
    }
}
