/*
 * Dagger module with no bindings of its own; it includes BonusBetsDataSourceModule.
 */
package com.meldalor.bonuses.impl.di;

import dagger.Module;

@Module(includes = BonusBetsDataSourceModule.class)
public final class HiltWrapper_BonusBetsDataSourceModule {

}
