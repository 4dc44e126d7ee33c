/*
 * A subcomponent that injects SimpleIdentSendSmsCodeFragment using SimpleIdentSendSmsCodeModule
 * under PerGrandChildFragment scoping. The fragment binder registers its Builder as the injector
 * factory for that fragment class.
 */
package com.meldalor.process.ident.identprocess.simple.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.simple.di.module.child.SimpleIdentSendSmsCodeModule
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendSmsCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [SimpleIdentSendSmsCodeModule::class])
interface SimpleIdentSendSmsCodeComponent : AndroidInjector<SimpleIdentSendSmsCodeFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentSendSmsCodeFragment>()
}
