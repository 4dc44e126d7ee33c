/*
 * Dagger module binding the margin updater interface to its concrete class, so injecting the
 * interface yields an UnauthorizedControlsNeighborsMarginUpdater.
 */
package com.meldalor.unauthorizedcontrols.impl.fon.di

import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import com.meldalor.unauthorizedcontrols.impl.fon.ui.utils.UnauthorizedControlsNeighborsMarginUpdater
import dagger.Binds
import dagger.Module

@Module
abstract class UnauthorizedControlsNeighborsMarginUpdaterModule {

    @Binds
    abstract fun bind(updater: UnauthorizedControlsNeighborsMarginUpdater): IUnauthorizedControlsNeighborsMarginUpdater

}
