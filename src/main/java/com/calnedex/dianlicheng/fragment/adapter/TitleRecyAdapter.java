/*
 * Generic RecyclerView adapter that shows each item of a caller-owned list as a single text row,
 * with subclasses choosing the text through getTitle. The list is held by reference, so callers
 * add items to it and then call notifyDataSetChanged. The listener is read at tap time, so it can
 * be set after rows are bound.
 */
package com.calnedex.dianlicheng.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** A list of rows that show each item's title; a tap reports the row's position. */
public abstract class TitleRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The same list instance the caller passed; this adapter only reads it.
     */
    private final List<T> list;
    private OnItemClickListener onItemClickListener;

    TitleRecyAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Package-private, so subclasses must live in this package.
     */
    abstract String getTitle(T item);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which onBindViewHolder casts itemView to
        // directly; the anonymous subclass exists because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getTitle(list.get(position)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Uses getAdapterPosition rather than the position bound at the time, so a tap
                    // reports the row's current place even if the list has shifted since.
                    onItemClickListener.onClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onClickListener(int position);
    }
}
