/*
 * Declares how a bonus details view delegate is built from a view lifecycle owner, the VM delegate
 * and a router.
 */
package com.solrerix.ui.bonuses.api.delegate.bonusdetails

import androidx.lifecycle.LifecycleOwner
import com.meldalor.navigation.api.IRouter

interface IBonusDetailsViewFactory {
    fun createBonusDetailsViewDelegate(
        viewLifecycleOwner: LifecycleOwner,
        vmDelegate: IBonusDetailsVMDelegate,
        router: IRouter
    ): IBonusDetailsViewDelegate
}
