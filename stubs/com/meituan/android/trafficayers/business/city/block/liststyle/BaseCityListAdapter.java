/* Stand-in for the shared travel base library's city framework BaseCityListAdapter (outside code, not served). */
package com.meituan.android.trafficayers.business.city.block.liststyle;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;

import java.util.ArrayList;
import java.util.List;

/** Section titles (view type 0) and rows (view type 1) of a city list. */
public class BaseCityListAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<ICityListItem> list;

    public BaseCityListAdapter(Context context, List<ICityListItem> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list != null ? list : new ArrayList<ICityListItem>();
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        return list.get(position).getResultItem() == null ? 0 : 1;
    }

    public boolean isEnabled(int position) {
        return getItemViewType(position) == 1;
    }

    public View getView(int position, View view, ViewGroup parent) {
        TextView text = view instanceof TextView ? (TextView) view : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        ICityListItem item = list.get(position);
        IBaseSearchResultItem result = item.getResultItem();
        if (result == null) {
            text.setText(item.getSectionTitle());
            text.setTextColor(Color.DKGRAY);
            text.setBackgroundColor(Color.rgb(0xf0, 0xf0, 0xf0));
            text.setTextSize(13);
        } else {
            StringBuilder title = new StringBuilder(String.valueOf(result.getTitle()));
            if (result.getGrayInfo() != null) {
                for (String gray : result.getGrayInfo()) {
                    if (!TextUtils.isEmpty(gray)) {
                        title.append("  ").append(gray);
                    }
                }
            }
            text.setText(title);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            text.setTextSize(15);
        }
        int pad = (int) (12 * density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        return text;
    }

    /** A row for a city given as ICityData (history, hot and located cities). */
    public static class CityItem implements IBaseSearchResultItem {
        private final ICityData city;

        public CityItem(ICityData city) {
            this.city = city;
        }

        public String getTitle() {
            return city.getName();
        }

        public List<String> getGrayInfo() {
            return null;
        }

        public ICityData convertToCity() {
            return city;
        }
    }
}
