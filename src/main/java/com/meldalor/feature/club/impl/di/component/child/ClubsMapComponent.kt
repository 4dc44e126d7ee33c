/*
 * Dagger subcomponent that injects ClubsMapFragment in a per-child-fragment scope, using the
 * shared child-fragment scope module and the clubs map module. Unlike the list component, it
 * installs no footer module.
 */
package com.meldalor.feature.club.impl.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.feature.club.impl.di.module.child.ClubsMapModule
import com.meldalor.feature.club.impl.ui.view.child.ClubsMapFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [ChildFragmentScopeModule::class, ClubsMapModule::class])
interface ClubsMapComponent : AndroidInjector<ClubsMapFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ClubsMapFragment>()
}
