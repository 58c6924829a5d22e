package com.evratix.thinksnsplus.widget.flowtag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpandFlowLayout extends ViewGroup implements TagAdapter.OnDataChangedListener {

    public static final int DEFAULT_SPACING = 20;
    public static final int ARROW_MOREVIEW_ID = R.id.expand_arrow_view_id;
    public static final int MOREVIEW_ID = R.id.expand_more_text_view_id;
    public int arrowWidth = 18;
    public int sizeWidth;
    public int sizeHeight;
    public TagAdapter mTagAdapter;
    public boolean isExpand = false;
    public boolean isDataChange = false;
    public boolean isSelect;
    public boolean isShowArrow;
    private SparseArray<View> mViews;
    private Line mLine = null;
    private int mHorizontalSpacing = DEFAULT_SPACING;
    private int mVerticalSpacing = DEFAULT_SPACING;
    private int mUsedWidth = 0;
    private final List<Line> mLines = new ArrayList<>();
    private Set<Integer> mSelectedView = new HashSet<>();
    private int mMaxCollapsedLines;
    private int mMaxLinesCount;
    private Drawable mExpandDrawable;
    private Drawable mCollapseDrawable;
    private TextView collapseCountTextView;
    private int alignment;
    private ImageView moreArrowView;

    public ExpandFlowLayout(Context context) {
        this(context, null);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .ExpandFlowLayout, defStyleAttr, 0);
        mHorizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.ExpandFlowLayout_horizontalSpacing, DEFAULT_SPACING);
        mVerticalSpacing = typedArray.getDimensionPixelSize(R.styleable.ExpandFlowLayout_verticalSpacing, DEFAULT_SPACING);
        isSelect = typedArray.getBoolean(R.styleable.ExpandFlowLayout_isSelect, true);
        mMaxCollapsedLines = typedArray.getInt(R.styleable.ExpandFlowLayout_visibleLines, Integer.MAX_VALUE);
        mMaxLinesCount = mMaxCollapsedLines;
        isShowArrow = typedArray.getBoolean(R.styleable.ExpandFlowLayout_isShowArrow, true);
        mExpandDrawable = typedArray.getDrawable(R.styleable.ExpandFlowLayout_expandDrawable);
        mCollapseDrawable = typedArray.getDrawable(R.styleable.ExpandFlowLayout_collapseDrawable);
        // Unknown values fall through to the left-aligned default in LayoutView.
        alignment = typedArray.getInteger(R.styleable.ExpandFlowLayout_alienState, AlienState.LEFT);
        if (mExpandDrawable == null) {// 默认值
            mExpandDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ico_videotype_up_grey);
        }
        if (mCollapseDrawable == null) {// 默认值
            mCollapseDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ico_videotype_down_grey);
        }

        typedArray.recycle();

        moreArrowView = new ImageView(context);
        moreArrowView.setImageDrawable(mCollapseDrawable);
        moreArrowView.setScaleType(ImageView.ScaleType.CENTER);
        moreArrowView.setId(ARROW_MOREVIEW_ID);
        moreArrowView.setPadding(dipToPx(getContext(), 3), 0, dipToPx(getContext(), 3), 0);
        moreArrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                expandAndCollapse();
            }
        });
        // Setting arrowWidth to 0 stops onMeasure from reserving room for an arrow that is not
        // shown.
        if (!isShowArrow) {
            arrowWidth = 0;
        } else {
            arrowWidth = 18;
        }

        initCollapseTextView();

    }

    /**
     * Rebuilds every tag view from the adapter. Tags are checked when pre-checked or when the
     * adapter's setSelected says so. Only the pre-checked positions are recorded in mSelectedView.
     */
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        HashSet preCheckedList = mTagAdapter.getPreCheckedList();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            if (preCheckedList.contains(i)) {
                setChildChecked(i, tagView);
            }
            if (mTagAdapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, tagView);
            }
            int position = i;
            tagView.setOnClickListener(v -> doSelect(tagView, position));
        }
        mSelectedView.addAll(preCheckedList);
    }

    public static int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Single selection only: choosing a new position unchecks every tagged child, then records and
     * checks just this one. Choosing the position already selected does nothing.
     */
    private void doSelect(View childView, int position) {
        if (isSelect) {
            if (!mSelectedView.contains(position)) {
                for (int j = 0; j < getChildCount(); j++) {
                    if (getChildAt(j).getTag() != null) {
                        // This compares references, so only a tag that is the very same "Arrow"
                        // string object is skipped.
                        if (getChildAt(j).getTag() != "Arrow") {
                            setChildUnChecked(j, getChildAt(j));
                        }
                    }
                }
                mSelectedView.clear();
                mSelectedView.add(position);
                setChildChecked(position, childView);
            }
        }
    }

    /**
     * Counts only the tag children, leaving out the arrow and count views.
     */
    private int getTagTotalCount() {
        int totalCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() != MOREVIEW_ID && getChildAt(i).getId() != ARROW_MOREVIEW_ID) {
                totalCount += 1;
            }
        }
        return totalCount;
    }

    private void initCollapseTextView() {
        collapseCountTextView = new TextView(getContext());
        collapseCountTextView.setTextSize(12);
        collapseCountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorW3));
        collapseCountTextView.setGravity(Gravity.CENTER);
        collapseCountTextView.setPadding(dipToPx(getContext(), 4), 0, dipToPx(getContext(), 4), 0);
        collapseCountTextView.setId(MOREVIEW_ID);
        collapseCountTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                expandAndCollapse();
            }
        });
    }

    private void measureMoreView() {
        if (isShowArrow) {
            int childLineHeight = 0;
            if (mLines.size() > 0) {
                if (mLines.get(0) != null) {
                    childLineHeight = mLines.get(0).mHeight;
                }
            }

            // Each layout reserves its own arrowWidth, set from its isShowArrow.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(dipToPx(getContext(), arrowWidth), MeasureSpec.EXACTLY);
            int childHeightSpec;
            // A spec of 0 is UNSPECIFIED with size 0, so the arrow takes its own drawable height
            // when no line height is known yet.
            if (childLineHeight == 0) {
                childHeightSpec = 0;
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(childLineHeight, MeasureSpec.EXACTLY);
            }

            moreArrowView.measure(childWidthSpec, childHeightSpec);

            if (findViewById(MOREVIEW_ID) == null) {
                addView(collapseCountTextView);
            }
            int hiddenCount = hiddenCount();
            updateCollapseCount(hiddenCount);
            collapseCountTextView.measure(0, 0);

            int freeWidth = sizeWidth - moreArrowView.getMeasuredWidth() - collapseCountTextView.getMeasuredWidth();
            if (mLines.size() > 0) {
                if (mLines.get(0) != null) {
                    Line childLine = mLines.get(0);
                    // The first line's tags plus the gaps between them are compared with the width
                    // left after the arrow and count, e.g. 3 tags of 100px with 20px spacing take
                    // 340px.
                    if (childLine.mWidth + (childLine.getViewCount() - 1) * mHorizontalSpacing > freeWidth) {
                        // hide the last tag of the first line to make room for the arrow and count
                        childLine.views.get(childLine.getViewCount() - 1).setVisibility(View.INVISIBLE);
                        updateCollapseCount(hiddenCount + 1);
                    }
                }
            }
        }
    }

    /**
     * Closes the current line. While under mMaxLinesCount it starts a fresh line and returns true;
     * at the limit it measures the arrow and count views instead and returns false, which stops
     * the measure loop.
     */
    private boolean newLine() {
        mLines.add(mLine);
        if (mLines.size() < mMaxLinesCount) {
            mLine = new Line();
            mUsedWidth = 0;
            return true;
        } else {
            measureMoreView();
            return false;
        }
    }

    /**
     * Posts requestLayout to the UI thread.
     */
    private void requestLayoutInner() {
        // Posting defers the relayout to the main thread, so these setters and expandAndCollapse
        // can be called from any thread. The lines are placed again even if the bounds stay.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                isDataChange = true;
                requestLayout();
            }
        });
    }

    private void restoreLine() {
        mLines.clear();
        mLine = new Line();
        mUsedWidth = 0;
    }

    private void setChildChecked(int position, View childView) {
        childView.setSelected(true);
        mTagAdapter.onSelected(position, childView);
    }

    private void setChildUnChecked(int position, View childView) {
        childView.setSelected(false);
        mTagAdapter.unSelected(position, childView);
    }

    private void updateCollapseCount(int hiddenCount) {
        // A zero or negative count clears the text so no count label is shown.
        if (hiddenCount <= 0) {
            collapseCountTextView.setText("");
            return;
        }
        collapseCountTextView.setText("更多" + hiddenCount + "个");
    }

    /**
     * Expanding lifts the line limit and hides the count text; collapsing restores the limit read
     * from attributes.
     */
    public void expandAndCollapse() {
        isExpand = !isExpand;
        if (isExpand) {
            mMaxLinesCount = Integer.MAX_VALUE;
            moreArrowView.setImageDrawable(mExpandDrawable);
            collapseCountTextView.setVisibility(GONE);
        } else {
            mMaxLinesCount = mMaxCollapsedLines;
            moreArrowView.setImageDrawable(mCollapseDrawable);
            collapseCountTextView.setVisibility(VISIBLE);
        }
        requestLayoutInner();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * Tags never placed into a line are counted as hidden, so this is only meaningful after
     * onMeasure has filled mLines.
     */
    public int hiddenCount() {
        int placedCount = 0;
        for (int i = 0; i < mLines.size(); i++) {
            placedCount += mLines.get(i).getViewCount();
        }
        return getTagTotalCount() - placedCount;
    }

    /**
     * A data change drops the current selection before the tags are rebuilt.
     */
    @Override
    public void onChanged() {
        isDataChange = true;
        mSelectedView.clear();
        changeAdapter();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        restoreLine();

        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The arrow and the count text are measured separately in measureMoreView and laid out
            // at a fixed spot, so they never join a line.
            if (child.getId() == ARROW_MOREVIEW_ID) {
                continue;
            }
            if (child.getId() == MOREVIEW_ID) {
                continue;
            }
            // An EXACTLY parent size becomes AT_MOST so each tag can wrap its content rather than
            // fill the whole row.
            int widthSpec = MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth == MeasureSpec
                    .EXACTLY ? MeasureSpec.AT_MOST : modeWidth);
            int heightSpec = MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight == MeasureSpec
                    .EXACTLY ? MeasureSpec.AT_MOST : modeHeight);
            child.measure(widthSpec, heightSpec);
            if (mLine == null) {
                mLine = new Line();
            }
            int childWidth = child.getMeasuredWidth();
            mUsedWidth += childWidth;

            // A tag is placed on the current line only if it fits in the width left after
            // reserving the arrow's width; the check runs after its width is already added to
            // mUsedWidth.
            if (mUsedWidth <= sizeWidth - dipToPx(getContext(), arrowWidth)) {
                mLine.addView(child);
                mUsedWidth += mHorizontalSpacing;
                // Once the spacing pushes the used width past the usable width, the line is closed
                // early so the next tag starts a new line.
                if (mUsedWidth >= sizeWidth - dipToPx(getContext(), arrowWidth)) {// 换行
                    if (!newLine()) break;
                }
            } else {
                // A tag wider than the whole line still gets a line of its own, otherwise no line
                // would ever accept it and measuring would never place it.
                if (mLine.getViewCount() == 0) {// 单个tag宽度超过flowlayout宽度
                    mLine.addView(child);
                    if (!newLine()) break;
                } else {
                    // The line is closed before adding, so the tag opens the new line and
                    // mUsedWidth (reset to 0 by newLine) is rebuilt from this tag's width plus
                    // spacing. If newLine refuses because the line limit is reached, the tag is
                    // left unplaced and counts as hidden.
                    if (!newLine()) break;
                    mLine.addView(child);
                    mUsedWidth += childWidth + mHorizontalSpacing;
                }
            }
        }

        // The last partly filled line is added only when it holds tags and was not already added
        // by newLine, so a line is never counted twice.
        if (mLine != null && mLine.getViewCount() > 0) {
            if (!mLines.contains(mLine)) {
                mLines.add(mLine);
            }
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < mLines.size(); i++) {
            height += mLines.get(i).mHeight;
        }
        // Spacing goes only between lines, e.g. 3 lines of 40px with 20px spacing give 120 + 2*20
        // = 160 plus padding.
        height += (mLines.size() - 1) * mVerticalSpacing + getPaddingTop() + getPaddingBottom();
        // With no lines (no tags, perhaps only the arrow and count) the line sum would go negative
        // through (0 - 1) * spacing, so the height falls back to the padding alone.
        if (mLines.isEmpty()) {
            height = getPaddingTop() + getPaddingBottom();// have no child
        }

        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out only after a data change, a size change or a requestLayoutInner.
        if (isDataChange || changed) {
            isDataChange = false;
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int sumChildCount = 0;
            for (int i = 0, size = mLines.size(); i < size; i++) {
                Line line = mLines.get(i);
                line.LayoutView(left, top);
                top += line.mHeight + mVerticalSpacing;
                sumChildCount += line.views.size();
            }

            if (isShowArrow) {
                // The arrow and count are attached lazily here, the first time a layout runs with
                // an adapter set.
                if (mTagAdapter != null && mTagAdapter.getCount() >= sumChildCount) {
                    if (findViewById(ARROW_MOREVIEW_ID) == null) {
                        addView(moreArrowView);
                    }
                    if (moreArrowView != null) {
                        moreArrowView.layout(getWidth() - getPaddingRight() - moreArrowView.getMeasuredWidth(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + moreArrowView.getMeasuredHeight());
                    }

                    if (findViewById(MOREVIEW_ID) == null) {
                        addView(collapseCountTextView);
                    }

                    int textMarginTop = moreArrowView.getMeasuredHeight() / 2;
                    // The count text is centred vertically on the arrow and placed immediately to
                    // its left.
                    int topMargin = moreArrowView.getTop() + textMarginTop - (collapseCountTextView.getMeasuredHeight() / 2);
                    collapseCountTextView.layout(moreArrowView.getLeft() - collapseCountTextView.getMeasuredWidth(), topMargin, moreArrowView.getLeft(), topMargin + collapseCountTextView.getMeasuredHeight());
                }
            }
        }
        // After expanding, the tag hidden in collapsed mode is shown again. This assumes the first
        // line holds at least one view.
        if (!changed && isExpand) {
            if (mLines != null && !mLines.isEmpty()) {
                if (mLines.get(0) != null) {
                    Line childLine = mLines.get(0);
                    if (childLine.views.get(childLine.getViewCount() - 1).getVisibility() == View.INVISIBLE) {
                        childLine.views.get(childLine.getViewCount() - 1).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Registers for data changes and marks the data as changed so the next layout places the new
     * tags.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        isDataChange = true;
        changeAdapter();
    }

    public void setHorizontalSpacing(int pixelSpacing) {
        if (mHorizontalSpacing != pixelSpacing) {
            mHorizontalSpacing = pixelSpacing;
            requestLayoutInner();
        }
    }

    public void setVerticalSpacing(int pixelSpacing) {
        if (mVerticalSpacing != pixelSpacing) {
            mVerticalSpacing = pixelSpacing;
            requestLayoutInner();
        }
    }

    /**
     * Horizontal alignment of the tags within a line.
     */
    public interface AlienState {
        int LEFT = 0;
        int RIGHT = 1;
        int CENTER = 2;

        @interface Val {
        }
    }

    public class Line {
        public int mWidth;
        public int mHeight;
        public List<View> views;

        public Line() {
            mWidth = 0;
            mHeight = 0;
            views = new ArrayList<>();
        }

        public void addView(View view) {
            views.add(view);
            mWidth += view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            mHeight = Math.max(mHeight, childHeight);
        }

        public int getViewCount() {
            return views.size();
        }

        public void LayoutView(int left, int top) {
            int vSize = getViewCount();
            // surplusWidth is the free space left on the line, e.g. a 500px inner width, 300px of
            // tags and 2 gaps of 20px give 160px. A negative value skips the layout of the whole
            // line.
            int surplusWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - mWidth - mHorizontalSpacing * (vSize - 1);
            if (surplusWidth < 0) {
                return;
            }
            for (int j = 0; j < vSize; j++) {
                View view = views.get(j);
                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                // Shorter tags are centred vertically in the line, rounding half up.
                int dy = (int) ((mHeight - childHeight) / 2.0 + 0.5);
                if (dy < 0) {
                    dy = 0;
                }
                if (j == 0) {
                    switch (alignment) {
                        case AlienState.RIGHT: {
                            left = left + surplusWidth;
                            break;
                        }
                        case AlienState.CENTER: {
                            left = left + surplusWidth / 2;
                            break;
                        }
                        default: {
                            // For left alignment x starts at the left value passed in.
                            break;
                        }
                    }
                }

                if (isExpand) {
                    if (view.getVisibility() == View.INVISIBLE) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                view.layout(left, top + dy, left + childWidth, top + dy + childHeight);
                left = left + childWidth + mHorizontalSpacing;
            }
        }

    }
}
