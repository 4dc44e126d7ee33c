package com.meldalor.core.client.impl.fon.di;

/**
 * Class with only single contribution to dagger hilt
 */
@dagger.Module(includes = ClientModule.class)
public final class HiltWrapper_ClientModule {
}
