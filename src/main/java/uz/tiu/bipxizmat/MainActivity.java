/*
 * Shows a greeting and a tap counter, logging its process id and thread name; every fifth tap
 * starts YuborishXizmati with the current count in the "son" extra.
 */
package uz.tiu.bipxizmat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class MainActivity extends Activity {

    private static final String TAG = "Bip";

    /**
     * Lives only in this activity instance and is not saved to the bundle, so it starts again from
     * 0 when the activity is recreated.
     */
    private int bosildi = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        ((TextView) findViewById(R.id.salom)).setText(getString(R.string.salom, getString(R.string.mehmon)));
        Log.i(TAG, "Activity: pid=" + android.os.Process.myPid() + " oqim=" + Thread.currentThread().getName());

        TextView view = findViewById(R.id.hisob);
        findViewById(R.id.tugma).setOnClickListener(v -> {
            ++bosildi;
            view.setText(getString(R.string.hisob, bosildi));

            // 5 ta bosganda yuborish "servisi" ga xabar beramiz (start bo'yicha xizmat).
            if (bosildi % 5 == 0) {
                Intent intent = new Intent(this, YuborishXizmati.class);
                intent.putExtra("son", bosildi);
                startService(intent);
            }
        });
    }
}
