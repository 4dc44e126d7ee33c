package com.meldalor.onion;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.text.TextUtils;

import com.meldalor.core.FonLogger;
import com.meldalor.core.config.Config;
import com.meldalor.core.util.GeneralUtils;
import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.config.ConfigWrapper;
import com.meldalor.sdk.util.EncryptionUtils;
import com.meldalor.sdk.util.HttpResponseParser;
import com.msopentech.thali.android.toronionproxy.AndroidOnionProxyManager;
import com.msopentech.thali.toronionproxy.OnionProxyManager;
import com.msopentech.thali.toronionproxy.Utilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class OnionService extends Service {
    public static final String EXTRA_MESSENGER = "Messenger";
    public static final String EXTRA_FILE_NAME = "FileName";
    public static final String EXTRA_KEY = "Key";
    public static final String EXTRA_LOGGER = "Logger";
    public static final String EXTRA_CONFIG = "Config";
    public static final String EXTRA_PROGRESS_PERCENT = "ProgressPercent";
    public static final String EXTRA_PROGRESS_STATUS = "ProgressStatus";
    public static final int MSG_RESULT_SUCCESS = 1;
    public static final int MSG_RESULT_FAILURE = 2;
    public static final int MSG_BOOTSTRAP_STATUS = 3;
    public static final int MSG_MESSENGER_OUT = 4;
    private final Messenger messangerIn;
    private final OnionProxyLogReceiver onionProxyLogReceiver;
    private Messenger messengerOut;
    private boolean receiverRegistered;
    /**
     * Incoming requests run one at a time on this thread, so a slow Tor startup delays any later
     * request.
     */
    final HandlerThread onionThread = new HandlerThread(OnionService.class.getCanonicalName(),
            Process.THREAD_PRIORITY_BACKGROUND);
    private static final String STORAGE_PATH = "torfiles";
    private static final String ONION_ADDRESS = "onion-config.example";
    private static final int ONION_PORT = 80;
    private FonLogger logger;

    public class IncomingHandler extends Handler {
        public IncomingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            OnionService.this.prepareAndFetch(msg);
        }
    }

    public OnionService() {
        onionThread.start();
        messangerIn = new Messenger(new IncomingHandler(onionThread.getLooper()));
        onionProxyLogReceiver = new OnionProxyLogReceiver();
    }

    /**
     * Composes a message for {@link OnionService#MSG_MESSENGER_OUT}
     *
     * @param messengerIn {@link Messenger} that {@link OnionService} will send the result to
     * @param fileName    Name of the config file relative to the root directory to be downloaded
     * @param key         crypt key to use to decrypt the config
     * @param logger      {@link FonLogger} that {@link OnionService} will send logs to
     * @param config      {@link Config} for retrieving some of the Tor parameters
     */
    public static Message composeMessage(@NonNull Messenger messengerIn, @NonNull String fileName,
                                         @NonNull byte[] key, @NonNull FonLogger logger, @Nullable Config config) {
        Message msg = Message.obtain(null, MSG_MESSENGER_OUT, 0, 0);
        msg.getData().putParcelable(EXTRA_MESSENGER, messengerIn);
        msg.getData().putString(EXTRA_FILE_NAME, fileName);
        msg.getData().putSerializable(EXTRA_KEY, key);
        msg.getData().putSerializable(EXTRA_LOGGER, logger);
        msg.getData().putSerializable(EXTRA_CONFIG, config);
        return msg;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return messangerIn.getBinder();
    }

    private void prepareAndFetch(Message msg) {
        try {
            messengerOut = msg.getData().getParcelable(EXTRA_MESSENGER);
            logger = (FonLogger) msg.getData().getSerializable(EXTRA_LOGGER);
            String fileName = msg.getData().getString(EXTRA_FILE_NAME);
            byte[] key = (byte[]) msg.getData().getSerializable(EXTRA_KEY);
            // Set before reading the serialized Config; the earlier reads do not need it.
            msg.getData().setClassLoader(Config.class.getClassLoader());
            Config currentConfig = (Config) msg.getData().getSerializable(EXTRA_CONFIG);

            // The messenger is checked first, yet a null one would still make onFailure throw when
            // replying.
            GeneralUtils.requireNonNull(messengerOut, "Messenger must not be null");
            GeneralUtils.requireNonNull(logger, "Logger must not be null");
            GeneralUtils.requireNonNull(fileName, "File name must not be null");
            GeneralUtils.requireNonNull(key, "Key must not be null");

            //call fetch method
            ConfigWrapper newConfigWrapper = fetch(fileName, key, currentConfig);
            // Also failure for a null wrapper, which the fetch signature allows.
            GeneralUtils.requireNonNull(newConfigWrapper, "Config is empty");

            onSuccess(newConfigWrapper.getConfig());

        } catch (Exception e) {
            // Every error, including a bad status or a failed decrypt, becomes one failure message
            // with no detail sent back.
            onFailure(e);
        }
    }

    @Nullable
    private ConfigWrapper fetch(@NonNull String fileName, @NonNull byte[] key, @Nullable Config currentConfig)
            throws IOException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException,
            NoSuchPaddingException, IllegalBlockSizeException, InterruptedException {
        try {
            // The receiver is registered only for the length of one fetch so bootstrap progress is
            // forwarded only while a client waits.
            registerReceiver();
            return fetchConfig(fileName, key, currentConfig);

        } finally {
            unregisterReceiver();
        }
    }

    private ConfigWrapper fetchConfig(@NonNull String fileName, @NonNull byte[] key, @Nullable Config config)
            throws IOException, InterruptedException {
        String responseRaw = fetchRawResponse(fileName, config);
        HttpResponseParser parser = new HttpResponseParser(responseRaw);

        String status;
        int statusCode;
        String responseBody;
        try {
            status = parser.getStatusLine();
            statusCode = parser.getStatusCode();
            responseBody = EncryptionUtils.decryptConfig(parser.getMessageBody(), key);

        } catch (Exception e) {
            // Parsing and decryption errors are wrapped so the caller sees a single failure type.
            throw new RuntimeException("Error decrypting body", e);
        }

        // Check status code
        if (statusCode < 200 || statusCode >= 300 || TextUtils.isEmpty(responseBody)) {
            throw new RuntimeException("Response status: " + status);
        }

        // Parse config
        ConfigWrapper configWrapper = JsonSerializer.deserialize(ConfigWrapper.class, responseBody,
                null);

        //check answer
        if (configWrapper == null) throw new RuntimeException("Config is empty");
        return configWrapper;
    }

    private String fetchRawResponse(@NonNull String fileName, @Nullable Config config)
            throws IOException, InterruptedException {
        // Startup Tor connection in the background
        OnionProxyManager onionProxyManager = new AndroidOnionProxyManager(this, STORAGE_PATH);
        // Tor startup is tried up to 7 times within 240 seconds in total, as passed to
        // startWithRepeat.
        int totalSecondsPerTorStartup = 4 * 60;
        int totalTriesPerTorStartup = 7;
        if (!onionProxyManager.startWithRepeat(totalSecondsPerTorStartup, totalTriesPerTorStartup))
            throw new RuntimeException("Tor cannot be started");

        // The hidden service is reached through the local SOCKS port that the started Tor proxy
        // exposes.
        Socket clientSocket = Utilities.socks4aSocketConnection(ONION_ADDRESS, ONION_PORT,
                InetAddress.getLocalHost().getHostAddress(), onionProxyManager.getIPv4LocalHostSocksPort());

        // Seconds to milliseconds: no config gives 10 s, i.e. 10000 ms; a config timeout of 30
        // gives 30000 ms.
        long readTimeoutMillis = TimeUnit.MILLISECONDS.convert(config == null
                ? 10L : config.getTorTimeout(), TimeUnit.SECONDS);
        // The cast to int overflows for timeouts above about 24 days of seconds.
        clientSocket.setSoTimeout((int) readTimeoutMillis);
        PrintWriter pw = new PrintWriter(clientSocket.getOutputStream());
        BufferedReader socketBufferedReader = new BufferedReader(new InputStreamReader(
                clientSocket.getInputStream()));

        // With fileName "a.json" the request line is "GET /cipl/android/a.json HTTP/1.0".
        String getRequest = String.format("GET %s HTTP/1.0", String.format("%s%s", "/cipl/android/", fileName));
        pw.println(getRequest);
        // The blank line ends the HTTP request headers.
        pw.println();
        pw.flush();
        StringBuilder responseBuilder = new StringBuilder();
        // HTTP/1.0 closes the connection after the response, so the loop ends on end of stream; a
        // stall instead ends with a read timeout IOException.
        for (String line = socketBufferedReader.readLine();
             line != null;
             line = socketBufferedReader.readLine()) {
            // Lines are rejoined with '\n' whatever the original line endings were.
            responseBuilder.append(line).append('\n');
        }

        return responseBuilder.toString();
    }

    private void onSuccess(Config config) {
        Message msg = Message.obtain();
        msg.what = MSG_RESULT_SUCCESS;
        msg.getData().putSerializable(OnionService.EXTRA_CONFIG, config);
        try {
            messengerOut.send(msg);

        } catch (RemoteException e) {
            if (logger != null) logger.logException(e);
        }
    }

    private void onFailure(Exception e) {
        Message msg = Message.obtain();
        msg.what = MSG_RESULT_FAILURE;
        try {
            messengerOut.send(msg);

        } catch (RemoteException ex) {
            if (logger != null) logger.logException(ex);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters in case the service is destroyed while a fetch still has the receiver
        // registered.
        unregisterReceiver();
        super.onDestroy();
    }

    private void registerReceiver() {
        if (!receiverRegistered) {
            // A new thread is started each time the receiver is registered and nothing here quits
            // it.
            HandlerThread logsHandlerThread = new HandlerThread(getClass().getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            logsHandlerThread.start();
            registerReceiver(onionProxyLogReceiver, new IntentFilter(AndroidOnionProxyManager.class.getCanonicalName()),
                    null, new Handler(logsHandlerThread.getLooper()));
            receiverRegistered = true;
        }
    }

    private void unregisterReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(onionProxyLogReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Tor Android {@link com.msopentech.thali.android.toronionproxy.AndroidOnionProxyManager} sends its own logs to the {@link BroadcastReceiver}.
     * We need only tor bootstrap progress messages.
     */
    private class OnionProxyLogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Message type 1 is a bootstrap progress message
            if (intent.getIntExtra("MessageType", -1) == 1) {
                handleBootstrapProgress(intent);
            }
        }

        private void handleBootstrapProgress(Intent intent) {
            int progressInPercent = intent.getIntExtra("BootstrapProgress", 0);
            String progressInfo = intent.getStringExtra("BootstrapInfo");

            //send notification
            if (messengerOut != null) {
                Message msg = Message.obtain();
                msg.what = MSG_BOOTSTRAP_STATUS;
                msg.getData().putInt(EXTRA_PROGRESS_PERCENT, progressInPercent);
                msg.getData().putString(EXTRA_PROGRESS_STATUS, progressInfo);
                try {
                    messengerOut.send(msg);

                } catch (RemoteException e) {
                    if (logger != null) logger.logException(e);
                }
            }
        }
    }
}
