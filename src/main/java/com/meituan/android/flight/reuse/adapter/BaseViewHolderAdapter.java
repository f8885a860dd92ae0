package com.meituan.android.flight.reuse.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a data list, with an optional header view before the rows and footer
 * view after them. Subclasses give each row's view type by its data position (getViewType), make the
 * holders (onCreateItemViewHolder, or onCreateViewHolder itself) and fill them in bindViewHolder; a
 * tap on a row goes to the item click listener with the data position.
 */
public abstract class BaseViewHolderAdapter<T, VH extends BaseViewHolderAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told which row was tapped. */
    public interface OnItemClickListener<T> {
        void onClick(View view, T data, int position);
    }

    protected List<T> data;
    /** Optional views shown before and after the rows (null when absent). */
    public View header;
    public View footer;
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private OnItemClickListener<T> onItemClickListener;

    public BaseViewHolderAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    private int headerCount() {
        return header != null ? 1 : 0;
    }

    /** The rows plus the header and footer, when present. */
    @Override
    public int getItemCount() {
        return data.size() + headerCount() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footer != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return getViewType(position - headerCount());
    }

    /** The view type of the row at this data position. */
    public int getViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    protected View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? header : footer;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return (VH) new ViewHolder(view);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    public VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("no holder for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int adapterPosition) {
        int viewType = getItemViewType(adapterPosition);
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            return;
        }
        final int position = adapterPosition - headerCount();
        final T item = getItem(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, item, position);
                }
            }
        });
        bindViewHolder(holder, item, position);
    }

    public abstract void bindViewHolder(VH holder, Object item, int position);

    /** A row's views, found once by id; the setters chain. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public ViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        public ViewHolder setVisible(int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public ViewHolder setEnabled(int id, boolean enabled) {
            getView(id).setEnabled(enabled);
            return this;
        }

        public ViewHolder setImageResource(int id, int resId) {
            ((ImageView) getView(id)).setImageResource(resId);
            return this;
        }

        public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
            return this;
        }
    }
}
