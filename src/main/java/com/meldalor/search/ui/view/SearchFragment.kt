/*
 * Builds a search screen: a custom toolbar holding a text field, a progress spinner and a clear
 * button, above an Epoxy list of results. Each text edit is sent to the view model as a search,
 * and the view model answers through two LiveData streams. `searchHeaderState` toggles the spinner
 * and clear button, and `items` rebuilds the list. Row clicks come back through the internal
 * handlers, which search again, toggle a tournament or open an event screen. `setupUi` uses
 * `loadingWidget`, `cleanButton` and `toolbar`, which are set only in `createToolbar`, so the
 * toolbar must be built before `setupUi` runs.
 */
package com.meldalor.search.ui.view

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmedor.fancyprogressbar.FancyProgressBar
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.getToolbarHeight
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setSelectableActionBarItemBackground
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptySearchVO
import com.meldalor.core.ui.holder.EmptySearchWidget_
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.core.util.extensions.setTextColor
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.search.ui.data.SearchPayload
import com.meldalor.search.ui.holder.EventVO
import com.meldalor.search.ui.holder.EventWidget_
import com.meldalor.search.ui.holder.GeneralMessageVO
import com.meldalor.search.ui.holder.GeneralMessageWidget_
import com.meldalor.search.ui.holder.PlainHeaderVO
import com.meldalor.search.ui.holder.PlainHeaderWidget_
import com.meldalor.search.ui.holder.RecentQueryVO
import com.meldalor.search.ui.holder.RecentQueryWidget_
import com.meldalor.search.ui.holder.TournamentVO
import com.meldalor.search.ui.holder.TournamentWidget_
import com.meldalor.search.ui.viewmodel.ISearchViewModel
import com.meldalor.search.ui.vo.SearchHeaderState
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputEditText
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import javax.inject.Inject

class SearchFragment : BaseFragment<ISearchViewModel>() {

	private lateinit var toolbar: Toolbar
	private lateinit var searchWidget: EpoxyRecyclerView
	private lateinit var loadingWidget: FancyProgressBar
	private lateinit var cleanButton: AppCompatImageView

	/**
	 * Cleared at the end of the first `createToolbar`, so any later rebuild of the toolbar skips
	 * the posted keyboard request.
	 */
	private var shouldKeyboardBeRequested = true

	private lateinit var editText: TextInputEditText
	private lateinit var textWatcher: TextWatcher


	@Inject
	lateinit var clock: IClock

	/**
	 * Computed on first access by a closure built from this fragment. `instantiate` stores the
	 * payload in the arguments under the key "payload".
	 */
	val payload: SearchPayload by lazy(SearchFragmentSpecialInlinedGetPayloadClosure(this))

	companion object {

		fun instantiate(payload: SearchPayload): SearchFragment {
			return SearchFragment().apply {
				arguments = Bundle().apply {
					putParcelable("payload", payload)
				}
			}
		}
	}

	override fun toolbarParams() = ToolbarParams(title = "")

	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		val ui = inflater.inflate(R.layout.f_search, container, false)

