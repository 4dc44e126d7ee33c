/*
 * Shows the ident levels a user can pick from and passes each pick to the view model. instantiate
 * stores the payload in the fragment's arguments, where the lazy payload property reads it back.
 * The DI module also reads that property when it builds the view model. createUi adds one widget
 * per level in sortOrder order and shows the non-Russian-citizen button only when a PartialSimple
 * level is offered. It then picks the header text by whether the user already holds a level.
 */
package com.meldalor.process.ident.identlevel.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentLevelDescription
import com.meldalor.process.ident.identlevel.ui.data.IdentLevelPayload
import com.meldalor.process.ident.identlevel.ui.viewmodel.IIdentLevelViewModel
import com.meldalor.process.ident.identlevel.ui.widget.IdentLevelWidget
import com.meldalor.utils.getDrawableOrThrow
import com.meldalor.utils.setSelectableBackground

import javax.inject.Inject

import org.jetbrains.anko.dip

class IdentLevelFragment : BaseFragment<IIdentLevelViewModel>() {

    @Inject
    protected lateinit var appFeatures: AppFeatures

    /**
     * Throws when the fragment was built without instantiate, so the key is absent; being lazy, it
     * reads the arguments once and keeps the result.
     */
    val payload: IdentLevelPayload by lazy {
        arguments?.getParcelable<IdentLevelPayload>(KEY_PAYLOAD)
            ?: throw UninitializedPropertyAccessException("${IdentLevelPayload::class.java.canonicalName} missing")
    }

    private lateinit var titleTv: TextView
    private lateinit var levelsContainer: LinearLayout
    private lateinit var notRussianCitizenBtn: View

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.f_ident_level, container, false)

        titleTv = root.findViewById(R.id.title_tv)
        levelsContainer = root.findViewById(R.id.levels_container)
        notRussianCitizenBtn = root.findViewById(R.id.not_russian_citizen_btn)

        // Dividers go only between widgets, not before the first or after the last.
        levelsContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val ctx = root.context
        levelsContainer.setDividerDrawable(ctx.getDrawableOrThrow(R.drawable.divider_margin_right_16))

        // sortedBy sorts a copy and is stable, so levels with equal sortOrder keep their parcelled
        // order.
        payload.levels
            .sortedBy { it.level.sortOrder }
            .map { createIdentLevelWidget(it) }
            .forEach {
                levelsContainer.addView(
                    it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }

        val levels = payload.levels.map { it.level }
        // One PartialSimple entry among any number of levels shows the button; an empty list hides
        // it.
        if (levels.any { it is IdentLevel.PartialSimple }) {
            if (!notRussianCitizenBtn.isVisible) notRussianCitizenBtn.visibility = View.VISIBLE
        } else {
            if (!notRussianCitizenBtn.isGone) notRussianCitizenBtn.visibility = View.GONE
        }
        notRussianCitizenBtn.setOnClickListener { viewModel.proceedToNonRussianCitizenIdent() }

        titleTv.text = titleTv.context.getString(
            if (payload.userHasAnyIdentLevel) R.string.ident_choose_level_or_method_header_already_verified
            else R.string.ident_choose_level_or_method_header
        )

        return root
    }

    private fun createIdentLevelWidget(levelDescription: IdentLevelDescription): IdentLevelWidget {
        val ctx = requireContext()
        return IdentLevelWidget(ctx).apply {
            updateLevelDescription(levelDescription)
            // Only the BasicFull widget gets the COVID-19 note, and only while the covid19 feature
            // is on; every other widget gets null.
            updateNotificationText(
                if (appFeatures.covid19 && levelDescription.level == IdentLevel.BasicFull) getString(R.string.ident_full_covid_19_notif) else null
            )
            setSelectableBackground()
            val activity = requireActivity()
            // dip converts dp to pixels with the activity's density; at density 2.0 the 72dp
            // minimum becomes 144 pixels.
            minimumHeight = activity.dip(72)
            setPadding(activity.dip(16), activity.dip(8), activity.dip(16), activity.dip(8))
            setOnClickListener { viewModel.proceedToIdent(levelDescription.level) }
        }
    }

    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * The payload lives in arguments so it survives fragment recreation.
         */
        fun instantiate(identLevelPayload: IdentLevelPayload): IdentLevelFragment =
            IdentLevelFragment().also {
                with(Bundle()) {
                    putParcelable(KEY_PAYLOAD, identLevelPayload)
                    it.arguments = this
                }
            }
    }
}
