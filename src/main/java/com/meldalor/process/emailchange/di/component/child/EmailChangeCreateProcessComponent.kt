/*
 * Child-fragment-scoped subcomponent that injects EmailChangeCreateProcessFragment. It is listed
 * as a subcomponent of EmailChangeModule, so it also sees the orchestrator view model bound there.
 */
package com.meldalor.process.emailchange.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.emailchange.di.module.child.EmailChangeCreateProcessModule
import com.meldalor.process.emailchange.ui.view.EmailChangeCreateProcessFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        EmailChangeCreateProcessModule::class
    ])
interface EmailChangeCreateProcessComponent : AndroidInjector<EmailChangeCreateProcessFragment> {
    /**
     * Seeded with the child fragment, which the create-process provider needs.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EmailChangeCreateProcessFragment>()
}
