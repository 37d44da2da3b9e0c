/*
 * Collects a phone number, an optional referral code and an optional PayPal email, checks them,
 * and sends them to MobileVerificationActivityPresenter.register together with the name, email, id
 * and avatar already stored in XRadioSettingManager. The presenter answers through the response
 * and errorcode callbacks. When the launching intent carries extras, creation reads the
 * registration and Google flags and requests READ_PHONE_STATE, so getImeiNumber can fill
 * imeiNumber before submit. A country picker returns a code through onActivityResult into
 * countryCode. A successful response stores the profile and opens MyAccountActivity as a new task;
 * Not Now and the toolbar home button sign out and clear stored data first.
 */
package com.belrelia.musicplayer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.presenter.MobileVerificationActivityPresenter;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.GmailLogin;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.TelephonyInfo;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.AuthenticationActivityView;

import java.util.regex.Pattern;

import retrofit2.HttpException;

public class MobileVerification extends AppCompatActivity implements AuthenticationActivityView, GmailLogin.Gmail_Login {
    @BindView(R.id.txtLoginText)
    TextViewDrawableSize txtLoginText;
    @BindView(R.id.txtMobile)
    EditText txtMobile;
    @BindView(R.id.txtReferralCode)
    EditText txtReferralCode;
    @BindView(R.id.txtPaypalAddress)
    EditText txtPaypalAddress;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.txtNotNow)
    TextView txtNotNow;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    /**
     * Sent as-is to register. It stays empty when init finds no intent extras, the permission is
     * not granted, or no SIM value is found.
     */
    String imeiNumber = "";
    @BindView(R.id.txtCountryCode)
    TextView txtCountryCode;
    public static boolean isRegister;
    /**
     * Both are read from the intent extras in init and stay false when there are none. submitData
     * only calls the presenter when isRegistration is true.
     */
    private boolean isRegistration, isGoogle;
    private GmailLogin gmailLogin;
    private MobileVerificationActivityPresenter presenter;
    /**
     * Dialing code without a '+', defaulting to 91. It is replaced by the value returned from the
     * Country screen and sent as the last register argument.
     */
    String countryCode = "91";
    /**
     * Request code used by every requestPermissions call here and matched in
     * onRequestPermissionsResult.
     */
    final int REQUEST_READ_PHONE_STATE = 100;
    int permissionCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verification);
        // Fills the @BindView fields and wires the @OnClick handler; every view field is null
        // before this call, so it must precede init and any click.
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @SuppressLint("HardwareIds")
    public void getImeiNumber() {
        // From Android Q the SIM identifiers are not read at all; the application-wide Device_ID
        // is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imeiNumber = TrueColorApplication.Device_ID;
        } else {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
            String imsiSim1 = telephonyInfo.getImsiSIM1();
            String imsiSim2 = telephonyInfo.getImsiSIM2();

            // With both SIM values present they are joined as "first, second". With only one
            // present, that one is used alone. With neither, imeiNumber keeps its earlier value,
            // initially empty.
            if (!TextUtils.isEmpty(imsiSim1) && !TextUtils.isEmpty(imsiSim2))
                imeiNumber = imsiSim1 + ", " + imsiSim2;
            else if (!TextUtils.isEmpty(imsiSim1))
                imeiNumber = imsiSim1;
            else if (!TextUtils.isEmpty(imsiSim2))
                imeiNumber = imsiSim2;
        }
    }

    /**
     * Null or empty input gives false without running the pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns true only when a rationale dialog or a permission request was started. That needs
     * ApplicationUtils.hasMarshmallow() and READ_PHONE_STATE not yet granted. Any exception is
     * printed and the method returns false.
     */
    public boolean isNeedGrantPermission() {
        try {
            if (ApplicationUtils.hasMarshmallow() && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial a dialog explains first: its allow button repeats the
                // request, and its cancel button leaves for MyAccountActivity.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    ApplicationUtils.showFullDialog(this, R.string.allow_permission, getResources().getString(R.string.format_phone_permision), R.string.allow, R.string.title_cancel, new IDBCallback() {
                        @Override
                        public void onAction() {
                            ActivityCompat.requestPermissions(MobileVerification.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                        }
                    }, new IDBCallback() {
                        @Override
                        public void onAction() {
                            openMyAccount();
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                }

                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * An empty grantResults, from a cancelled request, counts as a denial. A denial for which the
     * rationale should be shown goes back through isNeedGrantPermission; a permanent one is left
     * alone, so the request is not repeated.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getImeiNumber();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                    isNeedGrantPermission();
                }
                break;
        }
    }

    public void init(Bundle savedInstanceState) {
        gmailLogin = new GmailLogin(this, this);
        presenter = new MobileVerificationActivityPresenter(this, this);
        // Without extras the permission is never requested here, so imeiNumber stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isRegistration = bundle.getBoolean("isRegistration");
            isGoogle = bundle.getBoolean("IS_GOOGLE");

            // When the permission is already granted, the identifiers are read at once; otherwise
            // the read waits for onRequestPermissionsResult.
            permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {
                getImeiNumber();
            }
        }

    }

    public static boolean isValid(String phone) {
        // The first character is a digit or '+', or a group of 1 to 3 digits in parentheses,
        // followed by 3 to 15 digits, hyphens, dots or spaces. "+91 98765" matches: '+' and then 8
        // allowed characters. "12" fails because only one character follows.
        String regex = "^([0-9\\+]|\\(\\d{1,3}\\))[0-9\\-\\. ]{3,15}$";
        return Pattern.compile(regex).matcher(phone).matches();
    }

    public void submitData() {
        // Offline, nothing is validated and only a toast is shown.
        if (ApplicationUtils.isOnline(this)) {
            // Each field is checked only when something was typed, so empty fields pass. The first
            // failing field gets the error and the focus, and submission stops there.
            if (!TextUtils.isEmpty(txtMobile.getText().toString().trim()) && !isValid(txtMobile.getText().toString().trim())) {
                txtMobile.setError(getResources().getString(R.string.enter_valid_number));
                txtMobile.requestFocus();
                return;
            }
            if (!TextUtils.isEmpty(txtPaypalAddress.getText().toString().trim()) && !isValidEmail(txtPaypalAddress.getText().toString().trim())) {
                txtPaypalAddress.setError(getResources().getString(R.string.enter_valid_paypal_email_address));
                txtPaypalAddress.requestFocus();
                return;
            }
            // The progress bar stays visible until errorcode hides it or openMyAccount leaves the
            // screen.
            progressBar1.setVisibility(View.VISIBLE);


            if (isRegistration) {
                // Argument order follows presenter.register. The provider is "google" when
                // isGoogle is set, else "facebook". The country code is sent without "+".
                presenter.register(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getName(this), XRadioSettingManager.getEmail(this), isGoogle ? "google"
                                :  "facebook", XRadioSettingManager.getId(this), txtMobile.getText().toString().trim(),
                        txtReferralCode.getText().toString().trim(), XRadioSettingManager.getAvatar(this), txtPaypalAddress.getText().toString().trim(), imeiNumber, countryCode);
            }


        } else {
            Toast.makeText(this, getString(R.string.info_lose_internet), Toast.LENGTH_SHORT).show();

        }


    }

    @OnClick({R.id.txtCountryCode, R.id.txtNotNow, R.id.txtSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCountryCode:
                // The Country screen's result comes back to onActivityResult under request code
                // 1010.
                Intent intent = new Intent(this, Country.class);
                startActivityForResult(intent, 1010);
                break;
            case R.id.txtNotNow:
                // Signs out of Google and clears the stored settings before closing this screen.
                gmailLogin.signOut();
                XRadioSettingManager.clearData(this);
                finish();
                break;
            case R.id.txtSubmit:
                submitData();
                break;
            default:
                break;
        }
    }

    public void openMyAccount() {
        Intent intent = new Intent(this, MyAccountActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
        // MyAccountActivity becomes its root and Back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            gmailLogin.signOut();
            XRadioSettingManager.clearData(MobileVerification.this);
            openMyAccount();
        }
        // The item is still passed to the superclass after the home handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. Instead of leaving, a dialog offers to submit; its second
        // button does nothing, so the user stays on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            ApplicationUtils.showFullDialog(this, R.string.register_back_title, getString(R.string.register_back), R.string.register_ok, R.string.register_no, new IDBCallback() {
                @Override
                public void onAction() {
                    submitData();
                }
            }, new IDBCallback() {
                @Override
                public void onAction() {

                }
            });

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null data is ignored; resultCode is not checked.
        if (requestCode == 1010 && data != null) {
            countryCode = data.getStringExtra("CountryCode");
            // Shown with a leading '+', while countryCode itself stays without it for the request.
            txtCountryCode.setText("+" + countryCode);
        }
    }

    @Override
    public void onGmailLogin() {

    }

    @Override
    public void onGmailError() {

    }

    @Override
    public void response(JsonObject object) {
        // Only shows a toast; no state changes and the progress bar is left as it is.
        Toast.makeText(this, getString(R.string.otp_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void response(LoginResponse loginResponse) {
        // A null response does nothing.
        if (loginResponse != null) {
            // Empty or null text is stored as an empty string, so no null is written. The user id
            // is saved under both the user key and the AdJoe key.
            XRadioSettingManager.setUserID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
            XRadioSettingManager.setAdJoeID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
            XRadioSettingManager.setName(this, TextUtils.isEmpty(loginResponse.getName()) ? "" : loginResponse.getName());
            XRadioSettingManager.setEmail(this, TextUtils.isEmpty(loginResponse.getEmailId()) ? "" : loginResponse.getEmailId());
            XRadioSettingManager.setAvatar(this, TextUtils.isEmpty(loginResponse.getAvatarURL()) ? "" : loginResponse.getAvatarURL());
            XRadioSettingManager.setReferralCode(this, TextUtils.isEmpty(loginResponse.getReferralCode()) ? "" : loginResponse.getReferralCode());
            // A null boxed count becomes 0. A phone number or country code of 0 is stored as an
            // empty string, otherwise as its decimal text, so 9876543210 gives "9876543210". The
            // phone number is also saved as the PayPal phone number.
            XRadioSettingManager.setReward(this, loginResponse.getTotalAvailableCoins() == null ? 0 : loginResponse.getTotalAvailableCoins());
            XRadioSettingManager.setPhoneNumber(this, loginResponse.getPhoneNumber() == 0 ? "" : loginResponse.getPhoneNumber() + "");
            XRadioSettingManager.setCountryCode(this, loginResponse.getCountryCode() == 0 ? "" : loginResponse.getCountryCode() + "");
            XRadioSettingManager.setPaypalPhoneNumber(this, loginResponse.getPhoneNumber() == 0 ? "" : loginResponse.getPhoneNumber() + "");
            XRadioSettingManager.setPaypalEmail(this, !TextUtils.isEmpty(loginResponse.getPaypalAddress()) ? loginResponse.getPaypalAddress() : "");
            XRadioSettingManager.setLoginCount(this, loginResponse.getConsecutiveLoginCount() == null ? 0 : loginResponse.getConsecutiveLoginCount());
            XRadioSettingManager.setJoiningBonus(this, loginResponse.getJoiningBonus());
            openMyAccount();
        }
    }

    @Override
    public void errorcode(Throwable error) {
        // HTTP errors are handled by status code; any other error hides the progress bar, shows a
        // generic retry toast and prints the stack trace.
        if (error instanceof HttpException) {
            switch (((HttpException) error).code()) {
                // 409 marks the typed number as already registered and moves focus to that field.
                case 409:
                    progressBar1.setVisibility(View.GONE);
                    txtMobile.setError(getResources().getString(R.string.already_registered));
                    txtMobile.requestFocus();
                    break;
                case 422:
                    progressBar1.setVisibility(View.GONE);
                    break;
                // 401 asks the user to confirm, then signs out, clears stored data and starts
                // MyAccountActivity as a new task, the same way openMyAccount does.
                case 401:
                    ApplicationUtils.showFullDialog(this, R.string.authorization_failed,
                            getString(R.string.request_error),
                            R.string.title_ok, R.string.title_empty, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    gmailLogin.signOut();
                                    XRadioSettingManager.clearData(MobileVerification .this);
                                    Intent intent = new Intent(MobileVerification.this, MyAccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            });
                    break;
            }
            // Runs after every HTTP code, including 401 and codes not listed, so the progress bar
            // is hidden for every HTTP error.
            if (progressBar1.getVisibility() == View.VISIBLE) {
                progressBar1.setVisibility(View.GONE);
            }
        } else {
            if (progressBar1.getVisibility() == View.VISIBLE) {
                progressBar1.setVisibility(View.GONE);
            }
            Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            error.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen is destroyed.
        presenter.stop();
    }
}
