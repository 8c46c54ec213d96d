package com.elsanor.mobifitnessdemo.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.event.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MobifitnessActivityTest {

    public static class PlainActivity extends MobifitnessActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            onCreate(savedInstanceState, R.layout.activity_main, "none", false);
        }
    }

    private final EventBus bus = EventBus.getDefault();

    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithOrWithoutDrawer() {
        MainActivity main = setupActivity(MainActivity.class);
        PlainActivity plain = setupActivity(PlainActivity.class);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.activityFrame)).getChildCount());
        assertEquals(1, ((ViewGroup) plain.findViewById(R.id.activityFrame)).getChildCount());
        assertEquals(main.getDrawerWidth(), main.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        assertNull(plain.provideDrawerLayout());
        assertEquals("Club", main.toolbar.getTitle());
        assertEquals("Fitness club", plain.toolbar.getTitle());
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(main.isFinishing());
    }

    @Test
    public void eventsUpdateScreen() {
        MainActivity activity = setupActivity(MainActivity.class);
        bus.post(new PointsAddedRemotelyEvent(5, false));
        assertTrue(find(activity, "+5 points") != null && find(activity, "new status") == null);
        bus.post(new PointsAddedRemotelyEvent(7, true));
        assertNotNull(find(activity, "new status"));

        for (int count : new int[] {3, 0}) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("unreadNotificationCount", count).commit();
            bus.post(new UnreadNotificationCountChangedEvent());
            assertEquals(count > 0 ? "3" : null, activity.toolbar.getSubtitle());
        }

        bus.post(new ThemeChangedEvent());
        idle();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void snackbarsShowTextAndDescription() {
        MainActivity activity = setupActivity(MainActivity.class);
        activity.showSnackbar("Hello", "World");
        assertTrue(find(activity, "Hello") != null && find(activity, "World") != null);

        activity.showSnackbarWithDescription(R.string.new_status, R.string.app_name);
        assertNotNull(find(activity, "new status"));
        find(activity, "Details").performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Fitness club", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
        assertFalse(dialog.isShowing() || activity.isFinishing());
        activity.onPositiveButtonClicked(50, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventsReachOnlyLiveScreensInTheirPlace() {
        MainActivity background = buildActivity(MainActivity.class).setup().pause().stop().get();
        MainActivity destroyed = buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        MainActivity front = setupActivity(MainActivity.class);
        bus.post(new PointsAddedRemotelyEvent(5, false));
        assertNull(find(background, "+5 points"));
        bus.post(new ClearTaskStackEvent());
        assertTrue(background.isFinishing());
        assertFalse(front.isFinishing() || destroyed.isFinishing());
    }
}
