// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which is not on Maven Central; plain
// replacement with only the members the event screens call. Nothing is decoded or played.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import com.google.android.exoplayer2.Player;

/** Holds the player and the adapters; no notification is posted. */
public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        CharSequence getCurrentContentText(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface BitmapCallback {
    }

    public interface NotificationListener {
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter mediaDescriptionAdapter;
    private final NotificationListener notificationListener;
    private Player player;
    private boolean useNavigationActions = true;

    public PlayerNotificationManager(Context context, String channelId, int notificationId,
            MediaDescriptionAdapter mediaDescriptionAdapter, NotificationListener notificationListener) {
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.mediaDescriptionAdapter = mediaDescriptionAdapter;
        this.notificationListener = notificationListener;
    }

    public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId,
            int channelName, int channelDescription, int notificationId,
            MediaDescriptionAdapter mediaDescriptionAdapter, NotificationListener notificationListener) {
        return new PlayerNotificationManager(context, channelId, notificationId, mediaDescriptionAdapter,
                notificationListener);
    }

    public void setUseNavigationActions(boolean useNavigationActions) {
        this.useNavigationActions = useNavigationActions;
    }

    /** A null player cancels the (stand-in) notification. */
    public void setPlayer(Player player) {
        Player old = this.player;
        this.player = player;
        if (old != null && player == null && notificationListener != null) {
            notificationListener.onNotificationCancelled(notificationId, false);
        }
    }
}
