/*
 * Drives the home-screen balance widget through Robolectric's widget shadow. Signed out, the
 * widget shows a log-in prompt and a Refresh button. After sign-in, a tap on that button loads the
 * account, hides the error text and draws status, balance and last-update as images. The status
 * image is compared with a bitmap the provider renders from the same text, colour and size.
 */
package com.telrira.mygeocell.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.widget.BalanceWidgetProvider;

import org.junit.Test;

import java.util.List;

/** Job 22: the balance widget on the home screen. */
public class WidgetTest extends InfoTestBase {
    @Test
    public void withoutASessionItAsksToLogInAndRefreshAfterSignInShowsStatusAndBalance() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget inflates the layout and runs the provider's update, so the returned view
        // already shows the signed-out texts.
        int id = shadowOf(manager).createWidget(BalanceWidgetProvider.class, R.layout.widget_try);
        View widget = shadowOf(manager).getViewFor(id);
        // texts gathers the visible strings of the widget view, here just the prompt and the
        // button label.
        assertEquals(List.of("Please Log in", "Refresh"), texts(widget));

        SignIn.fromStart();
        widget.findViewById(R.id.actionButton).performClick();
        // The error text becoming GONE marks the refresh as done; by then the button is shown
        // again and the progress bar is invisible rather than gone.
        waitFor(() -> widget.findViewById(R.id.errorTextView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.actionButton).getVisibility());
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.progressBar).getVisibility());
        // the stand-in's status for 555123456 (25.50 ₾) is "Active" in green; Robolectric's legacy graphics draw no
        // glyphs, so the drawn status matches the provider's own drawing of that text in size only
        Bitmap expected = new BalanceWidgetProvider().getTextViewAsBitmap(app, "Active", Color.parseColor("#2E7D32"),
                (int) app.getResources().getDimension(R.dimen.widget_status_text_size));
        // sameAs compares the two bitmaps' size and pixels.
        assertTrue(image(widget, R.id.statusImageView).sameAs(expected));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.balanceImageView).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.lastUpdateImageView).getVisibility());
    }

    /**
     * Fails the test unless the view is visible, and the cast assumes the drawable is a
     * BitmapDrawable.
     */
    private static Bitmap image(View widget, int id) {
        ImageView view = widget.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
