/*
 * Static helpers shared across screens: font caching, keyboard control, dp/sp/pixel conversions,
 * date, phone-number and currency formatting, locale-based picks from localized lists,
 * content-field lookups, dial and browser intents, and bitmap and stack-trace conversions.
 * Typefaces are cached in public static fields that getFont fills lazily and getFormattedBalance
 * reads, so the balance spans only carry a font after getFont has run. Several helpers read the
 * current language or number format from the Settings singleton and delegate to an overload that
 * takes it explicitly. Implementing AppConstants lets the class use the constant names directly.
 */
package com.telrira.mygeocell.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.networks.model.ContentNodeField;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.ImageResCode;
import com.telrira.mygeocell.networks.model.LocalizedAmount;
import com.telrira.mygeocell.networks.model.LocalizedAmountDatas;
import com.telrira.mygeocell.networks.model.LocalizedMultiResImage;
import com.telrira.mygeocell.networks.model.LocalizedString;
import com.telrira.mygeocell.networks.model.MultiResImage;
import com.telrira.mygeocell.view.CustomTypefaceSpan;
import com.telrira.mygeocell.view.text.CTextBasic;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils implements AppConstants {

    /**
     * Typeface caches filled on first use by getFont and read at call time by getFormattedBalance;
     * each stays null until getFont has loaded it.
     */
    public static Typeface BPG_PHONE_SANS_BOLD;
    public static Typeface BPG_PHONE_SANS;
    public static Typeface MYGEOCELL_REGULAR;

    public static String getSessionId() {
        return Settings.getInstance().getUserInformation().getSessionId();
    }

    /**
     * Type 0 returns the bold cache and every other type returns the regular cache; each asset is
     * read from disk once and then reused from its static field.
     */
    public static Typeface getFont(Context context, int fontType) {
        switch (fontType) {
            case 0:
                if (BPG_PHONE_SANS_BOLD == null)
                    BPG_PHONE_SANS_BOLD = Typeface.createFromAsset(context.getAssets(), "bpg_phone_sans_bold.ttf");
                return BPG_PHONE_SANS_BOLD;
            case 1:
                if (BPG_PHONE_SANS == null)
                    BPG_PHONE_SANS = Typeface.createFromAsset(context.getAssets(), "bpg_phone_sans_bold.ttf");
                // falls through: the regular font is returned
            default:
                if (MYGEOCELL_REGULAR == null)
                    MYGEOCELL_REGULAR = Typeface.createFromAsset(context.getAssets(), "mygeocell_regular.ttf");
                return MYGEOCELL_REGULAR;
        }


    }

    /**
     * Does nothing for a null view; the view's window token identifies the window whose keyboard
     * is hidden.
     */
    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Takes the smaller screen side in dp and derives a text size from it, written to the static
     * CTextBasic.textSize that everything reading that field shares.
     */
    public static void assignTextSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float scaleFactor = activity.getResources().getDisplayMetrics().density;
        float dpWidth = displayMetrics.widthPixels / scaleFactor;
        float dpHeight = displayMetrics.heightPixels / scaleFactor;
        int minSize = (int) Math.min(dpWidth, dpHeight);
        // The division is on ints and truncates toward zero before Math.floor runs: 411 dp gives
        // 11 + 1 = 12, 360 dp and 250 dp both give 11, and 150 dp gives 11 - 1 = 10.
        CTextBasic.textSize = (int) (11 + Math.floor((minSize - 300) / 100));

    }

    /**
     * Truncates the scaled value, whereas dpToPx below rounds and scales by xdpi rather than by
     * the logical density.
     */
    public static int convertDpToPixels(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int convertSpToPixels(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static Point getScreenDimensions(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static float dipToPixels(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public static String latLngToString(LatLng latLng) {
        return latLng.latitude + ", " + latLng.longitude;
    }

    /**
     * Month is zero-based as in Calendar (0 is January), and the time of day stays at the current
     * time because only the date fields are set. The lenient default Calendar rolls overflow
     * forward, so month 0 with day 32 becomes February 1.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * Blends each RGB channel from A toward B by the proportion, so 0 gives A and 1 gives B; with
     * red 200 and 100 at 0.25, red is (int)(200 - 100 * 0.25) = 175. Color.rgb makes the result
     * fully opaque, so input alpha is dropped.
     */
    public static int interpolateColor(int colorA, int colorB, float proportion) {
        float[] hsva = new float[3];
        float[] hsvb = new float[3];
        Color.colorToHSV(colorA, hsva);
        Color.colorToHSV(colorB, hsvb);

        int redA = Color.red(colorA);
        int greenA = Color.green(colorA);
        int blueA = Color.blue(colorA);
        int redB = Color.red(colorB);
        int greenB = Color.green(colorB);
        int blueB = Color.blue(colorB);

        int red = (int) (redA - (redA - redB) * proportion);
        int green = (int) (greenA - (greenA - greenB) * proportion);
        int blue = (int) (blueA - (blueA - blueB) * proportion);
        return Color.rgb(red, green, blue);
    }

    private static float interpolate(float a, float b, float proportion) {
        return (a + ((b - a) * proportion));
    }

    /**
     * Builds day, abbreviated month and year: day 5 of the third month gives "5 ", the first three
     * characters of the third R.array.months entry, a space, then the year. Every entry in that
     * array needs at least three characters, or substring throws.
     */
    public static String getFormattedDate(Date date, Context context) {
        String formatted;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean today = calendar.before(date);
        int year = calendar.get(Calendar.YEAR);

        int month = calendar.get(Calendar.MONTH);

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String monthsNames = context.getResources().getStringArray(R.array.months)[month];
        formatted = " " + monthsNames.substring(0, 3) + " " + year;
        formatted = dayOfMonth + formatted;

        return formatted;
    }

    /**
     * Only "ru" maps to a non-English name; any other code yields English, and a null code throws
     * NullPointerException from the string switch.
     */
    public static String getLanguageName(String languageCode) {
        switch (languageCode) {
            case "ru":
                return "русский";

            default:
                return "English";
        }
    }

    /**
     * The first three characters always form a group; TWO_TWO splits the rest 2-2-remainder and
     * THREE_THREE 3-remainder, so "555123456" becomes "555 12 34 56" or "555 123 456". Any other
     * format returns just the first three characters and a space. Input needs at least 7
     * characters for TWO_TWO, 6 for THREE_THREE and 3 otherwise.
     */
    public static String getFormattedNumber(NumberFormat numberFormat, String number) {
        String result = number.substring(0, 3) + " ";
        if (numberFormat == NumberFormat.TWO_TWO) {
            result += number.substring(3, 5) + " ";
            result += number.substring(5, 7) + " ";
            result += number.substring(7);
        } else if (numberFormat == NumberFormat.THREE_THREE) {
            result += number.substring(3, 6) + " ";
            result += number.substring(6);

        }
        return result;
    }

    public static String getFormattedNumber(String number) {
        return getFormattedNumber(Settings.getInstance().getNumberFormat(), number);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static boolean checkMobileData(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // When the "mobile_data" global setting is absent the default 1 applies, so an unknown
        // state reads as mobile data on.
        int isMobileDataOn = android.provider.Settings.Global.getInt(contentResolver, "mobile_data", 1);
        return isMobileDataOn == 1;
    }

    /**
     * Scans the whole list, so when several entries share the locale the last one wins; no match
     * returns the empty string, not null.
     */
    public static String getLocalizedString(int languageKey, List<LocalizedString> localizedStrings) {
        String result = "";
        for (LocalizedString x : localizedStrings) {
            if (x.getLocale() == languageKey) {
                result = x.getDescription();
            }
        }
        return result;
    }

    public static String getLocalizedString(List<LocalizedString> localizedStrings) {
        return getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), localizedStrings);
    }

    /**
     * With a context, the first entry whose key equals the density-derived code wins. Otherwise
     * the fallback keeps the URL of the largest key seen, but returns at once on an SVG-keyed
     * entry wherever it sits; keys 1, 3, 2 with no SVG give the URL for key 3, and an empty list
     * gives the empty string.
     */
    public static String getMultiResImageByDimension(Context context, List<MultiResImage> data) {
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int code = ImageResCode.getResCodeByDp(metrics);
            for (MultiResImage x : data) {
                if (x.getKey() == code) {
                    return x.getImageURL();
                }
            }

        }
        int previousKey = -1;
        String theReturneUrl = "";
        for (MultiResImage multiResImage : data) {
            if (multiResImage.getKey() > previousKey) {
                previousKey = multiResImage.getKey();
                theReturneUrl = multiResImage.getImageURL();
            }
            if (multiResImage.getKey().equals(ImageResCode.SVG.getValue())) {
                return multiResImage.getImageURL();
            }
        }

        return theReturneUrl;
    }

    /**
     * requestPermissions only starts the asynchronous prompt, so the dial screen opens in this
     * same call whatever the user answers; the activity's permission callback receives code 123.
     */
    public static void call(Activity activity, String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        int CALL_PHONE_PERMISSION_REQUEST_CODE = 123;
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_REQUEST_CODE);
        }
        activity.startActivity(callIntent);
    }

    public static void website(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        String _url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            _url = "http://" + url;
        } else {
            _url = url;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_url)));
    }

    public static void dial(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Returns the first entry matching the language code, or null when none matches, so callers
     * must handle null.
     */
    public static List<LocalizedAmount> getLocalizedAmountByLocale(int languageCode, List<LocalizedAmountDatas> localizedAmountDatas) {
        for (LocalizedAmountDatas x : localizedAmountDatas) {
            if (x.getLanguageCode() == languageCode) {
                return x.getData();
            }
        }
        return null;
    }

    /**
     * The last entry whose key matches supplies the image list. If none matches, or the list is
     * null, the lookup throws inside the try and the method returns the four-character string
     * "null" rather than a null reference.
     */
    public static String getLocalizedMultiResImageByDimension(Context context, int languageCode, List<LocalizedMultiResImage> localizedMultiResImageList) {
        try {
            List<MultiResImage> data = null;
            for (LocalizedMultiResImage localizedMultiResImage : localizedMultiResImageList) {
                if (localizedMultiResImage.getKey() == languageCode) {
                    data = localizedMultiResImage.getData();
                }
            }
            return getMultiResImageByDimension(context, data);
        } catch (Exception e) {
            return "null";
        }
    }

    /**
     * German symbols give a comma separator with exactly two decimals: 12.5 becomes "  12,50 ₾ ".
     */
    public static SpannableString getAmountFormatted(Double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.GERMAN);
        DecimalFormat df = new DecimalFormat("0.00", symbols);
        String amounttoDeductText = df.format(amount);
        String spannableStringText = "  " + amounttoDeductText + " ₾ ";
        SpannableString ss = new SpannableString(spannableStringText);
        return ss;
    }

    /**
     * intValue truncates toward zero, so 12.9 becomes "  12 ₾ ".
     */
    public static SpannableString getRoundedFormated(Double amount) {
        String amounttoDeductText = String.valueOf(amount.intValue());
        String spannableStringText = "  " + amounttoDeductText + " ₾ ";
        SpannableString ss = new SpannableString(spannableStringText);
        return ss;
    }

    /**
     * For 7.3 the text is "7,30₾": indexes 0 to 4 get the bold typeface and the sign at index 4
     * gets the regular typeface at 70% size.
     */
    public static SpannableString getFormattedBalance(Double balance) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.GERMAN);
        DecimalFormat df = new DecimalFormat("0.00", symbols);
        String amounttoDeductText = String.valueOf(df.format(balance));
        String spannableStringText = amounttoDeductText + "₾";
        SpannableString ss = new SpannableString(spannableStringText);
        int signPosition = amounttoDeductText.length();
        ss.setSpan(new CustomTypefaceSpan("BPG_PHONE_SANS_BOLD", BPG_PHONE_SANS_BOLD), 0, signPosition, 0);
        ss.setSpan(new CustomTypefaceSpan("MYGEOCELL_REGULAR", MYGEOCELL_REGULAR), signPosition, spannableStringText.length(), 0);
        ss.setSpan(new RelativeSizeSpan(0.7f), signPosition, spannableStringText.length(), 0);


        return ss;
    }

    /**
     * Returns null when the key is absent; otherwise the localized description, which is empty
     * when no locale matches.
     */
    public static String getTitle(int language, ContentNodeFieldArray fields, ContentNodeFieldKeyType fieldKey) {
        ContentNodeField field = fields.where(fieldKey);
        if (field != null) {
            return AppUtils.getLocalizedString(language, field.getDataParsed().getLocalizedStrings());
        } else {
            return null;
        }
    }

    public static String getTitle(ContentNodeFieldArray fields, ContentNodeFieldKeyType fieldKey) {
        return getTitle(Settings.getInstance().getLanguage().getIntValue(), fields, fieldKey);
    }

    /**
     * From Android N the mode must be passed explicitly; legacy mode matches what the one-argument
     * fromHtml does on older versions.
     */
    public static CharSequence getHtmlText(String text) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Null and empty text both hide the view with GONE so it takes no layout space; otherwise the
     * view is shown before the text is set.
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (text == null || text.equals("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * The helper view is hidden along with the text view for empty text and left untouched
     * otherwise.
     */
    public static void setTextOrHide(TextView textView, String text, View helper) {
        if (text == null || text.equals("")) {
            textView.setVisibility(View.GONE);
            helper.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Each typed getter reads only the first field with the key and returns null when none exists.
     */
    public static Integer getInt(ContentNodeFieldArray fields, ContentNodeFieldKeyType fieldKey) {
        ContentNodeField field = fields.where(fieldKey);
        return field == null ? null : field.getDataParsed().getValueAsInteger();
    }

    public static Long getLong(ContentNodeFieldArray fields, ContentNodeFieldKeyType fieldKey) {
        ContentNodeField field = fields.where(fieldKey);
        return field == null ? null : field.getDataParsed().getValueAsLong();
    }

    public static String getSimpleString(ContentNodeFieldArray fields, ContentNodeFieldKeyType fieldKey) {
        ContentNodeField field = fields.where(fieldKey);
        return field == null ? null : field.getDataParsed().getValueAsString();
    }

    public static Double getDouble(ContentNodeFieldArray fields, ContentNodeFieldKeyType fieldKey) {
        ContentNodeField field = fields.where(fieldKey);
        return field == null ? null : field.getDataParsed().getValueAsDouble();
    }

    public static Boolean getBoolean(ContentNodeFieldArray fields, ContentNodeFieldKeyType fieldKey) {
        ContentNodeField field = fields.where(fieldKey);
        return field == null ? null : field.getDataParsed().getValueAsBoolean();
    }

    /**
     * replaceAll treats "##" as a pattern that matches literally and title1 as a replacement,
     * where $ and backslash are special; pattern "Up to ## GB" with title1 "5" gives title2 "Up to
     * 5 GB". A null description or empty pattern changes nothing.
     */
    public static void formatServiceDescription(ServiceDescription serviceDescription, String regexp) {
        if (serviceDescription != null) {
            if (!TextUtils.isEmpty(regexp)) {
                serviceDescription.setTitle2(regexp.replaceAll("##", serviceDescription.getTitle1()));
            }
        }
    }

    /**
     * Reads the DATA column of the first row, and the finally block closes the cursor on every
     * path; a missing column makes getColumnIndexOrThrow throw, and a null cursor fails before any
     * read.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) throws Exception {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Base64.DEFAULT inserts line breaks into long output; PNG is lossless, so the quality of 100
     * does not change the bytes.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        byte[] byteArray = bitmapToByteArray(bitmap);
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public static String getStringStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    public static boolean isInteger(String s) {
        return isInteger(s, 10);
    }

    /**
     * Checks characters only: an optional leading minus followed by digits valid in the radix.
     * "-12", and "ff" in radix 16, pass; "", "-" and "1a" in radix 10 fail. Magnitude is not
     * checked, so a 30-digit string passes, and a null string throws.
     */
    public static boolean isInteger(String s, int radix) {
        if (s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            if (i == 0 && s.charAt(i) == '-') {
                if (s.length() == 1) return false;
                else continue;
            }
            if (Character.digit(s.charAt(i), radix) < 0) return false;
        }
        return true;
    }

    /**
     * The context must be an Activity, because it is cast to one to find the focused view; the
     * result says whether a hide request was sent.
     */
    public static boolean hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // Nothing to hide when no view has focus
        if (view == null) {
            return false;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }

    /**
     * Scales by the physical horizontal dpi over the 160 baseline and rounds: with xdpi 320, 10 dp
     * gives 20 px.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
