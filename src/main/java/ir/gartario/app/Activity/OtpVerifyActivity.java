/*
 * Screen that verifies a six-digit one-time code against the server, either from its six
 * single-digit fields or read from an incoming SMS. onCreate wires the fields and registers
 * smsReceiver for SMS_RETRIEVED broadcasts. When Google Play Services is available, it also starts
 * the SMS Retriever task, then loads mobile and token from the "account" preferences. An SMS
 * result delivered to onActivityResult under request code 200 goes to extractOtp, which finds the
 * code and calls verifyCode. verifyCode posts the code with the bearer token, and the reply goes
 * to the TaskWrapper callback. onDestroy unregisters the receiver that onCreate registered.
 */
package ir.gartario.app.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.Api;

import app.biometric.BackspaceKeyListener;
import app.biometric.DigitInputWatcher;
import app.callback.DispatchCallback;
import app.media.LoadingDialog;
import app.support.MultiTypeHandler;
import app.ui.TaskWrapper;
import app.ui.sheet.DispatchClickListener;

import androidx.appcompat.app.AppCompatActivity;
import receiver.AppReceiver;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.GoogleApi.Settings;

import ir.gartario.app.DialogHelper;

import completion.TaskCompletion;

import util.PermissionChecks;

import executor.TaskExecutor;

import ir.gartario.app.R;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.OnClickAdapter;

import com.google.android.gms.common.api.internal.TaskApiCall.Builder;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GoogleApiAvailability;
import services.Feature;

import com.google.android.gms.common.api.Api.ClientKey;
import sms.ClientKeys;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import smsretriever.SmsRetrieverFeatures;

