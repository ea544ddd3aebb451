/*
 * Shows a button that asks the hosting MainActivity to query colors, and a text listing the color
 * names handed to getColorsSuccess. Failures are shown as a toast through that activity.
 */
package com.calderen.designated.mvp.view.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calderen.base.ui.bean.ColorBean;
import com.calderen.designated.R;
import com.calderen.designated.mvp.view.main.MainActivity;

import java.util.List;
import java.util.StringJoiner;

public class MainRegisterFragment extends Fragment {
    private TextView tvColors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_register, container, false);
        tvColors = view.findViewById(R.id.tv_colors);
        // The cast means this fragment only works inside MainActivity; any other host throws
        // ClassCastException on click.
        view.findViewById(R.id.tv_query_colors).setOnClickListener(v -> ((MainActivity) getActivity()).queryColors());
        return view;
    }

    public void getColorsSuccess(List<ColorBean> colors) {
        // Names are joined with "、", so ["A","B"] shows as "A、B"; an empty list leaves only the
        // fixed label.
        StringJoiner names = new StringJoiner("、");
        for (ColorBean color : colors) {
            names.add(color.getName());
        }
        tvColors.setText("车身颜色：" + names);
    }

    /**
     * Only msg reaches the user; isException and code are ignored.
     */
    public void getColorsFail(boolean isException, int code, String msg) {
        ((MainActivity) getActivity()).showToast(msg);
    }
}
