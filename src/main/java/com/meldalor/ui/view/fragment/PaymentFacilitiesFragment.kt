/*
 * Shows the deposit payment facilities in a stateful list and the payment form for the selected
 * facility in a child container. createUi inflates the layout and assigns rcvContainer, which
 * setupUi and setupObservers then depend on. setupUi attaches the adapter, marks the navigator
 * item, wires the verification notice callbacks and starts the first load. From then on, facility
 * resources flow from the view model into rcvContainer, adapter picks go back to the view model,
 * and each new selection shows its form and scrolls the list to it.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.dto.Restriction
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.PaymentFacilityItemVO
import com.meldalor.sdk.form.model.Form
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.PaymentFacilitiesAdapter
import com.meldalor.ui.view.adapter.decor.DipSpacer
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.contract.IPaymentFacilitiesView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.VerificationNoticeView
import com.meldalor.ui.viewmodel.contract.IPaymentFacilitiesViewModel
import com.meldalor.utils.argOrThrow
import com.meldalor.utils.findFragmentById
import com.meldalor.utils.replaceFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.f_payment_facilities.view.*

import org.jetbrains.anko.dip

class PaymentFacilitiesFragment : BaseVerificationFragment<IPaymentFacilitiesViewModel>(), INavigatorView.Child, IPaymentFacilitiesView {

	companion object {
		private const val FROM_KEY = "from"
		/**
		 * The entry point stores from under FROM_KEY, and the from delegate reads it back under
		 * the same key.
		 */
		fun instantiate(from: PaymentFormFragment.Companion.From): PaymentFacilitiesFragment = PaymentFacilitiesFragment().apply {
			arguments = Bundle().apply {
				putSerializable(FROM_KEY, from)
			}
		}
	}

	@Inject
	lateinit var adapter: PaymentFacilitiesAdapter

	/**
	 * Assigned only in createUi, so any access before the view is created throws.
	 */
	internal lateinit var rcvContainer: RecyclerViewStatefulContainer<ArrayList<PaymentFacilityItemVO>>

	/**
	 * Passed on to every payment form that showForm opens.
	 */
	private val from: PaymentFormFragment.Companion.From by argOrThrow<PaymentFormFragment.Companion.From>(FROM_KEY)

	override fun toolbarParams(): ToolbarParams? = ToolbarParams(
			title = getString(R.string.section_deposit)
	)

	// Only deposit restrictions apply here; assigned values are ignored.
	override var rescrictionsFilter: (Restriction) -> Boolean
		get() = { it is Restriction.Deposit }
		set(value) = Unit

	/**
	 * Uses view!!, so it throws if read while the fragment has no view.
	 */
	override val verificationStateView: VerificationNoticeView
		get() = view!!.f_payment_verification

	/**
	 * Resolved on each read: it throws NullPointerException without a host activity and
	 * ClassCastException if the host does not implement INavigatorView.
	 */
	override val navigatorView: INavigatorView
		get() {
			val host = baseActivity
					?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
			return host as? INavigatorView
					?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${host.javaClass.canonicalName}")
		}

	override val isAccessedForAnonymousUser: Boolean = false

	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.f_payment_facilities, container, false).also {
			rcvContainer = it.findViewById<RecyclerViewStatefulContainer<ArrayList<PaymentFacilityItemVO>>>(R.id.f_payment_operators_list)
			rcvContainer.apply {
				// The adapter gets each successful list with diff = null; an empty list is
				// reported as the empty state, and retry reloads from the view model.
				onSuccess = { adapter.update(it, diff = null) }
				empty = { it.isEmpty() }
				onRetry = { viewModel.loadFacilities() }
				// Applies 8 dip spacing for both spacer arguments; it needs an attached activity
				// because of activity!!.
				recyclerView.addItemDecoration(DipSpacer(activity!!.dip(8), activity!!.dip(8)))
			}
		}
	}

	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		super.setupUi(view, savedInstanceState)
		rcvContainer.recyclerView.apply {
			adapter = this@PaymentFacilitiesFragment.adapter
		}
		navigatorView.item = NavigatorItemVO(INavigatorView.Item.PAYMENT_FACILITIES)
		verificationStateView.apply {
			continueProcess = PaymentFacilitiesFragmentSetupUiInlinedApplyLambda1(this, this@PaymentFacilitiesFragment)
			cancelProcess = { processInfo ->
				viewModel.cancelProcess(processInfo)
			}
		}
		// The load starts only after the adapter and callbacks are wired, so its result has
		// somewhere to go.
		viewModel.loadFacilities()
	}

	override fun setupObservers() {
		super.setupObservers()

		// Each variant is rebuilt with the same fields, and Success data is copied into an
		// ArrayList to match the container's type.
		viewModel.facilities.map {
			when (it) {
				is Resource.Success -> Resource.Success(ArrayList(it.data), it.source)
				is Resource.Loading -> Resource.Loading()
				is Resource.Error -> Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
				is Resource.Failure -> Resource.Failure(it.throwable)
			}
		}.reactOnUi {
			rcvContainer.resource = it
		}
		// distinctUntilChanged keeps a repeated identical selection from reopening the form or
		// scrolling again.
		viewModel.selectedFacility.distinctUntilChanged().reactOnUi {
			showForm(it)
			rcvContainer.recyclerView.smoothScrollToPosition(adapter.selectedItemPosition())
		}
		viewModel.stateEvents.distinctUntilChanged().reactOnUi(PaymentFacilitiesFragmentSetupObserversClosure4(this))
		// Only FacilityPicked events are forwarded, and any other adapter event is dropped.
		adapter.events.reactOnUi {
			(it as? PaymentFacilitiesAdapter.UIEvent.FacilityPicked)?.let {
				viewModel.facilityPicked(it.facilityVO)
			}
		}
	}

	// Replaces the child form only when the facility or the form differs from the shown one.
	override fun showForm(facility: PaymentFacilityItemVO, form: Form?) {
		// If the container is empty or holds a fragment that is not IPaymentFacilitiesView.Child,
		// the cast gives null and the elvis forces a replace. If the child already shows the same
		// facility and an equal form, it is kept.
		val childFragment = findFragmentById(view!!.f_payment_form_container.id)
		if ((childFragment as? IPaymentFacilitiesView.Child)?.let { facility != it.facility || form != it.form }
			  ?: true) {
			replaceFragment(view!!.f_payment_form_container.id, Router.paymentForm(facility, form, from))
		}
	}

}
