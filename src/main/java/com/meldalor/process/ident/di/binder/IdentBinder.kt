/*
 * Registers injector factories for the screens of the identification flow, keyed by fragment
 * class. Each abstract method maps one fragment class to the builder of the subcomponent that
 * injects that fragment. Dagger collects these entries into a map, and dagger.android's
 * dispatching injector consults that map when a fragment asks to be injected. The builders can
 * only be bound because IdentModule lists the same subcomponents, and both modules are installed
 * in IdentComponent. A new screen therefore needs an entry in both places.
 */
package com.meldalor.process.ident.di.binder

import com.meldalor.process.ident.identlevel.di.component.IdentLevelComponent
import com.meldalor.process.ident.identlevel.ui.view.IdentLevelFragment
import com.meldalor.process.ident.identmethodfull.di.component.IdentMethodFullComponent
import com.meldalor.process.ident.identmethodfull.ui.view.IdentMethodFullFragment
import com.meldalor.process.ident.identmethodpartial.di.component.IdentMethodPartialComponent
import com.meldalor.process.ident.identmethodpartial.ui.view.IdentMethodPartialFragment
import com.meldalor.process.ident.identprocess.bkcard.di.component.CardIdentComponent
import com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator.CardIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.common.di.component.child.PassportDataComponent
import com.meldalor.process.ident.identprocess.common.ui.view.PassportDataFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.component.GosuslugiIdentComponent
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator.GosuslugiIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.PassportDataCompletionComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator.PassportDataCompletionOrchestratorFragment
import com.meldalor.process.ident.identprocess.qiwi.di.component.QiwiIdentComponent
import com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator.QiwiIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.remote.di.component.RemoteIdentComponent
import com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator.RemoteIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.simple.di.component.SimpleIdentComponent
import com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator.SimpleIdentOrchestratorFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Holds only abstract bindings, so no instance is created. The entries go into a Map from Class to
 * a provider of AndroidInjector.Factory, and two methods with the same ClassKey would fail at
 * compile time as duplicate keys.
 */
@Module
internal abstract class IdentBinder {

    /**
     * Lookup uses the fragment's exact runtime class, so a subclass of
     * CardIdentOrchestratorFragment would find no entry here and would need its own key.
     */
    @Binds
    @IntoMap
    @ClassKey(CardIdentOrchestratorFragment::class)
    internal abstract fun bindCardIdentFactory(builder: CardIdentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(GosuslugiIdentOrchestratorFragment::class)
    internal abstract fun bindGosuslugiIdentFactory(builder: GosuslugiIdentComponent.Builder): AndroidInjector.Factory<*>

    /**
     * The full and partial method screens get separate keys and separate builders, so each is
     * injected by its own subcomponent with its own bindings.
     */
    @Binds
    @IntoMap
    @ClassKey(IdentMethodFullFragment::class)
    internal abstract fun bindIdentFullMethodFactory(builder: IdentMethodFullComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(IdentLevelFragment::class)
    internal abstract fun bindIdentLevelFactory(builder: IdentLevelComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(IdentMethodPartialFragment::class)
    internal abstract fun bindIdentPartialMethodFactory(builder: IdentMethodPartialComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PassportDataCompletionOrchestratorFragment::class)
    internal abstract fun bindPassportDataCompletionFactory(builder: PassportDataCompletionComponent.Builder): AndroidInjector.Factory<*>

    /**
     * PassportDataFragment is keyed directly rather than through an orchestrator, yet it is bound
     * the same way, through this parent's map.
     */
    @Binds
    @IntoMap
    @ClassKey(PassportDataFragment::class)
    internal abstract fun bindPassportDataFragmentFactory(builder: PassportDataComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(QiwiIdentOrchestratorFragment::class)
    internal abstract fun bindQiwiIdentFactory(builder: QiwiIdentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RemoteIdentOrchestratorFragment::class)
    internal abstract fun bindRemoteIdentFactory(builder: RemoteIdentComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SimpleIdentOrchestratorFragment::class)
    internal abstract fun bindSimpleIdentFactory(builder: SimpleIdentComponent.Builder): AndroidInjector.Factory<*>

}
