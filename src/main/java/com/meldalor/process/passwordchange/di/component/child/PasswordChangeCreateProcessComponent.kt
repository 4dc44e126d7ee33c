/*
 * Declares the grandchild-scoped subgraph that injects PasswordChangeCreateProcessFragment from
 * its own module. As a subcomponent, it can also resolve bindings from the orchestrator graph
 * above it.
 */
package com.meldalor.process.passwordchange.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.passwordchange.di.module.child.PasswordChangeCreateProcessModule
import com.meldalor.process.passwordchange.ui.view.PasswordChangeCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
        modules = [
            PasswordChangeCreateProcessModule::class
        ]
)
internal interface PasswordChangeCreateProcessComponent : AndroidInjector<PasswordChangeCreateProcessFragment> {
    /**
     * dagger-android builds one instance of this subcomponent per injected fragment, so
     * PerGrandChildFragment objects live as long as that fragment's injection graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeCreateProcessFragment>()
}
