/*
 * Turns navigation commands into Android actions on one activity: starting another activity,
 * firing a result launcher owned by the top fragment, or swapping fragments in a single container
 * with the back stack. The route methods dispatch each command by type to an execute method.
 * Activity screens end up in startActivityScreen and fragment screens in showFragment. Fragment
 * work goes through the activity's supportFragmentManager, read afresh on every access. Subclasses
 * can override the open methods, and the empty hooks onActivityNotFound and setupTransition, to
 * handle a missing activity or to add transition animations.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult

internal open class AndroidxNavigator(
    val activity: AppCompatActivity,
    private val containerId: Int,
) : CommandRouter {

    /**
     * This is a getter, not a stored field, so each use reads the activity's current
     * supportFragmentManager.
     */
    val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Types are tested in this order, so an object matching several of them takes the first
     * branch. A command matching none is ignored.
     */
    override fun route(command: ListItem) {
        when (command) {
            is ScreenHolder3 -> executeNavigate(command)
            is ReplaceScreenCommand -> executeReplace(command)
            is ScreenCommand -> executeReset(command)
            is BackToRootCommand -> back()
            is FragmentResult -> executeSetResult(command)
        }
    }

    open fun executeNavigate(command: ScreenHolder3) {
        // A screen of none of these three types is ignored.
        when (val screen = command.screen) {
            is ActivityIntentProvider -> startActivityScreen(screen)
            is FragmentLaunchParams<*> -> launchForResult(screen)
            is FragmentHost -> showFragment(screen, true)
        }
    }

    private fun startActivityScreen(screen: ActivityIntentProvider) {
        // The intent is built outside the try so that the same instance can be handed to
        // onActivityNotFound. The exception is swallowed there, not rethrown.
        val activityIntent = screen.createIntent(activity)
        try {
            activity.startActivity(activityIntent)
        } catch (e: ActivityNotFoundException) {
            onActivityNotFound(screen, activityIntent)
        }
    }

    private fun <Input : Any> launchForResult(screen: FragmentLaunchParams<Input>) {
        // The last fragment in the manager's list is treated as the owner of the launcher. If
        // there is no fragment, the fragment is not a LauncherProvider, or no launcher exists
        // under the key, the problem is logged with Log.wtf and the launch is skipped without
        // throwing.
        val currentFragment = fragmentManager.fragments.lastOrNull()
        if (currentFragment == null) {
            Log.wtf(TAG, "No base fragment found")
            return
        }

        val launcherProvider = currentFragment as? LauncherProvider
        if (launcherProvider == null) {
            Log.wtf(
                TAG,
                "Current fragment doesn' implement HasActivityResultLauncher, it's ${currentFragment.javaClass.name}"
            )
            return
        }

        // The launcher is requested with the screen's Input type so that screen.input fits its
        // launch parameter.
        val launcher = launcherProvider.getLauncher<Input>(screen.fragmentLauncherKey)
        if (launcher == null) {
            Log.wtf(
                TAG,
                "Couldn't get launcher with key ${screen.fragmentLauncherKey} from fragment ${currentFragment.javaClass.name}"
            )
            return
        }

        try {
            launcher.launch(screen.input)
        } catch (exception: ActivityNotFoundException) {
            Log.wtf(TAG, "Couldn't find activity for launchKey = ${screen.fragmentLauncherKey}")
        }
    }

    open fun showFragment(screen: FragmentHost, addToBackstack: Boolean) {
        val fragment = screen.fragment
        fragmentManager.commit {
            setReorderingAllowed(true)

            // The hook runs before replace, so animations it sets on the transaction apply to this
            // replace. The container's current fragment, or null when it is empty, is looked up
            // before the swap so the hook still sees the outgoing fragment.
            setupTransition(
                screen,
                this,
                fragmentManager.findFragmentById(containerId),
                fragment
            )

            replace(containerId, fragment)

            if (addToBackstack) {
                // With a null name, the entry can only be popped by position, not by name.
                addToBackStack(null)
            }
        }
    }

    open fun executeReplace(command: ReplaceScreenCommand) {
        // For an activity screen this activity finishes right after the start call, even when
        // onActivityNotFound ran. For a fragment screen the top entry is popped, if there is one,
        // before the new fragment is pushed, so the depth is kept. For example, depth 2 pops to 1
        // and pushes back to 2, while an empty stack goes from 0 to 1.
        when (val screen = command.getScreen()) {
            is ActivityIntentProvider -> {
                startActivityScreen(screen)
                activity.finish()
            }
            is FragmentHost -> {
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                }
                showFragment(screen, true)
            }
        }
    }

    open fun executeReset(command: ScreenCommand) {
        when (val screen = command.screen) {
            is ActivityIntentProvider -> {
                startActivityScreen(screen)
                activity.finish()
            }
            is FragmentHost -> {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The new fragment is
                // then shown without a back-stack entry, so it becomes a root that back() cannot
                // pop.
                fragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                showFragment(screen, false)
            }
        }
    }

    open fun back() {
        // popBackStack only queues the pop, so the count read next still includes that entry. As a
        // result, the activity finishes only when the stack was already empty before this call.
        fragmentManager.popBackStack()
        if (fragmentManager.backStackEntryCount <= 0) {
            activity.finish()
        }
    }

    private fun executeSetResult(command: FragmentResult) {
        // The result is posted from the top fragment under requestKey, and back() then pops it.
        // With no fragment, nothing is posted and no back step happens.
        val currentFragment = fragmentManager.fragments.lastOrNull()
        if (currentFragment == null) {
            Log.wtf(TAG, "No base fragment found")
            return
        }
        currentFragment.setFragmentResult(command.requestKey, command.result)
        back()
    }

    /**
     * Performs routing of each [ListItem]
     *
     * @param routerCommand list of commands to route
     */
    override fun route(vararg routerCommand: ListItem) {
        routerCommand.forEach { route(it) }
    }

    /**
     * Called when there is no activity to open the screen.
     *
     * @param screen screen to show
     * @param activityIntent intent passed to [Context.startActivity]
     */
    open fun onActivityNotFound(
        screen: ActivityIntentProvider,
        activityIntent: Intent
    ) {
    }

    /**
     * @param screen holder for screen that want to show
     * @param fragmentTransaction transaction for show of next fragment
     * @param currentFragment fragment that will be under new fragment
     * @param nextFragment newly opened fragment, which will be upper of the current
     */
    open fun setupTransition(
        screen: FragmentHost,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
    }

    private companion object {
        const val TAG = "AndroidxNavigator"
    }
}
