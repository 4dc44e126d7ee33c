/*
 * Shows FilterItem entries as chips and reports which payloads are checked. A list of items is
 * diffed on a single background executor by an AsyncListDiffer, whose update callback builds the
 * chips through the chip factory. After each submitted list is committed, the requested selection
 * is applied or cleared. Selection changes from code or from chip taps are read back from the
 * chips' tags and published to the LiveData and the optional listener only when they differ from
 * the last published list. Saved state keeps that last published list in a bundle.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.meldalor.R
import com.meldalor.core.data.FilterItem
import com.meldalor.core.data.FilterMode
import com.meldalor.core.ui.widget.internal.FilterItemChipFactory
import com.meldalor.core.ui.widget.internal.FilterItemUpdatesCallback
import com.meldalor.core.ui.widget.internal.IFilterItemCheckChangedCallback
import com.meldalor.core.ui.widget.internal.IFilterItemChipFactory
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FilterGroupWidget<T : Parcelable> @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.chipGroupStyle
) : ChipGroup(context, attrs, defStyleAttr) {

  /**
   * The mode comes from the first attribute of the FilterGroupWidget styleable, as an index into
   * FilterMode.values(). When it is unset, index 0 picks the first constant, and the typed array
   * is recycled once it has been read.
   */
  private val mode: FilterMode = context.theme.obtainStyledAttributes(
    attrs, R.styleable.FilterGroupWidget, 0, 0
  ).run {
    FilterMode.values()[getInt(0, 0)].also {
      recycle()
    }
  }
  var onSelectedFilters: ((List<T>) -> Unit)? = null
  val selectedFilters: LiveData<List<T>>
    get() = _selectedFilters
  private val _selectedFilters = MutableLiveData<List<T>>(emptyList())
  private val chipFactory: IFilterItemChipFactory<T>
  private val bgThreadExecutor: ExecutorService
  /**
   * getItems of the update callback reads this field, so it must hold the new list before
   * submitList is called.
   */
  private var filterItems: List<FilterItem<T>> = emptyList()
  private val filterGroupAsyncDiffer: AsyncListDiffer<FilterItem<T>>

  init {
    isSingleSelection = when (mode) {
      FilterMode.SINGLE_CHOICE_ALLOW_NO_SELECTION,
      FilterMode.SINGLE_CHOICE_ALWAYS_SELECTED -> {
        true
      }
      FilterMode.MULTICHOICE -> {
        false
      }
    }

    chipFactory = FilterItemChipFactory(
      context,
      this,
      FilterItemCheckChangedCallback()
    )

    // One thread runs both the diffing and the doAsync hops, so those tasks run in the order they
    // were queued.
    bgThreadExecutor = Executors.newSingleThreadExecutor()

    filterGroupAsyncDiffer = AsyncListDiffer(object : FilterItemUpdatesCallback<T>(
      this,
      chipFactory
    ) {
      override fun getItems(): List<FilterItem<T>> {
        return filterItems
      }
    }, AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<FilterItem<T>>() {
      // Items match by equality, and contents always count as unchanged, so a matched item never
      // triggers a change event and only insertions, removals and moves reach the callback.
      override fun areItemsTheSame(oldItem: FilterItem<T>, newItem: FilterItem<T>): Boolean {
        return oldItem == newItem
      }

      override fun areContentsTheSame(oldItem: FilterItem<T>, newItem: FilterItem<T>): Boolean {
        return true
      }
    }).setBackgroundThreadExecutor(bgThreadExecutor).build())
  }

  fun assignFilterItems(
    items: List<FilterItem<T>>,
    selectedItems: List<T>? = null
  ) {
    this.filterItems = items

    // This block runs after the differ has applied the list, so the chips already exist when they
    // are checked or unchecked.
    filterGroupAsyncDiffer.submitList(items) {
      if (selectedItems == null) {
        updateSelectedFilters(emptyList())
        notifyIfFiltersSelectionChanged()
      } else {
        selectFilterItems(selectedItems)
      }
    }
  }

  /**
   * Checks run at once on the calling thread. For example, an empty list throws when
   * mode.allowsZeroItems is false, and two items throw when mode.allowsMultipleItems is false.
   */
  fun selectFilterItems(items: List<T>) {
    if (items.isEmpty() && !mode.allowsZeroItems) {
      throw IllegalArgumentException("Filter mode $mode does not allow selecting no items")
    } else if (items.size > 1 && !mode.allowsMultipleItems) {
      throw IllegalArgumentException("Filter mode $mode does not allow selecting multiple items (${items.size} > 1)")
    }
    // The hop through the background thread and back to the UI thread puts this update behind any
    // work already queued on the executor.
    doAsync(executorService = bgThreadExecutor) {
      uiThread {
        updateSelectedFilters(items)
        notifyIfFiltersSelectionChanged()
      }
    }
  }

  private fun notifyIfFiltersSelectionChanged() {
    doAsync(executorService = bgThreadExecutor) {
      uiThread {
        val currentSelectedItems = collectSelectedFilters()
        // Lists are compared by equality in child order, so checking or unchecking a chip whose
        // payload set ends up the same publishes nothing.
        if (_selectedFilters.value != currentSelectedItems) {
          // LiveData.value must be set on the main thread, so the chips are read, compared and
          // written there.
          _selectedFilters.value = currentSelectedItems
          onSelectedFilters?.invoke(currentSelectedItems)
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun collectSelectedFilters(): List<T> {
    // Every child is treated as a Chip whose tag holds its payload, and a child that is not a Chip
    // throws ClassCastException.
    return children.filter { (it as Chip).isChecked }.map { it.tag as T }.toList()
  }

  private fun updateSelectedFilters(items: List<T>) {
    children.map { it as Chip }.forEach {
      @Suppress("UNCHECKED_CAST")
      it.isChecked = items.contains(it.tag as T)
      // A checked chip gets a 2dp stroke and an unchecked one gets 1dp.
      changeChipStrokeWidth(it)
    }
  }

  private inner class FilterItemCheckChangedCallback : IFilterItemCheckChangedCallback<T> {
    /**
     * Taps reach here through the chip factory. The stroke is updated right away, while publishing
     * is queued.
     */
    override fun onFilterItemCheckChanged(chip: Chip, isChecked: Boolean, payload: T) {
      changeChipStrokeWidth(chip)
      notifyIfFiltersSelectionChanged()
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    val superState = super.onSaveInstanceState()
    return FilterGroupSavedState(superState).also {
      it.bundle = Bundle().apply {
        putParcelableArrayList(
          SELECTED_FILTER_BUNDLE_KEY,
          ArrayList(_selectedFilters.value ?: emptyList<T>())
        )
      }
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state !is FilterGroupSavedState) {
      super.onRestoreInstanceState(state)
      return
    }
    // Only the LiveData value is restored. The chips and the listener are left alone, and the next
    // comparison in notifyIfFiltersSelectionChanged is made against this value.
    _selectedFilters.value = state.bundle.getParcelableArrayList(
      SELECTED_FILTER_BUNDLE_KEY
    )
    super.onRestoreInstanceState(state.superState)
  }

  private fun changeChipStrokeWidth(chip: Chip) {
    chip.chipStrokeWidth = if (chip.isChecked) {
      context.dip(2)
    } else {
      context.dip(1)
    }.toFloat()
  }

  private class FilterGroupSavedState : BaseSavedState {

    var bundle: Bundle = Bundle.EMPTY

    constructor(parcel: Parcel) : super(parcel) {
      // If no bundle can be read, the state falls back to an empty bundle.
      bundle = parcel.readBundle(javaClass.classLoader) ?: Bundle.EMPTY
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      super.writeToParcel(parcel, flags)
      parcel.writeBundle(bundle)
    }

    companion object {
      @JvmField
      val CREATOR =
        object : Parcelable.Creator<FilterGroupSavedState> {
          override fun createFromParcel(parcel: Parcel): FilterGroupSavedState {
            return FilterGroupSavedState(parcel)
          }

          override fun newArray(size: Int): Array<FilterGroupSavedState?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  companion object {
    private const val SELECTED_FILTER_BUNDLE_KEY = "selected_filter_bundle_key"
  }
}
