/*
 * Shows a dialog with no title that runs a fingerprint scan and reports success to the rest of the
 * app through the default EventBus. The caller sets the crypto object and the stage before showing
 * it. The stage picks the first status text and decides whether onResume starts a scan. Each
 * resume in the FINGERPRINT stage opens a new CancellationSignal, and each pause cancels it and
 * drops it, so a scan runs only while the dialog is in the foreground. On success the dialog posts
 * OnFingerPrintAuthorizedEvent and closes; other results only rewrite the status text.
 */
package com.telrira.mygeocell.fragment.fingerPrint;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnFingerPrintAuthorizedEvent;

import org.greenrobot.eventbus.EventBus;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthenticationDialogFragment extends DialogFragment {

    private FingerprintManager.CryptoObject cryptoObject;
    /**
     * Defaults to FINGERPRINT, so a dialog whose stage is never set starts scanning on resume.
     */
    private Stage stage = Stage.FINGERPRINT;
    private CancellationSignal cancellationSignal;
    private TextView statusTextView;

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        statusTextView = view.findViewById(R.id.fingerprint_status);
        // The NEW_FINGERPRINT_ENROLLED stage only shows a description, because onResume starts no
        // scan in that stage.
        statusTextView.setText(stage == Stage.FINGERPRINT ? R.string.fingerprint_hint : R.string.new_fingerprint_enrolled_description);
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stage == Stage.FINGERPRINT) {
            startListening();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    private void startListening() {
        FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
        cancellationSignal = new CancellationSignal();
        // The flags argument must be 0. With a null handler the callbacks arrive on the main
        // thread, where statusTextView can be updated.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                EventBus.getDefault().post(new OnFingerPrintAuthorizedEvent());
                // Allows state loss because this callback can arrive after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onAuthenticationFailed() {
                statusTextView.setText(R.string.fingerprint_not_recognized);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                statusTextView.setText(helpString);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Cancelling the signal in onPause makes the framework report
                // FINGERPRINT_ERROR_CANCELED. Skipping that code keeps a routine stop from showing
                // as an error.
                if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                    statusTextView.setText(errString);
                }
            }
        }, null);
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public enum Stage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED
    }
}
