/*
 * Wraps PinModule so its bindings enter the graph through this module's includes list.
 */
package com.meldalor.pinsettings.commons.di;

import dagger.Module;

@Module(includes = {
        PinModule.class
})
public final class HiltWrapper_PinModule {
}
