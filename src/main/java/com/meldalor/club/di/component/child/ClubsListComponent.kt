/*
 * Declares the child-fragment subcomponent that injects ClubsListFragment; ClubsModule lists it as
 * a subcomponent, so its bindings can also use the parent's, such as IClubsViewModel.
 */
package com.meldalor.club.di.component.child

import com.meldalor.club.di.module.child.ClubsListModule
import com.meldalor.club.ui.view.child.ClubsListFragment
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
      ChildFragmentScopeModule::class,
      ClubsListModule::class
    ]
)
interface ClubsListComponent : AndroidInjector<ClubsListFragment> {
  @Subcomponent.Builder
  abstract class Builder : AndroidInjector.Builder<ClubsListFragment>()
}
