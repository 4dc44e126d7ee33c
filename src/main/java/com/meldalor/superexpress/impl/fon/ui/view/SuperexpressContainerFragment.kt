/*
 * Hosts the superexpress page switcher. It builds a toolbar select widget whose item ids are
 * SuperexpressPageType names, places it in the toolbar as the custom layout, and forwards item
 * clicks to the view model as page types. The view model's pageType stream then selects the
 * matching toolbar item and swaps a fresh child fragment into the page container. createUi must
 * run before toolbarParams, because the widget is only created there.
 */
package com.meldalor.superexpress.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectItemVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectVO
import com.meldalor.core.commons.ui.widget.toolbarselect.ToolbarSelectWidget
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.superexpress.api.ui.data.SuperexpressPageType
import com.meldalor.superexpress.api.ui.data.SuperexpressPayload
import com.meldalor.superexpress.impl.R
import com.meldalor.superexpress.impl.fon.ui.viewmodel.ISuperexpressContainerViewModel
import com.meldalor.superexpress.impl.fon.ui.viewmodel.SuperexpressContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class SuperexpressContainerFragment : Hilt_SuperexpressContainerFragment() {

    companion object {
        fun instantiate(payload: SuperexpressPayload): SuperexpressContainerFragment {
            return SuperexpressContainerFragment().addPayload(payload)
        }
    }

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    override val viewModelClass: KClass<SuperexpressContainerViewModel>
        get() = SuperexpressContainerViewModel::class

    /**
     * Assigned only in createUi; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageTypeSwitcherWidget: ToolbarSelectWidget

    /**
     * The title is the empty string resource, which leaves the switcher widget as the toolbar's
     * content.
     */
    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(
            title = getString(R.string.empty),
            customLayout = pageTypeSwitcherWidget
        )
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_superexpress_container, container, false)
        pageTypeSwitcherWidget = ToolbarSelectWidget(
            requireContext(),
            null,
            0,
            R.style.Widget_Meldalor_ToolbarSelect
        ).apply {
            // Seeds a single selected SUPEREXPRESS item, so the widget shows a selection before
            // the view model emits.
            acceptState(
                ToolbarSelectVO(
                    listOf(
                        ToolbarSelectItemVO(
                            id = SuperexpressPageType.SUPEREXPRESS.name,
                            title = IStringVO.Resource(R.string.superexpress_toolbar_title_superexpress)
                        )
                    ),
                    selectedItemId = SuperexpressPageType.SUPEREXPRESS.name
                )
            )
            // The click yields the item id, which is a SuperexpressPageType name, and valueOf
            // turns it back into the enum; an id that matches no constant would throw
            // IllegalArgumentException.
            setOnItemClickListener {
                (viewModel as ISuperexpressContainerViewModel).selectPageType(SuperexpressPageType.valueOf(it))
            }
        }
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Records Superexpress as the newly picked drawer item and closes the drawer each time
        // this view is set up.
        drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Superexpress)
        drawerHostView.closeDrawer()

        (viewModel as ISuperexpressContainerViewModel).pageType.observe(viewLifecycleOwner) { pageType ->
            val fragment = SuperexpressFragment.instantiate()
            // Keeps the toolbar selection in step with the view model, whether the change came
            // from a click or from elsewhere.
            pageTypeSwitcherWidget.selectItem(pageType.name)
            // replace removes whatever child is in page_container, so each emission leaves exactly
            // one page fragment there.
            childFragmentManager.beginTransaction()
                .replace(R.id.page_container, fragment)
                .commit()
        }
    }
}
