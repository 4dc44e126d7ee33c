/*
 * Declares the grandchild-scoped subgraph that injects PasswordChangeSetPasswordFragment from its
 * own module. As a subcomponent, it can also resolve bindings from the orchestrator graph above
 * it.
 */
package com.meldalor.process.passwordchange.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.passwordchange.di.module.child.PasswordChangeSetPasswordModule
import com.meldalor.process.passwordchange.ui.view.PasswordChangeSetPasswordFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
        modules = [
            PasswordChangeSetPasswordModule::class
        ]
)
internal interface PasswordChangeSetPasswordComponent : AndroidInjector<PasswordChangeSetPasswordFragment> {
    /**
     * The builder is seeded with the fragment instance; one subcomponent is built per injection,
     * so scoped objects are not shared between fragment instances.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeSetPasswordFragment>()
}
