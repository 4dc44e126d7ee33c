/*
 * Dagger module whose only role is to include CurrencyModule's bindings.
 */
package com.meldalor.core.currency.di;

import dagger.Module;

@Module(
    includes = {
      CurrencyModule.class
    })
public final class HiltWrapper_CurrencyModule {}
