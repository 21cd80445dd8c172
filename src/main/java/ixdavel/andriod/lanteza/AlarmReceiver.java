/*
 * Turns a broadcast into a single notification, picked by which marker extra the intent carries.
 * There are three fixed reminders and one due-date reminder, tested in order, and only the first
 * match is posted. Each branch sets up the shared "M_CH_ID" channel through LanteZaEngine, builds
 * a notification that opens MainActivity with the same marker extra when tapped, and removes the
 * marker from the intent it received.
 */
package ixdavel.andriod.lanteza;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * These constants serve as both the PendingIntent request code and the notification id. A
     * second broadcast of the same kind therefore replaces the earlier notification instead of
     * adding another.
     */
    private final int DTS_NOTI = 1;
    private final int SM_NOTI = 2;
    private final int EM_NOTI = 3;
    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent!= null && intent.hasExtra(context.getString(R.string.intent_show_dts_noti))){
            LanteZaEngine sfe = new LanteZaEngine(context);
            // The channel is prepared before the builder refers to "M_CH_ID"; the other branches
            // repeat this step.
            sfe.createNotificationChannelIfRequired();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "M_CH_ID");

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent dts_intent = new Intent(context, MainActivity.class);
            dts_intent.putExtra(context.getString(R.string.intent_show_dts_noti),true);
            // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, and
            // FLAG_ONE_SHOT lets it be sent only once. The same flags are used in every branch.
            PendingIntent contentIntent = PendingIntent.getActivity(context, DTS_NOTI, dts_intent, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = null;

            builder.setSmallIcon(R.mipmap.ic_launcher);

            builder.setContentIntent(contentIntent);
            // Auto-cancel removes the notification when it is tapped.
            builder.setAutoCancel(true);

            builder.setContentTitle(context.getString(R.string.daily_ts));
            builder.setContentText(context.getString(R.string.dts_fill));
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

            notification = builder.build();

            notificationManager.notify(DTS_NOTI, notification);

            // Only the received intent object loses the marker; the launch intent built above
            // keeps its own copy.
            intent.removeExtra(context.getString(R.string.intent_show_dts_noti));
        }else if (intent!= null && intent.hasExtra(context.getString(R.string.intent_show_sm_noti))){
            LanteZaEngine sfe = new LanteZaEngine(context);
            sfe.createNotificationChannelIfRequired();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "M_CH_ID");

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent sm_intent = new Intent(context, MainActivity.class);
            sm_intent.putExtra(context.getString(R.string.intent_show_sm_noti),true);
            PendingIntent contentIntent = PendingIntent.getActivity(context, SM_NOTI, sm_intent, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = null;

            builder.setSmallIcon(R.mipmap.ic_launcher);

            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);

            builder.setContentTitle(context.getString(R.string.starting_mileage));
            builder.setContentText(context.getString(R.string.enter_veh_odo));
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

            notification = builder.build();

            notificationManager.notify(SM_NOTI, notification);

            intent.removeExtra(context.getString(R.string.intent_show_sm_noti));
        }else if (intent!= null && intent.hasExtra(context.getString(R.string.intent_show_em_noti))){
            LanteZaEngine sfe = new LanteZaEngine(context);
            sfe.createNotificationChannelIfRequired();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "M_CH_ID");

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent em_intent = new Intent(context, MainActivity.class);
            em_intent.putExtra(context.getString(R.string.intent_show_em_noti),true);
            PendingIntent contentIntent = PendingIntent.getActivity(context, EM_NOTI, em_intent, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = null;

            builder.setSmallIcon(R.mipmap.ic_launcher);

            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);

            builder.setContentTitle(context.getString(R.string.ending_mileage));
            builder.setContentText(context.getString(R.string.enter_ending_veh_odo));
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

            notification = builder.build();

            notificationManager.notify(EM_NOTI, notification);

            intent.removeExtra(context.getString(R.string.intent_show_em_noti));
        }else if (intent!= null && intent.hasExtra("due date reminder")){
            LanteZaEngine sfe = new LanteZaEngine(context);
            sfe.createNotificationChannelIfRequired();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "M_CH_ID");

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Bundle.getInt returns 0 when "id" is absent. Distinct ids give each reminder its own
            // notification and PendingIntent: ids 5 and 6 show two notifications, and a later id 5
            // replaces the first.
            int Id = intent.getExtras().getInt("id");

            String title = intent.getExtras().getString("title");
            String msg = intent.getExtras().getString("msg");

            final int NOTI = Id;

            Intent s_intent = new Intent(context, MainActivity.class);
            s_intent.putExtra("due date reminder",true);
            PendingIntent contentIntent = PendingIntent.getActivity(context, NOTI, s_intent, PendingIntent.FLAG_ONE_SHOT
                    |PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = null;

            builder.setSmallIcon(R.mipmap.ic_launcher);

            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);

            builder.setContentTitle(title);
            builder.setContentText(msg);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            // BigTextStyle lets a long message expand past the single collapsed line.
            NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();
            s.bigText(msg);
            builder.setStyle(s);

            notification = builder.build();

            notificationManager.notify(NOTI, notification);

            intent.removeExtra("due date reminder");
        }
    }

}
