/*
 * Applies the repository's current theme to the activity before its views exist, then watches the
 * repository's theme flow and recreates the activity as soon as an emitted theme differs from the
 * one applied at creation.
 */
package com.solrerix.ui.core.theme

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solrerix.data.theme.api.IThemeRepository
import com.solrerix.data.theme.api.model.Theme
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class BaseThemedActivity : AppCompatActivity(), FragmentToolbarBurgerClickListener {

    @Inject
    lateinit var themeRepository: IThemeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val currentTheme = themeRepository.getCurrentTheme()

        setTheme(currentTheme.getStyleResId())

        // recreate the activity once the theme differs from the one it was started with
        lifecycleScope.launch {
            // Collection runs only while the activity is at least started; it is cancelled on stop
            // and restarted on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                themeRepository
                    .getTheme()
                    .filter { it != currentTheme }
                    .collect {
                        recreate()
                    }
            }
        }
    }
}
