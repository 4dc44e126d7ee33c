/*
 * Fragment that shows the About screen as a list. It sets up a toolbar with a menu button and
 * title, inflates a layout holding a RecyclerView, and redraws that list from the view model's
 * items each time they change. Clicks on a row are passed back to the view model. The view binding
 * exists only between content view creation and onDestroyView.
 */
package com.solrerix.ui.about.impl

import com.solrerix.ui.about.impl.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerix.ui.about.api.AboutPayloadV2
import com.solrerix.ui.about.impl.databinding.FAbout2Binding
import com.solrerix.ui.about.widget.AboutItemVO
import com.solrerix.ui.about.widget.AboutItemWidgetModel_
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.mvvm.BaseViewModelV2
import com.solrerix.ui.core.theme.FragmentToolbarBurgerClickListener
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.HasDrawerItemDescription
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment :
    Hilt_AboutFragment(),
    HasDrawerItemDescription {

    override val viewModelClass: Class<out BaseViewModelV2> = AboutViewModel::class.java

    /**
     * Registers this screen with the drawer through a PickNew policy for the About feature.
     */
    override val drawerMenuItemPolicy: MutableLiveData<out DrawerMenuItemPolicy> = MutableLiveData(
            DrawerMenuItemPolicy.PickNew(
            DrawerMenuItem.Feature.About
        )
    )

    private var _binding: FAbout2Binding? = null
    /**
     * Throws if read before onCreateContentView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onToolbarCreated(toolbar: Toolbar) {
        super.onToolbarCreated(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_menu)
        // If the hosting activity does not implement FragmentToolbarBurgerClickListener, the click
        // does nothing.
        toolbar.setNavigationOnClickListener {
            (activity as? FragmentToolbarBurgerClickListener)?.onFragmentToolbarBurgerClick()
        }

        toolbar.setTitle(R.string.section_about_2)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FAbout2Binding.inflate(inflater, container, false)
        .also { _binding = it }
        .root
        .also {
            // _binding was set in the first also, so binding is usable here.
            binding.itemsErv.layoutManager = LinearLayoutManager(requireContext())
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBindViewModel(viewModel: IAboutViewModel) {
        viewModel.items.bindTo { items ->
            binding.itemsErv.withModels {
                // Each emission rebuilds all rows. Items that are not AboutItemVO are dropped, and
                // each item's id keys its row model.
                items.filterIsInstance<AboutItemVO>().forEach {
                    AboutItemWidgetModel_()
                        .id(it.id)
                        .viewObject(it)
                        .onItemClickListener { item -> viewModel.onItemClick(item) }
                        .addTo(this)
                }
            }
        }
    }

    companion object {
        fun instantiate(
            payload: AboutPayloadV2
        ) = AboutFragment().addPayload(payload)
    }
}
