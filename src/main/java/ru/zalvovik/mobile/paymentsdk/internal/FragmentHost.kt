/*
 * An SDK marker type that also exposes a Fragment to callers.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal interface FragmentHost : PaymentSdkMarker {
    val fragment: Fragment
}
