/*
 * Fragment-scoped Dagger subcomponent that injects a SignInFragment, drawing its bindings from the
 * shared fragment-scope module and the sign-in module.
 */
package com.meldalor.signin.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.signin.di.module.SignInFragmentModule
import com.meldalor.signin.ui.view.SignInFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        SignInFragmentModule::class
    ]
)
interface SignInFragmentComponent : AndroidInjector<SignInFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignInFragment>()
}
