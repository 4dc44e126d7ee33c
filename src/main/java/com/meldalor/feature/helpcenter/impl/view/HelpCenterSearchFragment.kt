/*
 * Help-center search screen whose search field, loading indicator and clear button live in a
 * custom row inside the toolbar. Each text edit is sent to the view model's search, and the
 * fragment observes three LiveData streams from the view model. Header state toggles the loader
 * and clear button, items are rendered into an Epoxy list, and post payloads are opened through
 * the router. Clicks in the list come back through handleUiEvent, which routes to help-center
 * screens, repeats the search or forwards to the footer delegate. The views assigned in
 * createToolbar must exist before the header-state observer fires, because it reads those lateinit
 * fields.
 */
package com.meldalor.feature.helpcenter.impl.view

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getToolbarHeight
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.increaseHitRect
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setSelectableActionBarItemBackground
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent
import com.meldalor.feature.helpcenter.impl.view.util.HelpCenterContainerViewUtil
import com.meldalor.feature.helpcenter.impl.view.util.HelpCenterViewUtil
import com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterSearchViewModel
import com.meldalor.feature.helpcenter.impl.viewmodel.IHelpCenterSearchViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Field
import javax.inject.Inject

@AndroidEntryPoint
class HelpCenterSearchFragment : Hilt_HelpCenterSearchFragment() {

    override val viewModelClass get() = HelpCenterSearchViewModel::class

    /**
     * Read from the fragment arguments that instantiate fills.
     */
    val payload: HelpCenterSearchPayload by getPayload()

    private lateinit var editText: TextInputEditText

    private lateinit var cleanButton: AppCompatImageView

    private lateinit var loadingWidget: FancyProgressBar

    private lateinit var textWatcher: TextWatcher

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Cleared at the end of the first createToolbar call, so the keyboard pops up only the first
     * time this fragment instance builds its toolbar.
     */
    private var shouldKeyboardBeRequested = true

    private lateinit var searchResultsRcv: EpoxyRecyclerView

    private lateinit var toolbar: Toolbar

    private lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Scroll position stream returned by HelpCenterViewUtil.setupRecyclerView and handed to every
     * populateCategories call.
     */
    private lateinit var contentRcvScrollPosition: LiveData<Int>

    companion object {
        fun instantiate(payload: HelpCenterSearchPayload) = HelpCenterSearchFragment().apply {
            arguments = Bundle().apply {
                // Fragment arguments are restored by the framework after recreation, so the
                // payload outlives the fragment instance.
                putParcelable("payload", payload)
            }
        }
    }

