/*
 * Dagger module that contributes nothing itself and only pulls in PushTokenModule's bindings.
 */
package com.meldalor.core.push.impl.fon.di;

import dagger.Module;

@Module(includes = PushTokenModule.class)
public final class HiltWrapper_PushTokenModule {

}
