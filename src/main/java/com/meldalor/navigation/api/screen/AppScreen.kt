package com.meldalor.navigation.api.screen

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.terrakok.cicerone.Screen

/**
 * Базовый класс для Cicerone экранов.
 *
 * @param P Payload, который содержит все параметры для создания и показа экрана.
 */
sealed class AppScreen<P : BaseScreenPayload>(
    val payload: P
) : Screen() {

    /**
     * [FragmentScreen] реализация. Вернет фрагмент [F] с payload [P].
     */
    abstract class FragmentScreen<F : Fragment, P : BaseScreenPayload>(payload: P) : AppScreen<P>(payload) {
        protected abstract fun getFragment(payload: P): F
        /**
         * Calls getFragment on every read, so each access builds a new fragment instead of caching
         * one.
         */
        val fragment: Fragment get() = getFragment(payload)
    }

    /**
     * [ActivityScreen] реализация. Вернет intent на активити.
     */
    abstract class ActivityScreen<P : BaseScreenPayload>(payload: P) : AppScreen<P>(payload) {
        abstract fun getActivityIntent(context: Context): Intent
        /**
         * Nullable, so a screen can leave it null and skip asking for a result code.
         */
        abstract val requestCode: Int?
        open val alwaysHandleResultInActivity: Boolean = false
    }
}
