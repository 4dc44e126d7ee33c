/*
 * Table row with an icon, title, subtitle, check mark and delete control. Each property reads and
 * writes the inflated child views directly, and visibility stands for state. The check mark and
 * delete control are shown or hidden by booleans, and blank texts hide their views. Initial values
 * come from styled attributes.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.TableRowBinding

internal class CpTableRowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: TableRowBinding = TableRowBinding.inflate(LayoutInflater.from(context), this)

    var isChecked: Boolean
        get() = binding.checked.visibility == View.VISIBLE
        set(value) {
            binding.checked.visibility = if (value) View.VISIBLE else View.GONE
        }

    var image: Drawable?
        get() = binding.icon.drawable
        set(value) {
            binding.icon.setImageDrawable(value)
        }

    var subtitle: String
        get() = binding.secondaryText.text.toString()
        set(value) {
            binding.secondaryText.setText(value)
            // isNotBlank also hides whitespace-only values, so a subtitle of "  " leaves the view
            // gone.
            binding.secondaryText.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    var title: String
        get() = binding.primaryText.text.toString()
        set(value) {
            binding.primaryText.setText(value)
            binding.primaryText.visibility = if (value.isNotBlank()) View.VISIBLE else View.GONE
        }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.cp_background_surface)
        minHeight = resources.getDimensionPixelSize(R.dimen.cp_pocket_item_height)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CpTableRowView)
        // These setters have no backing fields and only touch binding, so calling them here works.
        // Absent attributes give a blank, hidden title and subtitle, an unchecked row and no icon.
        title = attributes.getString(R.styleable.CpTableRowView_cp_title) ?: ""
        subtitle = attributes.getString(R.styleable.CpTableRowView_cp_subtitle) ?: ""
        isChecked = attributes.getBoolean(R.styleable.CpTableRowView_cp_is_checked, false)
        image = attributes.getDrawable(R.styleable.CpTableRowView_cp_icon)
        attributes.recycle()
    }

    var isDeleteVisible: Boolean
        get() = binding.deletePocket.visibility == View.VISIBLE
        set(value) {
            binding.deletePocket.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun setOnDeletePocketClickListener(listener: (() -> Unit)?) {
        // A click listener is installed even for null, and clicks then do nothing; a new call
        // replaces the previous listener.
        binding.deletePocket.setOnClickListener { listener?.invoke() }
    }
}
