/*
 * Dagger module whose only job is to pull in ResultsDataSourceModule's bindings.
 */
package com.meldalor.feature.results.commons.di;

import dagger.Module;

@Module(
    includes = ResultsDataSourceModule.class
)
public final class HiltWrapper_ResultsDataSourceModule {
}
