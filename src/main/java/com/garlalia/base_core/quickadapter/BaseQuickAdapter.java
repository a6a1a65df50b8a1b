/*
 * Counts one extra item, the load-more footer, after the data rows. getItemViewType marks it
 * LOAD_MORE_VIEW, and onBindViewHolder fills it instead of calling convert. Four flags, read by
 * the footer binding and set by the caller's answers, decide what the footer shows and whether it
 * asks for a page. Each answer clears mLoading and redraws, which rebinds the footer and may start
 * the next request. Requests reach the listener through a main-thread post, not during binding.
 */
package com.garlalia.base_core.quickadapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlalia.base_core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row layout for every item, plus a load-more footer once a RequestLoadMoreListener is set.
 * Binding the footer (the end of the list) asks the listener for the next page; the caller
 * answers with loadMoreComplete() when more may follow, loadMoreEnd() when that page was the
 * last, or loadMoreFail() when it did not come; a failed footer asks again when tapped. The list
 * is kept by reference: setNewData(list) followed by list.addAll(...) and notifyDataSetChanged()
 * shows the added items.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Footer view type. It only has to differ from 0, the type of every data row.
     */
    private static final int LOAD_MORE_VIEW = 0x00000222;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    /** Whether the footer is shown at all. */
    private boolean mLoadMoreEnable = false;
    /** False once loadMoreEnd() said the last page has come. */
    private boolean mNextLoadEnable = false;
    /** True from a request until the caller answers it. */
    private boolean mLoading = false;
    /** True from loadMoreFail() until the footer is tapped. */
    private boolean mLoadFail = false;
    /**
     * Used to post onLoadMoreRequested so that it runs after onBindViewHolder has returned, not
     * inside it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list becomes a new empty one, so mData is never null and the counting methods
        // need no null check.
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * The RecyclerView is kept only for disableLoadMoreIfNotFullPage. Setting a listener also
     * turns the footer on and expects more, with no request pending.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
    }

    /**
     * Turns load-more off now; once the list has been laid out, turns it back on if the rows
     * overflow the screen.
     */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        final RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        // Visible positions are only known once the RecyclerView has laid out the new count, so
        // the check runs later through post.
        recyclerView.post(() -> {
            // Only a LinearLayoutManager (GridLayoutManager extends it) is checked. With any other
            // manager, load-more stays off.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager
                    && isFullPage((LinearLayoutManager) recyclerView.getLayoutManager())) {
                setEnableLoadMore(true);
            }
        });
    }

    private boolean isFullPage(LinearLayoutManager manager) {
        int count = getItemCount();
        // Full means some row is cut off. For example, 10 rows with the last fully visible row at
        // 6 gives 6 < 9, so true. With 3 rows all visible, last is 2 and first is 0, so false. An
        // empty list is never full.
        return count > 0 && (manager.findLastCompletelyVisibleItemPosition() < count - 1
                || manager.findFirstCompletelyVisibleItemPosition() > 0);
    }

    /**
     * Replaces the list by reference. If a listener is set, it also starts a new paging cycle:
     * footer on, more expected, nothing pending or failed.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mNextLoadEnable = true;
            mLoading = false;
            mLoadFail = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the footer without touching the other flags. A re-enabled footer shows
     * whatever state those flags hold.
     */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * Call after adding a page that may not be the last. The redraw rebinds the footer, which then
     * asks for the following page.
     */
    public void loadMoreComplete() {
        mLoading = false;
        mLoadFail = false;
        mNextLoadEnable = true;
        notifyDataSetChanged();
    }

    /**
     * The footer stays and shows the end text. requestNextPage now returns at once until
     * setNewData or setOnLoadMoreListener turns paging back on.
     */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadFail = false;
        mNextLoadEnable = false;
        notifyDataSetChanged();
    }

    /**
     * mNextLoadEnable is left as it was, so a failure while more is expected shows the failure
     * text and waits for a tap.
     */
    public void loadMoreFail() {
        mLoading = false;
        mLoadFail = true;
        notifyDataSetChanged();
    }

    private int getLoadMoreViewCount() {
        // The footer exists only with a listener, enabled, and at least one data row. For example,
        // 20 rows give 21 items, while an empty list gives 0, so the footer never asks for a first
        // page.
        return mRequestLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the data rows is the footer, and by the count above there is at most
        // one.
        return position >= mData.size() ? LOAD_MORE_VIEW : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The constructor never sets mContext, so it stays null until the adapter is attached or
        // creates a holder.
        mContext = recyclerView.getContext();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == LOAD_MORE_VIEW) {
            // The footer gets no row click handler; its tap handling is set each time it is bound.
            return createViewHolder(inflater.inflate(R.layout.base_core_view_load_more, parent, false));
        }
        final K holder = createViewHolder(inflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // position < mData.size() keeps the listener to indexes that are valid in mData when
            // the click happens.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION && position < mData.size()) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createViewHolder(View view) {
        // The holder is always a plain BaseViewHolder, so K must be BaseViewHolder itself, as in
        // SimpleLoadAdapter.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            // Exactly one of the three views is visible for any flag values. After
            // loadMoreComplete only the spinner shows; after loadMoreEnd only the end text; after
            // loadMoreFail only the failure text.
            holder.getView(R.id.base_core_lm_ll_loading).setVisibility(mNextLoadEnable && !mLoadFail ? View.VISIBLE : View.GONE);
            holder.getView(R.id.base_core_lm_tv_end).setVisibility(mNextLoadEnable ? View.GONE : View.VISIBLE);
            holder.getView(R.id.base_core_lm_tv_fail).setVisibility(mNextLoadEnable && mLoadFail ? View.VISIBLE : View.GONE);
            // Only a failed footer is tappable. The tap clears the failure and redraws, and that
            // rebind asks for the page again. Otherwise a handler left by an earlier bind is
            // removed.
            holder.itemView.setOnClickListener(mLoadFail ? v -> {
                mLoadFail = false;
                notifyDataSetChanged();
            } : null);
            // A failed footer waits for a tap instead of retrying on every rebind.
            if (!mLoadFail) {
                requestNextPage();
            }
            return;
        }
        convert(holder, mData.get(position), position);
    }

    private void requestNextPage() {
        // Stops requests after loadMoreEnd. Also keeps repeated footer binds from asking again
        // while a request is still unanswered.
        if (!mNextLoadEnable || mLoading) {
            return;
        }
        mLoading = true;
        mMainHandler.post(() -> {
            if (mRequestLoadMoreListener != null) {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        });
    }
}
