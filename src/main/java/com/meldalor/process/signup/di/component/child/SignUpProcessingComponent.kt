/*
 * Declares the child subcomponent that injects SignUpProcessingFragment with
 * SignUpProcessingModule, scoped PerChildFragment below the PerFragment signup component.
 */
package com.meldalor.process.signup.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.signup.di.module.child.SignUpProcessingModule
import com.meldalor.process.signup.ui.view.SignUpProcessingFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [ SignUpProcessingModule::class ]
)
interface SignUpProcessingComponent : AndroidInjector<SignUpProcessingFragment> {

    /**
     * SignUpFragmentBinder maps this Builder to SignUpProcessingFragment, and SignUpModule's
     * subcomponents list exposes it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpProcessingFragment>()

}
