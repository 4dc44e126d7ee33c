/*
 * Marker contract for the onboarding view model, adding nothing.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IFavoriteTeamOnboardingViewModel : IViewModel
