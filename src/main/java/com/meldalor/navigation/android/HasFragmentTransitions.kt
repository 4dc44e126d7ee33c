/*
 * Lets a fragment configure the transaction used for its own navigation transition, given the
 * operation, the screen role, tablet mode and the fragment being left.
 */
package com.meldalor.navigation.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.meldalor.navigation.android.screen.properties.ScreenRole

/**
 * Фрагмент, реализующий интерфейс, сам настраивает транзакцию перехода для операции [TransitionOperation]
 */
interface HasFragmentTransitions {

    /**
     * fragmentFrom is nullable, so an implementation must handle a transition with no previous
     * fragment.
     */
    fun setupFragmentTransaction(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction
    )
}