import tasks.ForwardingFailureListener;
import tasks.ForwardingListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class OtpVerifyActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public EditText digit1, digit2, digit3, digit4, digit5, digit6;
    public Button verifyButton;
    public LoadingDialog progressDialog;
    public SharedPreferences preferences;
    public String mobile;
    public String token;
    public TextView mobileLabel;
    public TextView resendText;
    /**
     * Created with the activity so the same instance is registered in onCreate and unregistered in
     * onDestroy; unregistering a different object would not match the registration.
     */
    public final AppReceiver smsReceiver = new AppReceiver(1, this);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mobileLabel = (TextView) findViewById(R.id.mobileLabel);
        digit1 = (EditText) findViewById(R.id.digit1);
        digit2 = (EditText) findViewById(R.id.digit2);
        digit3 = (EditText) findViewById(R.id.digit3);
        digit4 = (EditText) findViewById(R.id.digit4);
        digit5 = (EditText) findViewById(R.id.digit5);
        digit6 = (EditText) findViewById(R.id.digit6);
        resendText = (TextView) findViewById(R.id.resendText);
        verifyButton = (Button) findViewById(R.id.verifyButton);
        progressDialog = new LoadingDialog(this, 20);
        resendText.setOnClickListener(new DispatchClickListener(7, this));
        verifyButton.setOnClickListener(new OnClickAdapter(5, this));
        // The receiver is registered for this Play Services action before the retriever is started
        // below, so a broadcast sent once retrieval begins already has a receiver.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        PermissionChecks.registerReceiver(this, smsReceiver, intentFilter);
        GoogleApiAvailability serviceAvailability = GoogleApiAvailability.INSTANCE;
        int availability = serviceAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // 0 is ConnectionResult.SUCCESS; any other code (services missing, disabled or outdated)
        // skips automatic SMS reading entirely and only logs an error.
        if (availability == 0) {
            // Start the SMS retriever so the OTP can be read automatically
            ClientKey clientKey = ClientKeys.CLIENT_KEY;
            ApiOptions apiOptions = ApiOptions.NO_OPTIONS;
            GoogleApi smsRetrieverClient = new SmsRetrieverClient(this, this, new Api("SmsRetriever.API", clientKey, ClientKeys.CLIENT_BUILDER), apiOptions, Settings.DEFAULT_SETTINGS);
            Builder builder = new Builder();
            builder.autoResolve = false;
            builder.forceRefresh = false;
            builder.call = new DispatchCallback(15, smsRetrieverClient);
            builder.features = new Feature[]{SmsRetrieverFeatures.SMS_RETRIEVER};
            builder.methodKey = 1567;
            // Submitting the built call returns the task whose completion the listeners below
            // attach to; none of them exists until this call has run.
            Task task = smsRetrieverClient.submit(1, builder.build());
            // Three listeners, each with its own handler instance, are registered on the same
            // completion. All use the main-thread executor, so their handlers run on the UI
            // thread, and task.flush() follows each registration.
            MultiTypeHandler successHandler = new MultiTypeHandler(24);
            TaskExecutor executor = TaskExecutors.MAIN_THREAD;
            ForwardingListener successListener = new ForwardingListener(executor, successHandler, (byte) 0);
            TaskCompletion completion = task.completion;
            completion.register(successListener);
            task.flush();
            MultiTypeHandler completeHandler = new MultiTypeHandler(25);
            ForwardingListener completeListener = new ForwardingListener(executor, completeHandler);
            completion.register(completeListener);
            task.flush();
            MultiTypeHandler failureHandler = new MultiTypeHandler(26);
            ForwardingFailureListener failureListener = new ForwardingFailureListener(executor, failureHandler);
            completion.register(failureListener);
            task.flush();
        } else {
            Log.e("SMS Retriever", "Google Play Services not available or needs update");
        }

        // Auto-move to next EditText
        digit1.addTextChangedListener(new DigitInputWatcher(digit1, digit2));
        digit2.addTextChangedListener(new DigitInputWatcher(digit2, digit3));
        digit3.addTextChangedListener(new DigitInputWatcher(digit3, digit4));
        digit4.addTextChangedListener(new DigitInputWatcher(digit4, digit5));
        digit5.addTextChangedListener(new DigitInputWatcher(digit5, digit6));
        // A null next field marks digit6 as the end of the forward chain.
        digit6.addTextChangedListener(new DigitInputWatcher(digit6, null));

        // Backspace moves back to the previous EditText
        digit2.setOnKeyListener(new BackspaceKeyListener(digit2, digit1));
        digit3.setOnKeyListener(new BackspaceKeyListener(digit3, digit2));
        digit4.setOnKeyListener(new BackspaceKeyListener(digit4, digit3));
        digit5.setOnKeyListener(new BackspaceKeyListener(digit5, digit4));
        // digit1 gets no backspace listener because there is no earlier field to move back to.
        digit6.setOnKeyListener(new BackspaceKeyListener(digit6, digit5));
        // Missing keys give empty strings, so mobileLabel shows nothing and verifyCode would send
        // "Bearer " with no token after it. token is only read later, in extractOtp and
        // verifyCode.
        preferences = getApplicationContext().getSharedPreferences("account", MODE_PRIVATE);
        mobile = preferences.getString("mobile", "");
        token = preferences.getString("token", "");
        mobileLabel.setText(mobile);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example if onCreate stopped before registering it. The catch keeps
        // teardown from crashing.
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("ContentValues", "SMS receiver was not registered or already unregistered", e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode: " + requestCode);
        Log.d("onActivityResult", "resultCode: " + resultCode);

        if (data != null) {
            Log.d("onActivityResult", "data: " + data.toString());
        } else {
            Log.d("onActivityResult", "data is null");
        }

        // Only request code 200 is acted on. Other codes, a canceled result or a null intent are
        // only logged by the checks above and below.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The SMS text travels under the SMS Retriever EXTRA_SMS_MESSAGE key.
                    String smsMessage = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    Log.d("onActivityResult", "SMS Message received");
                    extractOtp(smsMessage);
                } else {
                    Log.e("onActivityResult", "Data is null inside RESULT_OK");
                }
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("onActivityResult", "Result Canceled");
            }
        }
    }

    public final void verifyCode(String code, String token) {
        // Logs only whether a token exists, never its value.
        Log.e("token_in_verify", token != null && !token.isEmpty() ? "token present" : "token missing");
        // The dialog is shown before validation. This method dismisses it only on the validation
        // failure below; on the request path it is left showing.
        progressDialog.show();
        progressDialog.setMessage("لطفا منتظر بمانید ...");
        // Rejects blank input and anything under six characters. For example, "12345" shows the
        // error dialog and returns without a request. The length test counts untrimmed characters.
        if (code.trim().isEmpty() || code.length() < 6) {
            DialogHelper.showMessage(this, "خطا", "لطفا کد فعالسازی را وارد نمایید.", null, null);
            progressDialog.dismiss();
            return;
        }

        // A new Retrofit client is built on every call. The base URL comes from the api.base.url
        // system property, falling back to the built-in default.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://app-server.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ir.gartario.app.lib.ApiService api = retrofit.create(ir.gartario.app.lib.ApiService.class);
        // For example, token "abc" is sent as "Bearer abc".
        String bearerToken = "Bearer " + token;
        Call call = api.verifyOtp(bearerToken, code);

        // enqueue returns at once. On Android, Retrofit delivers the response or failure to the
        // TaskWrapper callback on the main thread.
        call.enqueue(new TaskWrapper(18, this));
    }

    /**
     * Takes the first run of six consecutive digits anywhere in the message. "Code: 482913 to sign
     * in" yields "482913", and a longer run such as "12345678" yields its first six, "123456".
     * With no match, nothing is verified.
     */
    public final void extractOtp(String message) {
        Pattern pattern = Pattern.compile("(\\d{6})");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            String code = matcher.group(1);
            Objects.requireNonNull(code);
            Log.e("TEST", "OTP code extracted");
            verifyCode(matcher.group(1), token);
        }
    }
}
