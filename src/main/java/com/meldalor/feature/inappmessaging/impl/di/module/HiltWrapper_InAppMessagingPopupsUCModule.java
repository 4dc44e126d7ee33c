/*
 * A Dagger module with no bindings of its own; it includes InAppMessagingPopupsUCModule.
 */
package com.meldalor.feature.inappmessaging.impl.di.module;

@dagger.Module(includes = {InAppMessagingPopupsUCModule.class})
public final class HiltWrapper_InAppMessagingPopupsUCModule {}
