package com.bt.smart.truck_broker.utils.networkutil.entry;

import android.content.Context;
import android.content.SharedPreferences;

import com.bt.smart.truck_broker.module.home.bean.LoginBean;
import com.google.gson.Gson;

/**
 * The logged-in user kept on the device. The LoginBean is held in memory, so every reader in this
 * run shares one object (its in-memory lists too), and is stored as JSON in SharedPreferences on
 * login and update, so the next run starts with what was last saved.
 */
public class UserLoginBiz {

    private static final String PREFS_NAME = "user_login";
    private static final String KEY_USER = "user_info";
    private static final String KEY_LOGIN = "is_login";

    private static UserLoginBiz sInstance;

    private final Context mAppContext;
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();
    private LoginBean mLoginBean;

    private UserLoginBiz(Context appContext) {
        mAppContext = appContext;
        mPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application object (a new one when the process's application changes).
     */
    public static synchronized UserLoginBiz getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new UserLoginBiz(appContext);
        }
        return sInstance;
    }

    /**
     * Saves the user and marks the device logged in.
     */
    public synchronized void loginSuccess(LoginBean loginBean) {
        mLoginBean = loginBean;
        mPreferences.edit()
                .putString(KEY_USER, mGson.toJson(loginBean))
                .putBoolean(KEY_LOGIN, true)
                .commit();
    }

    /**
     * Saves changed user data; the login state stays as it is.
     */
    public synchronized void updataSuccess(LoginBean loginBean) {
        mLoginBean = loginBean;
        mPreferences.edit().putString(KEY_USER, mGson.toJson(loginBean)).commit();
    }

    /**
     * The current user, or an empty LoginBean when nobody is logged in, so readers never get null.
     */
    public synchronized LoginBean readUserInfo() {
        if (mLoginBean == null) {
            String json = mPreferences.getString(KEY_USER, null);
            if (json != null) {
                try {
                    mLoginBean = mGson.fromJson(json, LoginBean.class);
                } catch (RuntimeException e) {
                    mLoginBean = null;
                }
            }
            if (mLoginBean == null) {
                mLoginBean = new LoginBean();
            }
        }
        return mLoginBean;
    }

    public boolean detectUserLoginStatus() {
        return mPreferences.getBoolean(KEY_LOGIN, false) && mPreferences.contains(KEY_USER);
    }

    public synchronized void logout() {
        mLoginBean = null;
        mPreferences.edit().remove(KEY_USER).putBoolean(KEY_LOGIN, false).commit();
    }
}
