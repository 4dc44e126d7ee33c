/*
 * A base fragment hosts a process's pages in one container. showPage stamps the role and frame
 * spec arguments into a page, swaps it in under a tag, optionally caches it for
 * getOrCreateFragmentByTag, matches the toolbar divider to the page and records the analytics tag.
 * currentFragment reads whatever sits in the container. It is used to skip re-showing the same
 * tag, to restore the divider on resume and to forward activity results. The divider view is
 * looked up only in onViewCreated, so divider updates made before then do nothing.
 */
package com.meldalor.process.core.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.view.helper.FragmentTransition
import com.meldalor.navigation.android.screen.ScreenConstants
import com.meldalor.process.core.ui.viewmodel.orchestrator.IProcessOrchestratorViewModel
import com.meldalor.utils.findFragmentById
import com.meldalor.utils.replaceFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import java.util.HashMap

import javax.inject.Inject

/**
 * Фрагмент-оркестратор процесса: показывает страницы процесса в контейнере [pageContainerId].
 *
 * [VM] Generic view model for orchestrator
 */
abstract class ProcessOrchestratorFragment<VM : IProcessOrchestratorViewModel<*>> : BaseFragment<VM>(),
        HasAndroidInjector {

    /**
     * Returned by androidInjector, so child fragments resolving their injector through this
     * fragment get it from here.
     */
    @Inject protected lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    private var toolbarDivider: View? = null
    open protected val toolbarDividerId: Int? = null

    /**
     * Keyed by page tag and filled only when showPage gets allowReuse set to true. Nothing here
     * removes entries, so a cached instance stays available for as long as this fragment lives.
     */
    private val cachedFragments: MutableMap<String, ProcessPageFragment<*>> = HashMap()

    /**
     * Id контейнера, где рендерятся дочерние фрагменты
     */
    protected abstract val pageContainerId: Int

    protected val currentFragment: ProcessPageFragment<*>?
        get () {
            // An empty container yields null rather than an error.
            val fragment = findFragmentById(pageContainerId) ?: return null
            // Any fragment in the container that is not a process page is treated as a programming
            // error and thrown.
            return fragment as? ProcessPageFragment<*>
                    ?: throw ClassCastException(ProcessPageFragment::class.java.canonicalName +
                            " expected but was " + fragment.javaClass.canonicalName)
        }

    /**
     * Последний тэг страницы, используемый для аналитики
     * [ProcessPageFragment.tagIsUsedForAnalytics]
     */
    protected var lastKnownTagUsedForAnalytics: String = ""
        /**
         * Only showPage writes this. Pages with tagIsUsedForAnalytics set to false leave the
         * previous tag in place.
         */
        private set

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbarDividerId?.let {
            // Resolved before super.onViewCreated, so the divider is already set when the base
            // class's view setup runs.
            toolbarDivider = view.findViewById(it)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Обеспечить в странице предсказуемый аргумент [ScreenConstants.FRAME_SPEC]
     *
     * @param pageFragment страница которую открываем
     * @param pageTag тэг страницы
     * @param transition переходы экранов
     * @param allowReuse кэшировать фрагмент для повторного использования
     */
    protected fun showPage(
            pageFragment: ProcessPageFragment<*>,
            pageTag: String,
            transition: FragmentTransition?,
            allowReuse: Boolean) {
        // The match is by tag, not instance. Passing a new fragment under the displayed tag is a
        // no-op: its arguments are not touched and it is not cached.
        if (currentFragment?.tag == pageTag) {
            // такая страница уже показывается
            return
        }

        // если аргументов нет, создаём новые
        val arg = pageFragment.arguments ?: Bundle()
        // Existing arguments are kept and only these two keys are overwritten, so every page
        // carries the orchestrator's values whoever built it.
        arg.putParcelable(ScreenConstants.ROLE, role)
        arg.putParcelable(ScreenConstants.FRAME_SPEC, frameSpec)
        pageFragment.arguments = arg

        replaceFragment(
                containerViewId = pageContainerId,
                fragment = pageFragment,
                tag = pageTag,
                fragmentTransition = transition
        )

        // Caching happens only after a real replacement. The early return above never caches.
        if (allowReuse) {
            cachedFragments[pageTag] = pageFragment
        }

        // показываем или прячем линию под тулбаром
        toolbarDivider?.apply {
            // Visibility is set only when it actually changes. INVISIBLE rather than GONE keeps
            // the divider's layout space, so the page does not shift.
            if (pageFragment.requiresToolbarDivider()) {
                if (isVisible.not()) visibility = View.VISIBLE
            } else {
                if (isInvisible.not()) visibility = View.INVISIBLE
            }
        }

        if (pageFragment.tagIsUsedForAnalytics) {
            lastKnownTagUsedForAnalytics = pageTag
        }
    }

    override fun onResume() {
        super.onResume()
        // восстанавливаем видимость линии под тулбаром по текущей странице
        toolbarDivider?.apply {
            // If the container is empty, the comparison with true fails and the divider is hidden.
            if (currentFragment?.requiresToolbarDivider() == true) {
                if (isVisible.not()) visibility = View.VISIBLE
            } else {
                if (isInvisible.not()) visibility = View.INVISIBLE
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
    }

    protected fun showProgress() {
        router.showBlockingProgressDialog()
    }

    protected fun hideProgress() {
        router.hideBlockingProgressDialog()
    }

    /**
     * The initializer runs only on a cache miss, and its result is not stored here. For example,
     * getOrCreateFragmentByTag("a") followed by showPage with tag "a" and allowReuse true makes
     * the next lookup of "a" return that same instance.
     */
    protected fun getOrCreateFragmentByTag(tag: String, initializer: () -> ProcessPageFragment<*>): ProcessPageFragment<*> =
            cachedFragments[tag] ?: initializer()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After base handling, only the page currently in the container receives the result.
        super.onActivityResult(requestCode, resultCode, data)
        // пока что прокидываем только в текущий фрагмент
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
