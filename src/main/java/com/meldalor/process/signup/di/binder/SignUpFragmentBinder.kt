/*
 * Registers one factory per signup child fragment in the Dagger-Android injector map, so that
 * injecting a fragment of a given class builds the matching child subcomponent. Each entry binds a
 * subcomponent Builder as that factory. The Builder bindings exist because SignUpModule lists the
 * four child subcomponents, and this module is installed in SignUpComponent alongside it, so the
 * map is assembled inside that parent component.
 */
package com.meldalor.process.signup.di.binder

import com.meldalor.process.signup.di.component.child.SignUpCompleteComponent
import com.meldalor.process.signup.di.component.child.SignUpCreateProcessComponent
import com.meldalor.process.signup.di.component.child.SignUpProcessingComponent
import com.meldalor.process.signup.di.component.child.SignUpSendSmsCodeComponent
import com.meldalor.process.signup.ui.view.SignUpCompleteFragment
import com.meldalor.process.signup.ui.view.SignUpCreateProcessFragment
import com.meldalor.process.signup.ui.view.SignUpProcessingFragment
import com.meldalor.process.signup.ui.view.SignUpSendSmsCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class SignUpFragmentBinder {

    /**
     * Keyed by the fragment class, so each fragment type may appear in only one entry; a duplicate
     * key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpCreateProcessFragment::class)
    internal abstract fun bindSignUpCreateProcessFragmentFactory(
        builder: SignUpCreateProcessComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Entry for the SMS code fragment, built by SignUpSendSmsCodeComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpSendSmsCodeFragment::class)
    internal abstract fun bindSignUpSendSmsCodeFragmentFactory(
        builder: SignUpSendSmsCodeComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Entry for the processing fragment, built by SignUpProcessingComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpProcessingFragment::class)
    internal abstract fun bindSignUpProcessingFragmentFactory(
        builder: SignUpProcessingComponent.Builder
    ): AndroidInjector.Factory<*>

    /**
     * Entry for the completion fragment, built by SignUpCompleteComponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpCompleteFragment::class)
    internal abstract fun bindSignUpCompleteFragmentFactory(
        builder: SignUpCompleteComponent.Builder
    ): AndroidInjector.Factory<*>

}
