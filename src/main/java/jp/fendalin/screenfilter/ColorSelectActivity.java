/*
 * Lets the user pick an overlay color from a list built from three parallel string arrays: names,
 * hex colors and codes. The current choice is staged under COLOR_TMP while the list is open. The
 * OK button copies it to COLOR, sets PTN to none and returns it to the caller under the ColorCode
 * extra. Row clicks here and radio clicks in ColorSelectAdapter both write COLOR_TMP and keep one
 * row checked.
 */
package jp.fendalin.screenfilter;

import BriviVan.AdsMethod;

import Pref.PrefSettings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import jp.fendalin.screenfilter.commons.AppConstants;

public class ColorSelectActivity extends Activity implements View.OnClickListener {
	SharedPreferences pref;
	/**
	 * Fallback used by setPref when COLOR_TMP was never written; onCreate uses a local variable of
	 * the same name instead.
	 */
	private String default_code="blue_light_cut";
	private FirebaseAnalytics mFirebaseAnalytics;

    // アクティビティ再開時
    @Override
    protected void onResume() {
        super.onResume();
        AdsMethod.AdsBannerResume(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_color);

	    // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        findViewById(R.id.btn_ok).setOnClickListener(this);

	    pref = PrefSettings.getPref(ColorSelectActivity.this,PrefSettings.PREF_MODE_SETTING);

	    final String default_code= getPrefDefault();
	    final ColorSelectAdapter adapter = new ColorSelectAdapter(this, 0, new ArrayList<ColorSelectData>());

	    String[] backgrounds = getResources().getStringArray(R.array.backgrounds);
	    String[] bg_colors = getResources().getStringArray(R.array.bg_colors);	    
	    final String[] bg_codes = getResources().getStringArray(R.array.bg_codes);
	    
	    // bg_colors and bg_codes are indexed by the same i, so each must have at least as many
	    // entries as backgrounds.
	    final int itemCount = backgrounds.length;
        for (int i = 0; i < itemCount; i++) {
        	ColorSelectData item = new ColorSelectData();
            item.setColor(bg_colors[i]);
            item.setCode(bg_codes[i]);
            item.setChecked(false);
            // Matching the saved code stages it right away, so pressing OK without a click keeps
            // the current color.
            if(bg_codes[i].equals(default_code)){
	            item.setChecked(true);
	            setPrefTmp(default_code);
            }
            item.setName(backgrounds[i]);
            adapter.add(item);
        }

        final ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	for (int i = 0; i < adapter.getCount(); i++) {
                	// For an ArrayAdapter the item id is the position, so only the clicked row is
                	// checked. bg_codes[i] lines up with that row because items were added in
                	// array order.
                	if(adapter.getItemId(i)==id){
                		adapter.getItem(i).setChecked(true);
    	                setPrefTmp(bg_codes[i]);
					}else{
						adapter.getItem(i).setChecked(false);
					}
                }
            	adapter.notifyDataSetChanged();
            }
        });
      }
      private String getPrefDefault(){
    	  return AppConstants.getPrefDefault(this);
      }

    private void setPrefTmp(String code){
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("COLOR_TMP", ""+code);
        editor.commit();
    }
  
    private String setPref(){
    	String color = pref.getString("COLOR_TMP", default_code);
        SharedPreferences.Editor editor = pref.edit();
        // The removal is committed first; the two puts then stay pending on the same editor until
        // the next commit.
        editor.remove("COLOR_TMP").commit();
        editor.putString("COLOR", ""+color);
        // PTN none makes LayerService draw the solid color instead of a pattern.
        editor.putString("PTN", "none");
        editor.commit();
        return color;
     }

	@Override
	public void onClick(View v) {
			switch(v.getId()){
			case R.id.btn_ok:
					Intent data = new Intent();
					Bundle extras = new Bundle();
					extras.putString("ColorCode", setPref());
					data.putExtras(extras);

					setResult(Activity.RESULT_OK, data);
					finish();

					break;
			}
	        
      }
     
      
    @Override
    protected void onStart() {
        super.onStart();
    }
     
    @Override
    protected void onStop() {
        super.onStop();
    }

}
