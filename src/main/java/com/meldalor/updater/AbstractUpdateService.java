/*
 * Base IntentService that runs each intent on its worker thread, dispatches the check and download
 * actions, and reports outcomes through abstract hooks. onCreate gets the updater and download
 * listener from the subclass once. checkForUpdate and downloadUpdate subscribe to the updater's Rx
 * sources on the io scheduler and deliver results on the main thread, and their subscriptions are
 * kept in a shared CompositeDisposable. Logging is routed through the updater's logger.
 */
package com.meldalor.updater;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.meldalor.core.config.Config;
import com.meldalor.updater.helper.DownloadMessageConsumer;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public abstract class AbstractUpdateService extends IntentService {
    protected static final String TARGET_CHECK_FOR_UPDATE = "t_check_for_update";
    protected static final String TARGET_DOWNLOAD_UPDATE = "t_download_update";

    /**
     * Key for the Serializable RemoteVersionInfo carried by download intents.
     */
    protected static final String EXTRA_REMOTE_VERSION_INFO = "e_remote_verstion_info";

    /**
     * Name of the file the updater writes into the external cache directory.
     */
    protected abstract String getApkFilename();

    /**
     * @return the authority used when installing the downloaded file
     */
    protected abstract String getAuthority();

    protected abstract FonUpdater provideUpdater();

    protected abstract DownloadListener provideDownloadListener();

    protected abstract void onUpdateFound(RemoteVersionInfo remoteVersionInfo);

    protected abstract void onCurrentVersionNotSupported();

    /** Receives information about download progress (in progress/error/complete). */
    public interface DownloadListener {
        /**
         * Progress is a whole percentage computed by the updater; bytesTotal may be non-positive
         * when the server gives no length.
         */
        void onDownloadInProgress(int progress, long bytesDownloaded, long bytesTotal);
        void onDownloadComplete(File downloadedFile);
        void onDownloadError(Throwable error);
    }

    private FonUpdater updater;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private DownloadListener downloadListener;

    public AbstractUpdateService() {
        // The class name is used as the name of the IntentService worker thread.
        super(AbstractUpdateService.class.getCanonicalName());
    }

    @Override
    public void onCreate() {
        // The subclass factories are called only after the platform onCreate; a subclass must
        // initialise what they need before calling this method.
        super.onCreate();

        this.updater = provideUpdater();
        downloadListener = provideDownloadListener();
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            // A null intent or an empty action is ignored.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                handleIntent(intent);
            }
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * Returns true when the action was consumed. The check target does no work here but returns
     * true, so an override that calls super first treats it as handled.
     */
    protected boolean handleIntent(Intent intent) {
        switch (intent.getAction()) {
            case TARGET_CHECK_FOR_UPDATE:
                return true;
            case TARGET_DOWNLOAD_UPDATE:
                RemoteVersionInfo remoteVersionInfo =
                        (RemoteVersionInfo) intent.getSerializableExtra(EXTRA_REMOTE_VERSION_INFO);
                if (remoteVersionInfo == null) {
                    throw new IllegalArgumentException(RemoteVersionInfo.class.getCanonicalName() + " missing");
                }

                downloadUpdate(remoteVersionInfo);
                return true;
        }

        return false;
    }

    protected final void checkForUpdate(Config config) {
        // The Maybe runs on io and calls back on the main thread, so the hooks below run on the
        // main thread.
        updater.remoteVersionInfo(config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<RemoteVersionInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RemoteVersionInfo remoteVersionInfo) {
                        // The two checks are independent: one result can be both updatable and
                        // unsupported, which fires both hooks.
                        if (remoteVersionInfo.isUpdatable()) {
                            onUpdateFound(remoteVersionInfo);
                        }

                        if (!remoteVersionInfo.isSupported()) {
                            onCurrentVersionNotSupported();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        logException(e);
                    }

                    // Empty completion is how the updater reports that no URI produced version
                    // info.
                    @Override
                    public void onComplete() {
                        // Nothing happened, no updates found
                    }
                });
    }

    protected final void downloadUpdate(RemoteVersionInfo remoteVersionInfo) {
        // The consumer's two overrides and the error consumer forward everything to the listener
        // made in onCreate, on the main thread.
        disposables.add(
                updater.download(remoteVersionInfo, getApkFilename())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DownloadMessageConsumer() {
                            @Override
                            protected void onProgress(int progress, long bytesDownloaded, long bytesTotal) {
                                downloadListener.onDownloadInProgress(progress, bytesDownloaded, bytesTotal);
                            }

                            @Override
                            protected void onComplete(File downloadedApkFile) {
                                downloadListener.onDownloadComplete(downloadedApkFile);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                downloadListener.onDownloadError(error);
                            }
                        }));
    }

    /**
     * Delegates to the updater, which does nothing when it was built without a logger.
     */
    protected void log(String message) {
        updater.log(message);
    }

    protected void logException(Throwable throwable) {
        updater.logException(throwable);
    }
}
