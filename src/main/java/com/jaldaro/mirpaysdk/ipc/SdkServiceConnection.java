package com.jaldaro.mirpaysdk.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.jaldaro.mirpaysdk.client.MirConnectionException;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * Connection to the remote Mir Pay service: calls go to it as IPC messages through a Messenger and
 * each waits for its reply. Calls block, so they must not run on the main thread.
 */
public class SdkServiceConnection implements ServiceConnection {

    /**
     * Told when the service becomes ready for calls and when it goes away.
     */
    public interface ServiceConnectionReadyListener {
        void onConnected(SdkServiceConnection serviceConnection);

        void onDisconnected();
    }

    private final ServiceConnectionReadyListener mListener;
    private volatile Messenger mService;
    private volatile BlockingQueue<Message> mPendingReply;

    public SdkServiceConnection(ServiceConnectionReadyListener listener) {
        mListener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mService = new Messenger(service);
        mListener.onConnected(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mService = null;
        // A call still waiting gets the disconnected result instead of waiting forever.
        BlockingQueue<Message> pending = mPendingReply;
        if (pending != null) {
            pending.offer(ResultMessageHelper.failMessage(ServiceCallResult.ResultType.ERROR_MIRPAY_DISCONNECTED));
        }
        mListener.onDisconnected();
    }

    /**
     * Sends the call and waits for the service's reply.
     *
     * @param serviceCall call to service
     * @return the result the service replied with
     * @throws MirConnectionException when the service is not connected or the call cannot be sent
     */
    public synchronized ServiceCallResult makeCall(ServiceCall serviceCall) throws MirConnectionException {
        Messenger service = mService;
        if (service == null) {
            throw new MirConnectionException("Remote service is not connected.");
        }
        BlockingQueue<Message> reply = new ArrayBlockingQueue<>(1);
        HandlerThread replyThread = new HandlerThread("MirPayServiceReply");
        replyThread.start();
        Handler replyHandler = new Handler(replyThread.getLooper(), msg -> {
            // The message is recycled after handling, so a copy is handed over.
            reply.offer(Message.obtain(msg));
            return true;
        });
        Message msg = CallSerializer.serializeCall(serviceCall);
        msg.replyTo = new Messenger(replyHandler);
        mPendingReply = reply;
        try {
            service.send(msg);
            return ResultMessageHelper.toCallResult(reply.take());
        } catch (RemoteException e) {
            throw new MirConnectionException("Failed to send call to remote service.", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new MirConnectionException("Interrupted while waiting for remote service.", e);
        } finally {
            mPendingReply = null;
            replyThread.quit();
        }
    }
}
