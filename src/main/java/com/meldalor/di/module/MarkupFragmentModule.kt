/*
 * Provides the markup screen's view model through ViewModelProviders keyed to the MarkupFragment,
 * so it outlives configuration changes. Four named schedulers and a new CompositeDisposable go
 * into an RxEnvironment, which is passed with the fragment's payload and a
 * MarkupViewObjectProvider over a new MarkupParser.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.welmedor.markupparser.base.impl.MarkupParser
import com.welmedor.markuprenderer.android.impl.MarkupViewObjectProvider
import com.meldalor.markup.ui.view.MarkupFragment
import com.meldalor.data.util.RxEnvironment
import com.meldalor.markup.ui.viewmodel.IMarkupViewModel
import com.meldalor.markup.ui.viewmodel.MarkupViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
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
    ): IMarkupViewModel {
        // When a MarkupViewModel already exists for this fragment, get returns it without running
        // the factory lambda, so these arguments reach only the first instance.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(MarkupViewModel::class.java) {
                    MarkupViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        fragment.payload,
                        MarkupViewObjectProvider(
                            MarkupParser()
                        )
                    )
                }
            )
        ).get(MarkupViewModel::class.java)
    }
}
