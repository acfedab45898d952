/*
 * Fills each home-screen balance widget with the account status, balance and last-update time. For
 * each widget id onUpdate shows the spinner, then either shows a login or no-internet message or
 * asks NetworkCalls.getGsmInfo for the account data; each callback hides the spinner and calls
 * success or showError. success draws the status, balance and time as bitmaps in the app's fonts
 * and sets them on image views. Each helper pushes the shared RemoteViews to AppWidgetManager
 * itself, so every visible step reaches the screen at once. The refresh button re-runs this update
 * for its own widget, and a tap elsewhere opens MenuActivity.
 */
package com.telrira.mygeocell.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.RemoteViews;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GSMInfo;
import com.telrira.mygeocell.networks.model.GetGSMInfoBody;
import com.telrira.mygeocell.networks.model.GetGSMInfoResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public class BalanceWidgetProvider extends AppWidgetProvider {


    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them
        for (int widgetId : appWidgetIds) {
            // A fresh RemoteViews per widget, shared by the pre-request, callback and final pushes
            // for that widget.
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_try);

            UserInformation userInformation = Settings.getInstance().getUserInformation();

            // The spinner is pushed before the session check, so every branch below calls
            // onPreResponse to hide it again.
            this.onPreRequest(appWidgetManager, widgetId, views);

            // Without stored user data or a session id no request is made; the message is a fixed
            // English string, not a resource.
            if (userInformation == null || userInformation.getSessionId() == null) {
                showError(appWidgetManager, widgetId, views, "Please Log in");
                onPreResponse(appWidgetManager, widgetId, views);
            } else {
                if (AppUtils.isNetworkAvailable(context)) {

                    NetworkCalls.getGsmInfo(new GetGSMInfoBody(userInformation.getSessionId(), false), new NetworkCalls.CustomBaseCallbackListener() {
                        @Override
                        public void onSuccess(Object response) {
                            // The spinner is hidden before parsing, so a failed cast, a missing
                            // params body or an exception inside success, such as an unparsable
                            // status color, lands in the catch with the refresh button already
                            // back.
                            onPreResponse(appWidgetManager, widgetId, views);
                            try {
                                GetGSMInfoResult getGSMInfoResult = (GetGSMInfoResult) response;
                                success(context, appWidgetManager, widgetId, views, getGSMInfoResult.getParamsBody().getGSMInfo());
                            } catch (Exception e) {
                                e.printStackTrace();
                                showError(appWidgetManager, widgetId, views, context.getString(R.string.error_occurred));
                            }
                        }

                        @Override
                        public void onError(int errorStatus, String errorMessage) {
                            // Server errors show the server's own message; failures of the call
                            // itself show the generic error string.
                            super.onError(errorStatus, errorMessage);
                            onPreResponse(appWidgetManager, widgetId, views);
                            showError(appWidgetManager, widgetId, views, errorMessage);
                        }

                        @Override
                        public void onFailure(Throwable errorMessage) {
                            super.onFailure(errorMessage);
                            onPreResponse(appWidgetManager, widgetId, views);
                            showError(appWidgetManager, widgetId, views, context.getString(R.string.error_occurred));

                        }
                    });

                } else {
                    onPreResponse(appWidgetManager, widgetId, views);
                    showError(appWidgetManager, widgetId, views, context.getString(R.string.no_internet));
                }

            }

            // Tapping the refresh button re-broadcasts an update for this widget's id.
            Intent intentUpdate = new Intent(context, BalanceWidgetProvider.class);
            intentUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});

            // The widget id as request code gives each widget its own PendingIntent, whose extras
            // are replaced on each update.
            PendingIntent pendingUpdate = PendingIntent.getBroadcast(context, widgetId, intentUpdate, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.actionButton, pendingUpdate);
            views.setOnClickPendingIntent(R.id.root, PendingIntent.getActivity(context, 0, MenuActivity.Companion.createIntent(context),0));

            // This final push carries the click intents set above for this widget.
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }

    /**
     * Loading state: spinner shown and refresh button hidden, but INVISIBLE keeps its place in the
     * layout.
     */
    private void onPreRequest(AppWidgetManager appWidgetManager, int widgetId, RemoteViews views) {
        views.setViewVisibility(R.id.progressBar, View.VISIBLE);
        views.setViewVisibility(R.id.actionButton, View.INVISIBLE);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * Reverses onPreRequest, so refresh can be tapped again.
     */
    private void onPreResponse(AppWidgetManager appWidgetManager, int widgetId, RemoteViews views) {
        views.setViewVisibility(R.id.progressBar, View.INVISIBLE);
        views.setViewVisibility(R.id.actionButton, View.VISIBLE);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * Stores the current time as the last widget update and saves settings before drawing, so the
     * time shown is the time of this success.
     */
    private void success(Context context, AppWidgetManager appWidgetManager, int widgetId, RemoteViews views, GSMInfo gsmInfo) {


        // This language value picks the language of the status description.
        int mPosCurLanguage = Settings.getInstance().getLanguage().getIntValue();

        Settings.getInstance().setLastUpdateWidget(System.currentTimeMillis());
        MyGeocellApp.saveSettings(Settings.getInstance());

        // Shows the three image rows and removes the error text, the inverse of showError.
        views.setViewVisibility(R.id.statusImageView, View.VISIBLE);
        views.setViewVisibility(R.id.balanceImageView, View.VISIBLE);
        views.setViewVisibility(R.id.lastUpdateImageView, View.VISIBLE);
        views.setViewVisibility(R.id.errorTextView, View.GONE);

        int widgetStatusTextSize = (int) context.getResources().getDimension(R.dimen.widget_status_text_size);


        // Color.parseColor throws on an unknown color string; the catch in onSuccess turns that
        // into the generic error.
        views.setImageViewBitmap(R.id.statusImageView, getTextViewAsBitmap(context, gsmInfo.getStatusDescription(mPosCurLanguage), Color.parseColor(gsmInfo.getStatusColor()), widgetStatusTextSize));
        // German symbols give a comma decimal with two places, e.g. 12.5 becomes "12,50"; the
        // balance uses the same status color.
        views.setImageViewBitmap(R.id.balanceImageView, buildUpdate(context, String.valueOf(new DecimalFormat("0.00",
                new DecimalFormatSymbols(Locale.GERMAN)).format(gsmInfo.getBalanceGEL())), Color.parseColor(gsmInfo.getStatusColor())));

        // Month comes before day in this pattern and hours run 0 to 23, in the device's default
        // locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd.yyyy HH:mm");

        Date resultDate = new Date(Settings.getInstance().getLastUpdateWidget());

        String updateText = context.getString(R.string.update_text, dateFormat.format(resultDate));

        int widgetDateTextSize = (int) context.getResources().getDimension(R.dimen.widget_date_text_size);

        views.setImageViewBitmap(R.id.lastUpdateImageView, getTextViewAsBitmap(context, updateText, context.getResources().getColor(R.color.textColorPrimary), widgetDateTextSize));

        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * Hides all three image rows and shows the given message in their place.
     */
    private void showError(AppWidgetManager appWidgetManager, int widgetId, RemoteViews views, String
            errorMessage) {

        views.setViewVisibility(R.id.statusImageView, View.GONE);
        views.setViewVisibility(R.id.balanceImageView, View.GONE);
        views.setViewVisibility(R.id.lastUpdateImageView, View.GONE);
        views.setViewVisibility(R.id.errorTextView, View.VISIBLE);


        views.setTextViewText(R.id.errorTextView, errorMessage);

        appWidgetManager.updateAppWidget(widgetId, views);
    }


    /**
     * Draws the balance in font 0 and the currency character in font 1 into one bitmap sized from
     * their text bounds. E.g. balance bounds 80 by 30 and a currency width of 20 give a 110 by 40
     * bitmap, with the currency starting at x 90; both share the baseline y = balance height.
     */
    public Bitmap buildUpdate(Context context, String balance,int textColor) {
        Paint welcomeTextPaint = new Paint();

        Typeface typeface = AppUtils.getFont(context, 0);
        welcomeTextPaint.setAntiAlias(true);
        welcomeTextPaint.setSubpixelText(true);
        welcomeTextPaint.setTypeface(typeface);
        welcomeTextPaint.setStyle(Paint.Style.FILL);
        welcomeTextPaint.setColor(textColor);

        // Both paints take this same size, so the number and the symbol match in height.
        int textSize = (int) context.getResources().getDimension(R.dimen.widget_balance_text_size);
        welcomeTextPaint.setTextSize(textSize);
        welcomeTextPaint.setTextAlign(Paint.Align.LEFT);


        //calculate text width
        Rect bounds = new Rect();

        welcomeTextPaint.getTextBounds(balance, 0, balance.length(), bounds);


        Paint currentPaint = new Paint();
        Typeface currencyTypeFace = AppUtils.getFont(context, 1);

        currentPaint.setAntiAlias(true);
        currentPaint.setSubpixelText(true);
        currentPaint.setTypeface(currencyTypeFace);
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(textColor);
        currentPaint.setTextSize(textSize);
        currentPaint.setTextAlign(Paint.Align.LEFT);


        //calculate text width
        Rect currentRect = new Rect();
        // One currency character, drawn after the number with a 10 px gap.
        String currency = "\u20be";
        welcomeTextPaint.getTextBounds(currency, 0, currency.length(), currentRect);


        //create bitmap
        Bitmap b = Bitmap.createBitmap(bounds.width() + currentRect.width() + 10, bounds.height() + 10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawText(balance, 0, bounds.height(), welcomeTextPaint);
        canvas.drawText(currency, bounds.width() + 10, bounds.height(), currentPaint);

        return b;
    }

    /**
     * Renders text on one line: the layout width equals the measured text width, and the bitmap is
     * that wide and as tall as the layout. Empty text gives zero width, which Bitmap.createBitmap
     * rejects with an exception.
     */
    public Bitmap getTextViewAsBitmap(Context context, String text, int textColor, int textSize1) {

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        Typeface typeface = (AppUtils.getFont(context, 3));
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize1);

        float textWidth = paint.measureText(text);

        //calculate text width
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // A spacing multiplier of 1 and no extra spacing keep the height at the font's own line
        // height.
        StaticLayout staticLayout = new StaticLayout(text, paint, (int) textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        Bitmap bitmap = Bitmap.createBitmap(((int) textWidth), staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        staticLayout.draw(canvas);
        return bitmap;
    }


}
