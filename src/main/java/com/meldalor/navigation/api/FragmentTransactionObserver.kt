/*
 * Observes fragment transactions from both sides: the fragment being left and the fragment being
 * shown.
 */
package com.meldalor.navigation.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface FragmentTransactionObserver {

    /**
     * fragmentFrom may be null, and the open transaction is passed in along with the role.
     */
    fun onTransactionFrom(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction
    )

    /**
     * The target fragment is never null here, and no transaction is passed.
     */
    fun onTransactionTo(
        operation: TransitionOperation,
        isTablet: Boolean,
        fragmentTo: Fragment)
}
