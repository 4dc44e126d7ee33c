package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.ui.view.activity.BaseActivity
import com.meldalor.utils.react
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Base of the dialogs on a view model that dagger-android injects: the view is made in [createUi]
 * and wired in [setupUi]; [setupObservers] subscribes on every start, and what it subscribes lasts
 * until the next stop.
 *
 * @param VM the view model of the dialog
 */
abstract class BaseDialogFragment<VM : IViewModel> : DialogFragment() {

    val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModel: VM

    protected val typefaceFactory: TypefaceFactory by lazy { TypefaceFactory(requireContext()) }

    /**
     * The activity that holds the dialog; it is one of the app's [BaseActivity].
     */
    val baseActivity: BaseActivity<*>
        get() = requireActivity() as BaseActivity<*>

    protected abstract fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    protected abstract fun setupUi(view: View, savedInstanceState: Bundle?)

    /**
     * Called on every start.
     */
    protected open fun setupObservers() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createUi(inflater, container, savedInstanceState)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidSupportInjection.inject(this)
        setupUi(requireView(), savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setupObservers()
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    protected fun <T : Any> Observable<T>.reactOnUi(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = observeOn(AndroidSchedulers.mainThread()).react(disposables, onNext, onError, onComplete)

    /**
     * The one-callback form the dialogs call with a trailing lambda (the form above would take the
     * lambda as onComplete).
     */
    protected fun <T : Any> Observable<T>.reactOnUi(onNext: (T) -> Unit): Disposable =
        reactOnUi(onNext, null, null)

    /**
     * Subscribed on the io scheduler, observed on the main thread; ends when the dialog stops.
     */
    protected fun <T : Any> Single<T>.reactOnUi(onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)?): Disposable =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).react(disposables, onSuccess, onError)

}
