/*
 * Hosts a multi-step process in an unscrollable ViewPager, with a stepper indicator, a loader that
 * swaps with the content, and error dialogs. Subclasses must assign pagerAdapter before the block
 * posted by setupUi runs; that block binds the adapter and sizes the indicator. Steps change
 * through setPage or through the adapter's fragment list, whose add and remove calls refresh both
 * the pager and the step count. The view accessors read the inflated layout and throw once the
 * view is gone.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.StepperIndicator
import com.meldalor.ui.view.custom.view.StyledLoader
import com.meldalor.ui.view.custom.view.UnscrollableViewPager
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import kotlinx.android.synthetic.main.f_base_process_fragment.view.*

abstract class BaseProcessFragment<VM : IViewModel> : BaseFragment<VM>(), INavigatorView.Child {
    // First read inside the block posted from setupUi; if it is still unset then,
    // UninitializedPropertyAccessException is thrown.
    internal lateinit var pagerAdapter: SignUpFragmentAdapter
    protected var currentPage = 0
    protected val handler: Handler = Handler()
    protected open var shouldShowStepperIndicator = true

    internal val indicator: StepperIndicator
        get() = view!!.f_password_reset_indicator

    protected val viewPager: UnscrollableViewPager
        get() = view!!.f_password_reset_vp

    protected val contentView: LinearLayout
        get() = view!!.f_password_reset_content

    protected val loader: StyledLoader
        get() = view!!.f_password_reset_progress

    // Never returns null: a missing activity throws NullPointerException, and an activity that
    // does not implement INavigatorView throws ClassCastException.
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.f_base_process_fragment, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Deferred to a later pass of the message loop, so the adapter and indicator are wired
        // only after the current setup call has returned.
        handler.post {
            viewPager.apply {
                adapter = pagerAdapter
                addOnPageChangeListener(PasswordResetPageChangeListener())
                // Keeps up to five pages on each side of the current one alive, so step pages keep
                // their state.
                offscreenPageLimit = 5
            }
            updateStepIndicator()
        }
    }

    protected fun showRejectionMessage(processState: AbstractProcessState) {
        // Uses the generic unknown-error text when the state suggests no message.
        dialogFactory.create(DialogAttributes.withMessage(
                baseActivity.getString(R.string.err),
                processState.suggestedRejectionMessage ?: baseActivity.getString(R.string.err_unknown),
                false,
                buttons = listOf(DialogAttributes.Button(baseActivity.getString(R.string.general_ok)))
        )).show()
    }

    protected fun showError(error: AbstractProcessState.Error) {
        // Unlike showRejectionMessage, this shows an empty body when there is no message, and it
        // also swaps the loader back for the content.
        dialogFactory.create(DialogAttributes.withMessage(
                baseActivity.getString(R.string.err),
                error.retrieveUiErrorMessage() ?: "",
                false,
                buttons = listOf(DialogAttributes.Button(baseActivity.getString(R.string.general_ok)))
        )).show()
        hideLoading()
    }


    internal fun showProgressLoading() =
            navigatorView.showProgressDialog()

    protected fun hideProgressLoading() =
            navigatorView.hideProgressDialog()

    protected fun showLoading() {
        contentView.gone()
        loader.visible()
    }

    internal fun hideLoading() {
        contentView.visible()
        loader.gone()
    }

    internal fun setPage(index: Int) {
        currentPage = index
        viewPager.setCurrentItem(index, true)
    }

    private fun updateStepIndicator() {
        if (shouldShowStepperIndicator) {
            indicator.apply {
                this.viewPager = this@BaseProcessFragment.viewPager
                // The step count comes from the adapter, so it must be refreshed whenever pages
                // are added or removed.
                stepCount = pagerAdapter.count
                visible()
            }
        }
    }

    protected inner class PasswordResetPageChangeListener : ViewPager.OnPageChangeListener {
        private var currentPosition = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    internal inner class SignUpFragmentAdapter(fragments: List<BaseFragment<*>>) : FragmentStatePagerAdapter(childFragmentManager) {

        /**
         * A copy, so edits made through the adapter never change the list the caller passed in.
         */
        val fragments = fragments.toMutableList()

        override fun getCount(): Int =
                fragments.size

        override fun getItem(position: Int): Fragment =
                fragments[position]

        override fun getItemPosition(`object`: Any): Int {
            // Matches by identity. Example: from [A, B, C] with B removed, C reports 1, and B, no
            // longer listed, reports POSITION_NONE, so the pager destroys its page.
            val index = fragments.indexOfFirst { it === `object` }
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }

        fun addFragment(fragment: BaseFragment<*>) {
            fragments.add(fragment)
            notifyDataSetChanged()
            updateStepIndicator()
        }

        /**
         * The page count does not change here, so the indicator is not refreshed.
         */
        fun updateFragment(index: Int, fragment: BaseFragment<*>) {
            fragments[index] = fragment
            notifyDataSetChanged()
        }

        fun removeFragment(index: Int) {
            fragments.removeAt(index)
            notifyDataSetChanged()
            updateStepIndicator()
        }

        /**
         * indexOf compares with equals; a fragment not in the list gives -1, and removeAt then
         * throws IndexOutOfBoundsException.
         */
        fun removeFragment(fragment: BaseFragment<*>) =
                removeFragment(fragments.indexOf(fragment))
    }

}
