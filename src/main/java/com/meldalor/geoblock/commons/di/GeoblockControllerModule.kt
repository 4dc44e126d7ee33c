/*
 * Dagger module that binds GeoblockController as the IGeoblockController implementation, so
 * injecting the interface yields this controller.
 */
package com.meldalor.geoblock.commons.di

import com.meldalor.geoblock.api.domain.controller.IGeoblockController
import com.meldalor.geoblock.commons.domain.controller.GeoblockController
import dagger.Binds
import dagger.Module

@Module
abstract class GeoblockControllerModule {

    @Binds
    abstract fun provideGeoblockController( controller: GeoblockController ): IGeoblockController
}
