/*
 * Presents one step of a remote identification flow in which the user picks a messenger, enters a
 * login or phone number, picks a day and a time slot, and submits the choice. createUi inflates
 * the layout, binds the views, selects Skype as the default messenger and attaches the slot
 * adapters. onStart then forwards slot taps to the view model and wires the submit button. Each
 * state from updateState is rendered and then pushed into rxViewState, which the submit-enabling
 * stream and the submit click both read. Because the views are lateinit, createUi must run before
 * onStart and before updateState.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.view.input.FormEditText
import com.meldalor.process.ident.identprocess.remote.ui.adapter.remoteident.BaseSlotSelectAdapter.UIEvent
import com.meldalor.process.ident.identprocess.remote.ui.adapter.remoteident.DaySlotSelectAdapter
import com.meldalor.process.ident.identprocess.remote.ui.adapter.remoteident.TimeSlotSelectAdapter
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSelectTimeSlotViewModel
import com.meldalor.process.ident.identprocess.remote.ui.vo.TimeSlotVO
import com.meldalor.process.ident.identprocess.remote.ui.widget.SlotPicker
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.meldalor.tsupis.remoteident.SelectTimeSlot
import com.meldalor.tsupis.remoteident.SelectTimeSlot.Messenger
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.meldalor.utils.viewClicks
import com.gojuno.koptional.toOptional
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Page fragment typed by its view-model interface and the SelectTimeSlotViewState it renders.
 */
