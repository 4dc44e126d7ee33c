/*
 * Hosts a paged event header: a ViewPager whose pages are built from the latest translation info
 * (event info, video stream, web video, radio, one page per match-center URI), or a single
 * finished-event page. Data arrives through BehaviorRelays exposed as Consumer/Observable pairs.
 * onStart subscribes to the event-info and translation relays, and they rebuild the adapter's page
 * list. Each child page fragment forwards its own events into one UIEvent relay, and selecting a
 * page publishes that page's requested height and its offset and overlay permissions. The host
 * sets offsetRatio, which fades and scales the page indicator and is passed on to the first page's
 * fragment.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.contract.IEventHeaderView
import com.meldalor.ui.view.contract.ISelectableView
import com.meldalor.ui.view.custom.view.CustomViewPager
import com.meldalor.core.ui.view.fragment.base.RxFragment
import com.meldalor.utils.isInLandscapeMode
import com.solrerix.core.common.normalize
import com.meldalor.utils.setScaleXY
import com.meldalor.android.extension.ui.visible
import com.meldalor.android.extension.ui.invisible
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.io.Serializable
import java.net.URI
import java.util.WeakHashMap

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class EventHeaderFragment : RxFragment(),
    IEventHeaderView.Provider,
    IEventHeaderView.Receiver
{
    // Resolved lazily on first access by the closure given ARG_EVENT_ID, so it must not be read
    // before arguments are set.
    val eventId: Int by lazy(EventHeaderFragmentSpecialInlinedArgOrThrowClosure(this, ARG_EVENT_ID, null))
    private val bgResId: Int by lazy(EventHeaderFragmentSpecialInlinedArgOrThrowClosure2(this, ARG_BACKGROUND_RES_ID, null))
    private val target: EventTargetDTO? by lazy(EventHeaderFragmentSpecialInlinedArgOrNullClosure(this, ARG_TARGET))

    // A BehaviorRelay, so a subscriber to requestedHeight at once receives the last height
    // published by page selection or by a video size change.
    internal val requestedHeightRelay = BehaviorRelay.create<RequestedHeight>()
    val requestedHeight: Observable<RequestedHeight> get() = requestedHeightRelay

    private lateinit var adapter: EventPagerAdapter
    private var pager: CustomViewPager? = null
    private var pagerIndicator: ScrollingPagerIndicator? = null

    private val eventsRelay = PublishRelay.create<UIEvent>()
    val eventsObservable: Observable<UIEvent> get() = eventsRelay

    // Once true it is never reset here: translation updates are then ignored and composePages
    // returns only the finished page.
    private var hasEventFinished = false
    private var matchCenterPosition: Int = 0
    private var videoPosition: Int = 0
    private var targetHasShown = false
    // Setting this pushes the state to the first page's fragment when it exists; onResume applies
    // it again, so a value set before that fragment exists is not lost.
    private var state: SubscriptionTypeDTO? = null
        set(value) {
            field = value
            value?.let { mainFragment?.updateSubscriptionState(it) }
        }

    // Null when the fragment is not added, when position 0 has no live fragment yet, or when page
    // 0 is a FinishedEventInfo, whose fragment is not an EventHeaderInfoFragment.
    private val mainFragment
        get() =
            if (isAdded)
                adapter.fragments[0] as? EventHeaderInfoFragment
            else null

    private val handler = Handler()

    // ARG_FINISHED must be read before the adapter is built, because the adapter picks its initial
    // page from hasEventFinished during construction.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasEventFinished = arguments?.getBoolean(ARG_FINISHED) ?: hasEventFinished
        adapter = EventPagerAdapter(childFragmentManager)
        // Keeps this instance, with its relays and adapter, across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.f_event_header, null)
        view.setBackgroundResource(bgResId)
        // Reads the flag again here, but an adapter that already exists keeps its current pages.
        hasEventFinished =
            arguments?.getBoolean(ARG_FINISHED) ?: hasEventFinished

        pagerIndicator = view.findViewById(R.id.v_event_header_page_indicator)

        pager = view.findViewById<CustomViewPager>(R.id.v_event_header_pager).apply {
            adapter = this@EventHeaderFragment.adapter
            addOnPageChangeListener(PageChangeListener())
            pagerIndicator?.attachToPager(this)
            // Keeps two pages on each side of the current one alive, so their fragments stay in
            // adapter.fragments and can receive onSelected/onUnselected.
            offscreenPageLimit = 2
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        // Swiping between pages is disabled in landscape. resetPagerIndicatorVisibility hides the
        // dots there for the same case.
        pager?.pagingEnabled = !requireActivity().isInLandscapeMode

        // The two closures filter and map each Resource to the value whose hasFinished and
        // lineType are checked. Only a live event that finishes switches the pager to the single
        // finished page.
        eventInfoVoRelay.filter(EventHeaderFragmentOnStartClosure).map(EventHeaderFragmentOnStartClosure2)
            .reactOnUi { eventInfo ->
                if (eventInfo.hasFinished && eventInfo.lineType == LineType.LIVE) {
                    hasEventFinished = true
                    adapter.setFinishedEventState()
                }
            }

        translationInfoDtoRelay.reactOnUi { result ->
            if (!hasEventFinished) {
                adapter.updateDataset(result)
                resetPagerIndicatorVisibility()
            }
        }
    }

    // Dots show only when offsetRatio is at least 0.5, there is more than one page and the device
    // is in portrait. For example, ratio 0.8 with 3 pages in portrait shows 3 dots, while the same
    // ratio with one page hides them.
    private fun resetPagerIndicatorVisibility() {
        if (offsetRatio >= ALPHA_TRANSITION_POINT
            && adapter.count > 1
            && !requireActivity().isInLandscapeMode)
        {
            pagerIndicator?.setDotCount(adapter.count)
            pagerIndicator?.visible()
        } else
            pagerIndicator?.invisible()
    }

    override fun onResume() {
        super.onResume()

        // Posted to a later main-thread message, so the pager may have created page 0's fragment
        // by then. If mainFragment is still null, nothing is applied.
        handler.post {
            state?.let { mainFragment?.updateSubscriptionState(it) }
        }
    }

    fun updateSubscriptionState(state: SubscriptionTypeDTO) {
        this.state = state
    }

    /** Listen */

    internal var selectedPage: Page? = null

    private val subscriptionTypeRelay = BehaviorRelay.create<SubscriptionTypeDTO>()
    // Each relay below is exposed both as Consumer (the receiver side pushes into it) and as
    // Observable (the provider side reads from it). New subscribers get the latest value.
    override val subscriptionTypeObservable: Observable<SubscriptionTypeDTO> = subscriptionTypeRelay
    override val subscriptionTypeConsumer: Consumer<SubscriptionTypeDTO> = subscriptionTypeRelay

    private val eventInfoVoRelay = BehaviorRelay.create<Resource<EventInfoVO>>()
    override val eventInfoVoObservable: Observable<Resource<EventInfoVO>> = eventInfoVoRelay
    override val eventInfoVoConsumer: Consumer<Resource<EventInfoVO>> = eventInfoVoRelay

    private val translationInfoDtoRelay = BehaviorRelay.create<Resource<TranslationInfoDTO>>()
    override val translationInfoDtoConsumer: Consumer<Resource<TranslationInfoDTO>> = translationInfoDtoRelay

    // The four observables below are derived from the same translation relay, so each one re-emits
    // its mapped part whenever new translation info arrives.
    override val videoStreamResObservable: Observable<AuthorizedResource<URI>> =
        translationInfoDtoRelay.map(EventHeaderFragmentVideoStreamResObservableClosure)
    override val videoWebResObservable: Observable<AuthorizedResource<URI>> =
        translationInfoDtoRelay.map(EventHeaderFragmentVideoWebResObservableClosure)
    override val audioStreamResObservable: Observable<AuthorizedResource<URI>> =
        translationInfoDtoRelay.map(EventHeaderFragmentAudioStreamResObservableClosure)
    override val matchCenterResObservable: Observable<AuthorizedResource<List<URI>>> =
        translationInfoDtoRelay.map(EventHeaderFragmentMatchCenterResObservableClosure)


    private val matchCenterDataVoRelay = BehaviorRelay.create<Resource<MatchCenterDataVO>>()
    override val matchCenterDataVoObservable: Observable<Resource<MatchCenterDataVO>> = matchCenterDataVoRelay
    override val matchCenterDataVoConsumer: Consumer<Resource<MatchCenterDataVO>> = matchCenterDataVoRelay

    private val mainLineupItemsRelay = BehaviorRelay.create<Resource<List<LineupItemVO>>>()
    override val mainLineupItemsObservable: Observable<Resource<List<LineupItemVO>>> = mainLineupItemsRelay
    override val mainLineupItemsConsumer: Consumer<Resource<List<LineupItemVO>>> = mainLineupItemsRelay

    private val currentTimeMillisRelay = BehaviorRelay.create<Long>()
    override val currentTimeMillisObservable: Observable<Long> = currentTimeMillisRelay
    override val currentTimeMillisConsumer: Consumer<Long> = currentTimeMillisRelay

    private val periodInfoDtoRelay = BehaviorRelay.create<PeriodInfoDTO>()
    override val periodInfoObservable: Observable<PeriodInfoDTO> = periodInfoDtoRelay
    override val periodInfoConsumer: Consumer<PeriodInfoDTO> = periodInfoDtoRelay

    /** Animation*/

    var offsetRatio: Float = 1f
        set(ratio) {
            // Every ratio is forwarded to the first page's fragment, but the indicator's alpha and
            // scale only change at 0.5 and above. For example, at 0.4 they keep their last values
            // and resetPagerIndicatorVisibility hides the indicator.
            field = ratio
            mainFragment?.offsetRatioManual = ratio
            if (ratio >= ALPHA_TRANSITION_POINT) {
                val scale = ratio.normalize(0f..1f, MIN_SCALE..MAX_SCALE)
                val alpha = ratio.normalize(ALPHA_TRANSITION_POINT..1f, 0f..1f)
                pagerIndicator?.alpha = alpha
                pagerIndicator?.setScaleXY(scale)
            }
            resetPagerIndicatorVisibility()
        }

    /** Pages */

    sealed class Page : Serializable {

        /**
         * These flags are read in PageChangeListener.onPageSelected and published as UIEvents and
         * as a RequestedHeight when the page becomes selected.
         */
        abstract val allowsOffsetChange: Boolean
        abstract val allowsOverlayUI: Boolean
        abstract val requestedHeight: Int?
        abstract val requestsTranslationUpdate: Boolean

        /**
         * Builds the page's fragment and, for most page types, connects its events to
         * parent.eventsRelay so they reach eventsObservable.
         */
        abstract fun createFragment(parent: EventHeaderFragment): Fragment

        class EventInfo : Page() {
            override val requestedHeight: Int? = null
            override val requestsTranslationUpdate: Boolean = false
            override val allowsOffsetChange: Boolean = true
            override val allowsOverlayUI: Boolean = true

            override fun createFragment(parent: EventHeaderFragment): EventHeaderInfoFragment =
                EventHeaderInfoFragment.instantiate().apply {
                    events.map(EventHeaderFragmentPageEventInfoCreateFragmentClosure1x1)
                        .subscribe(parent.eventsRelay)
                }
        }

        class FinishedEventInfo : Page() {
            override val allowsOffsetChange: Boolean = false
            override val requestedHeight: Int? = null
            override val requestsTranslationUpdate: Boolean = false
            override val allowsOverlayUI: Boolean = true

            override fun createFragment(parent: EventHeaderFragment): FinishedEventHeaderInfoFragment =
                FinishedEventHeaderInfoFragment.instantiate()
        }

        class VideoStream : Page() {
            override val allowsOffsetChange: Boolean = false
            override val allowsOverlayUI: Boolean = false
            /**
             * Mutable because the VideoSizeChanged handler stores the scaled video height here.
             */
            override var requestedHeight: Int? = null
            override val requestsTranslationUpdate: Boolean = true

            override fun createFragment(parent: EventHeaderFragment): EventHeaderVideoStreamFragment =
                EventHeaderVideoStreamFragment.instantiate().apply {
                    // Maps each child event to the matching header UIEvent. VideoSizeChanged also
                    // updates this page's requested height.
                    events.subscribe { event ->
                        when (event) {
                            is EventHeaderVideoStreamFragment.UIEvent.SignInAttempt ->
                                parent.eventsRelay.accept(EventHeaderFragment.UIEvent.SignInAttempt())
                            is EventHeaderVideoStreamFragment.UIEvent.Reload ->
                                parent.eventsRelay.accept(EventHeaderFragment.UIEvent.RequestVideoStream())
                            is EventHeaderVideoStreamFragment.UIEvent.QuoteClicked ->
                                parent.eventsRelay.accept(
                                    EventHeaderFragment.UIEvent.QuoteClicked(event.eventId, event.quoteId)
                                )
                            is EventHeaderVideoStreamFragment.UIEvent.VideoSizeChanged -> {
                                // Scale the video height to the header's width
                                val scaleFactor = parent.view?.let { it.width.toFloat() / event.width } ?: 1f
                                // Example: header width 1080 with a 1920x1080 video gives a factor
                                // of 0.5625, and 1080 * 0.5625 = 607.5 truncates to 607. With no
                                // view the factor is 1, so the raw height is used.
                                this@VideoStream.requestedHeight = (event.height * scaleFactor).toInt()
                                // The height is published only while a video stream page is
                                // selected. Otherwise it is stored and published later by
                                // onPageSelected.
                                if (parent.selectedPage is VideoStream) {
                                    parent.requestedHeightRelay.accept(RequestedHeight(this@VideoStream.requestedHeight))
                                }
                            }
                            is EventHeaderVideoStreamFragment.UIEvent.GoBack ->
                                parent.eventsRelay.accept(EventHeaderFragment.UIEvent.GoBack())
                        }
                    }
                }
        }

        class VideoWeb : Page() {
            override val allowsOffsetChange: Boolean = false
            override val allowsOverlayUI: Boolean = false
            override val requestedHeight: Int? = null
            override val requestsTranslationUpdate: Boolean = false

            override fun createFragment(parent: EventHeaderFragment): EventHeaderWebPlaybackFragment =
                EventHeaderWebPlaybackFragment.instantiate().apply {
                    events.map(EventHeaderFragmentPageVideoWebCreateFragmentClosure1x1)
                        .subscribe(parent.eventsRelay)
                }
        }

        class RadioStream : Page() {
            override val allowsOffsetChange: Boolean = false
            override val requestedHeight: Int? = null
            override val allowsOverlayUI: Boolean = true
            override val requestsTranslationUpdate: Boolean = true

            override fun createFragment(parent: EventHeaderFragment): EventHeaderAudioStreamFragment =
                EventHeaderAudioStreamFragment.instantiate().apply {
                    events.map(EventHeaderFragmentPageRadioStreamCreateFragmentClosure1x1)
                        .subscribe(parent.eventsRelay)
                }
        }

        /**
         * A data class, so two MatchCenter pages are equal when their URIs are equal. isSamePage
         * relies on this.
         */
        data class MatchCenter(val uri: URI) : Page() {
            override val allowsOffsetChange: Boolean = false
            override val allowsOverlayUI: Boolean = false
            override val requestedHeight: Int? = null
            override val requestsTranslationUpdate: Boolean = false

            override fun createFragment(parent: EventHeaderFragment): EventHeaderMatchCenterFragment =
                EventHeaderMatchCenterFragment.instantiate(uri)
        }
    }

    /** Adapter */

    private inner class EventPagerAdapter(
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager) {

        /**
         * Maps a position to the fragment last created for it. destroyItem removes the entry, and
         * getItemPosition and PageChangeListener look fragments up here.
         */
        val fragments: MutableMap<Int, Fragment> = WeakHashMap()

        /**
         * The initial page depends on hasEventFinished at construction. onCreate reads the
         * finished argument before building the adapter.
         */
        private var pages: MutableList<Page> =
            mutableListOf(if (hasEventFinished) Page.FinishedEventInfo() else Page.EventInfo())

        /**
         * Paging starts with exactly one page and grows only through updateDataset.
         */
        override fun getCount() = pages.size

        /**
         * Remembers which Page produced each fragment, so getItemPosition can tell whether a
         * fragment still matches the page at its position.
         */
        private val fragmentPages: MutableMap<Fragment, Page> = WeakHashMap()

        override fun getItem(position: Int): Fragment =
            getPage(position).let { page ->
                page.createFragment(this@EventHeaderFragment).also { fragments[position] = it; fragmentPages[it] = page }
            }

        /**
         * Returns POSITION_UNCHANGED when the fragment's recorded position still holds a page of
         * the same kind, so the ViewPager keeps it. Otherwise POSITION_NONE makes the ViewPager
         * destroy it and call getItem again. Example: after setFinishedEventState, the EventInfo
         * fragment at 0 now meets a FinishedEventInfo, so it is replaced.
         */
        override fun getItemPosition(obj: Any): Int {
            val position = fragments.entries.firstOrNull { it.value === obj }?.key
            val page = fragmentPages[obj]
            return if (position != null && page != null && position < pages.size && isSamePage(pages[position], page))
                PagerAdapter.POSITION_UNCHANGED
            else PagerAdapter.POSITION_NONE
        }

        /**
         * Compares page kinds by class only. MatchCenter pages must also share the same URI, so a
         * changed match-center URI rebuilds that fragment.
         */
        private fun isSamePage(a: Page, b: Page): Boolean =
            a.javaClass == b.javaClass && (a !is Page.MatchCenter || a == b)

        fun getFragment(position: Int): Fragment? = fragments[position]

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            fragments.remove(position)
            super.destroyItem(container, position, obj)
        }

        override fun saveState(): Parcelable? = super.saveState()

        fun getPage(position: Int): Page = pages[position]

        /**
         * Replaces every page with one finished page. getItemPosition then drops all old
         * fragments.
         */
        fun setFinishedEventState() {
            pages.clear()
            pages.addAll(listOf(Page.FinishedEventInfo()))
            notifyDataSetChanged()
        }

        fun updateDataset(translationInfoRes: Resource<TranslationInfoDTO>) {
            val newPages = composePages(translationInfoRes)
            // Non-success input makes composePages return this same list, which compares equal, so
            // nothing is cleared. Without the check, clearing pages would also empty newPages,
            // because both are the same list.
            if (pages != newPages) {
                pages.clear()
                pages.addAll(newPages)
                notifyDataSetChanged()
            }
        }

        // Keeps the current pages when no translation info is available
        private fun composePages(translationInfoRes: Resource<TranslationInfoDTO>): List<Page> {
            if (hasEventFinished) {
                return listOf(Page.FinishedEventInfo())
            }
            val data = (translationInfoRes as? Resource.Success)?.data ?: return pages

            // Example: with video stream, web video and audio all available and two match-center
            // URIs, the list becomes EventInfo, VideoStream, VideoWeb, RadioStream, MatchCenter,
            // MatchCenter. videoPosition ends at 2 and matchCenterPosition at 4.
            val list = mutableListOf<Page>(Page.EventInfo())
            if (data.videoStreamData !is AuthorizedResource.NotAvailable) {
                // When both video kinds are present, the web video position set below overwrites
                // this one.
                videoPosition = list.lastIndex + 1
                list.add(Page.VideoStream())
            }
            if (data.videoWebData !is AuthorizedResource.NotAvailable) {
                videoPosition = list.lastIndex + 1
                list.add(Page.VideoWeb())
            }
            if (data.audioStreamData !is AuthorizedResource.NotAvailable) {
                list.add(Page.RadioStream())
            }
            val matchCenterData = data.matchCenterData
            // Match-center pages are added only for an available Value. Each URI in it becomes its
            // own page, in order.
            if (matchCenterData is AuthorizedResource.Value) {
                matchCenterPosition = list.lastIndex + 1
                for (uri in matchCenterData.data) {
                    list.add(Page.MatchCenter(uri))
                }
            }
            return list
        }

        // Saved fragment state is ignored, so pages are always recreated via getItem
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    private inner class PageChangeListener : ViewPager.OnPageChangeListener {

        /**
         * Starts at 0, which matches the page the pager shows first.
         */
        private var prevPosition = 0

        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        /**
         * Unselects the previous page's fragment before selecting the new one. Either lookup
         * yields null when that fragment is missing or is not an ISelectableView, and the call is
         * then skipped.
         */
        override fun onPageSelected(position: Int) {
            (adapter.fragments[prevPosition] as? ISelectableView)?.onUnselected()
            (adapter.fragments[position] as? ISelectableView)?.onSelected()

            selectedPage = adapter.getPage(position)
            requestedHeightRelay.accept(RequestedHeight(adapter.getPage(position).requestedHeight))
            eventsRelay.accept(UIEvent.AllowOffsetChange(adapter.getPage(position).allowsOffsetChange))
            eventsRelay.accept(UIEvent.AllowOverlayUI(adapter.getPage(position).allowsOverlayUI))
            // True for VideoStream and RadioStream, and both emit RequestVideoStream.
            if (adapter.getPage(position).requestsTranslationUpdate) {
                eventsRelay.accept(UIEvent.RequestVideoStream())
            }
            prevPosition = position
        }
    }

    sealed class UIEvent : Serializable {
        class RequestVideoStream : UIEvent()
        class RequestAudioStream : UIEvent()
        class AllowOffsetChange(val isAllowed: Boolean) : UIEvent()
        class AllowOverlayUI(val isAllowed: Boolean) : UIEvent()
        class SignInAttempt : UIEvent()
        class Subscription : UIEvent()
        class QuoteClicked(val eventId: Int, val quoteId: Int) : UIEvent()
        class GoBack : UIEvent()
    }

    // A null height means the selected page requests no particular height.
    data class RequestedHeight(val height: Int?) : Serializable

    companion object {

        /**
         * Offset ratio at and above which the page indicator is shown, faded and scaled.
         */
        private const val ALPHA_TRANSITION_POINT = 0.5f
        private const val ARG_BACKGROUND_RES_ID = "bgResId"
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_FINISHED = "eventFinished"
        private const val ARG_TARGET = "target"
        private const val MAX_SCALE = 1.0f
        private const val MIN_SCALE = 0.75f

        /**
         * Only the event id, the finished flag and the background resource are written to the
         * arguments Bundle, which the fragment framework keeps across recreation.
         */
        fun instantiate(@ColorRes bgResId: Int, eventId: Int, eventFinished: Boolean, target: EventTargetDTO? = null) =
            EventHeaderFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_EVENT_ID, eventId)
                    putBoolean(ARG_FINISHED, eventFinished)
                    putInt(ARG_BACKGROUND_RES_ID, bgResId)
                }
            }
    }
}
