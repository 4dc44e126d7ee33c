/*
 * Empty Dagger module whose only job is including SessionRestrictionUCModule's bindings.
 */
package com.meldalor.responsiblegaming.commons.di;

import dagger.Module;

@Module(
    includes = {
      SessionRestrictionUCModule.class
    }
)
public final class HiltWrapper_SessionRestrictionUCModule {
}
