/*
 * Main screen. The filter button starts or stops LayerService according to the stored DOING flag,
 * and its label is redrawn whenever DOING changes. The color, pattern and saved-settings screens
 * are opened for a result; a RESULT_OK from any of them, or a release of the seek bar, triggers
 * the same apply broadcast. The seek bar is reloaded from ALPHA on every resume, and Back opens
 * ActivityFinish instead of closing the screen.
 */
package jp.fendalin.screenfilter;

import BriviVan.AdsMethod;

import Pref.PrefSettings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import gcm.FCMRegistTask;

/**
 * Launcher screen: turns the filter on and off, opens the color, pattern and saved-settings
 * screens and sets the filter strength (ALPHA, 0-100). New settings are sent to DoActionReceiver,
 * which restarts a running overlay with them.
 */
public class MainActivity extends Activity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

	SharedPreferences pref;
	private SeekBar seekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);

        // Kept in a field because the seek bar handler, the DOING checks and onDestroy all use
        // this same preferences object.
        pref = PrefSettings.getPref(this, PrefSettings.PREF_MODE_SETTING);
        // The filter button's word follows DOING, which LayerService sets once the overlay is up.
        pref.registerOnSharedPreferenceChangeListener(this);

        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_color).setOnClickListener(this);
        findViewById(R.id.btn_pattern).setOnClickListener(this);
        findViewById(R.id.btn_my).setOnClickListener(this);

        seekBar = findViewById(R.id.seekbar_alpha);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // commit() writes synchronously, so ALPHA is already stored when the apply
                // broadcast is handled; only the release is handled, so a drag causes one write,
                // not one per step.
                pref.edit().putInt("ALPHA", seekBar.getProgress()).commit();
                applySettings();
            }
        });

        //アプリのpush情報をサーバーに送信する
        FCMRegistTask.registInfo(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved setting chosen on another screen may have changed ALPHA.
        seekBar.setProgress(pref.getInt("ALPHA", 80));
        setFilterButton();
        AdsMethod.AdsBannerResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a change to DOING after destruction would still call setFilterButton on
        // the destroyed screen.
        pref.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("DOING".equals(key)) {
            setFilterButton();
        }
    }

    private boolean isFilterOn() {
        // A missing DOING counts as off, as does any value other than 1.
        return pref.getInt("DOING", 0) == 1;
    }

    private void setFilterButton() {
        ((Button) findViewById(R.id.btn_filter)).setText(isFilterOn() ? R.string.btn_filter_stop : R.string.btn_filter_start);
    }

    // Restarts a running overlay so that it draws the new settings.
    private void applySettings() {
        sendBroadcast(new Intent(this, DoActionReceiver.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or Back on a selection screen returns a non-OK result, and the running overlay is
        // left as it is.
        if (resultCode == RESULT_OK) {
            applySettings();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_filter:
                // The choice is made from DOING, not from the button's label, so it acts on the
                // last state that was stored.
                if (isFilterOn()) {
                    stopService(new Intent(this, LayerService.class));
                } else {
                    startService(new Intent(this, LayerService.class));
                }
                break;
            case R.id.btn_color:
                // All three screens share request code 0 because onActivityResult treats their
                // results alike.
                startActivityForResult(new Intent(this, ColorSelectActivity.class), 0);
                break;
            case R.id.btn_pattern:
                startActivityForResult(new Intent(this, PatternSelectActivity.class), 0);
                break;
            case R.id.btn_my:
                startActivityForResult(new Intent(this, MySelectActivity.class), 0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 終了画面へ
            Intent intent = new Intent(this, ActivityFinish.class);
            intent.putExtra("mode", 0);
            startActivity(intent);
            // Returning true consumes the key, so the default Back handling does not finish this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
