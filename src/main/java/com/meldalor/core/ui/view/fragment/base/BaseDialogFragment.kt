/*
 * Provides a base dialog fragment that has no title and cannot be cancelled, and whose view model
 * and dialog factory are injected before the subclass sets up its UI. Subclasses build the view in
 * createUi, and setupUi runs only after injection, in onActivityCreated. The Rx helpers pass the
 * shared disposables container to react, and onStop clears that container, so subscriptions made
 * in onStart through setupObservers last until the next stop. When a view is recreated after
 * onDestroyView, the next onStart calls onRestoreFromBackstack.
 */
package com.meldalor.core.ui.view.fragment.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.meldalor.core.ui.dialog.IDialogFactory
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.utils.react
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

abstract class BaseDialogFragment<VM : IViewModel> : DialogFragment() {

    /**
     * This must first be read while a view exists, because viewLifecycleOwner throws otherwise;
     * lazy keeps the provider from that first read.
     */
    protected val scopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
    }

    /**
     * requireActivity throws if the fragment is not attached when this is first read.
     */
    protected val activityScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(requireActivity())
    }

    val disposables = CompositeDisposable()

    @Inject
    protected lateinit var dialogFactory: IDialogFactory

    @Inject
    lateinit var viewModel: VM

    private var menuResId: Int? = null
    // Set once the view is destroyed, so the next start counts as a return from the back stack
    private var restoredFromBackstack = false

    /**
     * The private field is always null, so a menu appears only if a subclass overrides this, and
     * it must return non-null by onCreate.
     */
    protected open fun getMenuResId() = menuResId

    @Deprecated("Subscribe in lifecycle callbacks using lifecycle scope")
    protected open fun setupObservers() {}
    protected abstract fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    protected abstract fun setupUi(view: View, savedInstanceState: Bundle?)

    protected val typefaceFactory: TypefaceFactory by lazy { TypefaceFactory(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, 0)
        super.onCreate(savedInstanceState)
        // Ensures a freshly created instance is not reported as a back-stack return.
        restoredFromBackstack = false
        setHasOptionsMenu(getMenuResId() != null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
        = createUi(inflater, container, savedInstanceState)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and touches outside the dialog no longer dismiss it.
        isCancelable = false
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection happens here, so viewModel and dialogFactory are not yet initialized in
        // onCreate, onCreateView or createUi.
        AndroidSupportInjection.inject(this)
        // The view is non-null here because onCreateView returns the non-null result of createUi.
        setupUi(view!!, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        getMenuResId()?.let {
            // Clears any existing items so that the menu shows only this fragment's resource.
            menu.clear()
            inflater.inflate(it, menu)
        }
    }

    override fun onStart() {
        super.onStart()
        // onCreate is not called again on a back-stack return, so the flag set in onDestroyView
        // survives until this point.
        if (restoredFromBackstack) onRestoreFromBackstack()
        setupObservers()
    }

    override fun onStop() {
        // clear disposes the current subscriptions but keeps the container reusable for the next
        // onStart.
        disposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        restoredFromBackstack = true
    }

    /**
     * No scheduler change is made, so callbacks run on whichever thread emits.
     */
    protected fun <T> Observable<T>.react(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = this.react(disposables, onNext, onError, onComplete)

    /**
     * Only delivery moves to the main thread, and upstream work stays on its original thread.
     */
    protected fun <T> Observable<T>.reactOnUi(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = this.observeOn(AndroidSchedulers.mainThread()).react(disposables, onNext, onError, onComplete)

    /**
     * Unlike the Observable variants, this one also subscribes on the io scheduler.
     */
    protected fun <T> Single<T>.reactOnUi(
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)?
    ): Disposable = this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).react(
        disposables,
        onSuccess,
        onError
    )

    protected fun <T> Observable<T>.reactOnUi(consumer: Consumer<T>): Disposable {
        return this.observeOn(AndroidSchedulers.mainThread()).react(disposables, consumer)
    }

    protected fun <T> Observable<T>.reactOnUi(
        consumer: Consumer<T>,
        errorConsumer: Consumer<Throwable>,
        onComplete: () -> Unit
    ): Disposable {
        return this.observeOn(AndroidSchedulers.mainThread()).react(disposables, consumer, errorConsumer, onComplete)
    }

    /**
     * Both the work and the callbacks run on io threads, so callbacks must not touch views.
     */
    protected fun <T> Observable<T>.runAsync(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).react(disposables, onNext, onError, onComplete)

    protected open fun onRestoreFromBackstack() {}

}
