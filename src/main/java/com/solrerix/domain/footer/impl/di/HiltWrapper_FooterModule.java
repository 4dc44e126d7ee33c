package com.solrerix.domain.footer.impl.di;

import dagger.Module;

/**
 * Hilt wrapper that includes {@link FooterModule}.
 */
@Module(includes = {
  FooterModule.class
})
public final class HiltWrapper_FooterModule {
}
