/*
 * Saves and restores a LinearLayout's own state and all of its children's states in one SavedState
 * record, not in the container shared by the whole hierarchy. Saving asks saveState() for an
 * optional subclass Bundle and collects each child's hierarchy state into a SparseArray that
 * belongs to this view. Restoring first restores the superclass state, then hands that array back
 * to each child, and only then passes the bundle to restoreState(). The dispatch overrides stop
 * the framework from visiting the children itself, so the children are saved only through this
 * record.
 */
package com.meldalor.ui.view.custom.view.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import com.meldalor.data.util.TypefaceFactory
import timber.log.Timber

open class BaseLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val typefaceFactory by lazy { TypefaceFactory(context) }

    /**
     * Subclasses return extra state to keep here; a null result means no bundle is stored, and
     * restoreState is then never called.
     */
    open fun saveState(): Bundle? {
        return null
    }

    open fun restoreState(bundle: Bundle) {

    }

    @SuppressLint("MissingSuperCall")
    protected override fun onSaveInstanceState(): Parcelable {
        val result = SavedState(super.onSaveInstanceState())
        result.bundle = saveState()

        // Child states are keyed by child view id in this layout's own array, so children with the
        // same ids in two instances of this layout don't overwrite each other.
        val children = SparseArray<Parcelable>()
        for(i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(children)
        }
        result.childrenStates = children
        return result
    }

    @SuppressLint("MissingSuperCall")
    protected override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects the record written by onSaveInstanceState above; any other Parcelable
        // throws ClassCastException.
        val incoming = state as SavedState
        super.onRestoreInstanceState(incoming.superState)
        for(i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(incoming.childrenStates)
        }
        // This runs after the children are restored, so restoreState sees the children's restored
        // values.
        incoming.bundle?.let { bundle ->
            restoreState(bundle)
        }
    }

    /**
     * Only this view's own state goes into the shared container; onSaveInstanceState stores the
     * children itself.
     */
    protected override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * This mirrors the save side, so the children are restored only from
     * SavedState.childrenStates.
     */
    protected override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    class SavedState : BaseSavedState {
        var bundle: Bundle? = null
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable) : super(superState)

        private constructor(inState: Parcel, loader: ClassLoader?) : super(inState) {

            // Without a class loader the class's own loader is used, so the children and the
            // bundle are always read.
            val classLoader = loader ?: SavedState::class.java.classLoader
            childrenStates = inState.readSparseArray(classLoader)
            bundle = inState.readBundle(classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Children are written before the bundle, and the private constructor must read them
            // in that same order.
            out.writeSparseArray(childrenStates as SparseArray<Any>)
            // A failure while writing the bundle is logged and not rethrown.
            try {
                out.writeBundle(bundle)
            } catch (t: Exception) {
                Timber.e(t)
            }
        }

        companion object {
            /**
             * As a ClassLoaderCreator, this lets the system pass the parcel's class loader; the
             * single-argument overload passes null, so SavedState's own loader is used.
             */
            @JvmField val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                        return SavedState(source, loader)
                    }

                    override fun createFromParcel(source: Parcel): SavedState {
                        return createFromParcel(source, null)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
