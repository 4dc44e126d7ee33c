/*
 * Pulls IdentProcessUrlUCModule's bindings into any component that installs this wrapper.
 */
package com.meldalor.ident.commons.di;

@dagger.Module(
    includes = {
        IdentProcessUrlUCModule.class
    }
)
public final class HiltWrapper_IdentProcessUrlUCModule {
}
