/*
 * Dagger subcomponent that injects a PasswordChangeEnterCodeFragment, built from the binder's map
 * entry for that class. It combines the shared child-fragment scope and footer delegate modules
 * with the enter-code module.
 */
package com.meldalor.passwordchange.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.passwordchange.impl.fon.di.module.child.PasswordChangeEnterCodeModule
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        PasswordChangeEnterCodeModule::class,
        FooterVMDelegateChildFragmentModule::class
    ]
)
interface PasswordChangeEnterCodeComponent :
    AndroidInjector<PasswordChangeEnterCodeFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeEnterCodeFragment>()
}
