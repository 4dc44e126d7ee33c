/*
 * Dagger subcomponent that injects a SignUpRemoteOneFragment from SignUpRemoteOneModule,
 * PerFragment-scoped, with a generated Builder that seeds the fragment before build.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpRemoteOneModule
import com.meldalor.ui.view.fragment.SignUpRemoteOneFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            SignUpRemoteOneModule::class
        ]
)
interface SignUpRemoteOneComponent: AndroidInjector<SignUpRemoteOneFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SignUpRemoteOneFragment>()

}
