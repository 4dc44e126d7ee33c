package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

internal interface DialogFragmentProvider : PaymentSdkMarker{

    /**
     * The dialog hosted by this provider.
     */
    val dialogFragment: DialogFragment

    /**
     * Must be a layout resource id.
     */
    @get:LayoutRes
    val layoutResId: Int
}
