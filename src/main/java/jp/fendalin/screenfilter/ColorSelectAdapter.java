/*
 * Renders each color row with a swatch, a name and a radio button, reusing rows through a
 * ViewHolder stored in the view tag. A radio click unchecks every item, stages that row's code
 * under COLOR_TMP in the shared settings and redraws the list, so at most one row stays checked.
 */
package jp.fendalin.screenfilter;

import Pref.PrefSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

public class ColorSelectAdapter extends ArrayAdapter<ColorSelectData> {

	private SharedPreferences pref;

    /**
     * This is the same list given to the ArrayAdapter, so items added through add() show up in
     * getCount() and getItem().
     */
    private List<ColorSelectData> appList = null;

    public ColorSelectAdapter(Context context, int textViewResourceId, List<ColorSelectData> objects) {
    	super(context, textViewResourceId, objects);
        pref = PrefSettings.getPref(context,PrefSettings.PREF_MODE_SETTING);
        this.appList = objects;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public ColorSelectData getItem(int position) {
        return appList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    			
        final ViewHolder holder;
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
        final ColorSelectData data = getItem(position);

        // Colors are stored without the leading #; a value parseColor cannot read throws
        // IllegalArgumentException.
        holder.imageView.setBackgroundColor(Color.parseColor("#"+data.getColor()));
        holder.textView.setText(data.getName());
        holder.radioButton.setChecked(data.isChecked());

        // The checked row gets a gray cover and the others a transparent one, set on every bind
        // because rows are recycled.
        if(data.isChecked()){
			holder.ItemCover.setBackgroundColor(Color.parseColor("#666666"));
        }else{
			holder.ItemCover.setBackgroundColor(Color.TRANSPARENT);
        }

        // A new listener is set on every bind because a recycled row may now show a different item
        // than when it was created.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	for (int i = 0; i <appList.size(); i++) {
            		appList.get(i).setChecked(false);
				}
                SharedPreferences.Editor editor = pref.edit();
                // Concatenating with an empty string writes the text null if the code is null.
                editor.putString("COLOR_TMP", ""+data.getCode());
                editor.commit();
            	data.setChecked(true);
            	notifyDataSetChanged();
            }
          });
        return convertView;
    }

	private class ViewHolder {
		View ItemCover;
        ImageView imageView;
        TextView textView;
        RadioButton radioButton;
    }
}
