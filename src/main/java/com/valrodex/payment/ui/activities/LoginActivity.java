/*
 * Handles the login screen. The button runs login, which checks both fields, builds the
 * credentials and posts them. The callback either shows the server's error or parses the reply as
 * a Session and passes it to onLoggedIn, which stores it and opens the main screen. The wait
 * dialog is shown before the request and dismissed in both callback branches.
 */
package com.valrodex.payment.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daimajia.slider.library.SliderLayout;
import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.OpType;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.Credentials;
import com.valrodex.payment.entities.Session;

import unnamed.ApiCallback;
import unnamed.ClientQuery;
import unnamed.BaseActivity;
import unnamed.DashboardHelper;
import unnamed.GsonProvider;
import unnamed.SessionManager;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * Signs the agent in: sends the credentials (with the device id) to the server, keeps the session it answers with
 * (and, with "remember me", a copy for automatic login), then opens the main screen. The brochure slider shows unless
 * the launcher asks otherwise (extra "show_slider").
 */
public class LoginActivity extends BaseActivity {

    public EditText userNameField, passwordField;
    public CheckBox rememberBox;
    public android.app.ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userNameField = (EditText) findViewById(R.id.etUserName);
        passwordField = (EditText) findViewById(R.id.etPassword);
        rememberBox = (CheckBox) findViewById(R.id.cbRemember);
        progressDialog = UiUtils.createWaitDialog(this, false);
        SliderLayout slider = (SliderLayout) findViewById(R.id.slider);
        // A missing extra counts as true, so the slider shows by default.
        if (getIntent().getBooleanExtra("show_slider", true)) DashboardHelper.loadBrochureSliders(this, slider, true);
        else slider.setVisibility(View.GONE);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
    }

    public void login() {
        // Evaluation stops at the first field that checkEmpty reports empty, checking the user
        // name before the password.
        if (ViewUtils.checkEmpty(userNameField, "الرجاء قم بأدخال البيانات") || ViewUtils.checkEmpty(passwordField, "الرجاء قم بأدخال البيانات"))
            return;
        Credentials credentials = new Credentials();
        // The user name is trimmed but the password is sent exactly as typed, so spaces inside it
        // are kept.
        credentials.UserName = userNameField.getText().toString().trim();
        credentials.Password = passwordField.getText().toString();
        credentials.Identifier = Francy.getInstance().fetchDeviceId(this);
        progressDialog.show();
        // The credentials go as JSON to the "Credentials" resource with OpType.Add, and the reply
        // string is parsed as Session JSON.
        new ClientQuery().executeApi("Credentials", OpType.Add, GsonProvider.get().toJson(credentials), new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                onLoggedIn(GsonProvider.get().fromJson(result, Session.class));
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ViewUtils.displayMessage(LoginActivity.this, error);
            }
        });
    }

    public void onLoggedIn(Session session) {
        SessionManager.setSession(session);
        // The setting is stored only when the server sent one, so otherwise the earlier setting
        // stays in place.
        if (session.Setting != null) SessionManager.setSetting(session.Setting);
        SessionManager.setBalance(String.valueOf(session.CurrentBalance));
        boolean remember = rememberBox.isChecked();
        if (remember) SessionManager.setTempSession(session);
        // auto_login follows the checkbox on every login, while the temporary session copy is
        // written only when the box is checked.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("auto_login", remember).apply();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so Back from the main screen does not return here.
        finish();
    }
}
