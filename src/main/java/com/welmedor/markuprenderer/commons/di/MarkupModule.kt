/*
 * Dagger module that supplies the markup parser and the view-object provider behind their
 * interfaces.
 */
package com.welmedor.markuprenderer.commons.di

import com.welmedor.markuprenderer.commons.domain.parser.IMarkupParser
import com.welmedor.markuprenderer.commons.domain.parser.MarkupParser
import com.welmedor.markuprenderer.commons.ui.provider.IMarkupViewObjectProvider
import com.welmedor.markuprenderer.commons.ui.provider.MarkupViewObjectProvider

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class MarkupModule {

    @Binds
    abstract fun provideMarkupObjectProvider(
        provider: MarkupViewObjectProvider
    ): IMarkupViewObjectProvider

    companion object {

        @Provides
        fun provideMarkupParser(): IMarkupParser = MarkupParser()
    }
}
