/*
 * Dagger module, visible only inside this Kotlin module, that supplies QuotesCountBubbleVMDelegate
 * wherever IQuotesCountBubbleVMDelegate is requested; @Binds only retypes an implementation Dagger
 * can already build.
 */
package com.meldalor.core.sportbook.impl.fon.di

import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate
import com.meldalor.core.sportbook.impl.fon.bubble.QuotesCountBubbleVMDelegate

import dagger.Binds
import dagger.Module

@Module
internal abstract class QuotesCountBubbleVMDelegateModule {
    @Binds
    abstract fun bindQuotesCountBubbleVMDelegate(
        quotesCountBubbleVMDelegate: QuotesCountBubbleVMDelegate
    ): IQuotesCountBubbleVMDelegate
}
