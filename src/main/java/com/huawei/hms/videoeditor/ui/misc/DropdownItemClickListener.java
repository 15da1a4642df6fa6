/*
 * Handles a click in a MaterialAutoCompleteTextView's dropdown. It resolves the chosen item and
 * passes it with the view to the static MaterialAutoCompleteTextView.a. If the view has its own
 * item-click listener, the click is forwarded to it. Finally it calls dismiss on the view's a
 * member.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView textView;

    public DropdownItemClickListener(MaterialAutoCompleteTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A negative position means the click came without a usable index, so the item comes from
        // textView.a.getSelectedItem() instead of the adapter.
        Object adpater = position < 0 ? textView.a.getSelectedItem() : textView.getAdapter().getItem(position);
        MaterialAutoCompleteTextView.a(textView, adpater);
        AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
        if (onItemClickListener != null) {
            // If the view is null or the position is negative, view, position and id are all
            // replaced from textView.a's selection, so the forwarded listener gets a matching
            // triple.
            if (view == null || position < 0) {
                view = textView.a.getSelectedView();
                position = textView.a.getSelectedItemPosition();
                id = textView.a.getSelectedItemId();
            }
            onItemClickListener.onItemClick(textView.a.getListView(), view, position, id);
        }
        textView.a.dismiss();
    }
}
