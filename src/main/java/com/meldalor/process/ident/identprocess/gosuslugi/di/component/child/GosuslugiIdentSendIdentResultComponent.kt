/*
 * Subcomponent that injects GosuslugiIdentSendIdentResultFragment from
 * GosuslugiIdentSendIdentResultModule and can also use any binding of its parent orchestrator
 * component.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.module.child.GosuslugiIdentSendIdentResultModule
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendIdentResultFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        GosuslugiIdentSendIdentResultModule::class
    ]
)
internal interface GosuslugiIdentSendIdentResultComponent : AndroidInjector<GosuslugiIdentSendIdentResultFragment> {

    /**
     * The fragment binder exposes this Builder as AndroidInjector.Factory under the
     * GosuslugiIdentSendIdentResultFragment key.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GosuslugiIdentSendIdentResultFragment>()

}
