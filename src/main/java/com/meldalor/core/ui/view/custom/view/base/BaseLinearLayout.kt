/*
 * Linear layout base that saves its own state, each child's state and an optional subclass bundle
 * as one parcelable record. On save, the framework state, the bundle from saveState and the
 * children's hierarchy states are packed into SavedState. On restore they are unpacked in the
 * order framework, children, then restoreState. Dispatch to children through the window's shared
 * container is turned off, so this record is the only route for child state.
 */
package com.meldalor.core.ui.view.custom.view.base

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.LinearLayout

import com.meldalor.data.util.TypefaceFactory

import timber.log.Timber

open class BaseLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    protected val typefaceFactory: TypefaceFactory by lazy { TypefaceFactory(this.context) }

    /**
     * Hook for subclasses; a null result means no bundle is stored and restoreState is never
     * called.
     */
    open fun saveState(): Bundle? = null

    open fun restoreState(bundle: Bundle) {}

    override fun onSaveInstanceState(): Parcelable? {
        val state = SavedState(super.onSaveInstanceState())
        state.bundle = saveState()
        val array = SparseArray<Parcelable>()
        // Each child with an id stores its state under that id in this view's private array, so
        // two instances whose children share ids do not overwrite each other.
        for (i in 0 until childCount) getChildAt(i).saveHierarchyState(array)
        state.childrenStates = array
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        for (i in 0 until childCount) getChildAt(i).restoreHierarchyState(savedState.childrenStates)
        // Runs after the children are restored, so a subclass can read their restored values.
        savedState.bundle?.run(::restoreState)
    }

    /**
     * Only this view's own state goes into the shared container; children are handled in
     * onSaveInstanceState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    class SavedState : BaseSavedState {
        var childrenStates: SparseArray<Parcelable>? = null
        var bundle: Bundle? = null

        constructor(superState: Parcelable?) : super(superState)

        // With a null class loader the class's own loader is used, so the child states and the
        // bundle are always read.
        private constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel) {
            (classLoader ?: SavedState::class.java.classLoader).run {
                childrenStates = parcel.readSparseArray(this)
                bundle = parcel.readBundle(this)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            @Suppress("UNCHECKED_CAST")
            out.writeSparseArray(childrenStates as SparseArray<Any>)
            // A failure while writing the bundle is logged rather than thrown.
            try {
                out.writeBundle(bundle)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        companion object {
            /**
             * Exposed as a static field so the platform can find the creator when unparceling.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                    object : Parcelable.ClassLoaderCreator<SavedState> {

                        override fun createFromParcel(source: Parcel, loader: ClassLoader?) =
                                SavedState(source, loader)

                        override fun createFromParcel(source: Parcel) =
                                SavedState(source, null)

                        override fun newArray(size: Int) =
                                arrayOfNulls<SavedState>(size)
                    }
        }
    }
}
