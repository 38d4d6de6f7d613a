/*
 * Receives push data and token refreshes from Firebase Cloud Messaging, keeping its state in the
 * private preferences file that the chat code shares. A data message carrying id, title and body
 * may raise a notification that opens the host app and raises the unread counter, and is then
 * reported to the push server as delivered. A new token is stored first and then registered on the
 * server with the stored device and company ids. sendNotification is static, so other code can
 * raise the same notification from its own context and preferences.
 */
package com.selvatec.chatsdk.mvp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.core.app.NotificationCompat;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.data.NativeChatApplicationDelegate;
import com.selvatec.chatsdk.data.api.RestClient;
import com.selvatec.chatsdk.data.model.config.Config;
import com.selvatec.chatsdk.data.model.push.PushStatus;
import com.selvatec.chatsdk.data.model.push.SendToken;
import com.selvatec.chatsdk.mvp.ChatFragment;
import com.selvatec.chatsdk.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebasePush extends FirebaseMessagingService {

    /**
     * Loaded at the start of each callback, since the helper methods read it and it is not set
     * before then.
     */
    SharedPreferences preferences;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        preferences = getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);
        Log.d("FirebaseMsg", "From: " + remoteMessage.getFrom());
        // Messages with an empty data map do nothing here.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMsg", "Message data payload: " + remoteMessage.getData());
            String idMessage = remoteMessage.getData().get("id");
            String title = remoteMessage.getData().get("title");
            String bodyMessage = remoteMessage.getData().get("body");

            // All three keys are needed; a missing one skips both the notification and the
            // delivery report.
            if (idMessage == null || title == null || bodyMessage == null) {
                Log.d("FirebaseMsg", "FirebasePush onMessageReceived idMessage == null OR title == null OR bodyMessage == null");
                return;
            }
            // Defaults to true, so notifications appear until a value of false is stored.
            if (preferences.getBoolean("needToShowNotification", true)) {
                sendNotification(this, preferences, idMessage, title, bodyMessage);
            }
            // The delivery report is sent whether or not a notification was shown.
            sendPushStatus(idMessage);
        }

        remoteMessage.getNotification();
    }

    @Override
    public void onNewToken(String token) {
        preferences = getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);

        Log.d("FirebaseMsg", "Refreshed token: " + token);
        // The previous token is read before the new one overwrites it, so the comparison below can
        // see a change.
        String lastToken = preferences.getString("tokenFirebase", null);
        // commit writes synchronously, so the new token is stored before later reads such as the
        // one in sendPushStatus.
        preferences.edit().putString("tokenFirebase", token).commit();

        NativeChatApplicationDelegate.getAppComponent();
        // Both a first token (nothing stored) and a changed token clear the isNeedReboot flag.
        if ((lastToken == null || !lastToken.equals(token))) {
            Log.d("FirebaseMsg", "FirebasePush onNewToken isChatVisible = true");
            ChatFragment.isNeedReboot = false;
        }

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        String deviceId = preferences.getString("valueUserId", null);
        String companyId = preferences.getString("companyId", null);
        // Registration needs device and company ids stored elsewhere; without either, the token
        // stays only in preferences and is not sent.
        if (deviceId == null || companyId == null) {
            Log.d("FirebaseMsg", "FirebasePush sendRegistrationToServer deviceId == null OR companyId == null");
            return;
        }
        // The request is enqueued asynchronously; both outcomes are only logged, with no retry.
        RestClient.getApiPush(this).sendToken(new SendToken(deviceId, companyId, token)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("FirebaseMsg", "FirebasePush sendRegistrationToServer Ok");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("FirebaseMsg", "FirebasePush sendRegistrationToServer onFailure " + t.getMessage());
            }
        });
    }

    private void sendPushStatus(final String idMessage) {
        // An empty string is sent as the token when none has been stored.
        String tokenFirebase = preferences.getString("tokenFirebase", "");
        RestClient.getApiPush(this).pushStatus(new PushStatus(idMessage, "delivered", tokenFirebase)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("FirebaseMsg", "FirebasePush sendPushStatus delivered onResponse Ok");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("FirebaseMsg", "FirebasePush sendPushStatus delivered onFailure =" + t.getMessage() + "  idMessage=" + idMessage);
            }
        });
    }

    public static void sendNotification(Context context, SharedPreferences preferences, String idMessage, String title, String messageBody) {
        // packageApp names the host application whose launch activity the notification opens;
        // without it nothing is shown.
        String packageApp = preferences.getString("packageApp", null);
        if (packageApp == null) {
            Log.d("FirebaseMsg", "FirebasePush sendNotification packageApp == null ");
            return;
        }

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageApp);
        if (intent == null) {
            Log.d("FirebaseMsg", "FirebasePush sendNotification intent == null ");
            return;
        }
        intent.putExtra("pushId", idMessage);
        // The push id travels as the pushId extra, and CLEAR_TOP clears activities above an
        // existing instance of the launch activity instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get just FLAG_ONE_SHOT,
        // letting the pending intent fire once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                                                      PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                                                      PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = context.getString(R.string.selvatec_chat_default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String lastConfig = preferences.getString("lastConfig", null);
        Gson gson = new Gson();
        Config value = gson.fromJson(lastConfig, new TypeToken<Config>() {}.getType());
        // The accent colour comes from the last stored config, parsed from JSON, using its message
        // button text colour.
        @ColorInt int color = value.getColorConfig().getMessageButtonColors().getMessageButtonTextColor();

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.selvatec_chat_push_icon)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setSound(defaultSoundUri)
                        .setColor(color)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every notification on Android 8.0 and later, with its id
            // taken from a resource and high importance.
            NotificationChannel channel = new NotificationChannel(channelId,
                                                                  "Channel human readable title",
                                                                  NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the previous one rather than
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        // The unread counter is raised only when a notification was actually posted, since every
        // early return above skips this call.
        Utils.updateUnreadListener(preferences, context);
    }
}
