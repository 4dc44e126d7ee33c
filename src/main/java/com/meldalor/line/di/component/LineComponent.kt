/*
 * Dagger subcomponent that injects a LineFragment. It combines repositories for disciplines,
 * tournaments and events, the view model module, and use cases for bets, bet settings,
 * restrictions and event subscriptions.
 */
package com.meldalor.line.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.betting2.di.module.BetUCModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.event.di.module.EventRepositoryModule
import com.meldalor.line.di.module.LineDisciplineRepositoryModule
import com.meldalor.line.di.module.LineEventRepositoryModule
import com.meldalor.line.di.module.LineModule
import com.meldalor.line.di.module.LineTournamentRepositoryModule
import com.meldalor.line.ui.view.LineFragment
import com.meldalor.restriction.di.module.RestrictionUCModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            FragmentScopeModule::class,
            LineDisciplineRepositoryModule::class,
            LineTournamentRepositoryModule::class,
            LineEventRepositoryModule::class,
            LineModule::class,
            BetUCModule::class,
            EventRepositoryModule::class,
            EventSubscriptionUCModule::class,
            RestrictionUCModule::class,
            BetSettingsUCModule::class
        ]
)
interface LineComponent : AndroidInjector<LineFragment> {

    /**
     * AndroidInjector.Builder binds the LineFragment instance being injected into the graph. That
     * is what lets LineModule take the fragment as a parameter and read its payload.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<LineFragment>()
}
