/*
 * Base bottom sheet for MVI screens that acts as the view side of a presenter: events passed to
 * dispatchEvent reach whoever subscribed through events. Once the view exists, it builds the
 * presenter from createPresenter and ties it to the view lifecycle through MviLifecycleObserver.
 * On dismissal, it tells onDismissed whether the user closed the sheet or the code did through
 * dismissAllowingStateLoss. config and sessionId are read from the host activity, which must be a
 * RootActivity or the cast throws.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.apps65.mvi.MviLifecycleObserver
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.internal.PublishSubject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

internal abstract class BaseMviBottomSheetFragment<in Model : Any, Event : Any, V : Any> :
    BottomSheetDialogFragment(),
    MviView<Model, Event> {

    private val eventSubject: PublishSubject<Event> = PublishSubject()
    /**
     * True unless dismissAllowingStateLoss ran since the last onViewCreated, which resets it to
     * true.
     */
    private var dismissedByUser = true

    val config: ZalvovikPaymentSdkContract.Payment.Config
        get() = (requireActivity() as RootActivity).config

    val sessionId: String
        get() = (requireActivity() as RootActivity).sessionId

    override fun onAttach(context: Context) {
        PaymentComponentProvider.getComponentFor(this)
        super.onAttach(context)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed(dismissedByUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(createPresenter(), viewLifecycleOwner)
        dismissedByUser = true
    }

    open fun onDismissed(isDismissedByUser: Boolean) = Unit

    abstract fun createPresenter(): LifecycleViewModel<V>

    fun dispatchEvent(event: Event) {
        eventSubject.onNext(event)
    }

    override fun dismissAllowingStateLoss() {
        dismissedByUser = false
        super.dismissAllowingStateLoss()
    }

    override fun events(observer: Observer<Event>): Disposable = eventSubject.subscribe(observer)
}
