/*
 * Backs a list-style view with strings, putting the same string into both the upper and the lower
 * text view of each row, and reuses row views through a ViewHolder kept in the view's tag.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvara.gzsz.R;

import java.util.List;

public class HomeTimeAdapter extends BaseAdapter {
    private List<String> itemDate;
    private LayoutInflater layoutInflater;
    public HomeTimeAdapter(Context context,List<String> d){
        itemDate=d;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itemDate.size();
    }

    @Override
    public Object getItem(int i) {
        return itemDate.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A fresh row is inflated and its two text views are looked up once, then cached in the
        // tag; a recycled row reads them back from the tag.
        if(view==null) {
            view =layoutInflater.inflate(R.layout.item_home_time_item, null);
            holder = new ViewHolder();
            holder.textUp = view.findViewById(R.id.vlayout_time_item_up);
            holder.textDown = view.findViewById(R.id.vlayout_time_item_down);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        String text = itemDate.get(position);
        holder.textUp.setText(text);
        holder.textDown.setText(text);

        return view;
    }

    class ViewHolder {
        TextView textUp;
        TextView textDown;
    }
}
