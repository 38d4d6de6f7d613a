/*
 * Starts the chat SDK and restores it in later processes. It builds the shared Dagger AppComponent
 * from a SocketInit and injects SystemManager, ChatHandler and DataSource into this object. init
 * saves the company id, device id, domain prefix, visitor attributes and the serialized Config
 * into the selvatecChatPreferences file, then builds the component. The Context constructor reads
 * those same keys back and rebuilds the component, and when a push token is stored it registers
 * that token with the push endpoint. The component lives in one static field, so each build
 * replaces it for every caller of getAppComponent.
 */
package com.selvatec.chatsdk.data;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.selvatec.chatsdk.data.api.RestClient;
import com.selvatec.chatsdk.data.di.AppComponent;
import com.selvatec.chatsdk.data.di.ConfigModule;
import com.selvatec.chatsdk.data.di.DaggerAppComponent;
import com.selvatec.chatsdk.data.di.DataSourceModule;
import com.selvatec.chatsdk.data.di.RetrofitModule;
import com.selvatec.chatsdk.data.errors.InvalidCredentialsException;
import com.selvatec.chatsdk.data.model.SocketInit;
import com.selvatec.chatsdk.data.model.config.Config;
import com.selvatec.chatsdk.data.model.push.SendToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.threetenabp.AndroidThreeTen;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NativeChatApplicationDelegate {

    @Inject
    SystemManager systemManager;
    @Inject
    ChatHandler chatHandler;
    @Inject
    DataSource dataSource;

    /**
     * Null after the Config constructor until init assigns it; every method here opens the same
     * selvatecChatPreferences file.
     */
    private SharedPreferences preferences;
    private Config config;

    /**
     * Shared by all instances; initAppComponent and setAppComponent each overwrite it.
     */
    private static AppComponent appComponent;

    public NativeChatApplicationDelegate(Config config) {
        this.config = config;
    }

    public NativeChatApplicationDelegate(final Context context) {
        preferences = context.getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);
        // Gson returns null for a null string, so config stays null when lastConfig has never been
        // saved.
        config = new Gson().fromJson(preferences.getString("lastConfig", null), new TypeToken<Config>(){}.getType());
        // Reads the keys that saveCredentials writes; visitorAttributes falls back to an empty
        // string, which matches what init stores for null attributes.
        SocketInit initMessage = new SocketInit(
                false,
                preferences.getString("companyId", null),
                preferences.getString("valueUserId", null),
                getAppId(),
                preferences.getString("domainPrefix", null),
                preferences.getString("tokenFirebase", null),
                preferences.getString("visitorAttributes", ""));
        initAppComponent(context, initMessage);
        appComponent.inject(this);
        AndroidThreeTen.init(context);
        Log.d("FirebaseMsg", "Created new NativeChatApplicationDelegate from Context");
        // Runs after injection; the network call is asynchronous, so the constructor returns
        // before it completes.
        sendRegistrationToServer(context, initMessage);
    }

    private String getAppId() {
        return preferences.getString("oneSignalAppId", null);
    }

    private void initAppComponent(Context context, SocketInit socketInit) {
        appComponent = DaggerAppComponent.builder()
                .dataSourceModule(new DataSourceModule(context, socketInit))
                .retrofitModule(new RetrofitModule(socketInit.domainPrefix))
                .configModule(new ConfigModule(config))
                .build();
    }

    public void init(final Context context, final Class<? extends Activity> chatActivityClass,
                     String companyId, String domain, JSONObject visitorAttributes) throws InvalidCredentialsException {
        // Reads config first, so the delegate must already hold a non-null Config, either from the
        // Config constructor or from a saved lastConfig.
        switchFirebasePush(context, config.isPushDisable());
        preferences = context.getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);
        // The device's secure ANDROID_ID serves as the user id; it is stored as valueUserId and
        // later sent with the push token.
        String userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        domain = domain.isEmpty() ? "v2" : domain;

        String visitorAttributesStr = visitorAttributes == null ? "" : visitorAttributes.toString();
        saveCredentials(context, companyId, userId, domain, chatActivityClass, visitorAttributesStr);
        // This class only reads tokenFirebase and never writes it; the value is null when the key
        // is absent.
        String pushToken = preferences.getString("tokenFirebase", null);

        AndroidThreeTen.init(context);
        // Built after saveCredentials, so the component gets the defaulted domain, and getAppId
        // returns the value just saved.
        initAppComponent(context, new SocketInit(true, companyId, userId, getAppId(), domain, pushToken, visitorAttributesStr));

        appComponent.inject(this);

        // The check runs after the component is built and injected, so both stay in place even
        // when it throws.
        if (getAppId() == null)
            throw new InvalidCredentialsException("Please, insert your OneSignal credentials in build.config");
    }

    private void saveCredentials(
            Context context,
            final String companyId,
            final String userId,
            final String domain,
            final Class<? extends Activity> chatActivityClass,
            final String visitorAttributes) {
        preferences = context.getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getAppId call right after already sees them.
        preferences.edit()
                .putString("googleProjectNumber", "REMOTE1")
                .putString("oneSignalAppId", "ONESIGNAL_APP_ID")
                .putString("nameChatActivityClass", chatActivityClass.getName())
                .putString("packageApp", context.getPackageName())
                .putString("companyId", companyId)
                .putString("valueUserId", userId)
                .putString("domainPrefix", domain)
                .putString("visitorAttributes", visitorAttributes)
                .putString("lastConfig", new Gson().toJson(config, new TypeToken<Config>(){}.getType()))
                .apply();
    }

    private void sendRegistrationToServer(Context context, final SocketInit initMessage) {
        // When no token is stored, nothing is sent.
        if (initMessage.pushToken == null) {
            Log.d("FirebaseMsg", "NativeChatApplicationDelegate token == null");
            return;
        }

        // getApiPush takes its base URL from the domainPrefix saved in preferences, not from
        // initMessage.
        Call<ResponseBody> call = RestClient.getApiPush(context).sendToken(new SendToken(initMessage.userId, initMessage.companyId, initMessage.pushToken));
        // Both outcomes are only logged; a failed registration is not retried.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("FirebaseMsg", "NativeChatApplicationDelegate sendRegistrationToServer success");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("FirebaseMsg", "NativeChatApplicationDelegate sendRegistrationToServer onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Enables or disables the push service component by its class name; true disables it, and
     * DONT_KILL_APP keeps the app's process running through the change.
     */
    public static void switchFirebasePush(Context context, boolean deviceShouldNotReceiveNotifications) {
        ComponentName receiver = new ComponentName(context, "com.selvatec.chatsdk.mvp.service.FirebasePush");
        PackageManager pm = context.getPackageManager();
        if (deviceShouldNotReceiveNotifications)
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        else
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Replaces the shared component; the next initAppComponent call overwrites it again.
     */
    public static void setAppComponent(AppComponent appComponent) {
        NativeChatApplicationDelegate.appComponent = appComponent;
    }
}
