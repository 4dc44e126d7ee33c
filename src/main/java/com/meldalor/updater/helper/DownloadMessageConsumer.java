package com.meldalor.updater.helper;

import com.meldalor.updater.DownloadMessage;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * Routes each {@link DownloadMessage} of {@link com.meldalor.updater.FonUpdater#download} to a
 * progress or completion callback.
 */
public abstract class DownloadMessageConsumer implements Consumer<DownloadMessage> {

    @Override
    public void accept(DownloadMessage message) throws Exception {
        switch (message.getSubject()) {
            case DownloadMessage.Subject.IN_PROGRESS:
                onProgress(message.getArgs().getInt(DownloadMessage.ARG_PROGRESS),
                        message.getArgs().getLong(DownloadMessage.ARG_BYTES_DOWNLOADED),
                        message.getArgs().getLong(DownloadMessage.ARG_BYTES_TOTAL));
                break;
            case DownloadMessage.Subject.COMPLETE:
                onComplete(new File(message.getArgs().getString(DownloadMessage.ARG_FILE_ABSOLUTE_PATH)));
                break;
        }
    }

    protected abstract void onProgress(int progress, long bytesDownloaded, long bytesTotal);

    protected abstract void onComplete(File downloadedApkFile);
}
