/*
 * Dagger module that binds SearchViewModelMapper to ISearchViewModelMapper, so injectors receive
 * the concrete mapper through its interface.
 */
package com.meldalor.search.impl.fon.di

import com.meldalor.search.impl.fon.ui.viewmodel.internal.ISearchViewModelMapper
import com.meldalor.search.impl.fon.ui.viewmodel.internal.SearchViewModelMapper

import dagger.Binds
import dagger.Module

@Module
internal abstract class SearchViewModelMapperModule {

    @Binds
    abstract fun bind(searchViewModelMapper: SearchViewModelMapper): ISearchViewModelMapper
}
