package com.meldalor.core.clock.impl.fon.di;

/**
 * Class with only single contribution to dagger hilt
 */
@dagger.Module(includes = ClockModule.class)
public final class HiltWrapper_ClockModule {
}
