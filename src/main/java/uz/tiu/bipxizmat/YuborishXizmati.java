/*
 * Takes start requests, logs each one, and runs a 20-second simulated send on a new thread per
 * request, so onStartCommand returns at once. Each worker passes its own startId to stopSelf, so
 * the service stops only once the most recent request's worker is done.
 */
package uz.tiu.bipxizmat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Yuborish ishini activity emas, background va alohida oqimda bajaradigan servis.
 */
public class YuborishXizmati extends Service {

    private static final String TAG = "Bip";

    @Override
    public void onCreate() {
        super.onCreate();
        // Servis yaratilgan oqimni loglaymiz.
        Log.i(TAG, "Service onCreate: pid=" + android.os.Process.myPid() + " oqim=" + Thread.currentThread().getName());
    }

    // Bog'lanish qo'llab-quvvatlanmaydi.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int bayroqlar, int startId) {
        // If the extra is missing, son is 0.
        final int son = intent.getIntExtra("son", 0);
        Log.i(TAG, "onStartCommand #" + startId + ": son=" + son + " oqim=" + Thread.currentThread().getName());

        // UZAQ ish — alohida ipda. Asosiy yuza bo'sh qoladi, UI muzlamaydi.
        new Thread(() -> {
            Log.i(TAG, "yuborilmoqda: " + son + " oqim=" + Thread.currentThread().getName());
            try {
                Thread.sleep(20_000);
            } catch (InterruptedException e) {
                // An interrupted worker returns without calling stopSelf for its startId.
                return;
            }
            Log.i(TAG, "yuborildi: " + son);
            // If a newer request has arrived, this call does not stop the service.
            stopSelf(startId);
        }, "yuborish").start();

        // START_NOT_STICKY: tizim o'ldirsa, qayta tiklamaslik.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "Service onDestroy");
        super.onDestroy();
    }
}
