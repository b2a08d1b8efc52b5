/*
 * Row holder that caches child views by id in a SparseArray, so repeated lookups while binding
 * skip findViewById. setText and setSelected go through that cache and return this for chaining.
 * create inflates without attaching to the parent, as RecyclerView requires.
 */
package com.example.selfinspection.base.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private View itemView;

    /**
     * Per-holder cache. This works because a holder's item view never changes.
     */
    private SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    public static BaseViewHolder create(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A null from findViewById is stored, but a null entry reads back as missing, so an absent
        // id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast, so a wrong view type shows up as ClassCastException at the caller's
        // assignment.
        return (T)view;
    }

    public BaseViewHolder setText(int viewId, String text) {
        // Throws NullPointerException if the row has no view with viewId.
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setSelected(int viewId, boolean selected) {
        View view = findView(viewId);
        view.setSelected(selected);
        return this;
    }
}
