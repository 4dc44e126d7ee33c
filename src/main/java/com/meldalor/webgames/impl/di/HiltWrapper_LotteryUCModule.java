/*
 * Empty Dagger module whose only effect is to include LotteryUCModule in the graph.
 */
package com.meldalor.webgames.impl.di;

import dagger.Module;

@Module(
    includes = LotteryUCModule.class
)
public final class HiltWrapper_LotteryUCModule {}
