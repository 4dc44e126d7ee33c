/*
 * Shows the favourite-team onboarding screen and sends the user either to team selection or to a
 * reminder dialog. createUi inflates the layout, binds the two buttons and the description view,
 * then styles the description. Both click handlers call router.back() before navigating. "Select"
 * opens the team list flagged as launched from onboarding. "Later" shows a dialog that can open
 * settings. The screen names FavoriteTeamOnboardingViewModel as its view model, and that view
 * model marks the onboarding as consumed when it is constructed.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.EmptyMessageContentCreator
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamListPayload
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamPayload
import com.meldalor.feature.favoriteteam.impl.fon.R
import com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamOnboardingViewModel
import com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.IFavoriteTeamOnboardingViewModel
import com.meldalor.settings.api.ui.data.SettingsPayload
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class FavoriteTeamOnboardingFragment :
    Hilt_FavoriteTeamOnboardingFragment() {

    private lateinit var selectTeamButton: MaterialButton
    private lateinit var selectLaterButton: MaterialButton
    private lateinit var descriptionTv: TextView

    companion object {
        /**
         * Builds the fragment with the payload attached; the cast narrows addPayload's result back
         * to this fragment type.
         */
        fun instantiate(payload: FavoriteTeamPayload): FavoriteTeamOnboardingFragment =
            FavoriteTeamOnboardingFragment().addPayload(payload) as FavoriteTeamOnboardingFragment
    }

    override val viewModelClass: KClass<out ViewModel> get() = FavoriteTeamOnboardingViewModel::class

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_onboarding, container, false)

        selectTeamButton = view.findViewById(R.id.select_button)
        selectLaterButton = view.findViewById(R.id.later_button)
        descriptionTv = view.findViewById(R.id.description_tv)

        // Must run after descriptionTv is assigned, because reading the lateinit field earlier
        // throws UninitializedPropertyAccessException.
        setDescription()

        selectTeamButton.setOnClickListener {
            router.back()
            // isLaunchedFromOnBoarding = true tells the list screen where it was opened from.
            router.openScreen(
                FavoriteTeamListPayload(
                    isLaunchedFromOnBoarding = true
                )
            )
        }

        selectLaterButton.setOnClickListener {
            router.back()
            // The dialog has a title only; the primary button has no handler of its own, while the
            // secondary one opens settings.
            val content = DialogContentConfig.build {
                title = IStringVO.Resource(
                        R.string.fav_team_reminder_description
                    )
                addPrimaryButton(
                    text = IStringVO.Resource(R.string.general_acknowledged)
                )
                addSecondaryButton(
                    text = IStringVO.Resource(R.string.fav_team_reminder_navigate_settings),
                    onClick = {
                        router.openScreen(SettingsPayload())
                    }
                )
            }
            router.obtainDialog(EmptyMessageContentCreator(content)).show()
        }
        return view
    }

    /**
     * Loads the resource text with its spans kept and wraps it so spans can be added. For every
     * StyleSpan already in the string (for example a bold run), it lays a TextAppearanceSpan with
     * the bold grey style over the same start and end. The original StyleSpan stays in place.
     */
    private fun setDescription() {
        val description = SpannableString(
            requireContext().getText(R.string.fav_team_onboarding_description)
        )
        description.getSpans(0, description.length, StyleSpan::class.java).forEach { span ->
            description.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.Widget_Betting_Text_Bold_16_ColorGrey_900_100
                ),
                description.getSpanStart(span),
                description.getSpanEnd(span),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        descriptionTv.text = description
    }

    /**
     * Nothing to do here because all view setup happens in createUi.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) = Unit

}
