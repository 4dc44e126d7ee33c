/*
 * Empty Dagger module whose only effect is to include WebGamesUCModule in the graph.
 */
package com.meldalor.webgames.impl.di;

import dagger.Module;

@Module(
    includes = WebGamesUCModule.class
)
public final class HiltWrapper_WebGamesUCModule {}
