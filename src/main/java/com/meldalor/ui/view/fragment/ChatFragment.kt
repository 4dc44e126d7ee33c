/*
 * Shows a chat screen: a stateful list of messages fed by the view model, a message field with a
 * send icon, and a toolbar item that opens support. createUi builds the list container and its
 * callbacks, setupUi attaches the adapter, and setupObservers starts the chat session and wires Rx
 * streams for authorization, typing, sending, chat availability and chat events. A local timeout
 * broadcast switches the list to a failure state. onStart and onDestroy switch the navigator's
 * chat inactive mode off and on.
 */
package com.meldalor.ui.view.fragment

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ChatVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.service.ChatTimeoutReceiver
import com.meldalor.service.zendeskchat.ChatExceptions
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.ChatAdapter
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.IChatViewModel
import com.meldalor.utils.KeyboardHelper
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.ArrayList
import javax.inject.Inject

class ChatFragment : BaseFragment<IChatViewModel>(), INavigatorView.Child {

    companion object {

        fun instantiate() = ChatFragment()
    }

    override fun toolbarParams(): ToolbarParams? = ToolbarParams(
        getString(R.string.section_chat),
        menuId = R.menu.m_chat
    )

    @Inject
    lateinit var adapter: ChatAdapter

    /**
     * Assigned in createUi, so the timeout callback and the chat event observer must not run
     * before the UI is created.
     */
    private lateinit var rcvContainer: RecyclerViewStatefulContainer<ArrayList<ChatVO>>
    private var supportMenuItem: MenuItem? = null
    /**
     * These getters look the view up on every access, and view!! throws when the fragment has no
     * view, so use them only while the view exists.
     */
    private val messageContainer: ViewGroup
        get() = view!!.findViewById<LinearLayout>(R.id.f_chat_footer_container)
    private val messageEt: EditText
        get() = view!!.findViewById(R.id.f_chat_message_et)
    private val sendMessageIcon: ImageView
        get() = view!!.findViewById(R.id.f_chat_send_icon)

    /**
     * Registered in onStart and unregistered in onStop, so a timeout broadcast only reaches
     * rcvContainer while the fragment is started.
     */
    private val chatTimeoutReceiver =
        ChatTimeoutReceiver(object : ChatTimeoutReceiver.Callback {
            override fun onTimeOut() {
                rcvContainer.resource = Resource.Failure(ChatExceptions.TimeoutException())
            }

        })

    /**
     * The host activity must implement INavigatorView. With no activity this throws
     * NullPointerException, and otherwise it throws ClassCastException naming the actual activity
     * class.
     */
    override val navigatorView: INavigatorView get() {
        val activity = baseActivity
            ?: throw NullPointerException(
                "\"${INavigatorView::class.java.canonicalName} expected but was \"null\""
            )
        return activity as? INavigatorView
            ?: throw ClassCastException(
                "${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}"
            )
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_chat, null)
        val messagesContainer = view.findViewById<RecyclerViewStatefulContainer<ArrayList<ChatVO>>>(
            R.id.f_chat_messages
        )
        // Replaces the adapter contents with no diff, then scrolls to the last index after 100 ms.
        // With five messages it scrolls to position 4.
        messagesContainer.onSuccess = { messages ->
            adapter.update(messages, diff = null)
            // Scroll to the newest message after the list has been updated
            messagesContainer.recyclerView.postDelayed({
                messagesContainer.recyclerView.smoothScrollToPosition(messages.size - 1)
            }, 100)
        }
        // The container's retry action restarts the chat session, for example after the timeout
        // failure.
        messagesContainer.onRetry = {
            startChatSession()
        }
        // The container treats an empty message list as its empty state rather than as content.
        messagesContainer.isEmpty = { it.isEmpty() }

        // stackFromEnd keeps messages anchored to the bottom like a chat, and predictive item
        // animations are turned off.
        messagesContainer.recyclerView.layoutManager = object : LinearLayoutManager(
            messagesContainer.context, LinearLayoutManager.VERTICAL, false
        ) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }.also { it.stackFromEnd = true }
        rcvContainer = messagesContainer
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Marks SUPPORT as the current navigator item.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SUPPORT)
        rcvContainer.recyclerView.adapter = adapter
    }

    override fun setupObservers() {
        startChatSession()

        // Only successful session resources count, and distinctUntilChanged emits only when the
        // authorized state flips. The menu item stays null until onCreateOptionsMenu runs, so an
        // earlier emission changes nothing.
        val isAuthorizedObs = userController.sessionInfoVOObservable
            .filter { it is Resource.Success }
            .map { (it as Resource.Success).data is SessionInfoVO.Authorized }
            .distinctUntilChanged()

        isAuthorizedObs.reactOnUi(onText@{ isAuth ->
            supportMenuItem?.isVisible = isAuth
        })

        val messageChangeObs = RxTextView.textChanges(messageEt).map { it.toString() }
        // RxTextView emits the current text on subscribe, so the icon starts disabled for an empty
        // field. Clearing the field after a send also takes this branch, which hides the keyboard.
        messageChangeObs.reactOnUi(onText@{ text ->
            sendMessageIcon.apply {
                if (text.isEmpty()) {
                    isEnabled = false
                    setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.send_inactive)
                    )
                    KeyboardHelper.hideKeyboard(baseActivity)
                } else {
                    isEnabled = true
                    setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.send_active)
                    )
                }
            }
        })

        val sendClickObs = RxView
            .clicks(sendMessageIcon)
            .map { messageEt.text.toString() }
        // Blank text is ignored. After a send the field is cleared, and the text observer then
        // disables the icon.
        sendClickObs.reactOnUi(onText@{
            if (it.isNotEmpty()) {
                viewModel.sendMessage(it)
                messageEt.setText("")
            }
        })

        // Shows or hides the whole message footer depending on whether the view model allows
        // chatting.
        viewModel.chatEnableObservable.reactOnUi(onText@{ enable ->
            if (enable) messageContainer.visible() else messageContainer.gone()
        })

        // Each chat event replaces the list's resource, so success, failure and loading states all
        // come from the view model.
        viewModel.chatEventObservable.reactOnUi(onText@{
            rcvContainer.resource = it
        })
    }

    override fun onStart() {
        super.onStart()
        navigatorView.turnOffChatInactiveMode()
        // Registration is skipped when there is no context, and onStop skips unregistering in the
        // same case.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(chatTimeoutReceiver, IntentFilter("chat.action.TIMEOUT"))
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(chatTimeoutReceiver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the navigator's chat inactive mode that onStart switched off.
        navigatorView.turnOnChatInactiveMode()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem = menu.findItem(R.id.m_support)
        // The initial visibility comes from isSignedIn. Clicks are routed to
        // onOptionsItemSelected.
        menuItem?.run {
            setOnMenuItemClickListener { onOptionsItemSelected(menuItem) }
            isVisible = userController.isSignedIn
        }
        supportMenuItem = menuItem
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.m_support -> {
                navigatorView.showSupport(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing when the fragment is detached from an activity, including when the retry action
     * fires.
     */
    private fun startChatSession() {
        activity?.let {
            viewModel.startChatSession(it)
        }
    }
}
