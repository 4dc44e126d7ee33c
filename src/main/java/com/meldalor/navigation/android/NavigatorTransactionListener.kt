package com.meldalor.navigation.android

import androidx.fragment.app.Fragment

import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole

/**
 * Слушатель переходов между фрагментами
 */
fun interface NavigatorTransactionListener {
    /**
     * Уведомляет о выполнении транзакции навигатора
     *
     * @param isAtRoot находится ли [role] на корневом экране
     * @param topmostFragment самый верхний фрагмент в стеке [role]
     * @param screenFrameSpec настройки хоста для роли
     */
    fun onTransactionPerformed(isAtRoot: Boolean, topmostFragment: Fragment?, role: ScreenRole, screenFrameSpec: ScreenFrameSpec)
}
