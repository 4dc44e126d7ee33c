/*
 * Declares the child subcomponent that injects SignUpSendSmsCodeFragment with
 * SignUpSendSmsCodeModule, scoped PerChildFragment below the PerFragment signup component.
 */
package com.meldalor.process.signup.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.signup.di.module.child.SignUpSendSmsCodeModule
import com.meldalor.process.signup.ui.view.SignUpSendSmsCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [ SignUpSendSmsCodeModule::class ]
)
interface SignUpSendSmsCodeComponent : AndroidInjector<SignUpSendSmsCodeFragment> {

    /**
     * SignUpFragmentBinder maps this Builder to SignUpSendSmsCodeFragment, and SignUpModule's
     * subcomponents list exposes it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpSendSmsCodeFragment>()

}