		searchWidget = ui.findViewById(R.id.recycler_view)
		// Predictive item animations are turned off for this vertical list.
		searchWidget.layoutManager = object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
			override fun supportsPredictiveItemAnimations(): Boolean = false
		}
		searchWidget.setHasFixedSize(true)
		// Every scroll state change hides the keyboard, whether a drag is starting or scrolling
		// has settled.
		searchWidget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				KeyboardHelper.hideKeyboard(requireActivity())
			}
		})

		// Only rows backed by a `ProblemStateEpoxyModel` get a 48dp top inset. A holder that is
		// not an `EpoxyViewHolder` casts to null and is left untouched, as are all other models.
		searchWidget.addItemDecoration(object : InsetItemDecoration() {
			override fun inset(
				viewHolder: RecyclerView.ViewHolder,
				rect: Rect,
				firstItem: Boolean,
				lastItem: Boolean,
				adapterPosition: Int
			) {
				val holder: EpoxyViewHolder? = viewHolder as? EpoxyViewHolder
				when (holder?.model) {
					is ProblemStateEpoxyModel -> rect.top = requireContext().dip(48)
				}
			}
		})

		return ui
	}

	override fun setupUi(view: View, savedInstanceState: Bundle?) {

		// The checks before each visibility write skip setting a value the view already has. For
		// example, a state with `isLoading` true and `cleanable` false shows the spinner and hides
		// the clear button.
		viewModel.searchHeaderState.observe(viewLifecycleOwner, Observer<SearchHeaderState> {
			if (it.isLoading) {
				if (!loadingWidget.isVisible) {
					loadingWidget.visibility = View.VISIBLE
				}
			} else {
				if (!loadingWidget.isGone) {
					loadingWidget.visibility = View.GONE
				}
			}

			if (it.cleanable) {
				if (!cleanButton.isVisible) {
					cleanButton.visibility = View.VISIBLE
				}
			} else {
				if (!cleanButton.isGone) {
					cleanButton.visibility = View.GONE
				}
			}

			// The enlarged touch area of the clear button is set again on each header state, after
			// its visibility may have changed.
			cleanButton.increaseHitRect(view.dip(12), toolbar)
		})

		viewModel.items.observe(viewLifecycleOwner, Observer(::renderItems))
	}

	/**
	 * `withModels` rebuilds the whole model list on each emission, in the order of `items`.
	 * Loading and problem rows use fixed ids, while every other row takes the id of its view
	 * object. Any item type not listed in the `when` adds no row.
	 */
	private fun renderItems(items: List<IViewObject>) {

		searchWidget.withModels {

			items.forEach { item ->

				when (item) {
					is LoadingVO -> LoadingEpoxyModel_().id("LoadingVO").addTo(this)
					is ProblemStateVO -> ProblemStateEpoxyModel_().id("ProblemStateVO")
							.viewObject(item).onRetryCallback(SearchFragmentRenderItemsClosure1x1x1(this@SearchFragment))
							.addTo(this)
					is DividerVO -> DividerWidget_().id(item.id).acceptState(item).addTo(this)
					is EmptySearchVO -> EmptySearchWidget_().id(item.id).viewObject(item).addTo(this)
					is GeneralMessageVO -> GeneralMessageWidget_().id(item.id).viewObject(item).addTo(this)
					is PlainHeaderVO -> PlainHeaderWidget_().id(item.id).viewObject(item).addTo(this)
					is RecentQueryVO -> RecentQueryWidget_().id(item.id).viewObject(item)
							.onClickListener(SearchFragmentRenderItemsClosure1x1x2(this@SearchFragment)).addTo(this)
					is TournamentVO -> TournamentWidget_().id(item.id)
							.onClickListener(SearchFragmentRenderItemsClosure1x1x3(this@SearchFragment))
							.viewObject(item).addTo(this)
					is EventVO -> EventWidget_().id(item.id).clock(clock)
							.onClickListener(SearchFragmentRenderItemsClosure1x1x4(this@SearchFragment))
							.viewObject(item).addTo(this)
				}
			}
		}
	}

	/**
	 * Repeats the search with the text now in the field, using "" when the text is null, and marks
	 * it as not selected.
	 */
	internal fun onRetryClickListener() {
		viewModel.search(editText.text?.toString() ?: "", isSelected = false)
	}

	internal fun onTournamentClickListener(tournament: TournamentVO) {
		viewModel.toggleTournament(tournament.tournamentId)
	}

	internal fun onEventClickListener(event: EventVO) {
		router.openScreen(EventPayload(event.eventId, prefetchInfo = event.prefetchInfo))
	}

	/**
	 * The watcher is detached while the text is replaced, so `setText` does not also start an
	 * unselected search. For the query "abc", the cursor lands at 3, the end of the text. Then one
	 * search runs with `isSelected = true`.
	 */
	internal fun onRecentQueryClickListener(query: String) {
		editText.removeTextChangedListener(textWatcher)
		editText.setText(query)
		editText.setSelection(query.length)
		editText.addTextChangedListener(textWatcher)

		viewModel.search(query, isSelected = true)
	}

	/**
	 * The non-null assertion throws if the base class returns no toolbar. The row is as tall as
	 * the toolbar height, or 56dp when that height is null.
	 */
	override fun createToolbar(toolbarParams: ToolbarParams): Toolbar {

		toolbar = super.createToolbar(toolbarParams)!!

		val customToolbarWidget = with(requireContext()) {

			LinearLayout(this).apply {
				orientation = LinearLayout.HORIZONTAL

				layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						context.getToolbarHeight() ?: dip(56))
				gravity = Gravity.CENTER_VERTICAL

				editText = TextInputEditText(ContextThemeWrapper(context,
						R.style.Widget_Meldalor_TextInputEditText_Outlined_Medium_Toolbar)).apply {
					TextViewCompat.setTextAppearance(this,
							R.style.Widget_Meldalor_TextInputEditText_Outlined_Medium_Toolbar)
					setHintTextColor(ColorVO.Attribute(R.attr.color_500).get(context))

					// Zero width with weight 1 makes the field take all the width left after the
					// spinner and the clear button.
					layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
						weight = 1f
					}

					background = null

					textSize = 20f

					hint = context.getString(R.string.search_placeholder)
					isFocusableInTouchMode = true
					isFocusable = true
					isSingleLine = true

					// The saved search text is restored before the watcher is attached, so
					// restoring it does not start a search. The cursor is placed at its end.
					setText(viewModel.currentSearchText)
					setSelection(viewModel.currentSearchText.length)

					textWatcher = object : TextWatcher {

						override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

						override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
													   after: Int) {
						}

						// Every edit sends the full current text as an unselected search,
						// including a cleared field, which sends an empty string.
						override fun afterTextChanged(s: Editable) {
							viewModel.search(s.toString(), isSelected = false)
						}
					}

					addTextChangedListener(textWatcher)

					// Show the keyboard only when the toolbar is built for the first time
					if (shouldKeyboardBeRequested) {
						post(SearchFragmentCreateToolbarLinearLayoutClosure1x1x3(this))
					}

					setTextColor(ColorVO.Attribute(R.attr.color_toolbar_primary))
				}.also { editText = it }

				addView(editText)


				loadingWidget = FancyProgressBar(context).apply {

					// A 16dp square placed 8dp after the text field. Its visibility is driven
					// later by `searchHeaderState`.
					layoutParams = LinearLayout.LayoutParams(dip(16), dip(16)).apply {
						setMargins(dip(8), topMargin, rightMargin, bottomMargin)
					}

					setColor(ColorVO.Attribute(R.attr.color_500).get(context))
				}
				addView(loadingWidget)


				cleanButton = AppCompatImageView(context).apply {

					layoutParams = ViewGroup.MarginLayoutParams(dip(16), dip(16)).apply {
						setMargins(dip(16), topMargin, rightMargin, bottomMargin)
					}

					setImageResource(R.drawable.ic_remove_rounded)

					ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(
							ColorVO.Attribute(R.attr.color_500).get(context)))

					setSelectableActionBarItemBackground()

					// Clearing the editable triggers the text watcher, which then searches with an
					// empty string.
					setOnClickListener {
						editText.editableText.clear()
					}
				}.also { cleanButton = it }

				addView(cleanButton)
				// Enlarges the tap area by 12dp, measured against the toolbar, before any header
				// state arrives.
				cleanButton.increaseHitRect(dip(12), toolbar)
			}
		}

		toolbar.addView(customToolbarWidget)

		shouldKeyboardBeRequested = false

		return toolbar
	}
}
