/*
 * Internal Dagger module that aliases IDetachedAudioTranslationVMDelegate to
 * DetachedAudioTranslationVMDelegate.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationVMDelegate
import com.meldalor.event.impl.ui.delegate.audiotranslation.DetachedAudioTranslationVMDelegate

import dagger.Binds
import dagger.Module

@Module
internal abstract class DetachedAudioTranslationVMDelegateModule {

    /**
     * Unscoped here, so each injection gets a new instance unless the implementation declares its
     * own scope.
     */
    @Binds
    abstract fun bindDetachedAudioTranslationVMDelegateModule(
        delegate: DetachedAudioTranslationVMDelegate
    ): IDetachedAudioTranslationVMDelegate
}
