/*
 * Declares the fragment-scoped Dagger subcomponent that injects ClubsFragment from
 * FragmentScopeModule, ClubsModule and ClubsFragmentBinder; bindings marked @PerFragment are
 * shared within one instance of it.
 */
package com.meldalor.club.di.component

import com.meldalor.club.di.module.ClubsModule
import com.meldalor.club.di.module.binder.ClubsFragmentBinder
import com.meldalor.club.ui.view.ClubsFragment
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
      FragmentScopeModule::class,
      ClubsModule::class,
      ClubsFragmentBinder::class
    ]
)
interface ClubsComponent : AndroidInjector<ClubsFragment> {
  /**
   * The AndroidInjector builder seeds the ClubsFragment instance, which is what lets ClubsModule
   * take the fragment as a parameter.
   */
  @Subcomponent.Builder
  abstract class Builder : AndroidInjector.Builder<ClubsFragment>()
}
