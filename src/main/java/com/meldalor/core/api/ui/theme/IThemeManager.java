package com.meldalor.core.api.ui.theme;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * A Java interface, so Kotlin callers may use both themeId and getThemeId().
 */
public interface IThemeManager {

    Observable<String> getRxThemeId();

    /**
     * Nullable while rxThemeId emits non-null strings, so callers must handle null.
     */
    @Nullable
    String getThemeId();

    @Nullable
    IAppTheme getThemeById(String id);

    boolean checkIfThemeIsDefault();

    void setThemeIsNotDefault();

    void setTheme(String id);

    void setTheme(FragmentActivity activity, String themeId);

    void setActivityContentView(FragmentActivity activity, int layoutId);
}
