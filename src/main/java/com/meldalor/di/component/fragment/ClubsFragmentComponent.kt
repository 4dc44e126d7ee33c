/*
 * Dagger subcomponent that injects ClubsBaseFragment from ClubsModule under PerFragment scope.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.ClubsModule
import com.meldalor.ui.view.fragment.ClubsBaseFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ClubsModule::class])
@PerFragment
interface ClubsFragmentComponent : AndroidInjector<ClubsBaseFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ClubsBaseFragment>()
}
