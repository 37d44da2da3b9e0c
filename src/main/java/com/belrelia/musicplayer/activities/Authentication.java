/*
 * Runs the sign-in screen. A Google account sign-in is followed by a reCAPTCHA challenge, then a
 * server-side captcha check through the presenter, then a login call whose profile is saved to
 * settings before the account screen opens. Control passes back and forth between this activity
 * and two helpers: GmailLogin calls back into onGmailLogin or onGmailError, and the presenter
 * calls back into one of the two response overloads or errorcode. On login, HTTP 404 becomes a
 * register call, 412 hands off to phone verification, and 401 wipes stored data. Back, up, skip
 * and a successful login all land on MyAccountActivity with the task cleared.
 */
package com.belrelia.musicplayer.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonObject;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.presenter.AuthenticationActivityPresenter;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.GmailLogin;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.TelephonyInfo;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.AuthenticationActivityView;

import retrofit2.HttpException;

public class Authentication extends AppCompatActivity implements AuthenticationActivityView, GmailLogin.Gmail_Login {

    @BindView(R.id.txtLoginText)
    TextViewDrawableSize txtLoginText;
    @BindView(R.id.txtGoogle)
    TextViewDrawableSize txtGoogle;
    @BindView(R.id.txtFb)
    TextViewDrawableSize txtFb;
    @BindView(R.id.txtNotNow)
    TextView txtNotNow;
    @BindView(R.id.txtservice)
    TextView txtservice;
    @BindView(R.id.txtPrivacy)
    TextView txtPrivacy;
    @BindView(R.id.llNotice)
    LinearLayout llNotice;
    @BindView(R.id.txtNoticeTitle)
    TextView txtNoticeTitle;
    @BindView(R.id.txtNoticeSubTitle)
    TextView txtNoticeSubTitle;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    /**
     * Created in onCreate with this activity as both context and callback listener; sign-in
     * results reach it through onActivityResult.
     */
    private GmailLogin gmailLogin;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    /**
     * Records which provider button started the flow. The 404 branch of errorcode reads it to
     * choose the provider string for register, and the 412 branch forwards it to
     * MobileVerification.
     */
    private boolean isGoogle;
    @BindView(R.id.chkCaptcha)
    TextView chkCaptcha;
    @BindView(R.id.llReferralCode)
    LinearLayout llReferralCode;
    @BindView(R.id.txtReferralCode)
    TextView txtReferralCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Built in onCreate with this activity as its view and stopped in onDestroy.
     */
    AuthenticationActivityPresenter presenter;
    public final static String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    int permissionCheck;
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    final int REQUEST_READ_PHONE_STATE = 100;

    /**
     * Starts empty and is filled only by getImeiNumber. The register call after a 404 sends
     * whatever it holds at that moment, so it is still empty if the ids were never read.
     */
    String imeiNumber = "";
    /**
     * Set from the 'success' member of the captcha verification reply in response(JsonObject).
     */
    public boolean isCaptchaVerified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        // Clears the first-run flag as soon as this screen is created.
        XRadioSettingManager.setFirstTime(this, false);
        String cash = getString(R.string.cash);
        // Passed through Html.fromHtml so any markup in the string resource is rendered as styled
        // text.
        txtLoginText.setText(Html.fromHtml(cash));
        gmailLogin = new GmailLogin(this, this);
        presenter = new AuthenticationActivityPresenter(this, this);
        // The notice banner is shown only when the application-wide notice was already loaded and
        // its enable flag is set; otherwise llNotice keeps the visibility given in the layout.
        if (TrueColorApplication.noticeResponse != null) {
            if (TrueColorApplication.noticeResponse.getEnable()) {
                llNotice.setVisibility(View.VISIBLE);
                txtNoticeTitle.setText(Html.fromHtml(TrueColorApplication.noticeResponse.getTitle()));
                txtNoticeSubTitle.setText(Html.fromHtml(TrueColorApplication.noticeResponse.getSubtitle()));
            }
        }


        chkCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Fills imeiNumber. On Android 10 (Q) and later it copies the application-wide device id;
     * earlier versions read the subscriber id of each SIM slot from TelephonyInfo. Example: slot
     * one 'A' and slot two 'B' give 'A, B', only slot one gives 'A', and two empty slots leave the
     * previous value unchanged.
     */
    public void getImeiNumber() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imeiNumber = TrueColorApplication.Device_ID;
        } else {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
            String imsiSim1 = telephonyInfo.getImsiSIM1();
            String imsiSim2 = telephonyInfo.getImsiSIM2();
            if (!TextUtils.isEmpty(imsiSim1) && !TextUtils.isEmpty(imsiSim2)) {
                imeiNumber = imsiSim1 + ", " + imsiSim2;
            } else if (!TextUtils.isEmpty(imsiSim1)) {
                imeiNumber = imsiSim1;
            } else if (!TextUtils.isEmpty(imsiSim2)) {
                imeiNumber = imsiSim2;
            }
        }
    }

    /**
     * A grant reads the ids at once. A denial for which the system still offers a rationale
     * re-enters isNeedGrantPermission, which then shows the explanatory dialog. A denial with no
     * rationale does nothing. An empty result array follows the denial path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getImeiNumber();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, PHONE_STATE)) {
                    isNeedGrantPermission();
                }
                break;
        }
    }

    /**
     * Returns true when it started a permission request or a rationale dialog. Returns false when
     * the permission is already held, the device predates Marshmallow, or an exception was caught.
     * When a rationale is due, the dialog's allow button requests the permission and its cancel
     * button skips to the account screen; otherwise the request is made directly. The outcome
     * arrives later in onRequestPermissionsResult.
     */
    public boolean isNeedGrantPermission() {
        try {
            if (ApplicationUtils.hasMarshmallow() && (ContextCompat.checkSelfPermission(this, PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, PHONE_STATE)) {
                    ApplicationUtils.showFullDialog(this, R.string.allow_permission, getResources().getString(R.string.format_phone_permision), R.string.allow, R.string.title_cancel,
                            new IDBCallback() {
                                @Override
                                public void onAction() {
                                    ActivityCompat.requestPermissions(Authentication.this, new String[]{PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    openMyAccount();
                                }
                            });
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                }
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void openMyAccount() {
        Intent intent = new Intent(Authentication.this, MyAccountActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so back
        // from the account screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * One click handler for six views. The binding class routes each of their clicks here, and the
     * switch dispatches on the view id.
     */
    @OnClick({R.id.txtGoogle, R.id.txtFb, R.id.txtservice, R.id.txtPrivacy, R.id.txtNotNow, R.id.llReferralCode})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.txtGoogle:
                // The terms checkbox must be ticked first; otherwise only an informational dialog
                // with no-op buttons appears.
                if (checkbox.isChecked()) {
                    // Sign-in goes ahead only when devOptions returns 0. Any other value shows a
                    // dialog whose positive button opens the system developer settings.
                    if (ApplicationUtils.devOptions(getApplicationContext()) == 0) {
                        isGoogle = true;
                        if (ApplicationUtils.isOnline(this)) {
                            // The spinner is shown before sign-in starts. It is hidden by
                            // onGmailError, the captcha failure paths, errorcode, or a non-null
                            // login response.
                            progressBar.setVisibility(View.VISIBLE);
                            gmailLogin.signIn();
                        } else {
                            Toast.makeText(Authentication.this,
                                    getString(R.string.info_lose_internet), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ApplicationUtils.showFullDialog(this, R.string.developer_option_detected,
                                getString(R.string.we_have_detected_you_have_turned_on_the_ndeveloper_option_in_your_device_please_ndisable_it_to_continue_using_the_app), R.string.yes,
                                R.string.title_no, new IDBCallback() {
                                    @Override
                                    public void onAction() {
                                        startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                                    }
                                }, new IDBCallback() {
                                    @Override
                                    public void onAction() {
                                    }
                                });
                    }
                } else {
                    ApplicationUtils.showFullDialog(this, R.string.Accept_Terms_of_Service, getResources().getString(R.string.Accept_Terms_of_Service_Msg), R.string.title_ok, R.string.title_empty,
                            new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            });
                }
                break;

            case R.id.txtFb:
                isGoogle = false;
                if (ApplicationUtils.isOnline(this)) {

                } else {
                    Toast.makeText(this, getString(R.string.info_lose_internet), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.txtservice:
                intent = new Intent(this, NewsDetailActivity.class);
                // Both legal links open the same detail screen and differ only in the URL, which
                // comes from application-level fields; the title extra is passed empty.
                intent.putExtra("URL", TrueColorApplication.Service);
                intent.putExtra("TITLE", "");
                startActivity(intent);
                break;

            case R.id.txtPrivacy:
                intent = new Intent(this, NewsDetailActivity.class);
                intent.putExtra("URL", TrueColorApplication.Policy);
                intent.putExtra("TITLE", "");
                startActivity(intent);
                break;

            case R.id.txtNotNow:
                // Confirming the skip goes to the account screen without signing in; the other
                // button only dismisses, so the user stays on this screen.
                ApplicationUtils.showFullDialog(this, R.string.skip_login1, getResources().getString(R.string.skip_login_text), R.string.skip_login, R.string.login_earn,
                        new IDBCallback() {
                            @Override
                            public void onAction() {
                                openMyAccount();
                            }
                        }, new IDBCallback() {
                            @Override
                            public void onAction() {

                            }
                        });
                break;

            case R.id.llReferralCode:
                // Reveals the referral field; its trimmed text is sent with a registration after a
                // 404.
                txtReferralCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item leaves for the account screen, and the call still falls through to the
        // superclass, which supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            openMyAccount();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is routed to the account screen instead of simply closing this screen; the key
        // event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openMyAccount();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called once the account sign-in succeeds. It starts a SafetyNet reCAPTCHA challenge and
     * passes a non-empty token to presenter.captcha, whose JSON reply comes back through
     * response(JsonObject). Both listeners are registered against this activity, so they are
     * removed if the activity stops before the task finishes.
     */
    @Override
    public void onGmailLogin() {
        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener(this,
                new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                    @Override
                    public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                        // Indicates communication with reCAPTCHA service was
                        // successful.
                        String userResponseToken = response.getTokenResult();
                        if (!userResponseToken.isEmpty()) {
                            // Hand the token to the presenter for verification.
                            presenter.captcha("YOUR_RECAPTCHA_SECRET_KEY", userResponseToken);
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            // An error occurred when communicating with the
                            // reCAPTCHA service.
                            ApiException apiException = (ApiException) e;
                            int statusCode = apiException.getStatusCode();
                            // The numeric status is logged under its readable name from
                            // CommonStatusCodes.
                            Log.d("TAG", "Error message: " +
                                    CommonStatusCodes.getStatusCodeString(statusCode));
                        } else {
                            // A different, unknown type of error occurred.
                            Log.d("TAG", "Unknown type of error: " + e.getMessage());
                        }
                        // Every failure ends the same way for the user: the spinner is hidden and
                        // a retry toast is shown.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(Authentication.this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onGmailError() {
        // Only clears the spinner and reports the error; stored settings and the presenter are
        // left untouched.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.gmail_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void response(JsonObject response) {
        // The 'success' member decides the next step. True logs in with the name, email and id
        // read from XRadioSettingManager, plus an encrypted timestamp and the 'google' provider
        // string. False signs out of the account so the next attempt starts fresh.
        isCaptchaVerified = response.get("success").getAsBoolean();
        if (isCaptchaVerified) {
            presenter.login(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getName(this), XRadioSettingManager.getEmail(this), "google", XRadioSettingManager.getId(this));
        } else {
            gmailLogin.signOut();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void response(LoginResponse response) {
        // A null response is ignored. Otherwise, empty or null strings are stored as '', null coin
        // and login counts as 0, and a phone number or country code of 0 as ''. For example, phone
        // 0 stores '' and phone 42 stores '42'. The user id fills two settings keys and the phone
        // number fills two as well.
        if (response != null) {
            progressBar.setVisibility(View.GONE);
            XRadioSettingManager.setUserID(this, TextUtils.isEmpty(response.getUserId()) ? "" : response.getUserId());
            XRadioSettingManager.setAdJoeID(this, TextUtils.isEmpty(response.getUserId()) ? "" : response.getUserId());
            XRadioSettingManager.setName(this, TextUtils.isEmpty(response.getName()) ? "" : response.getName());
            XRadioSettingManager.setEmail(this, TextUtils.isEmpty(response.getEmailId()) ? "" : response.getEmailId());
            XRadioSettingManager.setAvatar(this, TextUtils.isEmpty(response.getAvatarURL()) ? "" : response.getAvatarURL());
            XRadioSettingManager.setReferralCode(this, TextUtils.isEmpty(response.getReferralCode()) ? "" : response.getReferralCode());
            XRadioSettingManager.setReward(this, response.getTotalAvailableCoins() == null ? 0 : response.getTotalAvailableCoins());
            XRadioSettingManager.setPhoneNumber(this, response.getPhoneNumber() == 0 ? "" : response.getPhoneNumber() + "");
            XRadioSettingManager.setCountryCode(this, response.getCountryCode() == 0 ? "" : response.getCountryCode() + "");
            XRadioSettingManager.setPaypalPhoneNumber(this, response.getPhoneNumber() == 0 ? "" : response.getPhoneNumber() + "");
            XRadioSettingManager.setPaypalEmail(this, !TextUtils.isEmpty(response.getPaypalAddress()) ? response.getPaypalAddress() : "");
            XRadioSettingManager.setLoginCount(this, response.getConsecutiveLoginCount() == null ? 0 : response.getConsecutiveLoginCount());
            XRadioSettingManager.setJoiningBonus(this, response.getJoiningBonus());
            // The account screen opens only after every field above has been written.
            openMyAccount();
        }
    }

    @Override
    public void errorcode(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        if (throwable instanceof HttpException) {
            switch (((HttpException) throwable).code()) {
                case 401:
                    ApplicationUtils.showFullDialog(this, R.string.authorization_failed, getString(R.string.request_error), R.string.title_ok, R.string.title_empty,
                            new IDBCallback() {
                                @Override
                                public void onAction() {
                                    // Signing out, clearing settings and restarting the account
                                    // screen in a fresh task drops every trace of the rejected
                                    // session.
                                    gmailLogin.signOut();
                                    XRadioSettingManager.clearData(Authentication.this);
                                    Intent intent = new Intent(Authentication.this, MyAccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    Authentication.this.finish();
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            });
                    break;
                case 404:
                    // Register reuses the name, email, id and avatar from settings, the provider
                    // chosen by isGoogle, the trimmed referral text and imeiNumber; the remaining
                    // slots are sent as empty strings.
                    presenter.register(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getName(this), XRadioSettingManager.getEmail(this), isGoogle ? "google" : "facebook", XRadioSettingManager.getId(this), "", txtReferralCode.getText().toString().trim(), XRadioSettingManager.getAvatar(this), "", imeiNumber, "");
                    break;
                case 412:
                    // isRegistration is set to false and the provider flag is forwarded; this
                    // activity then finishes so back does not return to it.
                    startActivity(new Intent(this, MobileVerification.class).putExtra("isRegistration", false)
                            .putExtra("IS_GOOGLE", isGoogle));
                    finish();
                    break;
            }
        } else {
            gmailLogin.signOut();
            XRadioSettingManager.clearData(this);
            Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in flow
        if (requestCode == GmailLogin.RC_SIGN_IN) {
            // GmailLogin handles the result and, through the Gmail_Login interface this activity
            // implements, reaches onGmailLogin or onGmailError.
            gmailLogin.handleSignInResult(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen is destroyed.
        presenter.stop();
    }

    /**
     * Builds a full-screen dialog for the developer-options gate that does not close on an outside
     * touch. The disable button checks devOptions again on each tap. At 0 it dismisses the dialog
     * and starts Google sign-in the same way the Google button does; otherwise it opens the
     * developer settings so the user can turn them off and tap again.
     */
    public void showDevOptDialog() {
        final Dialog devOptionsDialog = new Dialog(this);
        devOptionsDialog.setContentView(R.layout.devoption_dialog);
        devOptionsDialog.setCanceledOnTouchOutside(false);
        // The window is stretched to fill the screen and given a transparent background, so the
        // layout supplies all visible styling.
        devOptionsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        devOptionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtDisable = devOptionsDialog.findViewById(R.id.txtDisable);
        TextView txtReadTerms = devOptionsDialog.findViewById(R.id.txtReadTerms);
        txtDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApplicationUtils.devOptions(getApplicationContext()) == 0) {
                    devOptionsDialog.dismiss();
                    isGoogle = true;
                    if (ApplicationUtils.isOnline(Authentication.this)) {
                        progressBar.setVisibility(View.VISIBLE);
                        gmailLogin.signIn();
                    } else {
                        Toast.makeText(Authentication.this,
                                getString(R.string.info_lose_internet), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                }
            }
        });

        txtReadTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        devOptionsDialog.show();
    }
}
