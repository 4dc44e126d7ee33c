/*
 * Runs navigation commands against one activity: fragment screens go into a single container
 * through FragmentManager transactions, activity screens are launched with intents, and dialogs
 * are shown or dismissed by tag. localStackCopy holds the names of the back stack entries, bottom
 * to top. It is re-read from the FragmentManager at bind and before each batch of commands, and is
 * edited right after each commit so that later commands in the same batch see the intended stack.
 * bind supplies the role and frame spec that are written into new fragments' arguments and that
 * gate listener notifications; unbind clears them. When a batch throws IllegalStateException, the
 * commands not yet applied are posted to the main looper and retried 100 ms later.
 */
package com.meldalor.navigation.commons.cicerone

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.solrerix.core.common.ext.ensureExhaustive
import com.meldalor.navigation.api.FragmentTransactionObserver
import com.meldalor.navigation.api.HasUpdatablePayload
import com.meldalor.navigation.api.IUserLeaveActionsSuppressor
import com.meldalor.navigation.api.NavigatorTransactionListener
import com.meldalor.navigation.api.RoleBoundNavigator
import com.meldalor.navigation.api.TransitionOperation
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.navigation.api.screen.ScreenConstants
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.command.SimpleScreenCommand
import java.util.LinkedHashSet
import java.util.LinkedList
import ru.terrakok.cicerone.commands.Command

/**
 * containerId is the view that hosts every fragment screen; onExit runs on Exit and on Back when
 * no back stack entry is left; isTablet is only passed on to FragmentTransactionObserver
 * fragments.
 */
