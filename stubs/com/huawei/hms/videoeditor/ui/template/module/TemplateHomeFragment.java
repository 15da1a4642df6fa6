/*
 * Stand-in for the Huawei video editor's TemplateHomeFragment (the Huawei SDK is not served): a
 * plain page saying that video templates are unavailable.
 */
package com.huawei.hms.videoeditor.ui.template.module;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dshark.mine.album.R;

public class TemplateHomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.template_unavailable);
        return text;
    }
}
