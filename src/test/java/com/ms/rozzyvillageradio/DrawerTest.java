/*
 * Robolectric tests for the home screen's links, the side drawer and the web page screens.
 * SCREENS, ITEMS and PAGES are parallel tables: ITEMS[i] is the menu item that opens SCREENS[i],
 * and PAGES[i - 1] is the page of SCREENS[i], because the home screen at index 0 has no page. Each
 * test builds a screen with setup(), acts on it by a click or a menu action, and then reads the
 * intents the screen started. Any drawer open or close must be followed by settle() before the
 * drawer state is read.
 */
package com.ms.rozzyvillageradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's links, the drawer, its navigation and the page screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * The order is load-bearing: index i pairs with ITEMS[i] and PAGES[i - 1], so adding a screen
     * means adding its item and page at the same position.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(MainActivity.class,
            ContactActivity.class, Events.class, DjsActivity.class, DjShows.class, RmTv.class,
            StoryActivity.class, NewsActivity.class, ShopActivity.class);
    /** The menu item that opens each of SCREENS, in the same order. */
    private static final int[] ITEMS = {R.id.home, R.id.contact, R.id.events, R.id.djs, R.id.dj_show,
            R.id.rm_tv, R.id.story, R.id.news, R.id.shop};
    /** The page address of each of SCREENS but the home screen. */
    private static final String[] PAGES = {"https://venue.example/contact-us/", "https://venue.example/events/",
            "https://venue.example/djs/", "https://venue.example/dj-show/", "https://station-site.example/rm-tv/",
            "https://station-site.example/our-story/", "https://venue.example/news/",
            "https://station-site.example/shop/"};

    /** DrawerLayout slides its drawer as it is drawn: frames are drawn as a device would. */
    private static void settle(Activity activity) {
        // The decor must already be laid out by setup(), since createBitmap throws on a zero width
        // or height.
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms advance about 960 ms of main-looper time. Each frame draws after
        // idling, so the slide animation moves forward the way it would on screen.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    @Test
    public void homeScreenLinksOpenTheirAddresses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View site = main.findViewById(R.id.labelSite);
        // The icon row is found by position as the fifth child (index 4) of the site label's
        // parent, so reordering that layout breaks this lookup.
        ViewGroup icons = (ViewGroup) ((ViewGroup) site.getParent()).getChildAt(4);
        View[] links = {site, icons.getChildAt(0), icons.getChildAt(1), icons.getChildAt(2)};
        // addresses[i] is the expected view address for links[i]: the site label first, then the
        // three icons in child order.
        String[] addresses = {"https://venue.example/", "https://www.facebook.com/ExampleVenue",
                "https://twitter.com/examplevenue", "https://www.youtube.com/channel/CHANNEL_ID"};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }
    }

    @Test
    public void menuButtonOpensAndHeaderCloseClosesTheDrawerOnEveryScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
            NavigationView navigation = activity.findViewById(R.id.nav_view);
            // The click is expected to open the drawer by animating, not instantly, so settle()
            // runs before the open check.
            activity.findViewById(R.id.openMenu).performClick();
            settle(activity);
            assertTrue(screen.getSimpleName(), drawer.isDrawerOpen(GravityCompat.START));
            ((ViewGroup) navigation.getHeaderView(0)).getChildAt(1).performClick();
            settle(activity);
            assertFalse(screen.getSimpleName(), drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void everyMenuItemOnEveryScreenClosesTheDrawerAndOpensItsScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
            NavigationView navigation = activity.findViewById(R.id.nav_view);
            for (int i = 0; i < ITEMS.length; i++) {
                // Opening without animation gives every item a fully open drawer to start from.
                // Only the close that the item triggers needs settling.
                drawer.openDrawer(GravityCompat.START, false);
                // performIdentifierAction runs the navigation view's selection listener as a tap
                // would, including on the current screen's own item.
                navigation.getMenu().performIdentifierAction(ITEMS[i], 0);
                settle(activity);
                assertFalse(drawer.isDrawerOpen(GravityCompat.START));
                Intent started = shadowOf(activity).getNextStartedActivity();
                // If an item started nothing, started is null and this line throws, so every item,
                // even the screen's own, has to start its screen.
                assertEquals(SCREENS.get(i).getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void pageScreensCheckTheirItemAndLoadTheirPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.home, ((NavigationView) main.findViewById(R.id.nav_view)).getCheckedItem().getItemId());
        // Starting at 1 skips the home screen, which checks its item above but loads no page.
        for (int i = 1; i < SCREENS.size(); i++) {
            Activity page = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
            NavigationView navigation = page.findViewById(R.id.nav_view);
            assertEquals(ITEMS[i], navigation.getCheckedItem().getItemId());
            // Every page screen is expected to use the same view id for its WebView.
            WebView web = page.findViewById(R.id.webStory);
            assertTrue(web.getSettings().getJavaScriptEnabled());
            // Robolectric's WebView shadow records the last URL passed to loadUrl, so this checks
            // the page requested, not any page content.
            assertEquals(PAGES[i - 1], shadowOf(web).getLastLoadedUrl());
        }
    }
}
