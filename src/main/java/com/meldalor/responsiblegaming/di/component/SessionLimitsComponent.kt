/*
 * Declares the fragment-scoped subcomponent that injects SessionLimitsFragment, combining
 * FragmentScopeModule with SessionLimitsModule.
 */
package com.meldalor.responsiblegaming.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.responsiblegaming.di.module.SessionLimitsModule
import com.meldalor.responsiblegaming.ui.view.SessionLimitsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [FragmentScopeModule::class, SessionLimitsModule::class])
interface SessionLimitsComponent : AndroidInjector<SessionLimitsFragment> {
    /**
     * Seeds the SessionLimitsFragment instance into the graph, which SessionLimitsModule needs for
     * its ViewModelProviders call.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SessionLimitsFragment>()
}
