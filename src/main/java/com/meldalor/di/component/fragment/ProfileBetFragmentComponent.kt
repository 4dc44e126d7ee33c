/*
 * Dagger subcomponent whose generic argument makes it inject a ProfileInnerFragment, with bindings
 * from ProfileBetFragmentModule and a generated Builder that seeds that fragment instance.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.ProfileBetFragmentModule
import com.meldalor.ui.view.fragment.ProfileInnerFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            ProfileBetFragmentModule::class
        ]
)
interface ProfileBetFragmentComponent: AndroidInjector<ProfileInnerFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ProfileInnerFragment>()
}
