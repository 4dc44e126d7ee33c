/*
 * Adapts a Cicerone SupportAppScreen to dialogs: the parameterless getFragment is final and
 * delegates to the payload-taking overload that subclasses implement.
 */
package com.meldalor.navigation.api.screen

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class BaseDialogScreen<F : DialogFragment, P : Parcelable>(
    private val payload: P
) : SupportAppScreen() {
    abstract fun getFragment(payload: P): F

    final override fun getFragment(): DialogFragment = getFragment(payload)
}
