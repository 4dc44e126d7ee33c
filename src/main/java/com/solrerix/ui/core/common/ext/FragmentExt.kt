/*
 * Fragment arguments are read through lazy delegates that fetch a Parcelable from the arguments
 * Bundle on first access. The arguments must therefore be set before that access, and any
 * side-effect block runs at most once. addPayload and getPayload form a pair around the fixed key
 * "payload". The transaction helpers work on the child fragment manager and pick one of four
 * commit calls from the immediate and allowStateLoss flags.
 */
package com.solrerix.ui.core.common.ext

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.solrerix.core.common.not

/* +---------------------------------------------------------------------------------------------+ */
/* | Payload Parcel extensions                                                                    | */
/* +---------------------------------------------------------------------------------------------+ */

inline fun <reified P : Parcelable> Fragment.getPayload(): Lazy<P> = lazy {
    // A missing arguments Bundle and a missing "payload" entry both end in an
    // UninitializedPropertyAccessException naming the expected class, thrown on first access
    // rather than when the delegate is created.
    arguments?.getParcelable("payload") ?: throw UninitializedPropertyAccessException("${P::class.java.canonicalName} missing")
}

fun <F : Fragment, P : Parcelable> F.addPayload(
    payload: P
) = apply {
    // A new Bundle replaces the whole arguments object, so any arguments set before this call are
    // dropped.
    arguments = Bundle().apply {
        putParcelable("payload", payload)
    }
}

/* +---------------------------------------------------------------------------------------------+ */
/* | Argument extensions                                                                          | */
/* +---------------------------------------------------------------------------------------------+ */

//region Scope Shortcuts for Getting Values

inline fun <reified T : Parcelable> Fragment.argOrNull(
    argumentName: String
): Lazy<T?> = lazy {
    arguments?.getParcelable<T>(argumentName)
}

inline fun <reified T : Parcelable> Fragment.argOrNull(
    argumentName: String,
    noinline block: ((value: T) -> Unit)? = null
): Lazy<T?> = lazy {
    // apply hands back the possibly null value itself, so the block only adds a side effect and is
    // skipped when the argument is absent.
    arguments?.getParcelable<T>(argumentName).apply {
        // when provided a block,  only execute within the valid lazy scope
        this?.run { block?.invoke(this) }
    }
}

inline fun <reified T : Parcelable> Fragment.argOrDefault(
    argumentName: String,
    defaultValue: T
): Lazy<T> = lazy {
    arguments?.getParcelable(argumentName) ?: defaultValue
}

inline fun <reified T : Parcelable> Fragment.argOrThrow(
    argumentName: String,
    noinline block: ((value: T) -> Unit)? = null
): Lazy<T> = lazy {
    // The safe call skips the block for a missing value, which then falls through to the throw
    // instead.
    arguments?.getParcelable<T>(argumentName)?.apply {
        // when provided a block,  only execute within the valid lazy scope
        block?.invoke(this)
    } ?: throw UninitializedPropertyAccessException("${T::class.java.canonicalName} missing")
}

//endregion

/* +---------------------------------------------------------------------------------------------+ */
/* | Fragment Transaction Helpers extensions                                                      | */
/* +---------------------------------------------------------------------------------------------+ */

//region Fragment Transaction Helpers

/**
 * Find Fragment by id with [androidx.fragment.app.FragmentManager]
 */
fun Fragment.findFragmentById(
    @IdRes id: Int
): Fragment? = childFragmentManager.findFragmentById(id)

/**
 * Transact Fragments
 */
fun Fragment.transact(
    immediate: Boolean = false,
    allowStateLoss: Boolean = activity?.isFinishing.not() && activity?.isDestroyed.not(),
    procedure: FragmentTransaction.() -> Unit
) = childFragmentManager.beginTransaction().apply(procedure).apply {
    // The first matching branch wins: for immediate = false and allowStateLoss = true, the
    // transaction is committed with commitAllowingStateLoss.
    when {
        immediate && allowStateLoss -> commitNowAllowingStateLoss()
        immediate -> commitNow()
        allowStateLoss -> commitAllowingStateLoss()
        else -> commit()
    }
}

/**
 * Replace the content of the container with [androidx.fragment.app.FragmentManager]
 */
fun Fragment.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    shouldAddToBackStack: Boolean = true,
    name: String? = null,
    tag: String? = null,
    immediate: Boolean = false,
    allowStateLoss: Boolean = activity?.isFinishing.not() && activity?.isDestroyed.not(),
    fragmentTransition: FragmentTransition? = null,
) = fragment.apply {
    // FragmentManager rejects back stack additions with commitNow, and shouldAddToBackStack
    // defaults to true, so an immediate commit also needs shouldAddToBackStack = false.
    require(!(shouldAddToBackStack && immediate)) { "You're not allowed to add to backstack when using commitNow()" }

    // The qualified receiver is needed because inside fragment.apply the plain this is the
    // fragment being inserted, not the host.
    this@replaceFragment.childFragmentManager.beginTransaction().also { ft ->
        // FragmentTransition with animation resources
        fragmentTransition?.let {
            // Custom animations are set before replace because they only apply to operations added
            // after them.
            ft.setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit)
        }
        ft.replace(
            containerViewId,
            fragment,
            tag
        )
    }.apply {
        // Manage adding to the stack
        if (shouldAddToBackStack) addToBackStack(name)
    }.apply {
        // Commit
        when {
            immediate && allowStateLoss -> commitNowAllowingStateLoss()
            immediate -> commitNow()
            allowStateLoss -> commitAllowingStateLoss()
            else -> commit()
        }
    }
}

//endregion
