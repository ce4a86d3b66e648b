/*
 * Binds each TimeItem of the caller's list to an item_time cell, showing its label and marking the
 * cell selected when its flag is 0. A tap reports the holder's current position first to the
 * time-select listener and then to the item-click listener, each only if one is set. The adapter
 * keeps no selection state of its own, so callers change the flags in the list and then call
 * refresh.
 */
package com.tallavel.worktime;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Duration grid of version B. It shows the list it was given, so callers refill that list and
 * call refresh.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder> {

    public interface OnTimeSelectListener {
        void onTimeSelected(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private List<TimeItem> items;
    private OnTimeSelectListener onTimeSelectListener;
    private OnItemClickListener onItemClickListener;

    public TimeAdapter(List<TimeItem> items) {
        this.items = items;
    }

    /**
     * Rebinds every cell, because the adapter cannot tell which items of the shared list changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        onTimeSelectListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the attaching to RecyclerView while still using the parent for
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TimeItem item = items.get(position);
        holder.timeText.setText(item.getLabel());
        //flag为0的是选中的时间，选中的格子由item_time的背景标出
        holder.timeText.setSelected(item.getFlag() == 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than taken from position, because a bound holder can
                // move after insertions or removals without being rebound.
                int tag = holder.getAdapterPosition();
                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onTimeSelected(tag);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, tag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;

        ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time_tv);
        }
    }
}