    /**
     * The title is empty because createToolbar fills the toolbar with the search row instead.
     */
    override fun toolbarParams(): ToolbarParams = ToolbarParams("")

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ui = inflater.inflate(R.layout.f_help_center_search, container, false)
        searchResultsRcv = ui.findViewById(R.id.recycler_view)
        // Any scroll state change, including the settle to idle after a fling, hides the soft
        // keyboard so it does not cover the results.
        searchResultsRcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                requireActivity().hideKeyboard()
            }
        })
        contentRcvScrollPosition = HelpCenterViewUtil.setupRecyclerView(searchResultsRcv)
        return ui
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Built here rather than in a field initializer because it needs the view model, context
        // and viewLifecycleOwner. The footer branches of handleUiEvent rely on this having run.
        footerViewDelegate = FooterViewDelegate(
            viewModel as IFooterVMDelegate,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )

        (viewModel as IHelpCenterSearchViewModel).searchHeaderState.observe(viewLifecycleOwner) {
            loadingWidget.run {
                // GONE rather than INVISIBLE frees the loader's width, so the weighted edit text
                // grows into it.
                if (it.isLoading) isVisible = true
                else isGone = true
            }
            cleanButton.run {
                if (it.cleanable) isVisible = true
                else isGone = true
            }

            // Run again on every header state, after the button's visibility may have changed,
            // with the same 12dp used in createToolbar.
            cleanButton.increaseHitRect(view.dip(12), toolbar)
        }

        (viewModel as IHelpCenterSearchViewModel).items.observe(viewLifecycleOwner) { items ->
            renderItems(items)
        }

        (viewModel as IHelpCenterSearchViewModel).openPostPayload.observe(viewLifecycleOwner) {
            openPost(it)
        }
    }

    private fun renderItems(items: List<IViewObject>) {
        // The scroll position LiveData goes along with each new item list.
        HelpCenterContainerViewUtil.populateCategories(
            searchResultsRcv,
            items,
            ::handleUiEvent,
            contentRcvScrollPosition
        )
    }

    private fun openPost(payload: BaseScreenPayload) {
        router.openScreen(payload)
    }

    internal fun handleUiEvent(event: HelpCenterUiEvent) {
        // Category and post clicks open the same HelpCenterPayload built from the event's
        // routeFromRoot. Event types not listed are ignored.
        when (event) {
            is HelpCenterUiEvent.CategoryClicked -> {
                router.openScreen(
                    HelpCenterPayload(event.routeFromRoot)
                )
            }
            is HelpCenterUiEvent.PostClicked -> {
                router.openScreen(
                    HelpCenterPayload(event.routeFromRoot)
                )
            }
            is HelpCenterUiEvent.Reload -> {
                (viewModel as IHelpCenterSearchViewModel).apply {
                    // Repeats the search with the text now in the field, using an empty string if
                    // the editable is null.
                    search(editText.text?.toString() ?: "", false)
                }
            }
            is HelpCenterUiEvent.FooterRollClicked -> {
                footerViewDelegate.onFooterRollClick(event.isExpanded)
            }
            is HelpCenterUiEvent.PhoneOrEmailClicked -> {
                footerViewDelegate.onPhoneOrEmailButtonClick(event.url)
            }
            is HelpCenterUiEvent.LinkClicked -> {
                footerViewDelegate.onLinkClickListener(event.url)
            }
            else -> Unit
        }
    }

    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar {
        // The base toolbar's nullable result is asserted non-null, so a null here throws at once.
        toolbar = super.createToolbar(toolbarParams)!!
        requireContext().run {
            val root = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getToolbarHeight() ?: this.dip(56))
                gravity = Gravity.CENTER_VERTICAL
            }
            root.apply {
                TextInputEditText(context).also { editText ->
                    TextViewCompat.setTextAppearance(editText, R.style.Widget_Betting_TextInputEditText_Medium_Toolbar)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        editText.textCursorDrawable =
                                ResourcesCompat.getDrawable(editText.resources, R.drawable.bg_edit_cursor_color_toolbar_primary, editText.context.theme)
                    } else {
                        // Before API 29 the cursor drawable can only be set through the hidden field
                        val field: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                        // The field is not public, so without this the set call would throw
                        // IllegalAccessException.
                        field.isAccessible = true
                        field.set(editText, R.drawable.bg_edit_cursor_color_toolbar_primary)
                    }
                    editText.setHintTextColor(
                        IColorVO.Attribute(R.attr.color_grey_500_100).get(editText.context)
                    )
                    // A width of 0 with weight 1 gives the field all the width left after the
                    // loader and the clear button with their margins.
                    editText.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).also {
                        it.weight = 1f
                    }
                    editText.background = null
                    editText.textSize = 20f
                    editText.hint = editText.context.getString(R.string.search_placeholder)
                    editText.isFocusableInTouchMode = true
                    editText.isFocusable = true
                    editText.isSingleLine = true
                    // Restores the view model's current query when the toolbar is rebuilt. The
                    // watcher is added only afterwards, so this restore does not start a new
                    // search.
                    editText.setText((viewModel as IHelpCenterSearchViewModel).currentSearchText)
                    // Puts the cursor after the last character of the restored text.
                    editText.setSelection((viewModel as IHelpCenterSearchViewModel).currentSearchText.length)
                    textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        // Fires on every edit, so each keystroke or clear starts a search with the
                        // whole current text.
                        override fun afterTextChanged(s: Editable) {
                            (viewModel as IHelpCenterSearchViewModel).search(s.toString(), false)
                        }
                    }
                    editText.addTextChangedListener(textWatcher)
                    if (shouldKeyboardBeRequested) {
                        // Posted so that focus is requested once the view is attached. The
                        // keyboard is shown only if requestFocus returns true.
                        editText.post {
                            if (editText.requestFocus()) {
                                editText.showKeyboard()
                            }
                        }
                    }
                    editText.setTextColor(IColorVO.Attribute(R.attr.color_nav_primary_100))

                    // The lambda parameter shadows the property, so the qualified name is needed
                    // to store the view in the fragment field.
                    this@HelpCenterSearchFragment.editText = editText
                }.also { addView(it) }

                loadingWidget = FancyProgressBar(context).apply {
                    val handler = 16
                    // The loader is a 16dp square, with only its start margin changed to 8dp and
                    // the other margins kept.
                    layoutParams = LinearLayout.LayoutParams(dip(handler), dip(handler)).apply {
                        setMargins(dip(8), topMargin, rightMargin, bottomMargin)
                    }
                    setColor(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
                }.also { addView(it) }

                AppCompatImageView(context).apply {
                    // Uses MarginLayoutParams instead of LinearLayout params. It is 16dp square
                    // with a 16dp start margin.
                    layoutParams = ViewGroup.MarginLayoutParams(dip(16), dip(16)).apply {
                        setMargins(dip(16), topMargin, rightMargin, bottomMargin)
                    }
                    setImageResource(R.drawable.ic_remove_rounded)
                    ImageViewCompat.setImageTintList(
                        this, ColorStateList.valueOf(
                            IColorVO.Attribute(R.attr.color_grey_500_100)
                                .get(context)
                        )
                    )
                    setSelectableActionBarItemBackground()
                    // Clearing the editable triggers the watcher's afterTextChanged, so the view
                    // model is asked to search with an empty string.
                    setOnClickListener { editText.editableText.clear() }
                }.also {
                    cleanButton = it
                    addView(it)
                }
                // First widening of the clear button's touch area, with the toolbar passed in next
                // to the 12dp amount. The header-state observer repeats this call.
                cleanButton.increaseHitRect(dip(12), toolbar)
            }.also { toolbar.addView(it) }
        }
        // Set only after the keyboard request has been posted, so later toolbar rebuilds skip it.
        shouldKeyboardBeRequested = false
        return toolbar
    }
}
