package com.meldalor.search.impl.fon.di;

/**
 * Pulls SearchViewModelMapperModule into the Hilt graph; it holds no bindings of its own.
 */
@dagger.Module(
    includes = SearchViewModelMapperModule.class
)
public final class HiltWrapper_SearchViewModelMapperModule {
}
