/*
 * Creates BonusDetailsViewDelegate instances for IBonusDetailsViewFactory. It has no injected
 * dependencies of its own, so the lifecycle owner, VM delegate and router all come in as method
 * arguments.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import androidx.lifecycle.LifecycleOwner

import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsVMDelegate
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsViewDelegate
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsViewFactory
import com.meldalor.navigation.api.IRouter

import javax.inject.Inject

class BonusDetailsViewFactory @Inject constructor(

) : IBonusDetailsViewFactory {

    /**
     * Builds a new delegate on each call; no instance is cached.
     */
    override fun createBonusDetailsViewDelegate(
        viewLifecycleOwner: LifecycleOwner,
        vmDelegate: IBonusDetailsVMDelegate,
        router: IRouter
    ): IBonusDetailsViewDelegate = BonusDetailsViewDelegate(
        viewLifecycleOwner = viewLifecycleOwner,
        vmDelegate = vmDelegate,
        router = router
    )
}
