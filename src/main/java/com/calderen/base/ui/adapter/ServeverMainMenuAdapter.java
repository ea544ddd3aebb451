/*
 * Fills rows of the main-menu layout from menu items: an icon, a name and a dot shown or hidden
 * per item, while row creation and click reporting come from BaseRecyclerAdapter.
 */
package com.calderen.base.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderen.base.ui.R;
import com.calderen.base.ui.base.adapter.BaseRecyclerAdapter;
import com.calderen.bean.MainMenuBean;

import java.util.List;

public class ServeverMainMenuAdapter extends BaseRecyclerAdapter<MainMenuBean> {

    public ServeverMainMenuAdapter(Context context, List<MainMenuBean> data) {
        super(context, data, R.layout.item_main_menu);
    }

    @Override
    protected void bind(View itemView, MainMenuBean item) {
        ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(item.getIcon());
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
        // GONE rather than INVISIBLE, so a hidden dot takes no space; the visibility is set on
        // every bind because recycled rows keep the previous item's state.
        itemView.findViewById(R.id.iv_dot).setVisibility(item.isShowDot() ? View.VISIBLE : View.GONE);
    }
}
