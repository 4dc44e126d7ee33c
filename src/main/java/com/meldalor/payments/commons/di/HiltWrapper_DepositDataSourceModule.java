/*
 * Empty module whose only role is to include DepositDataSourceModule and expose its bindings.
 */
package com.meldalor.payments.commons.di;

@dagger.Module(
    includes = DepositDataSourceModule.class
)
public final class HiltWrapper_DepositDataSourceModule {
}
