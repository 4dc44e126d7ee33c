/*
 * Declares the child subcomponent that injects SignUpCreateProcessFragment with
 * SignUpCreateProcessModule, scoped PerChildFragment below the PerFragment signup component.
 */
package com.meldalor.process.signup.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.signup.di.module.child.SignUpCreateProcessModule
import com.meldalor.process.signup.ui.view.SignUpCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [ SignUpCreateProcessModule::class ]
)
interface SignUpCreateProcessComponent : AndroidInjector<SignUpCreateProcessFragment> {

    /**
     * SignUpFragmentBinder maps this Builder to SignUpCreateProcessFragment, and SignUpModule's
     * subcomponents list exposes it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpCreateProcessFragment>()

}
