/*
 * Fills a dialog with coupon history details and switches it between loading, data and error
 * layouts. The creator keeps the initial state, a clock and an event callback, and hands them to a
 * new ContentView that applies the state as soon as it is built. getButtons adds one close button
 * tagged BUTTON_TAG. ContentView.bindWith later finds that button by the tag, so updateState can
 * hide it for loading and data and show it on error.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.HistoryCouponDetailsState
import com.solrerix.ui.betsoperationswithdrawal.impl.R
import com.solrerix.ui.betsoperationswithdrawal.impl.databinding.VHistoryCouponDetailsBinding
import com.solrerix.ui.betsoperationswithdrawal.widget.HistoryDetailsHeaderVO
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO

/**
 * Класс, обрабатывающий все состояния для отрисовки деталей купонов из истории
 * Имеет три состояния
 * Лоадер
 * Контент
 * Ошибка
 */
internal class HistoryCouponDetailsCreator(
    private val state: HistoryCouponDetailsState,
    private val clock: IClock,
    private val eventHandler: (CouponHistoryIncomingUiEvent) -> Unit
) : DialogContentHolder.BaseContentCreator<HistoryCouponDetailsCreator.ContentView>() {

    /**
     * Shared by getButtons and bindWith; the lookup finds the close button only while both use
     * this same value.
     */
    private companion object {
        const val BUTTON_TAG = "close"
    }

    /**
     * Ignores dialog and isTablet; each call builds a fresh ContentView from the state captured
     * when the creator was made.
     */
    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView = ContentView(
        context = context,
        state = state,
        clock = clock,
        eventHandler = eventHandler
    )

    /**
     * No dialog title on phone or tablet; any title text is shown by the header widget inside the
     * content.
     */
    override fun getTitle(isTablet: Boolean): IStringVO? = null

    /**
     * The only button dismisses the dialog directly, without going through eventHandler.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
            createSecondaryButton(
                context = context,
                isTablet = isTablet,
                title = IStringVO.Resource(R.string.general_close),
                tag = BUTTON_TAG,
                onClick = { dialog.dismiss() }
            )
        )
    }

    class ContentView(
        context: Context,
        state: HistoryCouponDetailsState,
        private val clock: IClock,
        private val eventHandler: (CouponHistoryIncomingUiEvent) -> Unit
    ) : DialogContentHolder.ContentViewWithButtons() {

        /**
         * Stays null until bindWith runs, so any updateState call before then leaves the close
         * button untouched.
         */
        private var closeBtn: Button? = null

        private val binding = VHistoryCouponDetailsBinding.inflate(LayoutInflater.from(context))

        /**
         * Runs during construction, before bindWith can have been called, so this first pass never
         * changes the close button's visibility.
         */
        init {
            updateState(state)
        }

        override val view: View get() = binding.root

        override fun bindWith(
            titleTv: TextView,
            buttonsContainer: ViewGroup,
            contentContainer: ViewGroup
        ) {
            // If no child carries the tag this is null, and every later updateState skips the
            // button.
            closeBtn = buttonsContainer.findViewWithTag(HistoryCouponDetailsCreator.BUTTON_TAG)
            // Keeps the left, top and right padding and zeroes only the bottom.
            contentContainer.setPadding(
                contentContainer.paddingLeft,
                contentContainer.paddingTop,
                contentContainer.paddingRight,
                0
            )
        }

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        /**
         * Each branch writes a visibility only when the isVisible or isGone check shows the view
         * is not already in it, so unchanged views get no redundant writes.
         */
        fun updateState(state: HistoryCouponDetailsState) {
            when (state) {
                is HistoryCouponDetailsState.Loading -> {
                    binding.progressBarFpb.takeIf { !it.isVisible }?.visibility = View.VISIBLE
                    binding.headerWidget.takeIf { !it.isGone }?.visibility = View.GONE
                    binding.couponHistoryWidget.takeIf { !it.isGone }?.visibility = View.GONE
                    binding.errorMessageTv.takeIf { !it.isGone }?.visibility = View.GONE
                    closeBtn?.takeIf { !it.isGone }?.visibility = View.GONE
                }
                is HistoryCouponDetailsState.Data -> {
                    // Data hides the loader, error text and close button but never hides the
                    // header or coupon widget; a widget with no matching item keeps whatever
                    // visibility the previous state left.
                    binding.progressBarFpb.takeIf { !it.isGone }?.visibility = View.GONE
                    binding.errorMessageTv.takeIf { !it.isGone }?.visibility = View.GONE
                    closeBtn?.takeIf { !it.isGone }?.visibility = View.GONE
                    // Items are applied in list order, so with two items of the same type the
                    // later one wins; items of any other type are ignored.
                    state.items.forEach {
                        when (it) {
                            is HistoryDetailsHeaderVO -> {
                                binding.headerWidget.setViewObject(it)
                                binding.headerWidget.takeIf { !it.isVisible }?.visibility = View.VISIBLE
                            }
                            is CouponHistoryItemVO -> {
                                binding.couponHistoryWidget.acceptViewState(it, clock)
                                // Reattached on every Data update, so coupon widget events always
                                // reach the eventHandler given to this view.
                                binding.couponHistoryWidget.uiEventCallback = eventHandler
                                binding.couponHistoryWidget.takeIf { !it.isVisible }?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                is HistoryCouponDetailsState.Error -> {
                    binding.progressBarFpb.takeIf { !it.isGone }?.visibility = View.GONE
                    binding.couponHistoryWidget.takeIf { !it.isGone }?.visibility = View.GONE
                    closeBtn?.takeIf { !it.isVisible }?.visibility = View.VISIBLE
                    state.title.let { title ->
                        when (title) {
                            // A null title hides the header entirely rather than showing an empty
                            // one.
                            null -> {
                                binding.headerWidget.takeIf { !it.isGone }?.visibility = View.GONE
                            }
                            else -> {
                                // The error title becomes the header name with no date, so the
                                // header shows only that title.
                                binding.headerWidget.setViewObject(
                                    HistoryDetailsHeaderVO(
                                        name = title,
                                        date = null,
                                    )
                                )
                                binding.headerWidget.takeIf { !it.isVisible }?.visibility = View.VISIBLE
                            }
                        }
                    }
                    with(binding.errorMessageTv) {
                        this.setTextOrMakeGone(state.description)
                        takeIf { !isVisible }?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
