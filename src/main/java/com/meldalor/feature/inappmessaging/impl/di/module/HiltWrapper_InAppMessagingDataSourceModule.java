/*
 * A Dagger module with no bindings of its own; it includes InAppMessagingDataSourceModule.
 */
package com.meldalor.feature.inappmessaging.impl.di.module;

@dagger.Module(includes = {InAppMessagingDataSourceModule.class})
public final class HiltWrapper_InAppMessagingDataSourceModule {}
