/*
 * Covers the banner carousel on the balance page and the pop-up banner that comes with a page
 * load. collect finds banner fragments in the menu's fragment manager and, in depth-first order,
 * in the child manager of each added fragment. tapBanner picks a banner by the end of its picture
 * path, moves the carousel to that index and taps the banner's image. The pop-up tests trigger a
 * load with pullDown and catch the pop-up with opened. started empties the list of started
 * activities, so that a later call sees only the starts made after it.
 */
package com.telrira.mygeocell.balance;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.PopUpBannerActivity;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiActivity;
import com.telrira.mygeocell.activities.menu.MenuActivity;
import com.telrira.mygeocell.fragment.BannerFragment;
import com.telrira.mygeocell.login.SignIn;
import com.telrira.mygeocell.model.BannerModel;
import com.telrira.mygeocell.templates_package.activities.RoamingActivity;
import com.telrira.mygeocell.templates_package.activities.TemplateActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 14: the banner carousel on the balance page and the pop-up banner. */
public class BannersTest extends BalanceTestBase {

    /**
     * tapBanner uses a banner's position in this list as the carousel page, so the collection
     * order must match the carousel adapter's order.
     */
    private static void collect(FragmentManager manager, List<BannerFragment> out) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof BannerFragment) out.add((BannerFragment) f);
            // Child managers are read only from added fragments.
            if (f.isAdded()) collect(f.getChildFragmentManager(), out);
        }
    }

    /** Swipes the carousel to the banner with this picture and taps it. */
    private void tapBanner(MenuActivity menu, String picture) {
        ViewPager carousel = menu.findViewById(R.id.view_pager);
        List<BannerFragment> banners = new ArrayList<>();
        collect(menu.getSupportFragmentManager(), banners);
        for (int i = 0; i < banners.size(); i++) {
            // The model is read from the fragment's arguments under "bannerModel";
            // requireArguments throws if a banner fragment has none.
            BannerModel model = (BannerModel) banners.get(i).requireArguments().getSerializable("bannerModel");
            // Matching is by suffix, so the test can pass only the path, such as
            // /img/banner-meti.png.
            if (!model.getPhotoUrl().endsWith(picture)) continue;
            // The carousel moves to the banner first, so the tapped image is the one on screen.
            carousel.setCurrentItem(i);
            SignIn.tap(menu, banners.get(i).requireView().findViewById(R.id.image_view));
            return;
        }
        throw new AssertionError("no banner " + picture);
    }

    @Test
    public void theCarouselShowsTheBannersAndATapOpensWhatTheyName() {
        MenuActivity menu = dashboard();
        ViewPager carousel = menu.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, carousel.getVisibility());
        // The adapter holds exactly three banners: meti, roaming and tv.
        assertEquals(3, carousel.getAdapter().getCount());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.carousel_circles_layout).getVisibility());

        tapBanner(menu, "/img/banner-meti.png");
        TemplateActivity offers = SignIn.follow(menu, TemplateActivity.class);
        // The default 0 makes a missing parentId fail the check; the meti banner must pass 150.
        assertEquals(150, offers.getIntent().getIntExtra("parentId", 0));
        waitFor(() -> texts(offers.getWindow().getDecorView()).contains("20.00 ₾"));
        SignIn.back(offers, menu);

        tapBanner(menu, "/img/banner-roaming.png");
        RoamingActivity roaming = SignIn.follow(menu, RoamingActivity.class);
        waitFor(() -> texts(roaming.getWindow().getDecorView()).contains("Choose a country"));
        SignIn.back(roaming, menu);

        tapBanner(menu, "/img/banner-tv.png");
        // The tv banner opens no app screen; it starts a view intent for its web link, read from
        // the menu's started list.
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/tv", link.getDataString());
    }

    @Test
    public void thePopUpBannerComesBackUntilSkipIsSent() {
        // signing in, the pop-up banner showed and was closed: it comes again with the next load
        MenuActivity menu = dashboard();
        // This pull makes a second load, which must start the pop-up again.
        pullDown(menu);
        PopUpBannerActivity popup = opened(menu, PopUpBannerActivity.class);
        assertTrue(texts(popup.getWindow().getDecorView()).containsAll(asList("Unlimited calls and 3 GB", "From 10 ₾")));

        // Skip finishes the pop-up; after that, loads must not start it again.
        SignIn.tap(popup, popup.findViewById(R.id.skipButton));
        waitFor(popup::isFinishing);
        SignIn.back(popup, menu);
        // Empties the started list, ignoring the result, so that the next check sees only starts
        // caused by the coming pull.
        started(PopUpBannerActivity.class);
        pullDown(menu);
        // The refreshed load must be back with its rows before the started list is read.
        waitFor(() -> backend.lastBatchResetCache() && !rows(menu).isEmpty());
        assertFalse(started(PopUpBannerActivity.class));
    }

    @Test
    public void thePopUpBannersButtonOpensTheScreenItNames() {
        MenuActivity menu = dashboard();
        pullDown(menu);
        PopUpBannerActivity popup = opened(menu, PopUpBannerActivity.class);
        // The button opens the Meti bucket screen, which lists the same 20.00 ₾ offer that the
        // Meti banner leads to.
        SignIn.tap(popup, popup.findViewById(R.id.button));
        BucketMetiActivity meti = SignIn.follow(popup, BucketMetiActivity.class);
        waitFor(() -> texts(meti.getWindow().getDecorView()).contains("20.00 ₾"));
    }
}
