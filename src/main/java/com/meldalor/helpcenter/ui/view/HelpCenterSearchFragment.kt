/*
 * Runs a help-center search screen whose toolbar is replaced by a row with a text field, a small
 * progress bar and a clear button. Each edit to the field is sent to the view model's search, and
 * the view model's LiveData streams then drive the header widgets, the result list and navigation
 * to posts. The lateinit views and the text watcher are assigned in createToolbar, so the
 * observers in setupUi and the recent-query handler depend on it having run first. Clicks in the
 * result list come back through handleUiEvent, which either opens another help-center screen or
 * repeats the search.
 */
package com.meldalor.helpcenter.ui.view

import android.content.res.ColorStateList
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welmedor.fancyprogressbar.FancyProgressBar
import com.meldalor.R
import com.meldalor.android.extension.getToolbarHeight
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setSelectableActionBarItemBackground
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.util.extensions.setTextColor
import com.meldalor.data.controller.contract.IClock
import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.view.util.HelpCenterContainerViewUtil
import com.meldalor.helpcenter.ui.view.util.HelpCenterViewUtil
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterSearchViewModel
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class HelpCenterSearchFragment :
	BaseFragment<IHelpCenterSearchViewModel>() {

	/**
	 * Resolved lazily on first access, so it needs the arguments that instantiate puts under the
	 * "payload" key.
	 */
	val payload: HelpCenterSearchPayload by lazy(HelpCenterSearchFragmentSpecialInlinedGetPayloadClosure(this))

	private lateinit var textWatcher: TextWatcher

	@Inject
	lateinit var clock: IClock

	/**
	 * True only until the first createToolbar call finishes, so the closure posted from the text
	 * field is queued at most once per fragment instance.
	 */
	private var shouldKeyboardBeRequested = true
	internal lateinit var toolbar: Toolbar
	internal lateinit var loadingWidget: FancyProgressBar
	internal lateinit var cleanButton: AppCompatImageView
	internal lateinit var editText: TextInputEditText
	private lateinit var searchResultsRcv: EpoxyRecyclerView
	/**
	 * Returned by setupRecyclerView and passed to populateCategories on every render of the
	 * results.
	 */
	private lateinit var contentRcvScrollPosition: LiveData<Int>

	/**
	 * The title is empty because createToolbar adds its own search row to the toolbar.
	 */
	override fun toolbarParams(): ToolbarParams = ToolbarParams("")

	override fun createUi(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val v = inflater.inflate(R.layout.f_help_center_search, container, false)

		searchResultsRcv = v.findViewById(R.id.recycler_view)
		// Any scroll state change, including the start of a drag, hides the keyboard.
		searchResultsRcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				KeyboardHelper.hideKeyboard(requireActivity())
			}
		})
		contentRcvScrollPosition = HelpCenterViewUtil.setupRecyclerView(searchResultsRcv)

		return v
	}

	@Suppress("DEPRECATION")
	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		// Visibility is written only when it differs from the target. For example, isLoading true
		// with the widget already visible changes nothing. The clear button's hit rect is widened
		// again after each update.
		viewModel.searchHeaderState.observe(viewLifecycleOwner, Observer { it.apply {
			if (isLoading) {
				if (!loadingWidget.isVisible) {
					loadingWidget.visibility = View.VISIBLE
				}
			} else if (!loadingWidget.isGone) {
				loadingWidget.visibility = View.GONE
			}

			if (cleanable) {
				if (!cleanButton.isVisible) {
					cleanButton.visibility = View.VISIBLE
				}
			} else if (!cleanButton.isGone) {
				cleanButton.visibility = View.GONE
			}

			cleanButton.increaseHitRect(view.dip(12), toolbar)
		} })

		// Null emissions are skipped, both here and for openPostPayload.
		viewModel.items.observe(viewLifecycleOwner, HelpCenterSearchFragmentSamAndroidxLifecycleObserverClosure0({ items: List<IViewObject>? -> items?.let(::renderItems) }))

		viewModel.openPostPayload.observe(viewLifecycleOwner, HelpCenterSearchFragmentSamAndroidxLifecycleObserverClosure0({ payload: BaseScreenPayload? -> payload?.let(::openPost) }))
	}

	private fun renderItems(items: List<IViewObject>) {
		HelpCenterContainerViewUtil.populateCategories(
			searchResultsRcv,
			items,
			{ handleUiEvent(it) },
			contentRcvScrollPosition
		)
	}

	private fun openPost(payload: BaseScreenPayload) {
		router.openScreen(payload)
	}

	/**
	 * Category and post clicks both open a HelpCenterPayload built from the event's route. Reload
	 * repeats the search with the field's current text and the same false flag that typing uses.
	 */
	private fun handleUiEvent(event: HelpCenterUiEvent) {
		when (event) {
			is HelpCenterUiEvent.CategoryClicked -> router.openScreen(HelpCenterPayload(event.routeFromRoot))
			is HelpCenterUiEvent.PostClicked -> {
				router.openScreen(HelpCenterPayload(event.routeFromRoot))
			}
			is HelpCenterUiEvent.Reload -> {
				// A null Editable becomes an empty query.
				val query = editText.text?.toString().orEmpty()
				viewModel.search(query, false)
			}
		}
	}

	/**
	 * The watcher is detached while the text is set. Otherwise setText would fire afterTextChanged
	 * and run search(query, false) in addition to the search(query, true) below. The cursor then
	 * goes to the end, so "wifi" gives selection 4.
	 */
	private fun onRecentQueryClickListener(query: String) {
		//remove listeners
		editText.removeTextChangedListener(textWatcher)
		//set text
		editText.setText(query)
		editText.setSelection(query.length)
		//re-add listeners
		editText.addTextChangedListener(textWatcher)
		//perform request
		viewModel.search(query, true)
	}

	override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
		// Throws if the base class returns no toolbar.
		toolbar = super.createToolbar(toolbarParams)!!

		LinearLayout(requireContext()).apply {
			orientation = LinearLayout.HORIZONTAL

			// The row falls back to 56dp in height when the context reports no toolbar height.
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				context.getToolbarHeight() ?: dip(56)
			)
			gravity = Gravity.CENTER_VERTICAL

			TextInputEditText(ContextThemeWrapper(context, R.style.Widget_Meldalor_TextInputEditText_Outlined_Medium_Toolbar)).apply {
				TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_TextInputEditText_Outlined_Medium_Toolbar)
				setHintTextColor(ColorVO.Attribute(R.attr.color_500).get(context))
				// A zero width with weight 1 makes the field take whatever space the 16dp progress
				// bar and 16dp clear button, with their margins, leave over.
				layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply { weight = 1F }
				background = null
				textSize = 20F
				hint = context.getString(R.string.search_placeholder)
				isFocusableInTouchMode = true
				isFocusable = true
				isSingleLine = true

				// The text is restored before the watcher is attached, so restoring it starts no
				// search.
				setText(viewModel.getCurrentSearchText())
				setSelection(viewModel.getCurrentSearchText().length)

				textWatcher = object : TextWatcher {
					override fun afterTextChanged(s: Editable) {
						// Every change, including a clear from the button, searches with the false
						// flag.
						viewModel.search(s.toString(), false)
					}

					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
					}

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					}

				}
				addTextChangedListener(textWatcher)

				if (shouldKeyboardBeRequested) {
					// Posted so that it runs after the current layout pass, and only on the first
					// toolbar build.
					post(HelpCenterSearchFragmentCreateToolbarLinearLayoutClosure1x1x3(this))
				}

				setTextColor(ColorVO.Attribute(R.attr.color_toolbar_primary))

				editText = this
			}.run(::addView)

			FancyProgressBar(context).apply {
				layoutParams = LinearLayout.LayoutParams(
					dip(16),
					dip(16)
				).apply { setMargins(dip(8), topMargin, rightMargin, bottomMargin) }

				setColor(ColorVO.Attribute(R.attr.color_500).get(context))

				loadingWidget = this
			}.run(::addView)

			AppCompatImageView(context).apply {
				layoutParams = ViewGroup.MarginLayoutParams(
					dip(16),
					dip(16)
				).apply { setMargins(dip(16), topMargin, rightMargin, bottomMargin) }
				setImageResource(R.drawable.ic_remove_rounded)
				ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(
					ColorVO.Attribute(R.attr.color_500).get(context))
				)
				setSelectableActionBarItemBackground()
				setOnClickListener {
					// Clearing the field fires the watcher, which searches with an empty string.
					editText.editableText.clear()
				}

				cleanButton = this
			}.run(::addView)

			// Extends the button's touch area by 12dp, measured against the toolbar. The header
			// observer applies this again.
			cleanButton.increaseHitRect(dip(12), toolbar)
		}.run(toolbar::addView)

		shouldKeyboardBeRequested = false

		return toolbar
	}

	companion object {
		/**
		 * The payload is stored under "payload", the key that the lazy payload property depends
		 * on.
		 */
		fun instantiate(payload: HelpCenterSearchPayload) = HelpCenterSearchFragment()
			.apply { arguments = Bundle().apply { putParcelable("payload", payload) } }
	}
}
