/*
 * Counts screenshots taken while the app is visible and reports the count in each tracking
 * payload. A ContentObserver on external media images is registered when the app becomes visible
 * and removed when it goes to the background. Each change notification is resolved to a file path.
 * A path that looks like a screenshot increments the counter and asks DradadexCore for an
 * immediate tracking collection.
 */
package com.dradadex.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dradadex.sdk.AppVisibilityTracker.AppVisibility;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

class ScreenshotCollector extends DataProvider {
    private final ContentObserver observer;
    /**
     * Atomic so that the read-and-reset in collectTracking can't lose an increment made between
     * the two steps.
     */
    private final AtomicInteger screenshotCount = new AtomicInteger(0);

    public ScreenshotCollector(Context context) {
        super(Dradadex.Type.SIGNALS, context);
        // The observer's callbacks run on the main thread's looper.
        Handler handler = new Handler(Looper.getMainLooper());

        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                onMediaChanged(uri);
            }
        };
    }

    /**
     * Returns the name of the public screenshots directory on API 29 and up, and null below it.
     */
    private String getScreenshotDirName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Working only on API 29+
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_SCREENSHOTS);
            return dir.getName();
        } else {
            return null;
        }
    }

    @Override
    protected JSONObject collectTracking() throws JSONException {
        JSONObject dataJson = new JSONObject();
        // getAndSet(0) reports the screenshots since the last snapshot and starts the next count
        // at zero in one step.
        int pressCount = screenshotCount.getAndSet(0);
        dataJson.put("screenshot", pressCount);
        return dataJson;
    }

    @Override
    public void onLifecycleChanged(AppVisibility newLifecycleState) {
        super.onLifecycleChanged(newLifecycleState);
        if (newLifecycleState == AppVisibility.FOREGROUND_VISIBLE) {
            // Watching descendants too means the URI of a single new image arrives in onChange.
            getContext().getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    observer);
        }
        if (newLifecycleState == AppVisibility.BACKGROUND) {
            getContext().getContentResolver().unregisterContentObserver(observer);
        }
    }


    private void onMediaChanged(Uri uri) {
        // A change without a URI can't be resolved to a path and is ignored. Any failure while
        // checking is swallowed.
        if (uri == null) return;

        try {
            String screenshotDirName = getScreenshotDirName();

            String imagePath = getImagePath(uri);
            if (imagePath == null) return;

            // The word match ignores case on the stored file path.
            boolean isScreenshot = imagePath.toLowerCase(Locale.ROOT).contains("screenshot") || (screenshotDirName != null && imagePath.contains(screenshotDirName));
            if (isScreenshot) {
                screenshotCount.incrementAndGet();
                DradadexCore.getInstance().requestCollection(CollectionType.TRACKING);
            }
        } catch (Exception ignore) {
        }
    }

    private String getImagePath(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
            ContentResolver cr = getContext().getContentResolver();
            // Reads the DATA column of the first row. A null cursor, an empty result or a missing
            // column throws and yields null, and the finally block then closes the cursor.
            cursor = cr.query(contentUri, projection, null, null, null);
            cursor.moveToFirst();
            String imageLocation = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
            return imageLocation;
        } catch (Exception ignore) {
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
    }
}
