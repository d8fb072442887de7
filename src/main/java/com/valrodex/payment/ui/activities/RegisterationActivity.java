/*
 * Handles the registration form. The submit button runs register, which validates the required
 * fields and copies the form into a RegisterationInfo. It adds any card details picked in the card
 * dialog, then sends everything as a multipart request: a JSON body plus an optional front-card
 * image. The cardInfo field is the state shared between the dialog's callback and register.
 */
package com.valrodex.payment.ui.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.valrodex.benateef.R;
import com.valrodex.coredroid.entities.OpType;
import com.valrodex.payment.application.Francy;
import com.valrodex.payment.entities.CardInfo;
import com.valrodex.payment.entities.RegisterationInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ClientQuery;
import unnamed.BaseActivity;
import unnamed.DialogFactory;
import unnamed.ErrorReporter;
import unnamed.FileUpload;
import unnamed.GsonProvider;
import unnamed.UiUtils;
import unnamed.ViewUtils;

/**
 * Registers a new client: sends the form (with the device id and, when entered, the identity card and its photo)
 * to the server, then returns to the launcher.
 */
public class RegisterationActivity extends BaseActivity {

    public EditText userNameField, passwordField, nameField, shopNameField, phoneField, addressField, emailField;
    public android.app.ProgressDialog progressDialog;
    public CardInfo cardInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeration);
        userNameField = (EditText) findViewById(R.id.etUserName);
        passwordField = (EditText) findViewById(R.id.etPassword);
        nameField = (EditText) findViewById(R.id.etName);
        shopNameField = (EditText) findViewById(R.id.etShopName);
        phoneField = (EditText) findViewById(R.id.etPhoneNumber);
        addressField = (EditText) findViewById(R.id.etAddress);
        emailField = (EditText) findViewById(R.id.etEmail);
        progressDialog = UiUtils.createWaitDialog(this, false);
        // The dialog receives the current card, null at first, and its result replaces cardInfo,
        // so reopening it edits the last entry.
        findViewById(R.id.btnCardInfo).setOnClickListener(v -> DialogFactory.create(cardInfo, card -> cardInfo = card)
                .show(getSupportFragmentManager(), "filterDialogFragment"));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> register());
    }

    public void register() {
        // Only user name, password, name and phone are checked; shop name, address and email may
        // be empty.
        if (!UiUtils.validateFields(userNameField, passwordField, nameField, phoneField)) return;
        // The password is taken untrimmed, while every other field goes through text, which trims
        // it.
        RegisterationInfo info = new RegisterationInfo(text(userNameField), passwordField.getText().toString(), text(nameField),
                text(shopNameField), text(phoneField), text(addressField));
        info.Email = text(emailField);
        // The contact number is always a copy of the phone number.
        info.ContactNumber = info.PhoneNumber;
        info.DeviceID = Francy.getInstance().fetchDeviceId(this);
        info.Channel = "Mobile";
        // Stays empty without a card or card image; the request is still sent as multipart.
        Map<String, FileUpload> files = new HashMap<>();
        if (cardInfo != null) {
            info.CardType = cardInfo.getType();
            info.CardNumber = cardInfo.getNumber();
            info.CardIssuerPlace = cardInfo.getIssuerPlace();
            info.CardIssuerDate = cardInfo.getIssuerDate();
            info.CardImage = cardInfo.getImage();
            // When present, the image goes both into the JSON as CardImage and as the "frontcard"
            // part named frontcard.jpg with type image/jpeg.
            if (cardInfo.getImage() != null) files.put("frontcard", new FileUpload("frontcard.jpg", cardInfo.getImage(), "image/jpeg"));
        }
        progressDialog.show();
        new ClientQuery().executeMultipart("RegisterationInfo", OpType.Add, files, GsonProvider.get().toJson(info), new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                // On success the confirmation is shown through ErrorReporter and the screen
                // closes.
                ErrorReporter.report(RegisterationActivity.this, "تم ارسال الطلب بنجاح");
                finish();
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ViewUtils.displayMessage(RegisterationActivity.this, error);
            }
        });
    }

    /**
     * Returns a field's text trimmed, so a field holding only spaces gives an empty string.
     */
    public static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
