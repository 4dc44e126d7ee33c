/*
 * Declares the grandchild-scoped subgraph that injects PasswordChangeEnterCodeFragment from its
 * own module, while still resolving bindings from the orchestrator graph above it.
 */
package com.meldalor.process.passwordchange.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.passwordchange.di.module.child.PasswordChangeEnterCodeModule
import com.meldalor.process.passwordchange.ui.view.PasswordChangeEnterCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
        modules = [
            PasswordChangeEnterCodeModule::class
        ]
)
internal interface PasswordChangeEnterCodeComponent : AndroidInjector<PasswordChangeEnterCodeFragment> {

    /**
     * The builder is seeded with the fragment instance, so modules of this subgraph can depend on
     * the fragment itself.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeEnterCodeFragment>()

}
