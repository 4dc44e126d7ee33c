/*
 * Builds one TranslationMuteController and exposes three of its sub-controllers as separately
 * injectable interfaces. Each sub-provider takes the singleton root as its input, so every
 * sub-interface is read from that same root instance and is then cached by its own @Singleton
 * scope.
 */
package com.meldalor.event.commons.di

import com.meldalor.event.api.domain.controller.ITranslationMuteController
import com.meldalor.event.commons.domain.controller.TranslationMuteController

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class TranslationMuteControllerModule {
    @Provides
    @Singleton
    fun provideTranslationMuteController(): ITranslationMuteController = TranslationMuteController()

    @Provides
    @Singleton
    fun providePiPTranslationMuteController(controller: ITranslationMuteController): ITranslationMuteController.IPictureInPicture {
        return controller.pipMuteController
    }

    @Provides
    @Singleton
    fun provideEventViewTranslationMuteController(controller: ITranslationMuteController): ITranslationMuteController.IEventView {
        return controller.eventViewMuteController
    }

    @Provides
    @Singleton
    fun provideAudioMuteController(controller: ITranslationMuteController): ITranslationMuteController.IAudio {
        return controller.audioMuteController
    }
}
