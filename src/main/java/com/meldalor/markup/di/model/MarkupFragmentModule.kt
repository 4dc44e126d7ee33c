/*
 * Dagger module that supplies the markup screen's view model by asking ViewModelProviders for a
 * MarkupViewModel scoped to the fragment, so a new instance is built only when the fragment's
 * store holds none. The fragment's payload and the four named schedulers feed that construction.
 */
package com.meldalor.markup.di.model

import androidx.lifecycle.ViewModelProviders
import com.welmedor.markupparser.base.impl.MarkupParser
import com.welmedor.markuprenderer.android.impl.MarkupViewObjectProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.markup.ui.view.MarkupFragment
import com.meldalor.markup.ui.viewmodel.IMarkupViewModel
import com.meldalor.markup.ui.viewmodel.MarkupViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class MarkupFragmentModule {
    @Provides
    fun provideViewModel(
            fragment: MarkupFragment,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IMarkupViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory(
                    SimpleViewModelFactory.Provider(MarkupViewModel::class.java) {
                        // Runs only on first creation for this fragment's store, so later
                        // injections return the existing view model and ignore the current payload
                        // and schedulers.
                        MarkupViewModel(
                                RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                                fragment.payload,
                                MarkupViewObjectProvider(MarkupParser())
                        )
                    }
            )).get(MarkupViewModel::class.java)
}
