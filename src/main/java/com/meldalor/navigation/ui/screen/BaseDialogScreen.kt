/*
 * Adapts a dialog fragment screen to SupportAppScreen by passing the stored payload to a typed
 * factory method.
 */
package com.meldalor.navigation.ui.screen

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class BaseDialogScreen<F : DialogFragment, P : Parcelable>(
    private val payload: P,
) : SupportAppScreen() {

    /**
     * Final, so subclasses implement only the payload overload.
     */
    final override fun getFragment(): DialogFragment = getFragment(payload)

    abstract fun getFragment(payload: P): F
}
