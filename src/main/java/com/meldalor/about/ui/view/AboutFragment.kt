/*
 * Displays the about screen as a list of tappable text rows built from the view model's sections.
 * createUi must run before setupUi, because setupUi uses the views that createUi caches. setupUi
 * observes three view model streams: sections rebuild the rows, screen payloads are opened through
 * the router, and a progress flag shows or hides a blocking dialog. Tapping a row reports its
 * section to the view model, and the payload it produces comes back through the payload stream.
 * The feedback button opens its screen directly, and every screen opened here goes through
 * modifyScreenConfig.
 */
package com.meldalor.about.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.about.ui.data.AboutPayload
import com.meldalor.about.ui.viewmodel.IAboutViewModel
import com.meldalor.android.extension.ui.setSelectableBackground
import com.meldalor.android.extension.ui.setTextColorAttr
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.about.ui.data.AboutSection
import com.google.android.material.textview.MaterialTextView

import androidx.lifecycle.MutableLiveData

import org.jetbrains.anko.dip

class AboutFragment : BaseFragment<IAboutViewModel>() {

    private lateinit var feedbackBtn: View
    private lateinit var contactsBtn: View
    /**
     * Holds one generated row per section, and is emptied and refilled each time a section list
     * arrives.
     */
    private lateinit var itemsContainer: ViewGroup

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        StringVO.Resource(R.string.section_about)
    )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_about, container, false).apply {
            feedbackBtn = findViewById(R.id.feedback)
            contactsBtn = findViewById(R.id.contacts)
            itemsContainer = findViewById(R.id.items_container)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        (drawerMenuItemPolicy as MutableLiveData<DrawerMenuItemPolicy>).value =
            DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.About)

        with(viewModel) {
            getAboutSections().observe(viewLifecycleOwner) {
                updateSections(it)
            }

            getScreenPayload().observe(viewLifecycleOwner, ::handleScreenPayload)
            // distinctUntilChanged stops a repeated equal value from showing or hiding the dialog
            // a second time.
            isShowingBlockingProgressDialog().distinctUntilChanged().observe(viewLifecycleOwner) {
                if (it) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
        }

        feedbackBtn.setOnClickListener {
            router.openScreen(FeedbackPayload(), ::modifyScreenConfig)
        }
        contactsBtn.setOnClickListener {
        }
    }

    private fun updateSections(sections: List<AboutSection>) {
        // Clearing first stops a re-emitted list from adding duplicate rows, and an empty list
        // leaves the container empty.
        itemsContainer.removeAllViews()
        sections.forEach {
            itemsContainer.addView(
                createSectionView(it),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    private fun createSectionView(section: AboutSection): View {
        return MaterialTextView(requireContext()).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            // dip converts dp to pixels for the display density, so the padding is 16dp on the
            // sides and 14dp on top and bottom.
            setPadding(requireActivity().dip(16), requireActivity().dip(14), requireActivity().dip(16), requireActivity().dip(14))
            // This is set after the text appearance, so the 14sp size overrides any size the style
            // gives.
            textSize = 14f
            setTextColorAttr(R.attr.color_900)
            setText(section.title)
            setSelectableBackground()
            // The view model decides which screen a section leads to, and the result arrives
            // through getScreenPayload.
            setOnClickListener { viewModel.onScreenRequested(section) }
        }
    }

    private fun handleScreenPayload(payload: BaseScreenPayload) {
        router.openScreen(payload, ::modifyScreenConfig)
    }

    private fun modifyScreenConfig(defaultConfig: ScreenConfig): ScreenConfig {
        // Each screen opened from this fragment gets this fragment's role and a forward open
        // behavior as the first two copy arguments, and the rest of the default config is kept.
        return defaultConfig.copy(role, OpenScreenBehavior.Forward)
    }

    companion object {
        /**
         * Stores the payload in the fragment arguments under the key payload.
         */
        fun instantiate(payload: AboutPayload) = AboutFragment().apply {
            arguments = Bundle().apply { putParcelable("payload", payload) }
        }
    }
}
