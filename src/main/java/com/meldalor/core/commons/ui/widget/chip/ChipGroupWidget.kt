/*
 * Renders a list of ChipItem values as chips in a Material ChipGroup and reports which chip tags
 * are checked. assignItems hands the list to an AsyncListDiffer whose callback updates the chips,
 * then, once the diff is applied, checks the requested tags or clears every check. Check changes
 * reported through the factory's callback, and each assignment, go through
 * notifyIfChipsSelectionChanged, which reads checked tags on the calling thread, compares them
 * with the last published list via the background executor, and publishes to LiveData, the relay
 * and onSelectedChips only when they differ. The published list is kept across state saving in a
 * Bundle inside a custom saved state.
 */
package com.meldalor.core.commons.ui.widget.chip

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.solrerix.ui.core.common.ext.doAsync
import com.solrerix.ui.core.common.ext.uiThread
import com.meldalor.core.commons.R
import com.meldalor.core.commons.data.chip.ChipItem
import com.meldalor.core.commons.data.chip.ChipMode
import com.meldalor.core.commons.ui.widget.chip.internal.ChipFactory
import com.meldalor.core.commons.ui.widget.chip.internal.ChipItemUpdatesCallback
import com.meldalor.core.commons.ui.widget.chip.internal.IChipFactory
import com.meldalor.core.commons.ui.widget.chip.internal.IChipItemCheckChangedCallback
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * T is the tag stored on each chip and reported back as a selection; it is Parcelable so the
 * selection can be put into a Bundle.
 */
