package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.DialogFragment

internal interface DialogFragmentProvider : PaymentSdkMarker{

    /**
     * The dialog hosted by this provider.
     */
    val dialogFragment: DialogFragment

    /**
     * The request code under which the dialog returns its result to the screen below it.
     */
    val requestCode: Int
}
