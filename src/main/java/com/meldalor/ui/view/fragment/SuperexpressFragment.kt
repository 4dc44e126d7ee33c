/*
 * Builds the superexpress screen: a header, a list of games whose outcomes can be picked, and a
 * bet keyboard hosted in a frame below them. createUi inflates the layout, configures the stateful
 * list container and places the keyboard child fragment. setupUi attaches the adapter and sticky
 * headers and starts the first load. setupObservers then routes view-model streams to the header,
 * list, keyboard and blocked label, and sends adapter and header events back to the view model or
 * the navigator. rcvContainer and headerLayout are lateinit and assigned in createUi, so setupUi
 * and setupObservers depend on createUi having run first.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.vo.SuperexpressElementsVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.adapter.SuperexpressAdapter
import com.meldalor.core.ui.view.adapter.decor.StickyHeaderDecoration
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer
import com.meldalor.ui.view.custom.view.SuperexpressHeaderLayout
import com.meldalor.ui.viewmodel.contract.ISuperexpressViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.replaceFragment
import com.meldalor.android.extension.ui.visible

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class SuperexpressFragment : BaseFragment<ISuperexpressViewModel>(), INavigatorView.Child {

    @Inject
    lateinit var adapter: SuperexpressAdapter

    @Inject
    lateinit var analyticsController: IAnalyticController

    /**
     * Created once, on its first access, and then shared: createUi adds this instance as a child
     * fragment, and the observers lock it, unlock it and feed it values.
     */
    internal val keyboard: BetKeyboardFragment by lazy(SuperexpressFragmentKeyboardClosure2)

    internal lateinit var rcvContainer: RecyclerViewStatefulContainer<SuperexpressElementsVO>
    internal lateinit var headerLayout: SuperexpressHeaderLayout
    internal var progressDialog: BetProgressDialogFragment? = null

    /**
     * Looked up again on every access through view!!, so this throws a NullPointerException if it
     * is read while the fragment has no view.
     */
    private val keyboardFrame: FrameLayout
        get() = view!!.findViewById(R.id.f_superexpress_bet_keyboard_frame)

    private val blockedLabel: TextView
        get() = view!!.findViewById(R.id.f_superexpress_block)

    override fun toolbarParams(): ToolbarParams? =
            ToolbarParams(getString(R.string.section_superexpress), menuId = R.menu.m_toto_random)

    /**
     * The host activity must implement INavigatorView. A missing activity raises
     * NullPointerException, and an activity of another type raises ClassCastException naming that
     * type.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity ?: throw NullPointerException(
                    "\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
            return (activity as? INavigatorView) ?: throw ClassCastException(
                    INavigatorView::class.java.canonicalName + " expected " +
                            "but was " + activity.javaClass.canonicalName)
        }

    /**
     * Only the randomize item is consumed here. Every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.m_toto_random -> {
            viewModel.randomizeOutcomes()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout params are not resolved against
        // container.
        val rootView = inflater.inflate(R.layout.f_superexpress, null)
        headerLayout = rootView.findViewById(R.id.f_superexpress_header_layout)
        rcvContainer = rootView.findViewById(R.id.a_search_results)
        // The adapter receives both the new items and the precomputed diff result, so it can
        // dispatch granular updates rather than rebinding the whole list.
        rcvContainer.onSuccess = { data -> adapter.update(data.items, data.diffResult) }
        rcvContainer.empty = SuperexpressFragmentCreateUiClosure1x2
        // Retry from the container's error state repeats the same load that setupUi starts.
        rcvContainer.onRetry = { viewModel.loadSuperexpress() }
        // Change animations are turned off on the next lines so that a row rebound after an
        // outcome change is updated in place instead of cross-fading.
        rcvContainer.recyclerView.layoutManager = SuperexpressFragmentCreateUiInlinedApplyLambda3(activity!!, this)
        (rcvContainer.recyclerView.itemAnimator as? SimpleItemAnimator)
                ?.supportsChangeAnimations = false
        rcvContainer.onShow()
        // Places the lazily created keyboard into its frame, which also triggers the keyboard's
        // creation.
        replaceFragment(ru.bkfon.R.id.f_superexpress_bet_keyboard_frame, keyboard)
        return rootView
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SUPEREXPRESS)
        val headerDecoration = StickyHeaderDecoration(adapter)
        rcvContainer.recyclerView.addItemDecoration(headerDecoration)
        rcvContainer.recyclerView.adapter = adapter
        // Loading starts only after the adapter and decoration are attached, so the first result
        // has a list to render into.
        viewModel.loadSuperexpress()
    }

    /**
     * In the header chain, startWith(Loading) gives the header a state before any data arrives.
     * buffer(2, 1) with a leading false emits sliding pairs, for example [false, a], then [a, b],
     * so each pair holds the previous and the current mapped value.
     */
    override fun setupObservers() {
        //update timer
        viewModel.updateTimerObservable
                .map(SuperexpressFragmentSetupObserversClosure)
                .distinctUntilChanged().react({
            // Because of distinctUntilChanged, a run of identical timer values reloads at most
            // once, and only when it switches to true.
            if (it) viewModel.loadSuperexpress()
        })
        //superexpress info
        viewModel.superexpressInfo
                .startWith(Resource.Loading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { headerLayout.resource = it }
                .distinctUntilChanged(SuperexpressFragmentSetupObserversClosure4)
                .map(SuperexpressFragmentSetupObserversClosure5)
                .startWith(false)
                .buffer(2, 1)
                .map(SuperexpressFragmentSetupObserversClosure6).reactOnUi { visible ->
            headerLayout.let { if (visible) it.visible() else it.gone() }
        }
        //superexpress availability
        viewModel.availability.distinctUntilChanged().reactOnUi { isAvailable ->
            if (isAvailable) keyboard.unlock()
            else keyboard.lock(BetKeyboardFragment.LockState.LockReason.SuperExpressHasNoVariants())
        }
        //keyboard visibility by results count and restrictions
        Observable.combineLatest(
                viewModel.superexpressInfo
                        .filter(SuperexpressFragmentSetupObserversClosure9)
                        .map(SuperexpressFragmentSetupObserversClosure10)
                        .distinctUntilChanged(),
                viewModel.superexpressRestrictions,
                SuperexpressFragmentSetupObserversClosure11).reactOnUi(
                { (resultsCount, hasRestrictions) ->
                    if (resultsCount <= 0 || hasRestrictions)
                        // combineLatest emits only after both sources have emitted. With a count
                        // of 5 and restrictions present, the keyboard is hidden and the blocked
                        // label is shown. With a count of 0 and no restrictions, both are hidden.
                        keyboardFrame.gone() else keyboardFrame.visible()
                    blockedLabel.let { if (hasRestrictions) it.visible() else it.gone() }
                },
                SuperexpressFragmentSetupObserversClosure13
        )
        //keyboard results
        keyboard.results.distinctUntilChanged().reactOnUi(SuperexpressFragmentSetupObserversClosure14(this))
        //bets
        disposables.add(viewModel.betStatus.subscribe(SuperexpressFragmentSetupObserversClosure15(this)))
        //limits
        viewModel.limits.distinctUntilChanged().reactOnUi { limits ->
            keyboard.acceptNewLimits(limits)
        }
        //superexpress keyboard value changed
        viewModel.outcomesNumber.reactOnUi { keyboard.acceptSuperexpressValue(it) }
        //superexpress games load
        viewModel.superexpressGames.reactOnUi { data ->
            rcvContainer.resource = data
        }
        //adapter ui events
        adapter.events.react({
            // Only OutcomeChanged is acted on. Any other adapter event type falls through this
            // when statement without effect.
            when (it) {
                is SuperexpressAdapter.UIEvent.OutcomeChanged ->
                    viewModel.setOutcome(it.index, it.state)
            }
        })
        //header layout ui events
        headerLayout.getEvents().reactOnUi {
            // ShowInfo opens the superexpress service URL in the navigator's web view, under the
            // section title and the superexpress navigator item.
            when (it) {
                is SuperexpressHeaderLayout.SuperexpressHeaderEvent.ShowInfo ->
                    navigatorView.showWebView(
                            viewModel.superexpressServiceInfo.url,
                            getString(R.string.section_superexpress),
                            true,
                            NavigatorItemVO(INavigatorView.Item.SUPEREXPRESS),
                            false)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments. Everything the screen needs comes from injection and the view model.
         */
        fun instantiate() = SuperexpressFragment()
    }
}