class ChipGroupWidget<T : Parcelable> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.chipGroupStyle
) : ChipGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val SELECTED_CHIP_BUNDLE_KEY = "selected_chip_bundle_key"
    }

    /**
     * Starts as an empty list so observers see no selection before any items are assigned; after a
     * restore it can hold null if the bundle had no list.
     */
    private val _selectedChips = MutableLiveData<List<T>>(emptyList())

    val selectedChips: LiveData<List<T>> = _selectedChips

    /**
     * BehaviorRelay replays its latest value, so each new subscriber to rxSelectedChips gets the
     * current selection at once, starting with the empty default.
     */
    private val _rxSelectedChips = BehaviorRelay.createDefault<List<T>>(emptyList())

    val rxSelectedChips: Observable<List<T>> = _rxSelectedChips

    /**
     * Invoked after the LiveData and relay are updated, and only when the checked set differs from
     * the last published one.
     */
    var onSelectedChips: ((List<T>) -> Unit)? = null

    private val mode: ChipMode
    /**
     * Set before every submitList so the differ callback's items getter already returns the new
     * list when updates are dispatched.
     */
    private var chipItems: List<ChipItem<T>> = emptyList()
    private val chipFactory: IChipFactory<T>
    /**
     * One thread shared by the differ and the doAsync calls, so diffs and selection comparisons
     * run one at a time.
     */
    private val bgThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val chipGroupAsyncDiffer: AsyncListDiffer<ChipItem<T>>

    init {
        with(context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChipGroupWidget,
            0,
            0
        )) {
            // Defaults to ordinal 0, the first ChipMode constant; an ordinal beyond the enum's
            // size makes the values() lookup throw.
            val modeOrdinal = getInt(R.styleable.ChipGroupWidget_chipMode, 0)
            mode = ChipMode.values()[modeOrdinal]
            recycle()
        }
        // Both single-choice modes let the ChipGroup itself uncheck the previous chip when another
        // is checked.
        this.isSingleSelection = when (mode) {
            ChipMode.SINGLE_CHOICE_ALLOW_NO_SELECTION,
            ChipMode.SINGLE_CHOICE_ALWAYS_SELECTED -> true
            ChipMode.MULTICHOICE -> false
        }
        chipFactory = ChipFactory(
            context,
            container = this,
            checkChangedCallback = ChipItemCheckChangedCallback()
        )
        chipGroupAsyncDiffer = AsyncListDiffer(
            object : ChipItemUpdatesCallback<T>(this, chipFactory) {
                override val items: List<ChipItem<T>>
                    get() = chipItems
            },
            AsyncDifferConfig.Builder(
                object : DiffUtil.ItemCallback<ChipItem<T>>() {
                    override fun areItemsTheSame(
                        oldItem: ChipItem<T>,
                        newItem: ChipItem<T>
                    ): Boolean {
                        // Identity is full equality of ChipItem, so an item whose fields change
                        // counts as a removal plus an insertion.
                        return oldItem == newItem
                    }

                    override fun areContentsTheSame(
                        oldItem: ChipItem<T>,
                        newItem: ChipItem<T>
                    ): Boolean {
                        // Because items found the same are always treated as unchanged content,
                        // the differ reports no change events, only inserts, removes and moves.
                        return true
                    }
                }
            )
                .setBackgroundThreadExecutor(bgThreadExecutor)
                .build()
        )
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the parent's state so the ChipGroup's own saving still happens; the selection is
        // copied into an ArrayList because the Bundle call takes that type, and a null value is
        // saved as an empty list.
        return ChipGroupSavedState(superState = super.onSaveInstanceState()).apply {
            bundle = Bundle().also { outBundle ->
                outBundle.putParcelableArrayList(
                    SELECTED_CHIP_BUNDLE_KEY,
                    _selectedChips.value?.let { ArrayList(it) } ?: arrayListOf<Parcelable>()
                )
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ChipGroupSavedState) {
            // Only the published selection is restored here, not chip check states; a missing key
            // yields null in the LiveData while the relay gets an empty list.
            _selectedChips.value = state.bundle.getParcelableArrayList(SELECTED_CHIP_BUNDLE_KEY)
            _rxSelectedChips.accept(_selectedChips.value ?: emptyList())
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun assignItems(items: List<ChipItem<T>>, selectedItems: List<T>? = null) {
        chipItems = items
        // The commit callback runs once the diffed list is applied, so chips for the new items
        // exist before any selection is set; without selectedItems every chip is unchecked and the
        // result published.
        chipGroupAsyncDiffer.submitList(items) {
            if (selectedItems == null) {
                updateSelectedChips(emptyList())
                notifyIfChipsSelectionChanged()
            } else {
                selectChipItems(selectedItems)
            }
        }
    }

    private fun selectChipItems(items: List<T>) {
        val itemsEmpty = items.isEmpty()
        // Example: two items in a mode without allowsMultipleItems throws IllegalArgumentException
        // with "(2 > 1)" in the message, before any chip changes; an empty list fails the same way
        // when allowsZeroItems is false.
        require(!itemsEmpty || mode.allowsZeroItems) {
            "Chip mode $mode does not allow selecting no items"
        }
        require(items.size <= 1 || mode.allowsMultipleItems) {
            "Chip mode $mode does not allow selecting multiple items (${items.size} > 1)"
        }
        // The block goes through doAsync on the shared executor with the check changes inside its
        // uiThread section, since checking chips touches views.
        this.doAsync(executor = bgThreadExecutor) {
            uiThread {
                updateSelectedChips(items)
                notifyIfChipsSelectionChanged()
            }
        }
    }

    private fun notifyIfChipsSelectionChanged() {
        // Read on the caller's thread because it walks the view's children; only the comparison is
        // handed to the executor.
        val currentSelectedItems = collectSelectedChips()
        this.doAsync(executor = bgThreadExecutor) {
            // List equality compares tags element by element in child order: if [A, B] was
            // published and the same chips are checked again, [A, B] results and nothing is
            // emitted.
            if (_selectedChips.value != currentSelectedItems) {
                uiThread {
                    // LiveData.value must be set on the main thread, hence the switch back before
                    // the three outputs are updated in this order.
                    _selectedChips.value = currentSelectedItems
                    _rxSelectedChips.accept(currentSelectedItems)
                    onSelectedChips?.invoke(currentSelectedItems)
                }
            }
        }
    }

    private fun collectSelectedChips(): List<T> {
        // Every child is cast to Chip, so any other child view throws ClassCastException; the tag
        // cast is unchecked, so a wrong tag type fails only where T is used.
        return children.map { it as Chip }
            .filter { it.isChecked }
            .map { chip ->
                @Suppress("UNCHECKED_CAST")
                return@map chip.tag as T
            }
            .toList()
    }

    private fun updateSelectedChips(items: List<T>) {
        children.map { it as Chip }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                val chipTag = it.tag as T
                // Membership uses T's equals; setting isChecked can fire the chip's check
                // listener, so notifyIfChipsSelectionChanged may also run once per changed chip.
                it.isChecked = items.contains(chipTag)
            }
    }

    private inner class ChipItemCheckChangedCallback : IChipItemCheckChangedCallback<T> {
        /**
         * The chip, new state and payload are ignored because the whole checked set is re-read
         * from the children.
         */
        override fun onChipItemCheckChanged(chip: Chip, isChecked: Boolean, payload: T?) {
            notifyIfChipsSelectionChanged()
        }
    }

    private class ChipGroupSavedState : View.BaseSavedState {

        /**
         * Bundle.EMPTY is the fallback until a bundle is assigned or read, so bundle is never
         * null.
         */
        var bundle: Bundle = Bundle.EMPTY

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            // Reads in the same order writeToParcel writes, parent state first, then the bundle; a
            // null bundle becomes Bundle.EMPTY.
            bundle = parcel.readBundle(javaClass.classLoader) ?: Bundle.EMPTY
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeBundle(bundle)
        }

        companion object CREATOR : Parcelable.Creator<ChipGroupSavedState> {
            @JvmStatic
            override fun createFromParcel(parcel: Parcel): ChipGroupSavedState {
                return ChipGroupSavedState(parcel)
            }

            @JvmStatic
            override fun newArray(size: Int): Array<ChipGroupSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
