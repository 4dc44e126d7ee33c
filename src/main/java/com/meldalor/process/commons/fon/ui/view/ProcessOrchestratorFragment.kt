/*
 * Hosts one process page at a time in a container and switches pages by tag, optionally caching
 * page instances so they can be shown again. A subclass builds or fetches a page with
 * getOrCreateFragmentByTag and passes it to showPage, which stamps role and frame arguments,
 * replaces the container, and records the tag. The toolbar divider, if the subclass supplies an
 * id, is looked up once the view exists. Its visibility follows the shown page both when switching
 * pages and on resume. Activity results are forwarded to the current page.
 */
package com.meldalor.process.commons.fon.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solrerix.ui.core.common.ext.findFragmentById
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.replaceFragment
import com.solrerix.ui.core.common.ext.FragmentTransition
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment
import com.meldalor.navigation.api.screen.ScreenConstants
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.process.commons.ui.viewmodel.IProcessOrchestratorViewModel

import dagger.android.HasAndroidInjector

abstract class ProcessOrchestratorFragment<VM : IProcessOrchestratorViewModel<*>> : BaseFragment<VM>(),
    HasAndroidInjector {

    /**
     * Null means the layout has no divider, and all divider toggling is skipped.
     */
    protected open val toolbarDividerId: Int? = null

    protected abstract val pageContainerId: Int
    /**
     * Stays empty until a page with tagIsUsedForAnalytics is shown, then holds that page's tag.
     */
    protected var lastKnownTagUsedForAnalytics = ""
        private set

    /**
     * Filled only by showPage when allowReuse is true, and read by getOrCreateFragmentByTag.
     */
    private val cachedFragments = HashMap<String, ProcessPageFragment<*>>()
    private var toolbarDivider: View? = null

    // Fragment in the page container; anything other than a page fragment there is an error
    protected val currentFragment: ProcessPageFragment<*>?
        get() {
            val fragment = findFragmentById(pageContainerId) ?: return null
            return fragment as? ProcessPageFragment<*>
                ?: throw ClassCastException(
                    "${ProcessPageFragment::class.java.canonicalName} expected but was ${fragment.javaClass.canonicalName}"
                )
        }

    protected override fun setupUi(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The divider is resolved before super.onViewCreated, so it is already set when the base
        // class's view setup runs.
        val dividerId = toolbarDividerId
        if (dividerId != null) {
            toolbarDivider = view.findViewById(dividerId)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The negative status bar height pulls the header up under the status bar.
     */
    override fun getHeaderTopMargin(): Int =
        -requireContext().getStatusBarHeight()

    protected fun showPage(
        pageFragment: ProcessPageFragment<*>,
        pageTag: String,
        transition: FragmentTransition?,
        allowReuse: Boolean
    ) {
        // Showing the tag already on screen does nothing: no replace, no argument change and no
        // analytics update.
        val currentPageTag = currentFragment?.tag
        if (currentPageTag == pageTag) return

        // Existing arguments are kept, and only ROLE and FRAME_SPEC are added or overwritten.
        val arguments = (pageFragment.arguments ?: Bundle()).apply {
            putParcelable(ScreenConstants.ROLE, role)
            putParcelable(ScreenConstants.FRAME_SPEC, ScreenFrameSpec(false, false))
        }
        pageFragment.arguments = arguments

        replaceFragment(
            pageContainerId,
            pageFragment,
            tag = pageTag,
            fragmentTransition = transition
        )

        if (allowReuse) cachedFragments[pageTag] = pageFragment

        // INVISIBLE rather than GONE keeps the divider's space in the layout, so the toolbar
        // height does not change between pages.
        toolbarDivider?.run {
            if (pageFragment.requiresToolbarDivider()) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isInvisible) visibility = View.INVISIBLE
            }
        }

        if (pageFragment.tagIsUsedForAnalytics) lastKnownTagUsedForAnalytics = pageTag
    }

    /**
     * Re-syncs the divider with whatever page is in the container, since it may have changed while
     * paused; with no page the divider is hidden.
     */
    override fun onResume() {
        super.onResume()
        toolbarDivider?.run {
            if (currentFragment?.requiresToolbarDivider() == true) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isInvisible) visibility = View.INVISIBLE
            }
        }
    }

    protected fun showProgress() {
        router.showBlockingProgressDialog()
    }

    protected fun hideProgress() {
        router.hideBlockingProgressDialog()
    }

    /**
     * Returns the cached instance only if that tag was shown earlier with allowReuse; a new
     * instance from initializer is not cached until it passes through showPage.
     */
    protected fun getOrCreateFragmentByTag(
        tag: String,
        initializer: () -> ProcessPageFragment<*>
    ): ProcessPageFragment<*> {
        return cachedFragments[tag] ?: initializer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }
}
