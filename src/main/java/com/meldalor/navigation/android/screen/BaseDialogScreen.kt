/*
 * Support-library Cicerone screen that builds a dialog fragment from a stored Parcelable payload.
 * The final no-arg getFragment always passes that payload to the abstract overload.
 */
package com.meldalor.navigation.android.screen

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class BaseDialogScreen<F : DialogFragment, P: Parcelable>(
    private val payload: P
) : SupportAppScreen() {
    final override fun getFragment(): DialogFragment = getFragment(payload)
    abstract fun getFragment(payload: P): F
}
