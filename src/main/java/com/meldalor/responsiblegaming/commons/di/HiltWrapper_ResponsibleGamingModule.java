/*
 * Empty Dagger module whose only job is including ResponsibleGamingModule's bindings.
 */
package com.meldalor.responsiblegaming.commons.di;

import dagger.Module;

@Module(
    includes = {
      ResponsibleGamingModule.class
    }
)
public final class HiltWrapper_ResponsibleGamingModule {
}
