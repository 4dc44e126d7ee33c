/*
 * Declares the per-fragment Dagger subcomponent that injects TabletLineContextFragment, combining
 * its view-model module with use-case, repository and fragment-scope modules.
 */
package com.meldalor.tablet.linecontext.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.event.commons.di.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import com.meldalor.tablet.linecontext.di.module.TabletLineContextFragmentModule
import com.meldalor.tablet.linecontext.ui.view.TabletLineContextFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        TabletLineContextFragmentModule::class,
        EventSubscriptionUCModule::class,
        CouponHistoryUCModule::class,
        EventRepositoryModule::class,
        FragmentScopeModule::class,
        RestrictionUCModule::class
    ]
)
interface TabletLineContextFragmentComponent : AndroidInjector<TabletLineContextFragment> {
    /**
     * The builder seeds the fragment instance, which is what lets provideViewModel receive the
     * TabletLineContextFragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder(): AndroidInjector.Builder<TabletLineContextFragment>()
}
