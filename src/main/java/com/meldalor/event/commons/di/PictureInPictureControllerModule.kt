/*
 * Binds IPictureInPictureController to PictureInPictureController as a singleton, so every
 * consumer observes the same relay and its current event id.
 */
package com.meldalor.event.commons.di

import com.meldalor.event.api.domain.controller.IPictureInPictureController
import com.meldalor.event.commons.domain.controller.PictureInPictureController

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class PictureInPictureControllerModule {

    @Binds
    @Singleton
    abstract fun bind(controller: PictureInPictureController): IPictureInPictureController
}
