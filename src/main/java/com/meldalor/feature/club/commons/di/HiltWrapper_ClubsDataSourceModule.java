/*
 * Pulls ClubsDataSourceModule's bindings into the graph through a module whose only content is
 * that include.
 */
package com.meldalor.feature.club.commons.di;

import dagger.Module;

@Module(includes = {
    ClubsDataSourceModule.class
})
public final class HiltWrapper_ClubsDataSourceModule {
}
