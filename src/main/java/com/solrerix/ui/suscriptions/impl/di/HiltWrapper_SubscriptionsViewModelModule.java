/*
 * Adds no bindings itself; it only pulls in those of SubscriptionsViewModelModule.
 */
package com.solrerix.ui.suscriptions.impl.di;

import dagger.Module;

@Module(
    includes = {
        SubscriptionsViewModelModule.class
    }
)
public final class HiltWrapper_SubscriptionsViewModelModule {

}
