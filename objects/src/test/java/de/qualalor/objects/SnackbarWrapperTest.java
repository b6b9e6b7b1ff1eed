/*
 * Shows a snackbar with an Undo action on a HostActivity's content view and clicks its action
 * button. It checks that the click reaches _bar_click only under the event name Bar, and that
 * Dismiss takes the view off screen. Each step idles the main looper so that posted shows and
 * events have run before anything is asserted.
 */
package de.qualalor.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.R;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarWrapperTest {

    public static class HostActivity extends Activity {
        int clicks;

        public void _bar_click() { clicks++; }
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity and
     * clicks starts at 0.
     */
    private final HostActivity activity = Robolectric.setupActivity(HostActivity.class);

    private SnackbarWrapper show(String eventName) {
        SnackbarWrapper bar = new SnackbarWrapper();
        bar.Initialize(new BA(activity, activity), eventName, activity.findViewById(android.R.id.content), "Saved",
                bar.DURATION_LONG);
        bar.SetAction("Undo");
        bar.Show();
        shadowOf(Looper.getMainLooper()).idle();
        return bar;
    }

    private void clickAction(SnackbarWrapper bar) {
        // The action button is looked up by the support design library's snackbar_action id inside
        // the snackbar's view.
        bar.getView().findViewById(R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void actionClickRaisesClickOnlyWithAHandlerAndDismissHides() {
        // Bar matches _bar_click and counts one click; Other has no handler, so its click raises
        // nothing and the count stays 1.
        clickAction(show("Bar"));
        clickAction(show("Other"));
        assertEquals(1, activity.clicks);
        SnackbarWrapper bar = show("Bar");
        bar.Dismiss();
        // Idles so that the dismissal has run before isShown is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bar.getView().isShown());
    }
}
