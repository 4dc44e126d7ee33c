/*
 * Declares the grandchild-scoped subgraph that injects PasswordChangeCompleteFragment from its own
 * module. Because it is a subcomponent, it also sees every binding of the orchestrator graph above
 * it.
 */
package com.meldalor.process.passwordchange.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.passwordchange.di.module.child.PasswordChangeCompleteModule
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
        modules = [
            PasswordChangeCompleteModule::class
        ]
)
internal interface PasswordChangeCompleteComponent : AndroidInjector<PasswordChangeCompleteFragment> {
    /**
     * The builder binds the fragment instance into this graph, and the binder registers it under
     * that fragment's class key.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeCompleteFragment>()
}
