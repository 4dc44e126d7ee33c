/*
 * Empty module that includes PaymentsToolbarSplitTitleUCModule, so installing it brings in those
 * bindings.
 */
package com.meldalor.payments.impl.fon.di.module.child;

@dagger.Module(includes = {
    PaymentsToolbarSplitTitleUCModule.class
})
public final class HiltWrapper_PaymentsToolbarSplitTitleUCModule {
}
