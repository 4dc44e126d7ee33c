/*
 * Child-fragment-scoped subcomponent that injects EmailChangeSendCodeFragment. It is declared
 * under EmailChangeModule, so the parent's orchestrator binding is visible to it.
 */
package com.meldalor.process.emailchange.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.emailchange.di.module.child.EmailChangeSendCodeModule
import com.meldalor.process.emailchange.ui.view.EmailChangeSendCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        EmailChangeSendCodeModule::class
    ])
interface EmailChangeSendCodeComponent : AndroidInjector<EmailChangeSendCodeFragment> {
    /**
     * Seeded with the child fragment that its provider scopes the view model to.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EmailChangeSendCodeFragment>()
}
