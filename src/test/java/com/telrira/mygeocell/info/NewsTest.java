package com.telrira.mygeocell.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.NewsActivity;
import com.telrira.mygeocell.activities.SplashScreenActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.activities.menu.MenuHelper;
import com.telrira.mygeocell.login.SignIn;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Job 20: the news list, a news item, and the /news/{id} link. */
public class NewsTest extends InfoTestBase {
    @Test
    public void theNewsListOpensAnItemWithItsArticle() throws IOException {
        MenuActivity menu = startSignedOut();
        SignIn.openMenuItem(menu, MenuHelper.NEWS);
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        // The list fills asynchronously, and waiting for exactly two rows means both items have
        // been bound.
        waitFor(() -> list.getChildCount() == 2);
        System.out.println("Screen: " + screen(menu));
        assertEquals(List.of("New Meti buckets", "2025-05-02"), texts(list.getChildAt(0)));
        assertEquals(List.of("Roaming in Turkey", "2025-04-18"), texts(list.getChildAt(1)));

        SignIn.tap(menu, list.getChildAt(0));
        NewsActivity news = next(menu, NewsActivity.class);
        System.out.println("Screen: " + screen(news));
        // The item screen repeats the title and date of the tapped row under its own heading.
        assertEquals(List.of("News", "New Meti buckets", "2025-05-02"), texts(news.getWindow().getDecorView()));
        assertArticle(news, "Meti 20 now comes with 10 GB");
    }

    @Test
    public void theNewsLinkOpensThatItem() throws IOException {
        // Choosing English on a first start comes first, because before a language is chosen the
        // splash does not follow a link.
        startSignedOut();
        SplashScreenActivity link = start(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobileapp.example/news/2")));
        // Gives the splash time to pass the link on to the menu, which then opens the item.
        idleFor(2000);
        MenuActivity menu = next(link, MenuActivity.class);
        NewsActivity news = next(menu, NewsActivity.class);
        // Id 2 is expected to open the second item of the list.
        waitFor(() -> texts(news.getWindow().getDecorView()).contains("Roaming in Turkey"));
        System.out.println("Screen: " + screen(news));
        assertArticle(news, "New packages for travellers");
    }

    /** The WebView is given the article's page; Robolectric's WebView draws nothing, so the page is read here. */
    private void assertArticle(NewsActivity news, String text) throws IOException {
        String url = shadowOf((WebView) news.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL must point at the local backend's news pages, which the fetch below then reads.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + backend.port() + "/pages/news/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(text));
        }
    }
}
