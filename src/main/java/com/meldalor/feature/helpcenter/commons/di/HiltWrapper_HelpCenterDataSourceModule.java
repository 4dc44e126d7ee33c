/*
 * Dagger module with no bindings of its own; it only pulls in HelpCenterDataSourceModule's
 * bindings wherever this module is installed.
 */
package com.meldalor.feature.helpcenter.commons.di;

import dagger.Module;

@Module(
    includes = {
      HelpCenterDataSourceModule.class
    }
)
public final class HiltWrapper_HelpCenterDataSourceModule {
}
