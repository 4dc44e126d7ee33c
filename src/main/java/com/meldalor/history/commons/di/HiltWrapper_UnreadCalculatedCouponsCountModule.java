/*
 * Empty Dagger module that only includes UnreadCalculatedCouponsCountModule.
 */
package com.meldalor.history.commons.di;

@dagger.Module(
    includes = UnreadCalculatedCouponsCountModule.class
)
public final class HiltWrapper_UnreadCalculatedCouponsCountModule {
}
