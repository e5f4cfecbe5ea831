/*
 * Adapter for the more-logins grid: one cell per bean in the list, each showing the bean's login
 * name in the pd_sdk_more_login_item layout.
 */
package com.obvanix.pd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvanix.pd.bean.PDMoreLoginBeans;
import com.obvanix.utils.PDUtils.ResourcesUtil;

import java.util.ArrayList;

/**
 * 更多登录方式: an icon and the login's name for each entry
 */
public class MyGridViewAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The caller's list is held by reference, so changes to it show once the grid is told to
     * refresh.
     */
    private final ArrayList<PDMoreLoginBeans> mBeans;

    public MyGridViewAdapter(Context context, ArrayList<PDMoreLoginBeans> beans) {
        mContext = context;
        mBeans = beans;
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is set again; a new row is inflated against
        // the parent without being attached.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(ResourcesUtil.getLayout("pd_sdk_more_login_item", mContext), parent, false);
        ((TextView) view.findViewById(ResourcesUtil.getId("pd_sdk_more_login_name")))
                .setText(mBeans.get(position).getLoginName());
        return view;
    }
}
