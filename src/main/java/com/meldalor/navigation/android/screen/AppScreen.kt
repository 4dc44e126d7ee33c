/*
 * Sealed base of Cicerone screens that carry a typed payload. Activity screens build an intent and
 * an optional request code, and fragment screens build a fragment from the payload.
 */
package com.meldalor.navigation.android.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.Screen

sealed class AppScreen<P: BaseScreenPayload>(
    val payload: P
) : Screen() {
    abstract class ActivityScreen<P: BaseScreenPayload>(payload: P) : AppScreen<P>(payload) {
        abstract fun getActivityIntent(context: Context): Intent
        abstract fun getRequestCode(): Int?
    }

    abstract class FragmentScreen<F : Fragment, P: BaseScreenPayload>(payload: P) : AppScreen<P>(payload) {
        /**
         * The public no-arg call delegates to the protected overload with the stored payload and
         * returns the result as a plain Fragment.
         */
        fun getFragment(): Fragment = getFragment(payload)
        protected abstract fun getFragment(payload: P): F
    }
}
