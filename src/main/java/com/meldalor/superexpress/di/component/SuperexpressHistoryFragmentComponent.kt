/*
 * Declares a Dagger subcomponent, scoped @PerFragment, that injects SuperexpressHistoryFragment.
 * It combines the history fragment module with the info-agent, restriction, autobet, history and
 * info use-case and repository modules. Each @PerFragment binding in these modules is created once
 * per subcomponent instance, so each injected fragment gets its own repositories and agent.
 */
package com.meldalor.superexpress.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import com.meldalor.superexpress.di.module.SuperexpressInfoAgentModule
import com.meldalor.superexpress.di.module.autobet.SuperexpressAutobetRepositoryModule
import com.meldalor.superexpress.di.module.autobet.SuperexpressAutobetUcModule
import com.meldalor.superexpress.di.module.fragment.SuperexpressHistoryFragmentModule
import com.meldalor.superexpress.di.module.history.SuperexpressHistoryRepositoryModule
import com.meldalor.superexpress.di.module.history.SuperexpressHistoryUcModule
import com.meldalor.superexpress.di.module.info.SuperexpressInfoRepositoryModule
import com.meldalor.superexpress.di.module.info.SuperexpressInfoUcModule
import com.meldalor.superexpress.ui.view.SuperexpressHistoryFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        SuperexpressHistoryFragmentModule::class,
        SuperexpressInfoAgentModule::class,
        RestrictionUCModule::class,
        SuperexpressAutobetUcModule::class,
        SuperexpressHistoryUcModule::class,
        SuperexpressInfoUcModule::class,
        SuperexpressAutobetRepositoryModule::class,
        SuperexpressHistoryRepositoryModule::class,
        SuperexpressInfoRepositoryModule::class
    ]
)
interface SuperexpressHistoryFragmentComponent : AndroidInjector<SuperexpressHistoryFragment> {

    /**
     * dagger.android uses this builder to create the subcomponent for one fragment instance.
     * AndroidInjector.Builder binds that fragment as its seed, which lets modules take
     * SuperexpressHistoryFragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SuperexpressHistoryFragment>()
}
