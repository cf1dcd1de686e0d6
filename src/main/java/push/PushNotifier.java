/*
 * Displays one PushMessage as a system notification that opens HomeActivity with the message's
 * payload and type attached as extras. The builder gets its title, icon and auto-cancel first, and
 * subtext and expanded text are added only when those strings are non-empty. The tap intent is
 * then wrapped in a PendingIntent. On API 26 and later the default channel is registered before
 * notify is called.
 */
package push;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.home.HomeActivity;

public class PushNotifier {


    @SuppressLint("UnspecifiedImmutableFlag")
    public static void show(Context context, PushMessage pushMessage) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
                .setContentTitle(pushMessage.getTitle())
                .setSmallIcon(R.drawable.ic_logo_p24_white)
                .setDefaults(Color.WHITE)
                .setAutoCancel(true);

        if (!TextUtils.isEmpty(pushMessage.getText())) {
            builder.setSubText(pushMessage.getText());
        }
        if (!TextUtils.isEmpty(pushMessage.getBigText())) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushMessage.getBigText()));
        }

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("push_payload", pushMessage.getPayload());
        intent.putExtra("push_type", pushMessage.getType());
        PendingIntent pendingIntent;
        // On API 23 and later the PendingIntent is marked immutable; FLAG_UPDATE_CURRENT makes a
        // reused request code overwrite the extras of an existing pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, pushMessage.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, pushMessage.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pendingIntent);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // getSystemService may return null; in that case nothing is posted.
        if (nm != null) {
            // Re-creating an existing channel on each call only updates its name and description;
            // on API 26 and later a notification posted to an unregistered channel is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel ch = new NotificationChannel(context.getString(R.string.default_notification_channel_id), "Default Channel", NotificationManager.IMPORTANCE_DEFAULT);
                ch.setLightColor(Color.GREEN);
                ch.setDescription("Default Channel");
                ch.setShowBadge(true);
                nm.createNotificationChannel(ch);
            }
            nm.notify(pushMessage.getId(), builder.build());
        }
    }
}
