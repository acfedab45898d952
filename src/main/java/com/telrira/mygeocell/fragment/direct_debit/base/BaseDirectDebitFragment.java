/*
 * Shared base for direct-debit screens. It inflates the subclass layout, binds its views, builds a
 * permission checker and asks the subclass for its presenter. While the fragment is started, a
 * granted permission event arriving over EventBus launches the contact or image picker. From a
 * picked contact, the first phone number is normalised and handed to contactReceived. A picked
 * image is decoded on a background thread, shrunk until its longer side is about MAX_IMAGE_SIZE
 * pixels or less, and delivered as a bitmap and then as Base64.
 */
package com.telrira.mygeocell.fragment.direct_debit.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment;
import com.telrira.mygeocell.events.PermissionGrantedEvent;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.presenters.direct_debit.base.BaseDirectDebitPresenter;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.PermissionChecker;
import com.telrira.mygeocell.utils.PhoneUtils;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;

import java.io.InputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseDirectDebitFragment extends BaseFragment {

    /**
     * Request codes that let onActivityResult tell the two pickers apart.
     */
    private static final int PICK_CONTACT = 101;
    private static final int PICK_IMAGE = 102;
    /**
     * Largest allowed value, in pixels, for the longer side divided by the sample size when an
     * image is decoded.
     */
    private static final int MAX_IMAGE_SIZE = 512;

    protected HashMap<EditText, CBorderedTextInputLayout> inputPairs;
    protected PermissionChecker permissionChecker;
    private BaseDirectDebitPresenter directDebitPresenter;

    protected abstract int getLayout();

    protected abstract BaseDirectDebitPresenter setPresenter();

    protected abstract void contactReceived(String number);

    protected abstract void onPreImageLoad();

    protected abstract void onSuccessImageLoad(Bitmap bitmap);

    protected abstract void onErrorImageLoad();

    protected abstract void onSuccessBase64(String base64);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayout(), container, false);
        // Views are bound before setPresenter runs, so a subclass may use them while building its
        // presenter.
        ButterKnife.bind(this, view);
        // The hosting activity must be a BaseActivity, or this cast fails.
        permissionChecker = new PermissionChecker((BaseActivity) getActivity());
        directDebitPresenter = setPresenter();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so permission results posted while the fragment
        // is stopped never reach it. The isRegistered checks avoid EventBus's error on registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, not onDestroyView. The null check covers a
        // fragment whose view was never created.
        if (directDebitPresenter != null) directDebitPresenter.detatchView();
    }

    protected void validateFields(String message) {
        // Shows the message as a non-success, cancelable single-button dialog with no listener.
        SingleChoiceDialogFragment.createInstance(message, false, null).show(getFragmentManager());
    }

    @Subscribe
    public void onPermissionResult(PermissionGrantedEvent event) {
        // Denied results are dropped, and any permission other than the two below is ignored.
        if (!event.isGranted()) return;
        switch (event.getPermission()) {
            case Manifest.permission.READ_CONTACTS:
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored, for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        if (requestCode == PICK_CONTACT) {
            String number = readContactNumber(data.getData());
            // Empty or missing numbers are dropped, and a found number is normalised before
            // contactReceived gets it.
            if (!TextUtils.isEmpty(number)) contactReceived(PhoneUtils.normalizePhoneNumber(number));
        } else if (requestCode == PICK_IMAGE) {
            loadImage(data.getData());
        }
    }

    /**
     * Runs two queries. The picked URI gives the contact _ID, and then the phone table is searched
     * by CONTACT_ID. Only the first row of each is read, so a contact with several numbers yields
     * whichever the provider returns first. Null at any step means no number.
     */
    private String readContactNumber(Uri contactUri) {
        String contactId = null;
        String number = null;
        Cursor idCursor = getContext().getContentResolver().query(contactUri,
                new String[]{ContactsContract.Contacts._ID}, null, null, null);
        if (idCursor == null) return null;
        if (idCursor.moveToFirst()) {
            contactId = idCursor.getString(idCursor.getColumnIndex(ContactsContract.Contacts._ID));
        }
        idCursor.close();
        if (contactId == null) return null;
        Cursor phoneCursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        if (phoneCursor == null) return null;
        if (phoneCursor.moveToFirst()) {
            number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        phoneCursor.close();
        return number;
    }

    private void loadImage(final Uri imageUri) {
        // Runs on the calling thread before the worker starts. The later image callbacks run on
        // the worker thread, so subclasses must move any UI work to the main thread themselves.
        onPreImageLoad();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // The first pass reads only the dimensions and decodes no pixels. That stream
                    // is then used up, so a second stream is opened for the real decode.
                    bounds.inJustDecodeBounds = true;
                    InputStream boundsStream = getContext().getContentResolver().openInputStream(imageUri);
                    BitmapFactory.decodeStream(boundsStream, null, bounds);
                    boundsStream.close();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // Doubles the sample size until the longer side divided by it is at most
                    // MAX_IMAGE_SIZE. For a 3000-pixel side: 3000, 1500, 750, 375, so inSampleSize
                    // ends at 8. If the bounds could not be read, both sizes are -1 and the loop
                    // does not run.
                    while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIZE) {
                        options.inSampleSize *= 2;
                    }
                    InputStream imageStream = getContext().getContentResolver().openInputStream(imageUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                    imageStream.close();
                    // A null bitmap means the second stream could not be decoded as an image.
                    if (bitmap == null) {
                        onErrorImageLoad();
                        return;
                    }
                    onSuccessImageLoad(bitmap);
                    // The subclass receives the bitmap before its Base64 form.
                    onSuccessBase64(AppUtils.bitmapToBase64(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                    onErrorImageLoad();
                }
            }
        }).start();
    }
}
