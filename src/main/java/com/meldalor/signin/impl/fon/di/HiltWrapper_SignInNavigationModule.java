/*
 * Empty Dagger module whose only effect is to pull in SignInNavigationModule's bindings.
 */
package com.meldalor.signin.impl.fon.di;

import dagger.Module;

@Module(
    includes = SignInNavigationModule.class
)
public final class HiltWrapper_SignInNavigationModule {
}
