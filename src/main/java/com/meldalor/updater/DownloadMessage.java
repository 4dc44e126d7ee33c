/*
 * Packs one download event into a subject code plus a Bundle of named arguments: either progress
 * with percent and byte counts, or completion with the file's absolute path. Instances come only
 * from the two factory methods.
 */
package com.meldalor.updater;

import android.os.Bundle;

import androidx.annotation.IntDef;

import com.meldalor.core.message.AbstractMessage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadMessage extends AbstractMessage {
    public static final String ARG_PROGRESS = "progress";
    public static final String ARG_BYTES_DOWNLOADED = "bytesDownloaded";
    public static final String ARG_BYTES_TOTAL = "bytesTotal";
    public static final String ARG_FILE_ABSOLUTE_PATH = "fileAbsolutePath";

    /**
     * The int constants work with lint checks through IntDef; source retention means the
     * annotation is not kept in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Subject.IN_PROGRESS, Subject.COMPLETE})
    public @interface Subject {
        int IN_PROGRESS = 1;
        int COMPLETE = 2;
    }

    /**
     * Private, so every message goes through a factory that fills the matching argument keys.
     */
    private DownloadMessage(int subject, Bundle arguments) {
        super(subject, arguments);
    }

    public static DownloadMessage progress(int progress, long bytesDownloaded, long bytesTotal) {
        Bundle b = new Bundle();
        b.putInt(ARG_PROGRESS, progress);
        b.putLong(ARG_BYTES_DOWNLOADED, bytesDownloaded);
        b.putLong(ARG_BYTES_TOTAL, bytesTotal);

        return new DownloadMessage(Subject.IN_PROGRESS, b);
    }

    public static DownloadMessage downloadComplete(String fileAbsolutePath) {
        Bundle b = new Bundle();
        b.putString(ARG_FILE_ABSOLUTE_PATH, fileAbsolutePath);

        return new DownloadMessage(Subject.COMPLETE, b);
    }
}
