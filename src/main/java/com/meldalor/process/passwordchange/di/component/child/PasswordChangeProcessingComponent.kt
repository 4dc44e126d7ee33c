/*
 * Declares the grandchild-scoped subgraph that injects PasswordChangeProcessingFragment from its
 * own module. As a subcomponent, it can also resolve bindings from the orchestrator graph above
 * it.
 */
package com.meldalor.process.passwordchange.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.passwordchange.di.module.child.PasswordChangeProcessingModule
import com.meldalor.process.passwordchange.ui.view.PasswordChangeProcessingFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
        modules = [
            PasswordChangeProcessingModule::class
        ]
)
internal interface PasswordChangeProcessingComponent : AndroidInjector<PasswordChangeProcessingFragment> {
    /**
     * This builder type is what the binder casts into the injector map, so its generic argument
     * must match the fragment class used as key.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordChangeProcessingFragment>()
}
