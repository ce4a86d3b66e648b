package com.tallavel.worktime.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallavel.worktime.R;
import com.tallavel.worktime.base.baseadapter.OnItemClickListener;
import com.tallavel.worktime.bean.Timebean;
import com.tallavel.worktime.databinding.ItemTimeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Hour grid: one cell per Timebean, the cell at the selected position shown selected.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder> {

    private List<Timebean> mList = new ArrayList<>();
    /**
     * Selected position; 0 matches the "0" hours the screens start with.
     */
    private int type = 0;
    private OnItemClickListener<Timebean> onItemClickListener;

    public void addData(List<Timebean> data) {
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Marks the cell at this position as selected and redraws the grid.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Timebean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTimeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_time, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.timeTv.setText(mList.get(position).getTime());
        // Selecting the root selects its children too, so the cell and its text both change.
        holder.binding.getRoot().setSelected(position == type);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(mList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTimeBinding binding;

        ViewHolder(ItemTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
