/*
 * Dagger module whose only role is including RemotePlannedMessageExtractorModule's bindings.
 */
package com.meldalor.restrictions.impl.ru.di;

@dagger.Module(
		includes = {
				RemotePlannedMessageExtractorModule.class
		}
)
public final class HiltWrapper_RemotePlannedMessageExtractorModule {
}
