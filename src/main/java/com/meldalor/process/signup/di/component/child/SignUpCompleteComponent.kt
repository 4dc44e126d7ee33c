/*
 * Declares the child subcomponent that injects SignUpCompleteFragment with SignUpCompleteModule,
 * scoped PerChildFragment below the PerFragment signup component.
 */
package com.meldalor.process.signup.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.signup.di.module.child.SignUpCompleteModule
import com.meldalor.process.signup.ui.view.SignUpCompleteFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [ SignUpCompleteModule::class ]
)
interface SignUpCompleteComponent : AndroidInjector<SignUpCompleteFragment> {

    /**
     * SignUpFragmentBinder binds this Builder into the fragment factory map, and SignUpModule's
     * subcomponents list exposes it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpCompleteFragment>()

}
