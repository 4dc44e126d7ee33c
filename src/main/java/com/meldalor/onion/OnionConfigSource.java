package com.meldalor.onion;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.sdk.config.ConfigWrapper;
import com.meldalor.sdk.config.fetcher.AbstractFetcher;
import com.meldalor.sdk.config.source.AbstractConfigSource;
import com.meldalor.sdk.util.NtpWrapper;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Downloads configuration from the Tor hidden server.
 */
public class OnionConfigSource extends AbstractConfigSource {
    @Nullable
    private final OnionCallback callback;

    /**
     * Creates instance of {@link OnionConfigSource} without monitoring of the Tor bootstrap
     * process
     */
    public static OnionConfigSource getDefault() {
        return new OnionConfigSource(null);
    }

    /**
     * Creates instance of {@link OnionConfigSource} with monitoring of the Tor bootstrap process
     *
     * @param callback to be notified on bootstrap events. You will be notified on the background
     *                 thread, not main!
     */
    public static OnionConfigSource withCallback(@NonNull OnionCallback callback) {
        return new OnionConfigSource(callback);
    }

    private OnionConfigSource(@Nullable OnionCallback callback) {
        this.callback = callback;
    }

    @Override
    public AbstractFetcher[] createFetchers(Context context, Config config, FonLogger logger, NtpWrapper ntp) {
        return new AbstractFetcher[]{new OnionFetcher(context, config, logger, callback)};
    }

    /**
     * Downloads configuration using Tor
     */
    public static class OnionFetcher extends AbstractFetcher implements OnionHandlerCallback {
        private final Context context;
        private final FonLogger logger;
        @Nullable
        private final Config currentConfig;
        @Nullable
        private final OnionCallback onionCallback;

        private final ServiceConnection onionConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                messengerOut = new Messenger(service);
                configServiceBound = true;

                //try to call service
                Message msg = OnionService.composeMessage(messengerIn, fileName, key, logger, currentConfig);
                try {
                    messengerOut.send(msg);
                } catch (RemoteException e) {
                    logger.logException(e);
                    // Releases the waiting fetch when the request cannot be delivered;
                    // newConfigWrapper keeps whatever value it had.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
            }

            public void onServiceDisconnected(ComponentName className) {
                // This is called when the connection with the service has been
                // unexpectedly disconnected -- that is, its process crashed.
                messengerOut = null;
                configServiceBound = false;
            }
        };

        private boolean configServiceBound;
        private Messenger messengerOut;
        private Messenger messengerIn;
        private String fileName;
        private byte[] key;
        private ConfigWrapper newConfigWrapper;
        private CountDownLatch countDownLatch;

        OnionFetcher(Context context, @Nullable Config currentConfig, @NonNull FonLogger logger,
                     @Nullable OnionCallback onionCallback) {
            super(logger);
            this.context = context;
            this.currentConfig = currentConfig;
            this.logger = logger;
            this.onionCallback = onionCallback;

            // Each fetcher starts its own background thread for replies from the service; nothing
            // here quits it, so it lives as long as the process.
            HandlerThread thread = new HandlerThread(OnionService.class.getCanonicalName(), Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            // Replies from OnionService are handled on that thread, not the one blocked in fetch,
            // so the latch can be released while fetch waits.
            messengerIn = new Messenger(new ConfigHandler(context, thread.getLooper(), this, logger));
        }

        @Nullable
        @Override
        public ConfigWrapper fetch(@NonNull String fileName, @NonNull byte[] key) throws IOException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, NoSuchPaddingException, IllegalBlockSizeException, InterruptedException {
            if (onionCallback != null)
                onionCallback.onOnionFetchingBegin();

            this.fileName = fileName;
            this.key = key;
            Intent intent = new Intent(context, OnionService.class);

            if (context.bindService(intent, onionConnection, Context.BIND_AUTO_CREATE)) {
                // The latch is created only after bindService returns, so a result arriving before
                // this line would find it null in onSuccess or onFailure; the bind callback checks
                // for null but those two do not.
                countDownLatch = new CountDownLatch(1);
                // Waits with no timeout: if the service never answers, this thread blocks until
                // interrupted, which surfaces as InterruptedException.
                countDownLatch.await();
            } else {
                // When binding fails nothing is awaited and the previous value of newConfigWrapper
                // is returned, null on a first call.
                logger.logException(new RuntimeException("Failed to bind to onion service"));
            }

            if (onionCallback != null)
                onionCallback.onOnionFetchingEnd();
            return newConfigWrapper;
        }

        public void terminate() {
            // Unbinds only after a connection was made, since unbinding a connection that was
            // never bound throws.
            if (configServiceBound) {
                context.unbindService(onionConnection);
                configServiceBound = false;
            }
        }

        @Override
        public void onSuccess(ConfigWrapper configWrapper) {
            // Written on the handler thread and read by fetch after await; the latch countdown
            // gives the ordering between them.
            newConfigWrapper = configWrapper;
            countDownLatch.countDown();
        }

        @Override
        public void onFailure() {
            newConfigWrapper = null;
            countDownLatch.countDown();
        }

        @Override
        public void onBootstrapStatus(int percent, String info) {
            if (onionCallback != null)
                onionCallback.onOnionBootstrapProgress(percent, info);
        }

        /**
         * Callback handler for {@link OnionService}
         */
        private static class ConfigHandler extends Handler {
            private final OnionHandlerCallback callback;
            private final FonLogger logger;
            private final Context context;

            public ConfigHandler(Context context, Looper looper, OnionHandlerCallback callback, FonLogger logger) {
                super(looper);

                this.context = context;
                this.callback = callback;
                this.logger = logger;
            }

            @Override
            public void handleMessage(Message msg) {
                try {
                    if (msg.what == OnionService.MSG_RESULT_SUCCESS) {
                        // The bundle needs the class loader of Config before the serialized config
                        // can be read back.
                        msg.getData().setClassLoader(Config.class.getClassLoader());
                        Config config = (Config) msg.getData().getSerializable(OnionService.EXTRA_CONFIG);
                        // A success message without a config counts as a failure so the waiting
                        // fetch is still released.
                        if (config == null) {
                            callback.onFailure();

                        } else {
                            callback.onSuccess(ConfigWrapper.wrap(context, logger, config));
                        }
                    } else if (msg.what == OnionService.MSG_RESULT_FAILURE) {
                        callback.onFailure();

                    } else if (msg.what == OnionService.MSG_BOOTSTRAP_STATUS) {
                        callback.onBootstrapStatus(msg.getData().getInt(OnionService.EXTRA_PROGRESS_PERCENT),
                                msg.getData().getString(OnionService.EXTRA_PROGRESS_STATUS));
                    }

                } catch (Exception e) {
                    logger.logException(e);
                }
            }
        }
    }
}
