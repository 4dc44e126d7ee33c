/*
 * Shows the in-app message list. createUi inflates the layout and stores the recycler view.
 * setupUi then sets the drawer policy and observes the view model's items, rebuilding the Epoxy
 * models on every emitted list. Each known view object type maps to one widget; the when has no
 * else branch, so any other type is skipped without a row. Link taps inside a message go to
 * handleUrl, and tearing down the view marks all messages read.
 */
package com.meldalor.inappmessaging.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.inappmessaging.ui.data.InAppMessagesPayload
import com.meldalor.inappmessaging.ui.viewmodel.IInAppMessagesViewModel
import com.meldalor.inappmessaging.ui.widget.DateHeaderVO
import com.meldalor.inappmessaging.ui.widget.DateHeaderWidget_
import com.meldalor.inappmessaging.ui.widget.InAppMessageVO
import com.meldalor.inappmessaging.ui.widget.InAppMessageWidget_
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy

class InAppMessagesFragment : BaseFragment<IInAppMessagesViewModel>() {

    private lateinit var messagesRcv: EpoxyRecyclerView

    /**
     * Read lazily from the arguments that instantiate sets. If the fragment was created some other
     * way, the first access throws instead of yielding null.
     */
    val payload: InAppMessagesPayload by lazy {
        arguments
            ?.getParcelable<InAppMessagesPayload>(PAYLOAD_KEY)
            ?: throw UninitializedPropertyAccessException(InAppMessagesPayload::class.java.canonicalName + " missing")
    }

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        StringVO.Resource(R.string.section_inapp_messages)
    )

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.f_inapp_messages, container, false)
        // Assigned here because updateContent reads this lateinit field. If items were delivered
        // before createUi ran, that read would throw.
        messagesRcv = view.findViewById(R.id.messages_rcv)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first. After it, the drawer policy LiveData is given PickNew for the
        // InAppMessages feature; the cast succeeds only if that field is a MutableLiveData at
        // runtime.
        super.setupUi(view, savedInstanceState)

        (drawerMenuItemPolicy as MutableLiveData<DrawerMenuItemPolicy>).value =
            DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.InAppMessages)

        val items: LiveData<List<IViewObject>> = viewModel.items
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A recreated
        // view subscribes again and receives the latest list.
        items.observe(viewLifecycleOwner) { updateContent(it) }
    }

    private fun updateContent(items: List<IViewObject>) {
        // withModels replaces the whole model set on each call, and Epoxy diffs the models by id,
        // so ids must be unique within one list. For example, a message with id 7 becomes
        // "inapp_7" and a header with id 7 becomes "date_7"; the prefixes keep them apart.
        messagesRcv.withModels {
            for (viewObject in items) {
                when (viewObject) {
                    is LoadingVO -> {
                        // The fixed ids "loading", "empty_screen" and "error" allow at most one
                        // row of each kind per list.
                        LoadingEpoxyModel_()
                            .id("loading")
                            .addTo(this)
                    }
                    is DateHeaderVO -> {
                        DateHeaderWidget_()
                            .id("date_${viewObject.id}")
                            .acceptState(viewObject)
                            .addTo(this)
                    }
                    is InAppMessageVO -> {
                        // The listener is a bound reference to this fragment's onUrlClicked, so
                        // taps route through handleUrl.
                        InAppMessageWidget_()
                            .id("inapp_${viewObject.id}")
                            .acceptState(viewObject)
                            .onUrlClickedListener(this@InAppMessagesFragment::onUrlClicked)
                            .addTo(this)
                    }
                    is DividerVO -> {
                        // The divider's id is used without a prefix, so it must not clash with the
                        // other row ids.
                        DividerWidget_()
                            .id(viewObject.id)
                            .acceptState(viewObject)
                            .addTo(this)
                    }
                    is EmptyStateVO -> {
                        EmptyStateEpoxyModel_()
                            .id("empty_screen")
                            .viewObject(viewObject)
                            .addTo(this)
                    }
                    is ProblemStateVO -> {
                        ProblemStateEpoxyModel_()
                            .id("error")
                            .viewObject(viewObject)
                            .onRetryCallback { }
                            .addTo(this)
                    }
                }
            }
        }
    }

    private fun onUrlClicked(url: String) {
        handleUrl(url)
    }

    override fun onDestroyView() {
        // Runs on every view teardown, including when the fragment stays in the back stack.
        // Messages are therefore marked read whenever the list view goes away.
        viewModel.markAllMessagesAsRead()
        super.onDestroyView()
    }

    companion object {
        /**
         * The same key is used by instantiate to write the payload and by the payload property to
         * read it.
         */
        private const val PAYLOAD_KEY: String = "payload"

        fun instantiate(payload: InAppMessagesPayload): InAppMessagesFragment {
            return InAppMessagesFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(PAYLOAD_KEY, payload)
                }
            }
        }
    }
}
