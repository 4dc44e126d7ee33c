/*
 * Dagger module, visible only inside its Kotlin module, that binds EltebexMessageConverter to
 * IEltebexMessageConverter. ChatControllerModule requests this converter for every variant, though
 * only the PARIBET_RU branch passes it on.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.commons.domain.controller.eltebex.IEltebexMessageConverter
import com.meldalor.feature.chat.commons.domain.controller.eltebex.EltebexMessageConverter

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class ChatMessageConverterModule {

    /**
     * A single converter, shared with the Eltebex controller.
     */
    @Singleton
    @Binds
    internal abstract fun bindEltebexMessageConverter(converter: EltebexMessageConverter): IEltebexMessageConverter
}
