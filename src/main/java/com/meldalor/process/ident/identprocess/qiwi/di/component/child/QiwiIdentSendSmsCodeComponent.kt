/*
 * Dagger subcomponent, annotated PerGrandChildFragment, that injects QiwiIdentSendSmsCodeFragment
 * with bindings from QiwiIdentSendSmsCodeModule. Its Builder is registered by
 * QiwiIdentFragmentBinder as the injector factory for this fragment class.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.qiwi.di.module.child.QiwiIdentSendSmsCodeModule
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendSmsCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        QiwiIdentSendSmsCodeModule::class
    ]
)
internal interface QiwiIdentSendSmsCodeComponent: AndroidInjector<QiwiIdentSendSmsCodeFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiIdentSendSmsCodeFragment>()
}
