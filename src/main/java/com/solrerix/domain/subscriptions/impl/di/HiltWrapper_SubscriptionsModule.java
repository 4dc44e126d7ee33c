/*
 * Dagger module with no bindings of its own; it only includes SubscriptionsModule.
 */
package com.solrerix.domain.subscriptions.impl.di;

@dagger.Module(includes = {
    SubscriptionsModule.class
})
public final class HiltWrapper_SubscriptionsModule {
}
