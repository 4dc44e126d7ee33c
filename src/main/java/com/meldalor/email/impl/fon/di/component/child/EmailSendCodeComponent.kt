/*
 * Declares the subcomponent, scoped per child fragment, that injects EmailSendCodeFragment. It
 * joins the child-fragment scope, send-code and footer delegate modules. EmailFragmentBinder binds
 * its Builder into the injector map.
 */
package com.meldalor.email.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.email.impl.fon.di.module.child.EmailSendCodeModule
import com.meldalor.email.impl.fon.ui.view.EmailSendCodeFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [ChildFragmentScopeModule::class, EmailSendCodeModule::class,
    FooterVMDelegateChildFragmentModule::class])
interface EmailSendCodeComponent : AndroidInjector<EmailSendCodeFragment> {

    /**
     * Dagger generates the implementation and seeds the fragment instance into it before building.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EmailSendCodeFragment>()
}
