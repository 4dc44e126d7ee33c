/*
 * Shows a play-off details screen as a sticky-header Epoxy list holding several horizontal rows of
 * cards that scroll together. Each state emission from the view model rebuilds the list through
 * WorldCupPlayOffItemsBuilder, then applies any scroll request to every registered row. Rows
 * registered through setupRecyclerView share one scroll listener. The listener copies the scrolled
 * row's position to the others, stores it for rows set up later, and reports the visible card
 * range to the view model. createUi must run before setupUi and updateItems, because both read the
 * views it looks up.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.worldcup.api.ui.data.WorldCupPlayOffDetailsPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.data.PlayOffPageScrollRequest
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupPlayOffDetails
import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupPlayOffDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupPlayOffDetailsViewModel
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyRecyclerView
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class WorldCupPlayOffDetailsFragment : Hilt_WorldCupPlayOffDetailsFragment() {

    /**
     * Names WorldCupPlayOffDetailsViewModel as the view model type, which viewModel is then cast
     * and used as throughout.
     */
    override val viewModelClass: KClass<out ViewModel>
        get() = WorldCupPlayOffDetailsViewModel::class

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var clock: IClock

    private lateinit var closeButton: ImageView

    private lateinit var itemsRv: StickyHeaderEpoxyRecyclerView

    /**
     * Stays null until setupUi builds it.
     */
    var footerViewDelegate: IFooterViewDelegate? = null

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fills the lateinit view fields; reading closeButton or itemsRv before this throws
        // UninitializedPropertyAccessException.
        return inflater.inflate(R.layout.f_world_cup_play_off, container, false).apply {
            closeButton = findViewById(R.id.close_button)
            itemsRv = findViewById(R.id.items_rv)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        closeButton.setOnClickListener {
            router.back()
        }

        // The view model is cast to IFooterVMDelegate, so a view model that does not implement it
        // fails here with ClassCastException.
        footerViewDelegate =
            FooterViewDelegate(
                viewModel as IFooterVMDelegate,
                null,
                router,
                rxScopeProvider,
                intentHandler,
                requireContext(),
                role,
                viewLifecycleOwner
            )

        // The router goes back from this screen before opening the routed target.
        viewModel.routingEvent.observe(viewLifecycleOwner) {
            router.back()
            router.openScreen(it)
        }

        // Items are set before the scroll request is handled, so the scroll runs on rows that have
        // already received the new models.
        viewModel.state.observe(viewLifecycleOwner) {
            updateItems(it.items)
            it.scrollRequest?.let { scrollRequest ->
                scrollToPosition(scrollRequest)
            }
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        itemsRv.withModelsSupportingSticky(WorldCupPlayOffItemsBuilder(items, this))
    }

    /**
     * The problem state is ignored; a retry just calls onStart again.
     */
    internal fun onRetryCallback(vo: ProblemStateVO) {
        viewModel.onStart()
    }

    internal fun setupRecyclerView(recyclerView: CustomEpoxyRecyclerView) {
        recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = null
            val layoutManager = this.layoutManager as? LinearLayoutManager
            // Puts a row bound after others have scrolled at the stored position, using the same
            // +1 as the listener. For example, first visible 3 and right edge 120 px scroll this
            // row to item 4 at offset 120. Both fields start at -1 and both must be positive, so
            // nothing is restored before the first scroll or when the first visible card is 0.
            if (this@WorldCupPlayOffDetailsFragment.firstVisiblePosition > 0 && offset > 0) {
                layoutManager?.scrollToPositionWithOffset(this@WorldCupPlayOffDetailsFragment.firstVisiblePosition + 1, offset)
            }
            // A set, so the same row view is stored once however often it is bound.
            recyclerViewRows.add(this)
            addOnScrollListener(scrollListener)
        }
    }


    /**
     * -1 means no row has reported a scroll yet.
     */
    private var firstVisiblePosition = -1
    private var offset = -1
    private val recyclerViewRows = mutableSetOf<CustomEpoxyRecyclerView>()
    /**
     * All rows share this listener. getChildAt(0) is taken as the first visible card, and its
     * decorated right edge becomes the offset applied to every other row.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            // Falls back to 0 when the layout manager is not a LinearLayoutManager.
            val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
            // сдвигаем остальные строки с карточками
            layoutManager?.getChildAt(0)?.let { view ->
                val right = layoutManager.getDecoratedRight(view)
                recyclerViewRows.forEach {
                    if (recyclerView != it) {
                        val rowLayoutManager = it.layoutManager as? LinearLayoutManager
                        if (rowLayoutManager != null) {
                            // The stored values are updated only when at least one other linear
                            // row exists.
                            firstVisiblePosition = firstVisibleItemPosition
                            offset = right
                            rowLayoutManager.scrollToPositionWithOffset(1 + firstVisibleItemPosition, right)
                        }
                    }
                }

                // обновляем видимые карточки во вьюмодели
                val newAnalyticsFirstItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition().let { completelyVisibleIndex ->
                    if (completelyVisibleIndex != RecyclerView.NO_POSITION)
                        completelyVisibleIndex
                    else
                        layoutManager.findFirstVisibleItemPosition()
                }
                // Fully visible cards are preferred at both ends, with a fallback to partly
                // visible ones. For example, if cards 2 and 3 are fully visible and card 4 is cut
                // off, selectPage receives 2 and 3. If no card is fully visible, the partly
                // visible first and last indices are used instead.
                val newAnalyticsLastItemIndex = layoutManager.findLastCompletelyVisibleItemPosition().let { completelyVisibleIndex ->
                    if (completelyVisibleIndex != RecyclerView.NO_POSITION)
                        completelyVisibleIndex
                    else
                        layoutManager.findLastVisibleItemPosition()
                }
                viewModel.selectPage(
                    newAnalyticsFirstItemIndex,
                    newAnalyticsLastItemIndex
                )
            }
        }
    }


    /**
     * Плавный скроллинг к нужной позиции
     */
    private fun scrollToPosition(scrollRequest: PlayOffPageScrollRequest) {
        // Scroll requests with the flag off are ignored.
        if (scrollRequest.shouldScrollToSelectedPage) {
            recyclerViewRows.forEach {
                // The listener is detached only while the scroller is built and started, and it is
                // reattached at the end of the same loop pass.
                it.removeOnScrollListener(scrollListener)

                val layoutManager = it.layoutManager as? LinearLayoutManager
                layoutManager?.apply {
                    // прижимаем нужную позицию к началу ряда
                    val smoothScroller = object : LinearSmoothScroller(requireContext()) {
                        override fun getHorizontalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }.apply {
                        // Every row gets the same target, the selected page's position.
                        targetPosition = scrollRequest.selectedPage.position
                    }
                    startSmoothScroll(smoothScroller)
                }
                it.addOnScrollListener(scrollListener)
            }
        }
    }

    companion object {
        fun instantiate(payload: WorldCupPlayOffDetailsPayload): WorldCupPlayOffDetailsFragment {
            // The value returned by addPayload is cast back to this fragment type; any other type
            // throws ClassCastException.
            return WorldCupPlayOffDetailsFragment().addPayload(payload) as WorldCupPlayOffDetailsFragment
        }
    }
}