class SimpleCiceroneNavigator(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val onExit: () -> Unit,
    private val isTablet: Boolean
) : RoleBoundNavigator {
    /**
     * Posts delayed retries on the main thread; unbind removes everything posted to it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Only one retry is kept: a new applyCommands call cancels it first, so the leftovers of an
     * earlier failed batch are dropped.
     */
    private var delayedCommandsRunnable: Runnable? = null

    /**
     * Number of commands of the current batch that finished. For example, a batch of 4 that throws
     * inside the third command leaves 2, so commands three and four are retried.
     */
    private var appliedCommandsCount: Int = 0

    private var listeners: Set<NavigatorTransactionListener> = LinkedHashSet()

    /**
     * An empty list means the container shows only its root fragment, which has no back stack
     * entry.
     */
    private var localStackCopy: LinkedList<String> = LinkedList()

    /**
     * Both are non-null only between bind and unbind; while either is null, listeners are not
     * notified.
     */
    private var frameSpec: ScreenFrameSpec? = null
    private var role: ScreenRole? = null

    init {
        // Registered once for the navigator's whole life, so it also fires while unbound;
        // notifyOnTopmostFragmentChange then returns early.
        fragmentManager.addOnBackStackChangedListener {
            notifyOnTopmostFragmentChange()
        }
    }

    override fun bind(role: ScreenRole, frameSpec: ScreenFrameSpec) {
        this.role = role
        this.frameSpec = frameSpec
        // Syncs the copy now, so isBackNavigationAvailable is correct before any command arrives.
        copyStackToLocal()
    }

    override fun unbind() {
        handler.removeCallbacksAndMessages(null)
        role = null
        frameSpec = null
    }

    override fun applyCommands(commands: Array<out Command>?) {
        try {
            // Cancels a pending retry before running the new batch.
            delayedCommandsRunnable?.let {
                handler.removeCallbacks(it)
                delayedCommandsRunnable = null
            }
            // FragmentManager throws IllegalStateException in cases such as committing after the
            // activity state was saved, which lands in the catch below.
            applyCommandsInternal(commands)
        } catch (e: IllegalStateException) {
            // Retry the commands not yet applied after a short delay
            val remainingCommands = commands?.drop(appliedCommandsCount)?.toTypedArray()
            val delayedCommandsRunnable = Runnable {
                applyCommands(remainingCommands)
            }
            // The retry goes back through applyCommands, so a retry that fails again schedules
            // another one for whatever is still left.
            handler.postDelayed(delayedCommandsRunnable, 100L)
            this.delayedCommandsRunnable = delayedCommandsRunnable
        }
    }

    private fun applyCommandsInternal(commands: Array<out Command>?) {
        appliedCommandsCount = 0
        // Flushes earlier commits so that the copy made next matches the real back stack.
        fragmentManager.executePendingTransactions()
        copyStackToLocal()
        commands?.forEach {
            // Executes the previous command's commit, so getTopmostFragment inside applyCommand
            // sees its result.
            fragmentManager.executePendingTransactions()
            applyCommand(it)
            // Incremented only after success, so the command that threw is included in the retry.
            appliedCommandsCount++
        }
    }

    private fun applyCommand(command: Command) {
        // Other Command types are skipped, yet still counted as applied.
        if (command !is SimpleScreenCommand) {
            return
        }
        when (command) {
            is SimpleScreenCommand.NewRoot -> newRoot(command)
            is SimpleScreenCommand.Forward -> forward(command)
            is SimpleScreenCommand.Replace -> replace(command)
            is SimpleScreenCommand.BackTo -> backTo(command)
            is SimpleScreenCommand.Back -> fragmentBack()
            is SimpleScreenCommand.ShowDialog -> activityShowDialog(command)
            is SimpleScreenCommand.HideDialog -> activityHideDialog(command)
            is SimpleScreenCommand.Exit -> onExit()
        }.ensureExhaustive()
    }

    override fun setTransactionListeners(listeners: Set<NavigatorTransactionListener>) {
        this.listeners = listeners
    }

    private fun newRoot(command: SimpleScreenCommand.NewRoot) {
        val screen = command.screen
        when (screen) {
            is AppScreen.ActivityScreen<*> -> activityNewRoot(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentNewRoot(command, screen)
        }
    }

    private fun forward(command: SimpleScreenCommand.Forward) {
        val screen = command.screen
        when (screen) {
            is AppScreen.ActivityScreen<*> -> activityForward(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentForward(command, screen)
        }
    }

    private fun replace(command: SimpleScreenCommand.Replace) {
        val screen = command.screen
        when (screen) {
            is AppScreen.ActivityScreen<*> -> activityReplace(command, screen)
            is AppScreen.FragmentScreen<*, *> -> fragmentReplace(command, screen)
        }
    }

    private fun activityNewRoot(
        command: SimpleScreenCommand.NewRoot,
        screen: AppScreen.ActivityScreen<*>
    ) {
        val activityIntent = screen.getActivityIntent(activity)
        // CLEAR_TOP is the only flag added; the fragment back stack of this activity is left
        // untouched.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
    }

    private fun fragmentNewRoot(
        command: SimpleScreenCommand.NewRoot,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        val topmostFragment = getTopmostFragment()
        // The same-screen policy applies only when the matching fragment is the root, meaning no
        // back stack entry is above it; otherwise the stack is rebuilt.
        if (topmostFragment?.let { getKey(it) } == command.screen.screenKey
            && localStackCopy.isEmpty()
        ) {
            when (command.policy) {
                OverrideSameScreenPolicy.OpenOnTop ->
                    fragmentNewRootActual(command, screen)

                OverrideSameScreenPolicy.Replace ->
                    fragmentNewRootActual(command, screen)

                OverrideSameScreenPolicy.DoNothing -> {
                    // A fragment that is not HasUpdatablePayload gets nothing, and the command has
                    // no effect.
                    if (topmostFragment is HasUpdatablePayload) {
                        topmostFragment.handleNewPayload(screen.payload)
                    }
                    Unit
                }
            }.ensureExhaustive()
        } else {
            fragmentNewRootActual(command, screen)
        }
    }

    private fun activityForward(
        command: SimpleScreenCommand.Forward,
        screen: AppScreen.ActivityScreen<*>
    ) {
        val activityIntent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
    }

    private fun fragmentForward(
        command: SimpleScreenCommand.Forward,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        val topmostFragment = getTopmostFragment()
        // An empty container gets the screen as its root, without a back stack entry.
        if (topmostFragment == null) {
            fragmentNewRootActual(command, screen)
        } else if (getKey(topmostFragment) == command.screen.screenKey) {
            when (command.policy) {
                is OverrideSameScreenPolicy.OpenOnTop ->
                    fragmentForwardActual(command, screen)

                is OverrideSameScreenPolicy.Replace ->
                    fragmentReplaceActual(command, screen)

                is OverrideSameScreenPolicy.DoNothing -> {
                    if (topmostFragment is HasUpdatablePayload) {
                        topmostFragment.handleNewPayload(screen.payload)
                    }
                    Unit
                }
            }.ensureExhaustive()
        } else {
            fragmentForwardActual(command, screen)
        }
    }

    private fun activityReplace(
        command: SimpleScreenCommand.Replace,
        screen: AppScreen.ActivityScreen<*>
    ) {
        val activityIntent = screen.getActivityIntent(activity)
        val options = createStartActivityOptions(command, activityIntent)
        checkAndStartActivity(screen, activityIntent, options)
        // The current activity finishes right after the launch attempt, so the new activity takes
        // its place.
        activity.finish()
    }

    private fun fragmentReplace(
        command: SimpleScreenCommand.Replace,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        fragmentReplaceActual(command, screen)
    }

    private fun fragmentNewRootActual(
        command: SimpleScreenCommand,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        // Once the copy is empty, fragmentReplaceActual takes its no-back-stack branch, so the
        // screen becomes the new root.
        backToRoot()
        fragmentReplaceActual(command, screen)
    }

    private fun fragmentForwardActual(
        command: SimpleScreenCommand.Forward,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        // Only forward passes an explicit role; the other paths put the bound role into the
        // arguments.
        val fragment = createFragment(screen = screen, isForwardAction = true, role = command.role)
        val fragmentTransaction = fragmentManager.beginTransaction()
        setupFragmentTransaction(
            TransitionOperation.Forward,
            getTopmostFragment(),
            fragment,
            fragmentTransaction,
            command.role
        )
        fragmentTransaction
            .replace(containerId, fragment)
            .addToBackStack(screen.screenKey)
            .commit()
        // Recorded now, although commit only schedules the transaction.
        localStackCopy.add(screen.screenKey)
    }

    private fun fragmentReplaceActual(
        command: SimpleScreenCommand,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        val fragment = createFragment(screen = screen, isForwardAction = false)
        // With entries present, the top entry is swapped so the depth stays the same: [a, b]
        // replaced by c gives [a, c]. With none, the root fragment is replaced in place.
        if (localStackCopy.size > 0) {
            fragmentManager.popBackStack().also {
                localStackCopy.removeLast()
            }
            val fragmentTransaction = fragmentManager.beginTransaction()
            // popBackStack only schedules the pop, so getTopmostFragment still returns the
            // fragment being replaced.
            setupFragmentTransaction(
                TransitionOperation.Replace,
                getTopmostFragment(),
                fragment,
                fragmentTransaction
            )
            fragmentTransaction
                .replace(containerId, fragment)
                .addToBackStack(screen.screenKey)
                .commit()
            localStackCopy.add(screen.screenKey)
        } else {
            val fragmentTransaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(
                TransitionOperation.Replace,
                getTopmostFragment(),
                fragment,
                fragmentTransaction
            )
            fragmentTransaction
                .replace(containerId, fragment)
                .runOnCommit { notifyOnTopmostFragmentChange() }
                .commit()
        }
    }

    private fun backTo(command: SimpleScreenCommand.BackTo) {
        val screens = command.screens
        if (screens.isEmpty()) {
            backToRoot()
            return
        }
        // The first screen in command order that is present in the stack wins, even if a later one
        // sits higher; lastIndexOf takes its topmost occurrence.
        val screenAndIndexPairs: List<Pair<String, Int>> = screens
            .map { it.screenKey to localStackCopy.lastIndexOf(it.screenKey) }
        val topScreenPair = screenAndIndexPairs.firstOrNull { it.second > -1 }
        topScreenPair?.let {
            // Example: stack [a, b, c] with the match at index 1 gives removeCount 2; the loop
            // runs once and drops only "c"; INCLUSIVE then also drops "b" from the copy.
            val removeCount = localStackCopy.size - topScreenPair.second
            for (i in 1 until removeCount) {
                localStackCopy.removeLast()
            }
            val flags = when (command.config.strategy) {
                BackConfig.Strategy.INCLUSIVE -> FragmentManager.POP_BACK_STACK_INCLUSIVE.also {
                    while (localStackCopy.peekLast() == topScreenPair.first) localStackCopy.removeLast()
                }
                BackConfig.Strategy.EXCLUSIVE -> 0
            }
            // Popping by name acts on the most recent back stack entry with that name; INCLUSIVE
            // also removes that entry and the entries right below it with the same name, 0 keeps
            // it on top.
            fragmentManager.popBackStack(it.first, flags)
        } ?: backToRoot()
    }

    private fun backToRoot() {
        // A null name with INCLUSIVE pops every entry, leaving only the root fragment.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        localStackCopy.clear()
    }

    private fun fragmentBack() {
        // Back on an empty copy exits through onExit instead of popping.
        if (isBackNavigationAvailable()) {
            fragmentManager.popBackStack()
            localStackCopy.removeLast()
        } else {
            onExit()
        }
    }

    override fun isBackNavigationAvailable(): Boolean {
        return localStackCopy.isNotEmpty()
    }

    /**
     * Returns null for every command, so activities start without an options bundle.
     */
    private fun createStartActivityOptions(command: Command, activityIntent: Intent): Bundle? {
        return null
    }

    /**
     * role defaults to null, and the incoming fragment is told about the transaction only when a
     * role is given, which happens only on forward.
     */
    private fun setupFragmentTransaction(
        operation: TransitionOperation,
        currentFragment: Fragment?,
        nextFragment: Fragment,
        fragmentTransaction: FragmentTransaction,
        role: ScreenRole? = null
    ) {
        if (currentFragment is FragmentTransactionObserver) {
            currentFragment.onTransactionTo(operation, isTablet, nextFragment)
        }
        if (nextFragment is FragmentTransactionObserver && role != null) {
            nextFragment.onTransactionFrom(operation, role, isTablet, currentFragment, fragmentTransaction)
        }
    }

    private fun activityShowDialog(command: SimpleScreenCommand.ShowDialog) {
        val screen = command.screen
        val tag = command.screen.screenKey
        // A fragment already holding the tag blocks the show, so repeated ShowDialog commands with
        // one key open a single dialog; dialogs are never entries in localStackCopy.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            screen.fragment.show(fragmentManager, tag)
        }
    }

    private fun activityHideDialog(command: SimpleScreenCommand.HideDialog) {
        val tag = command.screen.screenKey
        val fragment = fragmentManager.findFragmentByTag(tag)
        // A non-dialog fragment with the same tag is left alone.
        if (fragment != null && fragment is DialogFragment) {
            fragment.dismiss()
        }
    }

    private fun checkAndStartActivity(
        screen: AppScreen.ActivityScreen<*>,
        activityIntent: Intent,
        options: Bundle?
    ) {
        // Called before every launch attempt, including ones that end in the chooser fallback.
        if (activity is IUserLeaveActionsSuppressor) {
            (activity as IUserLeaveActionsSuppressor).suppressUserLeaveActions()
        }

        val topmostFragment = getTopmostFragment()
        val requestCode = screen.requestCode
        try {
            if (requestCode == null) {
                // Starting from the top fragment routes results to that fragment, unless the
                // screen asks for the activity or the container is empty.
                if (topmostFragment != null && !screen.alwaysHandleResultInActivity) {
                    topmostFragment.startActivity(activityIntent, options)
                } else {
                    activity.startActivity(activityIntent, options)
                }
            } else {
                if (topmostFragment != null && !screen.alwaysHandleResultInActivity) {
                    topmostFragment.startActivityForResult(activityIntent, requestCode, options)
                } else {
                    activity.startActivityForResult(activityIntent, requestCode, options)
                }
            }
        } catch (e: ActivityNotFoundException) {
            // The fallback starts a chooser for the same intent, without the request code or
            // options.
            activity.startActivity(Intent.createChooser(activityIntent, ""))
        }
    }

    private fun addArguments(
        role: ScreenRole?,
        bundle: Bundle,
        screen: AppScreen.FragmentScreen<*, *>
    ) {
        bundle.putString(ScreenConstants.KEY, screen.screenKey)
        // An explicit role overrides the bound one; the frame spec is always the bound value,
        // which is null after unbind.
        bundle.putParcelable(ScreenConstants.ROLE, role ?: this.role)
        bundle.putParcelable(ScreenConstants.FRAME_SPEC, this.frameSpec)
    }

    private fun createFragment(
        screen: AppScreen.FragmentScreen<*, *>,
        isForwardAction: Boolean,
        role: ScreenRole? = null
    ): Fragment {
        val fragment = screen.fragment
        // Existing arguments are kept, and these three keys are written over them.
        val data = fragment.arguments
        if (data == null) {
            val bundle = Bundle()
            addArguments(role, bundle, screen)
            fragment.arguments = bundle
        } else {
            addArguments(role, data, screen)
        }

        if (isForwardAction) {
            getTopmostFragment()?.let {
                // The current top fragment becomes the target, and its view id is passed as the
                // request code.
                fragment.setTargetFragment(it, it.id)
            }
        }
        return fragment
    }

    /**
     * Whatever fragment currently occupies the container, including the root fragment, which has
     * no back stack entry.
     */
    private fun getTopmostFragment(): Fragment? =
        fragmentManager.findFragmentById(containerId)

    private fun getKey(fragment: Fragment): String? {
        return fragment.arguments?.getString(ScreenConstants.KEY)
    }

    private fun notifyOnTopmostFragmentChange() {
        val role = role ?: return
        val frameSpec = frameSpec ?: return
        listeners.forEach {
            it.onTransactionPerformed(
                isAtRoot = fragmentManager.backStackEntryCount == 0,
                topmostFragment = getTopmostFragment(),
                role = role,
                screenFrameSpec = frameSpec
            )
        }
    }

    private fun copyStackToLocal() {
        localStackCopy = LinkedList<String>().apply {
            (0..<fragmentManager.backStackEntryCount)
                .forEach { i ->
                    add(fragmentManager.getBackStackEntryAt(i).name!!)
                }
        }
    }
}
