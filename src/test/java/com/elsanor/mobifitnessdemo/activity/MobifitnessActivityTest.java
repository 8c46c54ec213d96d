/*
 * Robolectric tests that build activities, post events on the default EventBus, and compare each
 * window's innerText after draining the main looper. The first test drives both activity setups
 * through snackbars, a dialog and up navigation. The second checks which lifecycle states react to
 * each event.
 */
package com.elsanor.mobifitnessdemo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.*;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.event.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MobifitnessActivityTest {

    public static class PlainActivity extends MobifitnessActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Uses the "none" action with a false flag, the opposite of MainActivity; the first
            // test expects provideDrawerLayout() to return null for this setup.
            onCreate(savedInstanceState, R.layout.activity_main, "none", false);
        }
    }

    private static String text(Window window) {
        // Runs pending main-thread work first, so queued view changes show up in the text.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(window.getDecorView()).innerText();
    }

    @Test
    public void screensOpenAndShowSnackbars() {
        var main = setupActivity(MainActivity.class);
        var plain = setupActivity(PlainActivity.class);
        // Expects the value getDrawerWidth gives on the default test screen: min(320 - 56, 320) at
        // density 1.
        assertEquals(264, main.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        EventBus.getDefault().post(new UnreadNotificationCountChangedEvent());
        main.showSnackbar("Hello", "World");
        main.showSnackbarWithDescription(R.string.new_status, R.string.app_name);
        ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(2)).getChildAt(1).performClick();
        // The part before the comma is the main window's text and the part after it is the plain
        // window's.
        assertEquals("Club Fitness club Hello\nWorld New status reached Details, Fitness club Fitness club",
                text(main.getWindow()) + ", " + text(plain.getWindow()));
        var dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals("Fitness club OK", text(dialog.getWindow()));
        assertFalse(main.isFinishing());
        // main is not finishing after the dialog click, but the final assertion expects it to be
        // finishing after this direct call with id 50.
        main.onPositiveButtonClicked(50, null);
        shadowOf(plain).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing() && plain.isFinishing() && plain.provideDrawerLayout() == null);
    }

    @Test
    public void eventsReachTheRightScreens() {
        var front = setupActivity(MainActivity.class);
        var back = buildActivity(MainActivity.class).setup().pause().stop().get();
        // Destroyed before any event is posted; the last assertion expects its isFinishing to stay
        // false.
        var gone = buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        // Written before posting, so the count-changed event finds 3 to show as the subtitle.
        front.getSharedPreferences("app", 0).edit().putInt("unreadCount", 3).commit();
        java.util.List.of(new UnreadNotificationCountChangedEvent(), new ClearTaskStackEvent(), new PointsAddedRemotelyEvent(5, false),
                new PointsAddedRemotelyEvent(7, true), new ThemeChangedEvent()).forEach(EventBus.getDefault()::post);
        // Both windows show the count 3, but only the front screen shows the point and status
        // snackbars.
        assertEquals("Club 3 Fitness club +5 points +7 points New status reached, Club 3 Fitness club",
                text(front.getWindow()) + ", " + text(back.getWindow()));
        // The stopped screen ends up finishing, while the front screen ends up destroyed.
        assertTrue(back.isFinishing() && !gone.isFinishing() && front.isDestroyed());
    }
}
