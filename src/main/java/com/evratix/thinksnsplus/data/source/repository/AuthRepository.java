package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniToken;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Keeps the current login in the app's preferences.
 */
public class AuthRepository {

    /**
     * Name of the preferences file that holds only the current login.
     */
    private static final String PREFERENCES = "auth";
    private static final String KEY_AUTH = "auth_bean";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public AuthRepository(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The current login, or null when signed out.
     */
    public AuthBean getAuthBean() {
        // Null when nothing was saved or after clearAuthBean; otherwise the JSON saveAuthBean
        // wrote.
        String json = mPreferences.getString(KEY_AUTH, null);
        return json == null ? null : mGson.fromJson(json, AuthBean.class);
    }

    public void saveAuthBean(AuthBean authBean) {
        // apply writes to disk later, but the in-memory value changes at once, so a getAuthBean
        // right after sees the new login.
        mPreferences.edit().putString(KEY_AUTH, mGson.toJson(authBean)).apply();
    }

    public void clearAuthBean() {
        mPreferences.edit().remove(KEY_AUTH).apply();
    }

    /**
     * Looked up from the app component on every call rather than held in a field.
     */
    private static CommonClient client() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient();
    }

    /**
     * The WeChat mini-program service's access token.
     */
    public Observable<MiniToken> getMiniToken() {
        return client().getMiniToken();
    }

    /**
     * The mini-program code of a page with its scene, from the WeChat mini-program service.
     */
    public Observable<ResponseBody> getMiniQR(String accessToken, String scene, String page) {
        Map<String, String> body = new HashMap<>();
        body.put("scene", scene);
        body.put("page", page);
        return client().getMiniQR(accessToken, body);
    }
}
