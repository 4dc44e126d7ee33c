/*
 * Declares what the visual settings view model exposes: commands to change the mode, search,
 * toggle disciplines, switch the theme, and reset or save favourites and settings, plus three
 * outputs that views observe.
 */
package com.meldalor.visualsettings.impl.fon.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.commons.data.VisualSettingsMode
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState
import io.reactivex.Observable

interface IVisualSettingsVMDelegate {

    fun changeMode(mode: VisualEventMode)
    fun search(text: String?)
    fun proceedToMode(mode: VisualSettingsMode)
    fun disciplineToggle(id: Int)
    fun changeTheme(id: String)
    fun resetFavoriteDisciplines()
    fun saveFavoriteDisciplines()
    fun saveSettings()

    val themeChangedEvent: SingleLiveEvent<String>
    val settingsMode: LiveData<VisualSettingsMode>
    /**
     * This is an RxJava Observable, not a lifecycle-aware LiveData like the other two outputs, so
     * whoever subscribes must dispose the subscription.
     */
    val rxVisualSettingsState: Observable<VisualSettingsState>

}
