/*
 * Extension functions on Fragment that lazily read Serializable values from the fragment's
 * arguments, run transactions on its child fragment manager, and walk up the parent-fragment chain
 * to find an enclosing DialogFragment. The argument readers are evaluated on first access, so
 * arguments must already be set by then. The transaction helpers share one rule for picking a
 * commit: immediate together with allowStateLoss gives commitNowAllowingStateLoss, immediate alone
 * gives commitNow, allowStateLoss alone gives commitAllowingStateLoss, and neither gives commit.
 * The allowStateLoss default is computed through not() from the host activity's isFinishing and
 * isDestroyed.
 */
package com.meldalor.utils

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.meldalor.core.ui.view.helper.FragmentTransition
import com.solrerix.core.common.not

@Deprecated(
    message = "Deprecated in favor of Parcelable version. Please make sure your argument implements Parcelable",
    replaceWith = ReplaceWith(expression = "argOrNull(argumentName)", imports = ["com.meldalor.core.util.extensions.argOrNull"])
)
/**
 * A missing key or a stored value of another type both yield null through the safe cast.
 */
public inline fun <reified T> Fragment.argOrNull(argumentName: String): Lazy<T?> = lazy {
    arguments?.getSerializable(argumentName) as? T
}

@Deprecated(
    message = "Deprecated in favor of Parcelable version. Please make sure your argument implements Parcelable",
    replaceWith = ReplaceWith(expression = "argOrNull(argumentName, block)", imports = ["com.meldalor.core.util.extensions.argOrNull"])
)
/**
 * The block runs only when a non-null value was found. Without a block, the result is the same as
 * in the overload above.
 */
public inline fun <reified T> Fragment.argOrNull(argumentName: String, noinline block: ((T) -> Unit)? = null): Lazy<T?> = lazy {
    val value = arguments?.getSerializable(argumentName) as? T

    if (block != null) {
        if (value == null) return@lazy null
        block.invoke(value)
    }
    return@lazy value
}

@Deprecated(
    message = "Deprecated in favor of Parcelable version. Please make sure your argument implements Parcelable",
    replaceWith = ReplaceWith(expression = "argOrDefault(argumentName, defaultValue)", imports = ["com.meldalor.core.util.extensions.argOrDefault"])
)
/**
 * Returns defaultValue both when the key is absent and when the stored value is not a T.
 */
public inline fun <reified T> Fragment.argOrDefault(argumentName: String, defaultValue: T): Lazy<T> = lazy {
    arguments?.getSerializable(argumentName) as? T ?: defaultValue
}

@Deprecated(
    message = "Deprecated in favor of Parcelable version. Please make sure your argument implements Parcelable",
    replaceWith = ReplaceWith(expression = "argOrThrow(argumentName, block)", imports = ["com.meldalor.core.util.extensions.argOrThrow"])
)
public inline fun <reified T : Any> Fragment.argOrThrow(argumentName: String, noinline block: ((T) -> Unit)? = null): Lazy<T> = lazy {
    // A missing key or a value of the wrong type throws on first access, with T's canonical class
    // name in the message. The block then sees only non-null values.
    val value = (arguments?.getSerializable(argumentName) as? T) ?: throw UninitializedPropertyAccessException("${T::class.java.canonicalName} missing")

    block?.invoke(value)
    return@lazy value
}

public fun Fragment.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    shouldAddToBackStack: Boolean = true,
    name: String? = null,
    tag: String? = null,
    immediate: Boolean = false,
    allowStateLoss: Boolean = activity?.isFinishing.not() && activity?.isDestroyed.not(),
    fragmentTransition: FragmentTransition? = null
): Fragment {
    // commitNow cannot be combined with addToBackStack, so this is rejected before any transaction
    // starts. Because shouldAddToBackStack defaults to true, callers passing immediate = true must
    // also pass false.
    if (shouldAddToBackStack && immediate) {
        throw IllegalArgumentException("You're not allowed to add to backstack when using commitNow()")
    }

    childFragmentManager.beginTransaction().apply {
        fragmentTransition?.let { setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
        replace(containerViewId, fragment, tag)
        if (shouldAddToBackStack) addToBackStack(name)
        // Example: immediate = false with allowStateLoss = true falls through to
        // commitAllowingStateLoss.
        if (immediate && allowStateLoss) commitNowAllowingStateLoss()
        else if (immediate) commitNow() else if (allowStateLoss) commitAllowingStateLoss() else commit()
    }

    return fragment
}

public fun Fragment.addFragment(
    containerViewId: Int,
    fragment: Fragment,
    shouldAddToBackStack: Boolean = true,
    transactionTag: String? = null,
    immediate: Boolean = false,
    allowStateLoss: Boolean = activity?.isFinishing.not() && activity?.isDestroyed.not(),
    fragmentTransition: FragmentTransition? = null
): Fragment {
    if (shouldAddToBackStack && immediate) {
        throw IllegalArgumentException("You're not allowed to add to backstack when using commitNow()")
    }

    childFragmentManager.beginTransaction().apply {
        fragmentTransition?.let { setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
        // The fragment is added without a tag. transactionTag only names the back stack entry.
        add(containerViewId, fragment)
        if (shouldAddToBackStack) addToBackStack(transactionTag)
        if (immediate && allowStateLoss) commitNowAllowingStateLoss()
        else if (immediate) commitNow() else if (allowStateLoss) commitAllowingStateLoss() else commit()
    }

    return fragment
}

/**
 * The returned transaction has already been committed. There is no back stack check here, so a
 * procedure that calls addToBackStack together with immediate = true is left for FragmentManager
 * to reject.
 */
public fun Fragment.transact(
    immediate: Boolean = false,
    allowStateLoss: Boolean = activity?.isFinishing.not() && activity?.isDestroyed.not(),
    procedure: FragmentTransaction.() -> Unit
): FragmentTransaction {

    val transaction = childFragmentManager.beginTransaction()
    transaction.procedure()
    if (immediate && allowStateLoss) transaction.commitNowAllowingStateLoss()
    else if (immediate) transaction.commitNow() else if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    return transaction
}

public fun Fragment.popBackStack() {
    childFragmentManager.popBackStack()
}

public fun Fragment.popBackStack(name: String?, flags: Int) {
    childFragmentManager.popBackStack(name, flags)
}

public fun Fragment.findFragmentById(@IdRes id: Int): Fragment? {
    return childFragmentManager.findFragmentById(id)
}

/**
 * Climbs through parentFragment until it reaches any DialogFragment and dismisses it. It returns
 * false as soon as the chain ends without one.
 */
public fun Fragment.dismissIfNestedInBottomSheet(): Boolean {
    var parent = parentFragment ?: return false

    while (parent !is DialogFragment) {
        parent = parent.parentFragment ?: return false
    }

    parent.dismiss()
    return true
}

/**
 * Same upward walk as dismissIfNestedInBottomSheet, but it only reports whether a DialogFragment
 * ancestor exists.
 */
public fun Fragment.isInDialogFragment(): Boolean {
    var parent = parentFragment ?: return false

    while (parent !is DialogFragment) {
        parent = parent.parentFragment ?: return false
    }

    return true
}