class RemoteIdentSelectTimeSlotFragment :
    BaseRemoteIdentPageFragment<IRemoteIdentSelectTimeSlotViewModel, RemoteIdentViewState.SelectTimeSlotViewState>() {

    companion object {
        fun instantiate(): RemoteIdentSelectTimeSlotFragment {
            return RemoteIdentSelectTimeSlotFragment()
        }
    }

    override val tagIsUsedForAnalytics = true

    /**
     * Filled from each state, with null becoming "". It prefills the login field when WhatsApp or
     * Viber is picked, so it stays empty until the first state arrives.
     */
    private var phoneNumberDefaultText = ""
    /**
     * Keeps the latest rendered state and replays it to new subscribers. Until the first
     * updateState call it has no value, so combineLatest stays silent and a submit click yields
     * nothing.
     */
    private var rxViewState: BehaviorRelay<RemoteIdentViewState.SelectTimeSlotViewState> =
        BehaviorRelay.create()

    /**
     * Holds a single entry, the Skype picker, so no picker view exists for the other messengers.
     */
    private lateinit var messengerToPicker: Map<Messenger, SlotPicker>
    private lateinit var commentContainer: View
    private lateinit var commentTv: TextView
    private lateinit var loginEt: FormEditText
    private lateinit var daySelectRcv: RecyclerView
    private lateinit var daySelectAdapter: DaySlotSelectAdapter
    private lateinit var daySelectEmptyTv: TextView
    private lateinit var timeSelectRcv: RecyclerView
    private lateinit var timeSelectAdapter: TimeSlotSelectAdapter
    private lateinit var cancelBtn: View
    private lateinit var submitBtn: Button

    /**
     * The picker highlighted last, used to ignore clicks on the already picked picker. For a
     * messenger absent from messengerToPicker it becomes null.
     */
    private var lastPickedMessagerPicker: View? = null

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView =
            inflater.inflate(R.layout.f_remote_ident_select_time_slot, container, false)

        messengerToPicker = mapOf(
            Messenger.SKYPE to fragmentView.findViewById<SlotPicker>(R.id.f_remote_ident_select_time_slot_msg_skype)
        )
        commentContainer =
            fragmentView.findViewById(R.id.f_remote_ident_select_time_slot_comment_container)
        commentTv = fragmentView.findViewById(R.id.f_remote_ident_select_time_slot_comment_tv)
        loginEt = fragmentView.findViewById(R.id.f_remote_ident_select_time_slot_login_et)
        daySelectRcv = fragmentView.findViewById(R.id.f_remote_ident_select_time_slot_day_rcv)
        daySelectEmptyTv =
            fragmentView.findViewById(R.id.f_remote_ident_select_time_slot_operators_busy_tv)
        timeSelectRcv = fragmentView.findViewById(R.id.f_remote_ident_select_time_slot_time_rcv)
        cancelBtn = fragmentView.findViewById(R.id.cancel_btn)
        submitBtn = fragmentView.findViewById(R.id.submit_btn)

        // Runs during view creation, so viewModel must already be usable here. It tells the view
        // model that Skype is chosen, sets the login hint and clears the field.
        updatePicker(Messenger.SKYPE)
        cancelBtn.setOnClickListener {
            // The dialog receives the router and a callback built from the view model.
            RedIdentProcessDialogUtils.showCancelProcessDialog(
                router,
                RemoteIdentSelectTimeSlotFragmentCreateUiClosure1x1(viewModel)
            )
        }
        // Runs after messengerToPicker is assigned, because it iterates that map.
        prepareMessengerPickers(messengerToPicker)
        prepareForSlotSelection(daySelectRcv)
        prepareForSlotSelection(timeSelectRcv)

        // The adapters need the context, so they are created here rather than at field
        // initialisation.
        daySelectAdapter = DaySlotSelectAdapter(requireContext())
        daySelectRcv.adapter = daySelectAdapter
        timeSelectAdapter = TimeSlotSelectAdapter(requireContext())
        timeSelectRcv.adapter = timeSelectAdapter

        return fragmentView
    }

    override fun onStart() {
        super.onStart()

        // Both adapter subscriptions are bound to scopeProvider. Only Select events reach the view
        // model, and any other UIEvent is dropped.
        daySelectAdapter.rxUiEvents.subscribeInScope(scopeProvider, {
            when (it) {
                is UIEvent.Select -> {
                    viewModel.selectDaySlot(it.item)
                }
            }
        })
        timeSelectAdapter.rxUiEvents.subscribeInScope(scopeProvider, {
            when (it) {
                is UIEvent.Select -> {
                    viewModel.selectTimeSlot(it.item)
                }
            }
        })

        // Both subscriptions read rxViewState, so they render nothing until a state has been
        // pushed.
        subscribeToFormFilled(submitBtn)
        subscribeToSubmitAttempt(submitBtn)
    }

    /**
     * Each visibility change is guarded so that a view is only touched when its visibility
     * actually differs.
     */
    override fun updateState(state: RemoteIdentViewState.SelectTimeSlotViewState) {
        phoneNumberDefaultText = state.phoneNumber ?: ""
        // Only re-highlights the pickers. Unlike updatePicker, it neither notifies the view model
        // nor touches the login text.
        updateMessenger(state.messenger)

        if (state.daySlots.isNotEmpty()) {
            if (!daySelectRcv.isVisible()) {
                daySelectRcv.visibility = View.VISIBLE
            }
            // Made visible here but hidden again below when no day is selected, so its final
            // visibility follows the selected day.
            if (!timeSelectRcv.isVisible()) {
                timeSelectRcv.visibility = View.VISIBLE
            }
            if (!daySelectEmptyTv.isGone()) {
                daySelectEmptyTv.visibility = View.GONE
            }
            daySelectAdapter.update(state.daySlots)
            // Example: if no day has isSelected, or the selected day's timeSlots is null, the time
            // list is hidden and its adapter keeps its previous items.
            val selected = state.daySlots.firstOrNull { it.isSelected }
            val selectedTimeSlots = selected?.timeSlots
            if (selectedTimeSlots == null) {
                if (!timeSelectRcv.isGone()) {
                    timeSelectRcv.visibility = View.GONE
                }
            } else {
                if (!timeSelectRcv.isVisible()) {
                    timeSelectRcv.visibility = View.VISIBLE
                }
                timeSelectAdapter.update(selectedTimeSlots)
            }
        } else {
            // No day slots at all: both lists are hidden and the empty-state text is shown
            // instead.
            if (!daySelectRcv.isGone()) {
                daySelectRcv.visibility = View.GONE
            }
            if (!timeSelectRcv.isGone()) {
                timeSelectRcv.visibility = View.GONE
            }
            if (!daySelectEmptyTv.isVisible()) {
                daySelectEmptyTv.visibility = View.VISIBLE
            }
        }

        // The text is only set when the comment is non-empty, so a hidden container may still hold
        // the previous comment.
        if (state.selectTimeComment.isNullOrEmpty()) {
            if (!commentContainer.isGone()) {
                commentContainer.visibility = View.GONE
            }
        } else {
            commentTv.text = state.selectTimeComment
            if (!commentContainer.isVisible()) {
                commentContainer.visibility = View.VISIBLE
            }
        }
        // Pushed last, so any subscriber reacting to it sees views that already match this state.
        rxViewState.accept(state)
    }

    private fun prepareMessengerPickers(messengerToPicker: Map<Messenger, SlotPicker>) {
        messengerToPicker.forEach { (messenger, picker) ->
            picker.setOnClickListener {
                if (picker != lastPickedMessagerPicker) {
                    updatePicker(messenger)
                }
            }
        }
    }

    /**
     * Skype: login hint and an empty field. WhatsApp or Viber: phone hint and the field prefilled
     * with phoneNumberDefaultText.
     */
    private fun updatePicker(messenger: Messenger) {
        viewModel.selectMessenger(messenger)
        when (messenger) {
            Messenger.SKYPE -> {
                val langX = R.string.field_messenger_login
                loginEt.setHint(getString(langX))

                loginEt.setText("")
            }
            Messenger.WHATS_APP, Messenger.VIBER -> {
                val langX = R.string.field_phone_number
                loginEt.setHint(getString(langX))

                loginEt.setText(phoneNumberDefaultText)
                // Moves the cursor to the end of the prefilled text, for example to position 4 for
                // a four-character number.
                loginEt.setSelection(loginEt.text.length)
            }
        }

        lastPickedMessagerPicker = messengerToPicker[messenger]
        updateMessenger(messenger)
    }

    /**
     * Sets isHighlighted to true only on the picker mapped to pickedMessenger and to false on
     * every other picker.
     */
    private fun updateMessenger(pickedMessenger: Messenger) {
        messengerToPicker.forEach { (messenger, picker) ->
            picker.isHighlighted = messenger == pickedMessenger
        }
    }

    private fun prepareForSlotSelection(recycler: RecyclerView) {
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_time_slots)
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable)
        }
        recycler.addItemDecoration(divider)
    }

    private fun subscribeToFormFilled(submitBtn: Button) {
        // Emits only after both a text change and a state have arrived. Each login text is mapped
        // to a Boolean, combined with the latest state into a Boolean, and passed with the button
        // to the subscriber on the UI schedulers.
        Observable.combineLatest(
            RxTextView.textChanges(loginEt.inputEt).map(RemoteIdentSelectTimeSlotFragmentSubscribeToFormFilledClosure),
            rxViewState,
            RemoteIdentSelectTimeSlotFragmentSubscribeToFormFilledInlinedCombineLatestClosure<Boolean, RemoteIdentViewState.SelectTimeSlotViewState, Boolean>()
        )
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, RemoteIdentSelectTimeSlotFragmentSubscribeToFormFilledClosure3(submitBtn))
    }

    private fun subscribeToSubmitAttempt(submitBtn: Button) {
        submitBtn.viewClicks(750)
            .map {
                // Reads the payload at click time from the latest state. The result is wrapped in
                // an Optional because RxJava 2 streams cannot emit null, and an empty value
                // submits nothing.
                rxViewState.value
                    ?.readPayload()
                    .toOptional()
            }
            .subscribeInScope(scopeProvider, {
                it.toNullable()?.let(viewModel::submit)
            })
    }

    /**
     * Uses the first selected day and its first selected time slot. A Now slot yields true with no
     * slot id, and a Later slot yields false with its id. Both read the login text from the field
     * at call time.
     */
    private fun RemoteIdentViewState.SelectTimeSlotViewState.readPayload(): SelectTimeSlot? {
        val selectedDaySlot = daySlots.firstOrNull { it.isSelected }
        val selectedTimeSlot = selectedDaySlot?.timeSlots?.firstOrNull { it.isSelected }
        return when (selectedTimeSlot) {
            is TimeSlotVO.Now -> {
                SelectTimeSlot(
                    true,
                    null,
                    messenger,
                    loginEt.text.toString()
                )
            }
            is TimeSlotVO.Later -> {
                SelectTimeSlot(
                    false,
                    selectedTimeSlot.id,
                    messenger,
                    loginEt.text.toString()
                )
            }
            else -> {
                // No day or time is selected, so the click is ignored.
                null
            }
        }
    }
}
