package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * Every video category in a grid, the one of the shown page highlighted; the categories from
 * dividerPos on (those without a tab) begin a new block.
 */
public class RecyclerViewPopForVideoCategory extends PopupWindow {

    public interface OnIndicatorSelectListener {
        void onSelected(int position);
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private OnIndicatorSelectListener mListener;
    /**
     * Starts at 0, so the first category is highlighted until onPageSelected is called.
     */
    private int mSelected;

    /**
     * The adapter reads builder.mData on every bind and count. Changes to that list show up only
     * after the adapter is notified.
     */
    private RecyclerViewPopForVideoCategory(TBuilder builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Activity activity = builder.mActivity;
        RecyclerView list = new RecyclerView(activity);
        list.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        // The padding plus each item's half-offset gives equal gaps at the edges and between
        // columns.
        list.setPadding(builder.mHSpacing, builder.mVSpacing, builder.mHSpacing, builder.mVSpacing);
        list.setLayoutManager(new GridLayoutManager(activity, builder.mSpanCount));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The first grid row from dividerPos on gets double top spacing. Example:
                // dividerPos 6, span 4 gives positions 6 to 9 the extra gap. At the default
                // dividerPos 0, the top row gets it.
                boolean blockStart = position >= builder.mDividerPos && position < builder.mDividerPos + builder.mSpanCount;
                // Half the horizontal spacing on each side puts adjacent items mHSpacing apart.
                // Every item also gets mVSpacing below it.
                outRect.set(builder.mHSpacing / 2, blockStart ? builder.mVSpacing * 2 : 0, builder.mHSpacing / 2, builder.mVSpacing);
            }
        });
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(activity);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, builder.mVSpacing / 2, 0, builder.mVSpacing / 2);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView item = (TextView) holder.itemView;
                item.setText(builder.mData.get(position));
                item.setTextColor(ContextCompat.getColor(activity, position == mSelected ? R.color.white : R.color.important_for_content));
                item.setBackgroundColor(ContextCompat.getColor(activity, position == mSelected ? R.color.video_category_selected : R.color.general_for_line));
                item.setOnClickListener(v -> {
                    // Reads the position at click time, since the holder may have moved since
                    // binding. The highlight is updated before the listener runs, so the listener
                    // sees the new mSelected.
                    onPageSelected(holder.getAdapterPosition());
                    if (mListener != null) {
                        mListener.onSelected(mSelected);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return builder.mData.size();
            }
        };
        list.setAdapter(mAdapter);
        setContentView(list);
        setOutsideTouchable(builder.mOutsideTouch);
        setFocusable(builder.mFocus);
        // A background drawable is needed for outside touches to dismiss the window.
        setBackgroundDrawable(new ColorDrawable());
    }

    public void setOnIndicatorSelectListener(OnIndicatorSelectListener listener) {
        mListener = listener;
    }

    /**
     * Highlights the category of that page.
     */
    public void onPageSelected(int position) {
        // Every row is rebound so the old highlight clears. A position outside the data highlights
        // nothing.
        mSelected = position;
        mAdapter.notifyDataSetChanged();
    }

    public static class TBuilder {
        private Activity mActivity;
        private List<String> mData;
        private boolean mOutsideTouch;
        private boolean mFocus;
        /**
         * One column unless asGrid is called. GridLayoutManager rejects a span count below 1.
         */
        private int mSpanCount = 1;
        private int mHSpacing;
        private int mVSpacing;
        private int mDividerPos;

        public TBuilder isOutsideTouch(boolean outsideTouch) {
            mOutsideTouch = outsideTouch;
            return this;
        }

        public TBuilder iFocus(boolean focus) {
            mFocus = focus;
            return this;
        }

        public TBuilder asGrid(int spanCount) {
            mSpanCount = spanCount;
            return this;
        }

        public TBuilder itemSpacing(int horizontal, int vertical) {
            mHSpacing = horizontal;
            mVSpacing = vertical;
            return this;
        }

        public TBuilder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public TBuilder data(List<String> data) {
            mData = data;
            return this;
        }

        public TBuilder dividerPos(int dividerPos) {
            mDividerPos = dividerPos;
            return this;
        }

        public RecyclerViewPopForVideoCategory build() {
            return new RecyclerViewPopForVideoCategory(this);
        }
    }
}
