/*
 * Wraps PinWasEnteredAgentModule so its bindings enter the graph through this module's includes
 * list.
 */
package com.meldalor.pinsettings.commons.di;

import dagger.Module;

@Module(includes = {
        PinWasEnteredAgentModule.class
})
public final class HiltWrapper_PinWasEnteredAgentModule {
}
