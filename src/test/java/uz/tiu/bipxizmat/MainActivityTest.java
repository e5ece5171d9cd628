/*
 * Robolectric tests for MainActivity, covering launcher registration, the greeting text, the
 * startup log, the tap counter and the service that starts on the fifth tap. JUnit builds a new
 * instance for each test, so every test gets its own activity, already created, started and
 * resumed by setup(). The bos helper taps the button and reads the counter back.
 */
package uz.tiu.bipxizmat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * Clicks the button marta times and returns the counter text, so bos(0) only reads the current
     * value.
     */
    private String bos(int marta) {
        MainActivity activity = controller.get();
        for (int i = 0; i < marta; i++) activity.findViewById(R.id.tugma).performClick();
        return ((TextView) activity.findViewById(R.id.hisob)).getText().toString();
    }

    @Test
    public void startShowsGreetingAndLogs() {
        MainActivity activity = controller.get();
        assertEquals(MainActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertEquals(activity.getString(R.string.salom, activity.getString(R.string.mehmon)),
                ((TextView) activity.findViewById(R.id.salom)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("Bip").stream().anyMatch(l -> l.msg.startsWith("Activity: pid=")));
    }

    @Test
    public void tapsCountAndRecreateStartsFromZero() {
        assertEquals(controller.get().getString(R.string.hisob, 2), bos(2));
        // Recreation makes a new activity, and one tap then shows 1, which proves the count is not
        // carried over.
        controller.recreate();
        assertEquals(controller.get().getString(R.string.hisob, 1), bos(1));
    }

    @Test
    public void fifthTapStartsService() {
        // Four taps must start no service, so this asserts that the fifth tap is the trigger.
        bos(4);
        assertNull(shadowOf(controller.get()).getNextStartedService());
        bos(1);
        Intent intent = shadowOf(controller.get()).getNextStartedService();
        // A non-null resolve shows the started service is declared for the package, not only named
        // in the intent.
        assertNotNull(controller.get().getPackageManager().resolveService(intent, 0));
        assertEquals(YuborishXizmati.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("son", 0));
    }
}
