/*
 * Base for form-style steps: state tells whether submission is allowed, bundle carries the typed
 * result, and errors can be read all together or for one tag.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IProcessStatableViewModel<T>: IViewModel {
    val state: Observable<State>

    val bundle: Observable<T>

    fun errors(): Iterable<Observable<List<ViewErrorVO>>>

    fun errorsForTag(tag: String): Observable<List<ViewErrorVO>>

    /**
     * Plain classes rather than objects, so each instance is distinct and must be matched with is
     * checks.
     */
    sealed class State {
        class CanSubmit: State()
        class CanNotSubmit: State()
    }
}
