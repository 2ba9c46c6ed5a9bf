/*
 * Feeds a Spinner of folder names. getView draws the closed toolbar entry and getDropDownView
 * draws the rows of the open list, each from its own layout. A string tag records which layout a
 * recycled view came from, so a view of the wrong kind is inflated anew rather than reused.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvorix.aidrawmerchant.R;

import java.util.List;

public class AlbumSpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mFolders;

    public AlbumSpinnerAdapter(Context context) {
        this.mContext = context;
    }

    public void clear() {
        mFolders.clear();
    }

    /**
     * A different list replaces the old one after the old list is emptied in place, so a caller
     * holding the previous list sees it cleared. The same list only triggers a refresh.
     */
    public void setData(List<String> data) {
        if (mFolders != null && mFolders != data) {
            mFolders.clear();
        }
        mFolders = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFolders != null ? mFolders.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return mFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not stay with its folder across setData calls.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_album_spinner_item_dropdown, parent, false);
            convertView.setTag("DROPDOWN");
        }
        TextView tvTitle = (TextView) convertView.findViewById(android.R.id.text1);
        tvTitle.setText(getTitle(position));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_album_spinner_item_toolbar, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }
        TextView tvTitle = (TextView) convertView.findViewById(android.R.id.text1);
        tvTitle.setText(getTitle(position));
        return convertView;
    }

    private String getTitle(int position) {
        // Out-of-range positions yield an empty title instead of throwing.
        return position >= 0 && position < mFolders.size() ? mFolders.get(position) : "";
    }

}
