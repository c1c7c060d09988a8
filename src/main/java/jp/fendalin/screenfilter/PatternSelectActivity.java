/*
 * Lets the user choose a screen pattern from a single-choice list and handles the premium purchase
 * that unlocks more patterns. The list adds premium patterns to the standard ones when
 * AppConstants reports premium, checks the saved default, and keeps the current choice under
 * PTN_TMP. The OK button moves PTN_TMP into PTN and returns the code. Billing setup starts in
 * onCreate and queries owned purchases, then stores the BILLING flag, rebuilds the list and shows
 * or hides the upgrade button. A completed purchase follows the same premium path, and the billing
 * helper is disposed in onDestroy.
 */
package jp.fendalin.screenfilter;

import BriviVan.AdsMethod;

import Pref.PrefSettings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import jp.fendalin.screenfilter.commons.AppConstants;
import jp.fendalin.screenfilter.inappbuilling.IabHelper;
import jp.fendalin.screenfilter.inappbuilling.IabResult;
import jp.fendalin.screenfilter.inappbuilling.Inventory;
import jp.fendalin.screenfilter.inappbuilling.Purchase;

public class PatternSelectActivity extends Activity implements View.OnClickListener {

	SharedPreferences pref;
	private String default_code = "none";
	/**
	 * Set only by the inventory query or a successful purchase; onActivityResult reads it through
	 * isPremiumUser.
	 */
	private boolean mIsPremium = false;

