package com.meldalor.core.impl.fon.web.di;

/**
 * A Hilt wrapper that packages {@link WebRedirectRepositoryModule} for aggregation.
 */
@dagger.Module(includes = WebRedirectRepositoryModule.class)
public final class HiltWrapper_WebRedirectRepositoryModule {}
