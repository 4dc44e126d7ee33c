package com.meldalor.core.ui.view.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.core.ui.view.adapter.decor.StickyAdapter
import com.meldalor.data.wrapper.DiffWrapper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.concurrent.Executors

/**
 * Base adapter that keeps its items and applies updates through DiffUtil when a callback is provided
 */
abstract class BaseAdapter<I, VH : RecyclerView.ViewHolder>() : RecyclerView.Adapter<VH>(),
  StickyAdapter {

  /**
   * Read-only view of the backing list, so it reflects later updates rather than a snapshot.
   */
  val items: List<I> get() = itemList
  val isEmpty get() = itemList.isEmpty()

  private val itemList = mutableListOf<I>()
  /**
   * One thread keeps diff calculations in submission order, so results are applied in the order
   * update was called.
   */
  private val bgExecutorService = Executors.newSingleThreadExecutor()

  override fun getItemCount() = itemList.size

  fun update(newItems: List<I>, onUpdatesDispatched: (() -> Unit)? = null) {
    when {
      // With nothing shown there is nothing to diff against, so the list is filled directly and
      // the callback runs synchronously.
      itemList.isEmpty() -> {
        itemList.addAll(newItems)
        notifyDataSetChanged()
        onUpdatesDispatched?.invoke()
      }
      else -> {
        val diffCallback = createDiffCallback(newItems)
        // Without a diff callback the whole list is replaced and every row is rebound.
        when (diffCallback == null) {
          true -> {
            itemList.clear()
            itemList.addAll(newItems)
            notifyDataSetChanged()
            onUpdatesDispatched?.invoke()
          }
          false -> {
            // diff is calculated on the background executor and applied on the UI thread
            val oldItems = itemList.toList()
            doAsync(executorService = bgExecutorService) {
              // Move detection is off, so reordered items show up as removals and insertions.
              val diffResult = DiffUtil.calculateDiff(diffCallback, false)
              uiThread {
                // The list is swapped only on the UI thread, right before dispatch; if another
                // update changed it meanwhile, the diff no longer matches and every row is rebound.
                val unchanged = itemList == oldItems
                itemList.clear()
                itemList.addAll(newItems)
                if (unchanged) diffResult.dispatchUpdatesTo(this@BaseAdapter) else notifyDataSetChanged()
                onUpdatesDispatched?.invoke()
              }
            }
          }
        }
      }
    }
  }

  @Deprecated(
    message = "DiffCallback must be provided by adapter"
  )
  /**
   * Replaces the list at once; a non-null diff must have been computed against the items shown
   * before this call.
   */
  fun update(newItems: List<I>, diff: DiffUtil.DiffResult?) {
    itemList.clear()
    itemList.addAll(newItems)

    when (diff) {
      null -> notifyDataSetChanged()
      else -> diff.dispatchUpdatesTo(this@BaseAdapter)
    }
  }

  /**
   * check the wrapper for a diff result and call the proper update method
   */
  @Deprecated(
    message = "DiffCallback must be provided by adapter"
  )
  fun update(diffWrapper: DiffWrapper<I>) {
    val diffResult = diffWrapper.diffResult
    if (diffResult == null) {
      update(diffWrapper.data)
    } else {
      update(diffWrapper.data, diffResult)
    }
  }

  /**
   * Returning null makes update replace everything with notifyDataSetChanged instead of diffing.
   */
  open fun createDiffCallback(newItems: List<I>): DiffUtil.Callback? {
    return null
  }

  fun indexOf(item: I): Int {
    return itemList.indexOf(item)
  }

  override fun isStickyHeader(viewType: Int) = false
}
