/*
 * Prepares an image for upload off the main thread and reports each stage to a listener. The image
 * comes from the content URI of a set intent, or else from a bitmap set directly. A URI image is
 * downsampled so its longer side is near MAX_IMAGE_DIMENSION, rotated upright and re-encoded as
 * JPEG, and the result goes through AppUtils.bitmapToBase64. Set the intent or bitmap before
 * execute; the intent wins when both are set.
 */
package com.telrira.mygeocell.async;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.telrira.mygeocell.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageParserAsyncTask extends AsyncTask<Void, Void, String> {
    /**
     * Pixel limit for the longer side. getAndCompress downsamples only when the upright width or
     * height exceeds it.
     */
    private static final int MAX_IMAGE_DIMENSION = 255;
    private ImageParserListener listener;
    private Intent intent;
    private Context context;
    /**
     * Used only when no intent is set; it is re-encoded as JPEG at quality 100.
     */
    private Bitmap bitmap;

    public ImageParserAsyncTask(ImageParserListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            Bitmap bit = null;
            // With no intent and a null bitmap, compressWithJPG throws; the catch turns that into
            // a null result.
            if (intent != null)
                bit = getAndCompress(intent.getData());
            else {
                bit = compressWithJPG(bitmap, 100);
            }
            // Runs on the worker thread, before the Base64 step and before onPostExecute, so a
            // listener that touches views must hand off to the main thread.
            if (listener != null)
                listener.onSuccessBitmap(bit);
            return AppUtils.bitmapToBase64(bit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Reads the MediaStore orientation column for the URI. Returns -1 when the query gives no
     * cursor or not exactly one row, and callers treat that as no rotation.
     */
    private int getOrientation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor == null) {
            return -1;
        }

        try {
            if (cursor.getCount() != 1) {
                return -1;
            }
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    private Bitmap getAndCompress(Uri dataURI) throws IOException {

        // First pass reads only the image dimensions
        InputStream input = context.getContentResolver().openInputStream(dataURI);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth;
        int originalHeight;

        // For 90 and 270 the stored width and height are swapped so the size check uses upright
        // dimensions; -1, 0 and 180 keep them as stored.
        int orientation = getOrientation(context, dataURI);
        if (orientation != 90 && orientation != 270) {
            originalWidth = onlyBoundsOptions.outWidth;
            originalHeight = onlyBoundsOptions.outHeight;
        } else {
            originalWidth = onlyBoundsOptions.outHeight;
            originalHeight = onlyBoundsOptions.outWidth;
        }

        // The bounds pass consumed the first stream, so a fresh one is opened for the real decode.
        input = context.getContentResolver().openInputStream(dataURI);
        Bitmap bitmap = null;
        if (originalWidth > MAX_IMAGE_DIMENSION || originalHeight > MAX_IMAGE_DIMENSION) {
            // Downsample so the larger side gets close to MAX_IMAGE_DIMENSION
            float widthRatio = (float) originalWidth / (float) MAX_IMAGE_DIMENSION;
            float heightRatio = (float) originalHeight / (float) MAX_IMAGE_DIMENSION;
            // For example, 1000x600 gives ratios 3.92 and 2.35; the larger wins and the cast
            // truncates it to inSampleSize 3. An image of 300x200 gives 1.18, so the sample size
            // is 1 and nothing is downsampled.
            float resizeCoef = Math.max(widthRatio, heightRatio);
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = (int) resizeCoef;
            bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        } else {
            bitmap = BitmapFactory.decodeStream(input);
        }

        input.close();
        // Rotation runs after decoding so the pixels end up upright; -1 from a failed lookup and 0
        // both skip it.
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        }

        return compressWithJPG(bitmap, 80);
    }

    /**
     * Writes the bitmap to an in-memory JPEG at the given quality (0 to 100) and decodes it back,
     * so the result carries JPEG compression loss.
     */
    public Bitmap compressWithJPG(Bitmap source, int compressPercentage) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, compressPercentage, outStream);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(outStream.toByteArray()));
    }

    @Override
    protected void onPostExecute(String base64) {
        // Null is the failure signal from doInBackground; onPreResponseImage fires first on both
        // paths.
        if (base64 == null) {
            if (listener != null) {
                listener.onPreResponseImage();
                listener.onErrorImage();
            }
        } else {
            if (listener != null) {
                listener.onPreResponseImage();
                listener.onSuccessImageBase64(base64);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null)
            listener.onPreRequestImage();
    }

    /**
     * Every later callback is skipped after this, but the background work itself keeps running.
     */
    public void detachListener() {
        this.listener = null;
    }

    /**
     * Callback order for one run: onPreRequestImage, then onSuccessBitmap on the worker thread if
     * processing finished, then onPreResponseImage, then onSuccessImageBase64 or onErrorImage.
     */
    public interface ImageParserListener {
        void onPreRequestImage();

        void onPreResponseImage();

        void onSuccessBitmap(Bitmap bitmap);

        void onSuccessImageBase64(String src);

        void onErrorImage();
    }
}
