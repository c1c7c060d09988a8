/*
 * List adapter over the PatternSelectData list the caller passes in, kept as appList; the checked
 * flags set here are therefore visible to the list's owner. Each bound row tiles
 * patterns/<code>.png from the assets, shows the name, and gives the checked row a grey cover. A
 * radio tap clears every row's flag, stores the code under PTN_TMP, checks the tapped row and
 * redraws the list.
 */
package jp.fendalin.screenfilter;

import Pref.PrefSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The pattern counterpart of ColorSelectAdapter: each row shows its pattern asset tiled, and a
 * radio tap checks only that row and writes PTN_TMP.
 */
public class PatternSelectAdapter extends ArrayAdapter<PatternSelectData> {

	private SharedPreferences pref;

    private List<PatternSelectData> appList = null;

    public PatternSelectAdapter(Context context, int textViewResourceId, List<PatternSelectData> objects) {
    	super(context, textViewResourceId, objects);
        pref = PrefSettings.getPref(context,PrefSettings.PREF_MODE_SETTING);
        // This is the same list reference that was handed to ArrayAdapter, so getCount and getItem
        // agree with the superclass.
        this.appList = objects;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public PatternSelectData getItem(int position) {
        return appList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Rows are recycled. Image, text, check, cover and listener are all reassigned below, so a
        // reused view keeps nothing from the item it showed before.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_view_item, null);

            holder = new ViewHolder();
            holder.ItemCover = convertView.findViewById(R.id.ItemCover);
            holder.imageView = convertView.findViewById(R.id.imageview);
            holder.textView = convertView.findViewById(R.id.textview);
            holder.radioButton = convertView.findViewById(R.id.radiobutton);

            convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
        final PatternSelectData data = getItem(position);

        // A missing pattern asset leaves the image empty, as in MySelectAdapter.
        try {
            // For example, code "dot" opens patterns/dot.png.
            InputStream stream = getContext().getAssets().open("patterns/" + data.getCode() + ".png");
            BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), BitmapFactory.decodeStream(stream));
            stream.close();
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            holder.imageView.setBackgroundDrawable(drawable);
        } catch (IOException e) {
            // Clearing the background matters on a recycled row, which would otherwise keep the
            // previous row's pattern.
            holder.imageView.setBackgroundDrawable(null);
        }
        holder.textView.setText(data.getName());
        holder.radioButton.setChecked(data.isChecked());

        if(data.isChecked()){
			holder.ItemCover.setBackgroundColor(Color.parseColor("#666666"));
        }else{
			holder.ItemCover.setBackgroundColor(Color.TRANSPARENT);
        }

        // A new listener is set on every bind so that it captures this row's data, not the item
        // the recycled view showed earlier.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	for (int i = 0; i <appList.size(); i++) {
            		appList.get(i).setChecked(false);
				}
                // The tapped code is stored under PTN_TMP with commit(), so it is written before
                // the row flags change.
                pref.edit().putString("PTN_TMP", ""+data.getCode()).commit();
            	data.setChecked(true);
            	// Redrawing every row removes the check and the grey cover from the previously
            	// picked row.
            	notifyDataSetChanged();
            }
          });
        return convertView;
    }

	/**
	 * Holds a row's child views, looked up once when the row is inflated and read back from the
	 * view's tag afterwards.
	 */
	private class ViewHolder {
		View ItemCover;
        ImageView imageView;
        TextView textView;
        RadioButton radioButton;
    }
}
