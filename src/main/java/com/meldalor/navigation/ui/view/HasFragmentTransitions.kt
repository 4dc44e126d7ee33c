package com.meldalor.navigation.ui.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.ui.view.data.TransitionOperation

/**
 * Implemented by screens that pick their own animations for a fragment transaction, depending on
 * the operation, screen role and whether the device is a tablet.
 */
interface HasFragmentTransitions {
    /**
     * Настраивает анимационные переходы в транзакции на целевой фрагмент
     * @param operation – тип операции
     * @param role – роль экрана
     * @param isTablet – флаг планшета
     * @param fragmentFrom – фрагмент-источник перехода
     * @param fragmentTransaction – настраиваемая транзакция
     */
    fun setupFragmentTransaction(operation: TransitionOperation, role: ScreenRole, isTablet: Boolean, fragmentFrom: Fragment?, fragmentTransaction: FragmentTransaction)
}
