/*
 * Robolectric tests for YuborishXizmati, which drive onStartCommand directly and then watch the
 * worker thread it spawns and the "Bip" log tag. create() runs onCreate before each test, so its
 * log line already exists.
 */
package uz.tiu.bipxizmat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YuborishXizmatiTest {

    private final ServiceController<YuborishXizmati> controller = Robolectric.buildService(YuborishXizmati.class).create();

    private static boolean logda(String matn) {
        return ShadowLog.getLogsForTag("Bip").stream().anyMatch(l -> l.msg.startsWith(matn));
    }

    /**
     * Requires START_NOT_STICKY, then returns the first live thread named "yuborish"; get() throws
     * if no such thread was started.
     */
    private Thread yubor(Intent intent, int startId) {
        assertEquals(Service.START_NOT_STICKY, controller.get().onStartCommand(intent, 0, startId));
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("yuborish")).findFirst().get();
    }

    @Test
    public void sendRunsOnWorkerAndStopsSelf() throws InterruptedException {
        assertTrue(logda("Service onCreate"));
        // Joining waits for the worker, so the log checks and the stop id that follow see its
        // finished work.
        yubor(new Intent().putExtra("son", 5), 7).join();
        assertTrue(logda("yuborilmoqda: 5"));
        assertTrue(logda("yuborildi: 5"));
        // The worker must stop the service with the start id it received, here 7.
        assertEquals(7, shadowOf(controller.get()).getStopSelfId());
        controller.destroy();
        assertTrue(logda("Service onDestroy"));
    }

    @Test
    public void missingSonAndInterruptedWorker() throws InterruptedException {
        assertNull(controller.get().onBind(new Intent()));
        // The intent has no "son" extra, so the value is logged as 0.
        Thread ishchi = yubor(new Intent(), 1);
        assertTrue(logda("onStartCommand #1: son=0"));
        // Interrupting the worker before it finishes must leave no "yuborildi" log and no stopSelf
        // call.
        ishchi.interrupt();
        ishchi.join();
        assertFalse(logda("yuborildi"));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }
}
