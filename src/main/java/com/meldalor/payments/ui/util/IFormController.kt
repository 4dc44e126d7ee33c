/*
 * Contract for controllers that fill a form widget from a state of type S and subscribe to its
 * item changes in the passed CompositeDisposable.
 */
package com.meldalor.payments.ui.util

import com.meldalor.payments.ui.widget.IFormWidget
import io.reactivex.disposables.CompositeDisposable

internal interface IFormController<in S> {
    fun populate(formWidget: IFormWidget, state: S)
    fun subscribeToItemsChanges(formWidget: IFormWidget, disposables: CompositeDisposable)
}
