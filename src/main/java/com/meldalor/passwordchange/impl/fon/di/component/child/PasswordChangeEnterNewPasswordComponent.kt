/*
 * Dagger subcomponent that injects a PasswordChangeEnterNewPasswordFragment, built from the
 * binder's map entry for that class. It draws bindings from the child-fragment scope module, the
 * enter-new-password module and the footer view-model delegate module.
 */
package com.meldalor.passwordchange.impl.fon.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import com.meldalor.passwordchange.impl.fon.di.module.child.PasswordChangeEnterNewPasswordModule
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterNewPasswordFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        PasswordChangeEnterNewPasswordModule::class,
        FooterVMDelegateChildFragmentModule::class
    ]
)
interface PasswordChangeEnterNewPasswordComponent :
    AndroidInjector<PasswordChangeEnterNewPasswordFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeEnterNewPasswordFragment>()
}
