/*
 * Shows one line type's disciplines in a stateful recycler container and routes adapter clicks to
 * the parent pager view model. instantiate packs the line type and filter into the arguments,
 * which lineType and filter read lazily. Data pushed before setupUi stores rcvContainer is dropped
 * by the safe call. Adapter events are handled by two subscriptions: one acts at once on every
 * kind except quote clicks, the other handles quote clicks after a 300 ms debounce.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.adapter.LineDisciplinesAdapter
import com.meldalor.ui.view.adapter.decor.HorizontalDividerDecoration
import com.meldalor.core.ui.view.adapter.decor.StickyHeaderDecoration
import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesListViewModel
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.annotation.AnnotationRetention

class LineDisciplinesListFragment : BaseFragment<ILineDisciplinesListViewModel>(), INavigatorView.Child, IHideableView {
	@Inject protected lateinit var adapter: LineDisciplinesAdapter

	private var rcvContainer: RecyclerViewStatefulContainer<DiffWrapper<LineElementVO<LineDisciplineVO>>>? = null
	/**
	 * Read from the arguments on first access; throws if the "LineType" entry is absent or of
	 * another type, so the fragment needs arguments such as those set by instantiate.
	 */
	val lineType: LineType by lazy {
		arguments?.getSerializable("LineType") as? LineType
			?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
	}
	/**
	 * Same rule for the "Filter" entry; this filter is passed along with a clicked discipline.
	 */
	val filter: LineFilterFactory.Data by lazy {
		arguments?.getSerializable("Filter") as? LineFilterFactory.Data
			?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
	}
	val ids: List<Int>? by lazy { arguments?.getSerializable("Ids") as? List<Int> }

	companion object {
		/**
		 * These keys must match the ones read by lineType and filter.
		 */
		internal fun instantiate(lineType: LineType, filterData: LineFilterFactory.Data) = LineDisciplinesListFragment()
			.apply {
				arguments = Bundle()
					.apply {
						putSerializable("LineType", lineType)
						putSerializable("Filter", filterData)
					}
			}

		@Retention(AnnotationRetention.SOURCE)
		annotation class Source
	}

	/**
	 * Requires the hosting activity to implement INavigatorView; throws NullPointerException when
	 * there is no activity and ClassCastException when it is of another type.
	 */
	override val navigatorView: INavigatorView get() {
		val activity = baseActivity
			?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
		return activity as? INavigatorView
			?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
	}

	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(R.layout.f_line_disciplines, null)

	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		val container: RecyclerViewStatefulContainer<DiffWrapper<LineElementVO<LineDisciplineVO>>> =
			view.findViewById(R.id.a_search_results)
		container.apply {
			// A successful resource carries both the list and a diff result, so the adapter
			// applies incremental changes instead of a full reload.
			onSuccess = { it ->
				adapter.update(it.data, it.diffResult)
			}
			// A successful resource with an empty list is shown as the empty state.
			empty = { it.data.isEmpty() }
			// Retry asks the parent view model to load the data again.
			onRetry = {
				viewModel.parent.loadData()
			}

			recyclerView.apply {
				// Predictive and change animations are off, so diff updates do not cross-fade
				// changed rows.
				layoutManager = object : LinearLayoutManager(activity) {
					override fun supportsPredictiveItemAnimations(): Boolean = false
				}
				itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
				// The same adapter instance both supplies the sticky headers and binds the rows.
				addItemDecoration(StickyHeaderDecoration(this@LineDisciplinesListFragment.adapter))
				addItemDecoration(HorizontalDividerDecoration(baseActivity, R.drawable.divider_line_disciplines))
				this.adapter = this@LineDisciplinesListFragment.adapter
			}
		}
		rcvContainer = container
	}

	@CallSuper
	override fun setupObservers() {
		viewModel.data.reactOnUi { rcvContainer?.setResource(it) }

		// QuoteClicked is deliberately a no-op here; the debounced subscription below handles it.
		adapter.events.react { uiEvent ->
			when (uiEvent) {
				is LineDisciplinesAdapter.UIEvent.DisciplineClicked -> {
					(viewModel.parent as ILineDisciplinesPagerViewModel).proceed(listOf(uiEvent.discipline), filter)
				}
				is LineDisciplinesAdapter.UIEvent.DisciplineSelectionToggled -> viewModel.parent.toggleSelection(uiEvent.discipline)
				is LineDisciplinesAdapter.UIEvent.EventClicked -> viewModel.parent.proceed(uiEvent.event, null, uiEvent.target)
				is LineDisciplinesAdapter.UIEvent.QuoteClicked -> {}
				is LineDisciplinesAdapter.UIEvent.ToggleTopEvents -> viewModel.parent.toggleTopEvents()
			}
		}

		// Debounce emits only after 300 ms with no further adapter event, so a quote click quickly
		// followed by any other event is dropped.
		adapter.events
			.debounce(300, TimeUnit.MILLISECONDS)
			.react {
				if (it is LineDisciplinesAdapter.UIEvent.QuoteClicked) {
					(parentFragment as? LineDisciplinesPagerFragment)?.also { parentFragment ->
						parentFragment.event = it.event.event
						parentFragment.quote = it.quote
					}
					viewModel.parent.performQuoteNavigation(it.event.event, it.quote)
				}
			}
	}

	/**
	 * Visibility changes are forwarded to the container.
	 */
	override fun onShow() {
		rcvContainer?.onShow()
	}

	override fun onHide() {
		rcvContainer?.onHide()
	}
}
