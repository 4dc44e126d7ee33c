/*
 * Empty Dagger module that pulls ConfigModule into any graph including it.
 */
package com.meldalor.core.config.impl.fon.di;

@dagger.Module(includes = ConfigModule.class)
public final class HiltWrapper_ConfigModule {}
