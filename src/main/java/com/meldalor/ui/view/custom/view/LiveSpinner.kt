package com.meldalor.ui.view.custom.view

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import com.meldalor.R

/**
 * The toolbar's switch between the live line and the announcements: shows [selected] and calls
 * [onItemSelected] when the user picks the other item.
 */
class LiveSpinner(
        context: Context,
        private val selected: ItemType,
        private val onItemSelected: (ItemType) -> Unit
) : AppCompatSpinner(context) {

    enum class ItemType(@StringRes val titleResId: Int) {
        LIVE(R.string.section_events_live),
        ANNOUNCEMENT(R.string.cp_announcements_menu_title)
    }

    init {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, ItemType.values().map { context.getString(it.titleResId) })
                .also { it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        setSelection(selected.ordinal, false)
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = ItemType.values()[position]
                // Only a change away from the shown line type is reported.
                if (item != selected) onItemSelected(item)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Puts the spinner into the toolbar in place of its title.
     */
    fun attachToToolbar(toolbar: Toolbar) {
        toolbar.title = null
        toolbar.addView(this, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT))
    }
}
