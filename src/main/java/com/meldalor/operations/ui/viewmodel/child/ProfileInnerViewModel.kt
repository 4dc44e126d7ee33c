/*
 * Turns a stream of raw operations into the list of view objects a profile screen shows, and
 * drives a details dialog for a single operation. Subclasses supply the raw operations and a
 * filter predicate as Rx streams, and loadProfileItems joins them with the parent's completion
 * flag into the operations LiveData. Showing details first posts a loading state, then asks the
 * parent for the details and replaces that state with the loaded or error view objects. Every
 * subscription is tied to the scope's on-clear disposables, and onOperationDetailsClosed can
 * cancel a pending details load early.
 */
package com.meldalor.operations.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.ui.util.DetailsBuilder
import com.meldalor.operations.ui.util.ProfileUtil
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.sdk.history.model.Operation
import com.meldalor.utils.applyUiSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo

abstract class ProfileInnerViewModel(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        override val parent: IProfileViewModel,
        val currencyFormatter: CurrencyFormatter,
        val dateFormatFactory: DateFormatFactory
) : BaseViewModel(scopesProvider, schedulersProvider), IProfileInnerViewModel {
    /**
     * Supplied by subclasses; together with rxCompositeFilter it decides which operations reach
     * the list.
     */
    abstract val rxRawOperations: Observable<List<Operation>>
    abstract val rxCompositeFilter: Observable<(Operation) -> Boolean>

    /**
     * Starts with a single loading row so the screen shows progress until the first combined
     * emission arrives.
     */
    override val operations = MutableLiveData<List<IViewObject>>(listOf(LoadingVO))
    override val showDetailsDialogEvent = SingleLiveEvent<List<IViewObject>>()

    /**
     * Keeps the running details request so closing the dialog can cancel it.
     */
    private var operationDetailsLoadingDisposable: Disposable? = null

    override fun loadProfileItems() {
        // combineLatest emits nothing until all three sources have emitted at least once, then
        // rebuilds the whole list whenever any one of them emits.
        Observable
                .combineLatest(
                        rxRawOperations,
                        rxCompositeFilter,
                        parent.rxCompleted,
                        Function3<
                                List<Operation>,
                                (Operation) -> Boolean,
                                Boolean,
                                List<IViewObject>> { rawOperations, compositeFilter, completed ->
                            val profileVOs = rawOperations
                                    .filter { compositeFilter.invoke(it) }
                                    .flatMap {
                                        // Uses flatMap because one operation can yield several
                                        // view objects, which are joined into one flat list.
                                        ProfileUtil.createProfileVOFromOperation(
                                                it,
                                                profileType,
                                                currencyFormatter,
                                                dateFormatFactory
                                        )
                                    }
                            // The completed flag from the parent is passed on so the result list
                            // can reflect whether more items remain to load.
                            ProfileUtil.buildResultVOList(profileVOs, completed)
                        }
                )
                .applyUiSchedulers()
                .subscribe { operations.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun downloadNext() {
        parent.downloadNext()
    }

    override fun onOperationDetailsClosed() {
        // Disposing stops a pending details result from being posted after the dialog has closed;
        // it does nothing if no load was started.
        operationDetailsLoadingDisposable?.dispose()
    }

    override fun showOperationDetails(operation: Operation) {
        // Operations without a type get no dialog at all, not even the loading state.
        if (operation.operationType == null) {
            return
        }
        val isBet = profileType == ProfileType.BETS
        val detailsBuilder = DetailsBuilder(currencyFormatter, dateFormatFactory, operation, isBet)
        // The loading state is posted before the request starts, so the dialog opens at once and
        // is later replaced by the result.
        showDetailsDialogEvent.postValue(detailsBuilder.buildLoadingDetailVO())
        loadDetails(detailsBuilder, operation)
    }

    private fun loadDetails(detailsBuilder: DetailsBuilder, operation: Operation) {
        operationDetailsLoadingDisposable = parent
                .downloadDetails(operation)
                .applyUiSchedulers()
                .subscribe(
                        {
                            showDetailsDialogEvent.postValue(detailsBuilder.buildDetailVO(it))
                        },
                        {
                            // A failed request replaces the loading state with an error view
                            // instead of leaving the dialog loading.
                            showDetailsDialogEvent.postValue(detailsBuilder.buildErrorLoadingDetailVO())
                        }
                )
                .addTo(scopesProvider.onClearDisposables)
    }
}
