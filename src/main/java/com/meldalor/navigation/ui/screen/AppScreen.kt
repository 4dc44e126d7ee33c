/*
 * Cicerone screens that carry a payload. They come in two kinds: fragment screens build a fragment
 * from the payload, and activity screens build an intent and an optional request code.
 */
package com.meldalor.navigation.ui.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.meldalor.core.ui.data.BaseScreenPayload
import ru.terrakok.cicerone.Screen

sealed class AppScreen<out P : BaseScreenPayload>(
    internal val payload: P,
) : Screen() {

    abstract class FragmentScreen<out F : Fragment, out P : BaseScreenPayload>(
        payload: P,
    ) : AppScreen<P>(payload) {

        /**
         * Calls getFragment on every read, so each access builds a new fragment.
         */
        val fragment: Fragment get() = getFragment(payload)

        protected abstract fun getFragment(payload: @UnsafeVariance P): F
    }

    abstract class ActivityScreen<out P : BaseScreenPayload>(
        payload: P,
    ) : AppScreen<P>(payload) {

        abstract fun getRequestCode(): Int?

        abstract fun getActivityIntent(context: Context): Intent
    }
}
