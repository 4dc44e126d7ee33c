/*
 * Dagger module that binds ControllersCoordinator to IControllersCoordinator, so injecting the
 * interface yields that class.
 */
package com.meldalor.data.di

import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator
import com.meldalor.data.controller.ControllersCoordinator
import dagger.Binds
import dagger.Module

@Module
abstract class ControllerCoordinatorModule {

    @Binds
    abstract fun provideControllersCoordinator(coordinator: ControllersCoordinator): IControllersCoordinator
}
