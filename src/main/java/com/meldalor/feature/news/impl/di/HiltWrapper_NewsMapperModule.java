/*
 * Holds no bindings of its own; only pulls NewsMapperModule into the graph.
 */
package com.meldalor.feature.news.impl.di;

@dagger.Module(
    includes = {
        NewsMapperModule.class,

    }
)
public final class HiltWrapper_NewsMapperModule {

}
