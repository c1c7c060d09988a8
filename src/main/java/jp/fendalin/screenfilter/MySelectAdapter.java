/*
 * Draws each saved preset from MySelectActivity as a list row with a preview swatch, a name and an
 * alpha label. getView reuses row views through a ViewHolder kept in the view tag. A preset with a
 * pattern shows the pattern image from assets, tiled, with the pattern name. A preset whose
 * pattern code is none shows a solid color and the color name instead. getCount and getItem answer
 * from the list passed to the constructor.
 */
package jp.fendalin.screenfilter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MySelectAdapter extends ArrayAdapter<MySelectData>{

    private SharedPreferences pref;
    /**
     * The same list handed to ArrayAdapter, so items the activity adds through add() are seen by
     * getCount and getItem.
     */
    private List<MySelectData> appList = null;
    private Context context;

    public MySelectAdapter(Context context, int textViewResourceId, List<MySelectData> objects) {
        super(context, textViewResourceId, objects);
        this.appList = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public MySelectData getItem(int position) {
        return appList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolder holder;

        // Inflate and cache the child views only for a new row; a recycled row reuses the holder
        // from its tag.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.list_view_item_my, null);
            holder = new ViewHolder();
            holder.imageView = view.findViewById(R.id.imageview);
            holder.textViewName = view.findViewById(R.id.textviewName);
            holder.textViewAlp = view.findViewById(R.id.textviewAlp);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        MySelectData data = getItem(position);

        if(!data.getPatCode().equals("none")) {

            try {
                // The asset path is patterns/<src>.png, where src is the pattern code returned by
                // getPtnName; if the file cannot be opened, the swatch background is cleared
                // instead.
                InputStream stream = context.getResources().getAssets().open("patterns/" + data.getPatSrc() + ".png");
                Bitmap bmp = BitmapFactory.decodeStream(stream);
                stream.close();
                BitmapDrawable drawable = new BitmapDrawable(bmp);
                // REPEAT on both axes tiles the image across the whole swatch.
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                holder.imageView.setBackgroundDrawable(drawable);

            } catch (IOException e) {
                holder.imageView.setBackgroundDrawable(null);
            }

            holder.textViewName.setText(data.getPatName());

        } else {

            String color_src = data.getColSrc();
            // An empty color source, from a code not found in bg_codes, falls back to 000000 so
            // Color.parseColor gets a valid hex string.
            if(data.getColSrc().equals("")){
                color_src = "000000";
            }
            holder.imageView.setBackgroundColor(Color.parseColor("#"+color_src));
            holder.textViewName.setText(data.getColName());

        }

        // For example, alpha 80 shows as the my_alp text followed by :80%.
        holder.textViewAlp.setText(context.getText(R.string.my_alp) + ":" + data.getAlpInt() + "%");

        return view;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView textViewName;
        TextView textViewAlp;
    }

}
