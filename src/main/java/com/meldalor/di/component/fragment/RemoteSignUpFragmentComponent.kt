/*
 * Dagger subcomponent that injects a RemoteSignUpFragment from RemoteSignUpFragmentModule; it
 * exposes no getters, so its bindings are reachable only by injecting that fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.RemoteSignUpFragmentModule
import com.meldalor.ui.view.fragment.RemoteSignUpFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            RemoteSignUpFragmentModule::class
        ]
)
interface RemoteSignUpFragmentComponent: AndroidInjector<RemoteSignUpFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<RemoteSignUpFragment>()

}
