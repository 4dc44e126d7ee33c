/*
 * Dagger module that makes QuoteGroupMapper the object supplied wherever IQuoteGroupMapper is
 * injected.
 */
package com.meldalor.core.sportbook.impl.fon.di

import com.meldalor.core.sportbook.impl.fon.quotes.mapper.IQuoteGroupMapper
import com.meldalor.core.sportbook.impl.fon.quotes.mapper.QuoteGroupMapper

import dagger.Binds
import dagger.Module

@Module
abstract class QuoteGroupMapperModule {

    @Binds
    abstract fun bind(mapper: QuoteGroupMapper): IQuoteGroupMapper
}
