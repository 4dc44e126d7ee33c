/*
 * Declares the child-fragment subcomponent that injects ClubsMapFragment; ClubsModule lists it as
 * a subcomponent, so its bindings can also use the parent's, such as IClubsViewModel.
 */
package com.meldalor.club.di.component.child

import com.meldalor.club.di.module.child.ClubsMapModule
import com.meldalor.club.ui.view.child.ClubsMapFragment
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
      ChildFragmentScopeModule::class,
      ClubsMapModule::class
    ]
)
interface ClubsMapComponent : AndroidInjector<ClubsMapFragment> {
  @Subcomponent.Builder
  abstract class Builder : AndroidInjector.Builder<ClubsMapFragment>()
}