    // In-app billing
    private IabHelper mHelper;
    private static final String SKU_PREMIUM = AppConstants.SKU_PREMIUM;
    private static final int REQUEST_CODE_PURCHASE_PREMIUM = AppConstants.REQUEST_CODE_PURCHASE_PREMIUM;
    private static final String BILLING_PUBLIC_KEY = AppConstants.BILLING_PUBLIC_KEY;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pattern);

        pref = PrefSettings.getPref(this, PrefSettings.PREF_MODE_SETTING);
    	mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    	// プレミアムユーザーは広告を非表示
        if(AppConstants.checkPremium(PatternSelectActivity.this)) {
            hideAdd();
        }

        setupBilling();

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_add_patterns).setOnClickListener(this);

        // Argument 1 marks the first build, which installs the adapter without restoring a scroll
        // position.
        setListViewData(1);
    }

    /**
     * Rebuilds the pattern list from the string arrays; any value other than 1 keeps the current
     * scroll offset, which needs the list to already show a child row.
     */
    private void setListViewData(int first_time) {

		final String default_ptn_code = getPrefDefault();

        final PatternSelectAdapter adapter = new PatternSelectAdapter(this, 0, new ArrayList<PatternSelectData>());

        /* set patterns list */
        final String[] names = getResources().getStringArray(R.array.ptn_names);
        final String[] codes = getResources().getStringArray(R.array.ptn_codes);
        final String[] prem_names = getResources().getStringArray(R.array.prem_ptn_names);
        final String[] prem_codes = getResources().getStringArray(R.array.prem_ptn_codes);

        /* プレミアム柄を含めた全パターンを取得（プレミアムユーザーの場合） */
        String[] new_names = null;
        String[] new_codes = null;
        if(AppConstants.checkPremium(PatternSelectActivity.this)){
            // プレミアムユーザーの場合
            new_names = new String[names.length + prem_names.length];
            new_codes = new String[codes.length + prem_codes.length];
        } else {
            new_names = new String[names.length];
            new_codes = new String[codes.length];
        }
        for(int i=0; i<names.length; i++){
            new_names[i] = names[i];
            new_codes[i] = codes[i];
        }
        if(AppConstants.checkPremium(PatternSelectActivity.this)){
            // プレミアムユーザーの場合
            for(int i=0; i<prem_names.length; i++){
                new_names[i + names.length] = prem_names[i];
                new_codes[i + names.length] = prem_codes[i];
            }
        }

        for(int i=0; i<new_names.length; i++){
        	PatternSelectData data = new PatternSelectData();
        	data.setCode(new_codes[i]);
        	data.setChecked(false);
        	// The row matching the saved default starts checked, and PTN_TMP is seeded with its
        	// code so pressing OK without a tap keeps the default.
        	if(new_codes[i].equals(default_ptn_code)) {
        		data.setChecked(true);
        		// 一時保存にデフォルト設定値を入れておく
        		setPrefTmp(default_ptn_code);
        	}
        	data.setName( new_names[i] );
        	adapter.add(data);
        }

        final ListView listview = findViewById(R.id.listview);

        if(first_time == 1) {
            listview.setAdapter(adapter);
        } else {
            // Saves the first visible position and its pixel offset so the new adapter reopens at
            // the same place when a billing result rebuilds the list.
            int previousFirstVisible = listview.getFirstVisiblePosition();
            int topOfFirst = listview.getChildAt(0).getTop();

            listview.setAdapter(adapter);
            listview.setSelectionFromTop(previousFirstVisible, topOfFirst);
        }

        // Final copy of the combined codes for the click handler, indexed the same way as the
        // adapter rows.
        final String[] all_codes = new_codes;
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            	// Checks the tapped row and clears every other one, so one pattern is marked, and
            	// saves its code as PTN_TMP; notifyDataSetChanged redraws the check marks.
            	for (int i = 0 ;i < adapter.getCount() ;i++) {
            		if (adapter.getItemId(i) == id) {
                		// 一時保存に追加
                		adapter.getItem(i).setChecked(true);
                		setPrefTmp( all_codes[i] );
            		}else {
            			adapter.getItem(i).setChecked(false);
            		}
            	}
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores BILLING 1, hides the upgrade button and rebuilds the list so premium patterns appear;
     * the inventory query, a finished purchase and onActivityResult all reach it.
     */
    private void setPremiumData(){
        // プレミアム登録記録
        pref.edit().putInt("BILLING", 1).commit();
        // プレミアム柄広告を非表示
        hideAdd();
        // プレミアム柄を表示
        setListViewData( 0 );
    }

    private void hideAdd(){
        // checkPremium YESのユーザーに
        findViewById(R.id.btn_add_patterns).setVisibility(View.GONE);
    }

	private String getPrefDefault(){
		return AppConstants.getPrefDefaultPtn(this);
	}
	private void setPrefTmp(String the_code){
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("PTN_TMP", ""+the_code);
		edit.commit();
	}
	/**
	 * Moves the pending choice into PTN: it reads PTN_TMP, falling back to none, removes it,
	 * stores the code as PTN and returns it. For example, tapping a pattern and pressing OK stores
	 * its code as PTN and leaves no PTN_TMP behind.
	 */
	private String setPref(){
		String the_code = pref.getString("PTN_TMP", default_code);
		SharedPreferences.Editor edit = pref.edit();
		edit.remove("PTN_TMP").commit();
		edit.putString("PTN", ""+the_code);
		edit.commit();
		return the_code;
	}

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch( id ) {
            case R.id.btn_ok:
        		Intent intent = new Intent();
        		Bundle extras = new Bundle();
                // The chosen pattern code is returned under the extra name ColorCode.
                extras.putString("ColorCode", setPref() );
        		intent.putExtras(extras);
        		setResult(RESULT_OK, intent);
        		finish();
                break;

            case R.id.btn_add_patterns:
                requestBilling();
                break;

            default:
                break;
        }
    }

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Releases the billing helper; mHelper is null from here on.
	    tearDownBilling();
	}
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsMethod.AdsBannerResume(this);
    }

	/**
	 * Creates the billing helper with the public key and starts setup asynchronously. On success
	 * it queries owned items; on failure it returns and the list keeps its onCreate state.
	 */
	private void setupBilling(){
    	// Create the helper, passing it our context and the public key to verify signatures with
    	mHelper = new IabHelper(this, BILLING_PUBLIC_KEY);

    	 mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

    	 public void onIabSetupFinished(IabResult result) {

    	 if (result.isFailure()) {
    	 	 return;
    	 }

    	 // IAB is fully set up. Now, let's get an inventory of stuff we own.
    	 Log.d("billing", "Setup successful. Querying inventory.");
    	 mHelper.queryInventoryAsync(mGotInventoryListener);
    	 }
    	 });
	}
    // Listener that's called when we finish querying the items and subscriptions we own
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        	Log.d("billing", "Query inventory finished.");

        	// Is it a failure?
        	if (result.isFailure()) {
        		return;
        	}

        	Log.d("billing", "Query inventory was successful.");

            // Do we have the premium upgrade?
            mIsPremium = inventory.hasPurchase(SKU_PREMIUM);

            // Without the premium SKU, this stores BILLING 0, rebuilds the list with only the
            // standard patterns and shows the upgrade button again, even if onCreate hid it.
            if(mIsPremium){
                setPremiumData();
            } else {
                // プレミアム登録記録
                pref.edit().putInt("BILLING", 0).commit();
                // プレミアムじゃない場合はプレミアム柄は表示しない
                setListViewData( 0 );
                // オーナーじゃない場合はのみ、プレミアムへの登録ボタンを表示
                findViewById(R.id.btn_add_patterns).setVisibility(View.VISIBLE);
            }
        }
    };
    private void tearDownBilling(){
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }
    /**
     * The billing helper handles the result first. Only results it does not handle go to the
     * superclass and, if mIsPremium is already true, run setPremiumData again with a success
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
        	// not handled
        	super.onActivityResult(requestCode, resultCode, data);

            // プレミアムユーザーの場合は、設定開始メッセージと広告の非表示も
            if(isPremiumUser()){
                setPremiumData();
                Toast.makeText(this, R.string.billing_success, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Starts the purchase flow for the premium SKU; the outcome is delivered to
     * mPurchaseFinishedListener.
     */
    protected void requestBilling(){

    	mHelper.launchPurchaseFlow(this, SKU_PREMIUM, REQUEST_CODE_PURCHASE_PREMIUM, mPurchaseFinishedListener);

    }
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            Log.d("billing", "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {
                return;
            }

            Log.d("billing", "Purchase successful.");

            // Only the premium SKU unlocks patterns; a failed result or any other SKU leaves the
            // state unchanged.
            if (purchase.getSku().equals(SKU_PREMIUM)) {
                // bought the premium upgrade!
                Log.d("billing", "Purchase is premium upgrade. Congratulating user.");
                mIsPremium = true;
                setPremiumData();

                Toast.makeText(PatternSelectActivity.this, R.string.billing_success, Toast.LENGTH_SHORT).show();
            }

        }
    };

    protected boolean isPremiumUser() {
        return mIsPremium;
    }
}
