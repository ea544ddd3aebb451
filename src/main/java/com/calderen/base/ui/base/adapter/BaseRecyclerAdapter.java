/*
 * Base adapter that inflates one layout for every row, leaves filling a row to the subclass's
 * bind, and reports row clicks with the item and its current position. The list is kept by
 * reference, so changes to it need a notify call on the adapter before they show.
 */
package com.calderen.base.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calderen.base.bean.BaseBean;

import java.util.List;

public abstract class BaseRecyclerAdapter<T extends BaseBean> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<T> data;
    private final int layoutRes;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(BaseBean model, int pos);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes) {
        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected abstract void bind(View itemView, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used; subclasses look views up
        // on each bind instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = data.get(position);
        bind(holder.itemView, item);
        // The listener is read at click time, so one set after binding still applies.
        // getAdapterPosition gives the row's current position, which can differ from the bound
        // position after moves and is -1 once the row is removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
