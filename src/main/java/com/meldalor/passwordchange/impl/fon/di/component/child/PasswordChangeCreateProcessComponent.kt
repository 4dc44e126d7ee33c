/*
 * Dagger subcomponent that injects a PasswordChangeCreateProcessFragment and is reached through
 * the binder's map entry for that class. Its bindings come from the child-fragment scope module,
 * the create-process module and the footer view-model delegate module.
 */
package com.meldalor.passwordchange.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.passwordchange.impl.fon.di.module.child.PasswordChangeCreateProcessModule
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeCreateProcessFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        PasswordChangeCreateProcessModule::class,
        FooterVMDelegateChildFragmentModule::class
    ]
)
interface PasswordChangeCreateProcessComponent :
    AndroidInjector<PasswordChangeCreateProcessFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeCreateProcessFragment>()
}
