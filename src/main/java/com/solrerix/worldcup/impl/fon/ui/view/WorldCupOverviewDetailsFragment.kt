/*
 * Shows a World Cup overview screen whose content depends on the overview type carried in the
 * fragment's arguments. Creating the view inflates the layout, binds its views and picks the
 * title, subtitle and either a static illustration or the list for that type. Once the view
 * exists, setupUi observes the view model's overviewState and rebuilds the Epoxy list from each
 * emitted list of view objects. The payload is read lazily, so it must be in the arguments before
 * createUi runs.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewDetailsPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupOverviewDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupOverviewDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageGroupVO
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageGroupWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

/**
 * Представление детальной информации по обзору ЧМ
 */
@AndroidEntryPoint
class WorldCupOverviewDetailsFragment : Hilt_WorldCupOverviewDetailsFragment() {

    companion object {
        /**
         * Builds the fragment and hands the payload to addPayload; the lazy payload property below
         * reads it back under the key "payload".
         */
        fun instantiate(payload: WorldCupOverviewDetailsPayload) =
            WorldCupOverviewDetailsFragment().addPayload(payload)
    }

    private val payload: WorldCupOverviewDetailsPayload
            by lazy {
                // Read on first access, which is the when in createUi. If the argument is missing
                // it throws UninitializedPropertyAccessException naming the payload class, so the
                // view is never built.
                arguments?.getParcelable<WorldCupOverviewDetailsPayload>("payload")
                    ?: throw UninitializedPropertyAccessException(
                        "${WorldCupOverviewDetailsPayload::class.java.canonicalName} missing"
                    )
            }

    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var closeButton: ImageView
    private lateinit var content: ImageView
    private lateinit var itemsRcv: EpoxyRecyclerView

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.f_world_cup_overview,
            container,
            false
        ).apply {
            title = findViewById(R.id.title)
            subtitle = findViewById(R.id.subtitle)
            closeButton = findViewById(R.id.close_button)
            content = findViewById(R.id.content)
            itemsRcv = findViewById(R.id.items_rv)
            // router comes from the base class; the close button only navigates back and does not
            // change any state here.
            closeButton.setOnClickListener { router.back() }
            // Types other than these three fall into else, so the layout keeps its default
            // visibility, texts and image.
            when (payload.type) {
                WorldCupOverviewType.SCHEDULE -> {
                    // The visibility checks only skip a write when the view is already in the
                    // target state.
                    if (!itemsRcv.isGone) itemsRcv.visibility = View.GONE
                    if (!content.isVisible) content.visibility = View.VISIBLE
                    title.setText(R.string.worldcup_overview_schedule_title)
                    subtitle.setText(R.string.worldcup_overview_schedule_subtitle)
                    content.setImageResource(R.drawable.ill_schedule)
                }

                // Hides the illustration and leaves the list as the layout set it. Items reach the
                // list only through overviewState in setupUi.
                WorldCupOverviewType.GROUPS_STAGE -> {
                    if (!content.isGone) content.visibility = View.GONE
                    title.setText(R.string.worldcup_overview_groups_stage_title)
                    subtitle.setText(R.string.worldcup_overview_groups_stage_subtitle)
                }

                WorldCupOverviewType.PLAY_OFF -> {
                    if (!itemsRcv.isGone) itemsRcv.visibility = View.GONE
                    if (!content.isVisible) content.visibility = View.VISIBLE
                    title.setText(R.string.worldcup_overview_play_off_title)
                    subtitle.setText(R.string.worldcup_overview_play_off_subtitle)
                    content.setImageResource(R.drawable.ill_play_off)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        (viewModel as IWorldCupOverviewDetailsViewModel).overviewState.observe(viewLifecycleOwner) {
            updateItems(it)
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // Each emission replaces the whole model set. Epoxy matches rows across rebuilds by each
        // view object's id, so those ids should stay stable and unique.
        itemsRcv.withModels {
            items.forEach {
                // Only the three known view-object types are rendered. Any other item is dropped
                // with no placeholder, so an empty or unmatched list shows no rows.
                when (it) {
                    is SponsorLoadingVO ->
                        SponsorLoadingWidget_().id(it.id).viewObject(it).addTo(this)

                    is ProblemStateVO ->
                        ProblemStateWidget_().id(it.id).acceptState(it).addTo(this)

                    is WorldCupOverviewGroupStageGroupVO ->
                        WorldCupOverviewGroupStageGroupWidget_().id(it.id).viewObject(it).addTo(this)

                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * The base class uses this class to obtain viewModel, which setupUi then casts.
     */
    override val viewModelClass
            : KClass<out ViewModel> get() = WorldCupOverviewDetailsViewModel::class
}
