/*
 * Declares the subcomponent, scoped per child fragment, that injects EmailCreateProcessFragment.
 * It joins the child-fragment scope module, the create-process module and the footer delegate
 * module. EmailFragmentBinder binds its Builder into the injector map.
 */
package com.meldalor.email.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.email.impl.fon.di.module.child.EmailCreateProcessModule
import com.meldalor.email.impl.fon.ui.view.EmailCreateProcessFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [
    ChildFragmentScopeModule::class, EmailCreateProcessModule::class, FooterVMDelegateChildFragmentModule::class])
interface EmailCreateProcessComponent : AndroidInjector<EmailCreateProcessFragment> {

    /**
     * Dagger generates the implementation; AndroidInjector.Builder seeds the fragment instance
     * into it before build.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EmailCreateProcessFragment>()
}
