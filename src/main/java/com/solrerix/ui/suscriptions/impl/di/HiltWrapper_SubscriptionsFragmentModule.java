/*
 * Adds no bindings itself; it only pulls in those of SubscriptionsFragmentModule.
 */
package com.solrerix.ui.suscriptions.impl.di;

import dagger.Module;

@Module(
    includes = {
        SubscriptionsFragmentModule.class
    }
)
public final class HiltWrapper_SubscriptionsFragmentModule {

}
