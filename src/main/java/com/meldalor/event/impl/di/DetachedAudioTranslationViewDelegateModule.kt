/*
 * Internal Dagger module that aliases IDetachedAudioTranslationViewDelegate to
 * DetachedAudioTranslationViewDelegate.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate
import com.meldalor.event.impl.ui.delegate.audiotranslation.DetachedAudioTranslationViewDelegate

import dagger.Binds
import dagger.Module

@Module
internal abstract class DetachedAudioTranslationViewDelegateModule {

    /**
     * With no scope annotation, instance reuse depends only on whatever scope
     * DetachedAudioTranslationViewDelegate itself declares.
     */
    @Binds
    abstract fun bindDetachedAudioTranslationViewDelegateModule(
        delegate: DetachedAudioTranslationViewDelegate
    ): IDetachedAudioTranslationViewDelegate
}
