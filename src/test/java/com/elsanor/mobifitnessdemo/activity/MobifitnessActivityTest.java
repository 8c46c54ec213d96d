package com.elsanor.mobifitnessdemo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
            onCreate(savedInstanceState, R.layout.activity_main, "none", false);
        }
    }

    private static String text(Window window) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(window.getDecorView()).innerText();
    }

    @Test
    public void screensOpenAndShowSnackbars() {
        MainActivity main = setupActivity(MainActivity.class);
        PlainActivity plain = setupActivity(PlainActivity.class);
        assertEquals(main.getDrawerWidth(), main.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        assertNull(plain.provideDrawerLayout());
        main.showSnackbar("Hello", "World");
        main.showSnackbarWithDescription(R.string.new_status, R.string.app_name);
        assertEquals("Club Fitness club Hello\nWorld You have reached a new status Details, Fitness club Fitness club",
                text(main.getWindow()) + ", " + text(plain.getWindow()));
        ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(2)).getChildAt(1).performClick();
        text(main.getWindow());
        Window dialog = ShadowDialog.getLatestDialog().getWindow();
        assertEquals("Fitness club OK", text(dialog));
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(main.isFinishing());
        main.onPositiveButtonClicked(50, null);
        shadowOf(plain).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing() && plain.isFinishing());
    }

    @Test
    public void eventsReachTheRightScreens() {
        Activity front = setupActivity(MainActivity.class);
        Activity back = buildActivity(MainActivity.class).setup().pause().stop().get();
        Activity gone = buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        front.getSharedPreferences("app", 0).edit().putInt("unreadNotificationCount", 3).commit();
        for (Object event : new Object[] {new UnreadNotificationCountChangedEvent(), new ClearTaskStackEvent(),
                new PointsAddedRemotelyEvent(5, false), new PointsAddedRemotelyEvent(7, true), new ThemeChangedEvent()}) {
            EventBus.getDefault().post(event);
        }
        assertEquals("Club 3 Fitness club +5 points +7 points You have reached a new status, Club 3 Fitness club",
                text(front.getWindow()) + ", " + text(back.getWindow()));
        assertTrue(back.isFinishing() && !gone.isFinishing() && front.isDestroyed());
    }
}
