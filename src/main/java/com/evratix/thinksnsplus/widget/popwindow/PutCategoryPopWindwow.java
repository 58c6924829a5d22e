package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.FeedTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses a video's recommend lists: a box per type, the chosen ones checked; "OK" tells the types
 * newly checked (puts) and those unchecked (deletes).
 */
public class PutCategoryPopWindwow extends PopupWindow {

    public interface OnVideoSureClickListener {
        void onSure(List<String> puts, List<String> deletes);
    }

    private final Builder mBuilder;

    /**
     * Built only by the Builder, which must hold an Activity, both type lists and a listener
     * first. A null list throws here in the loop, not later.
     */
    private PutCategoryPopWindwow(Builder builder) {
        super(new LinearLayout(builder.mActivity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.mIsFocus);
        mBuilder = builder;
        LinearLayout content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        List<CheckBox> boxes = new ArrayList<>();
        for (FeedTypeBean type : builder.mFeedTypes) {
            CheckBox box = new CheckBox(builder.mActivity);
            box.setText(type.getName());
            // List.contains uses the bean's equals, so a chosen type counts only if it is equal to
            // one in the full list.
            box.setChecked(builder.mChosen.contains(type));
            content.addView(box);
            boxes.add(box);
        }
        TextView sure = new TextView(builder.mActivity);
        sure.setText(R.string.sure);
        sure.setGravity(Gravity.CENTER);
        sure.setPadding(0, 30, 0, 30);
        sure.setOnClickListener(v -> {
            List<String> puts = new ArrayList<>();
            List<String> deletes = new ArrayList<>();
            // Box i belongs to mFeedTypes.get(i) because both come from the same loop. The list
            // must not be reordered or resized after build.
            for (int i = 0; i < boxes.size(); i++) {
                FeedTypeBean type = builder.mFeedTypes.get(i);
                // Only changes are reported. Checked but not chosen goes to puts; chosen but
                // unchecked goes to deletes. Example: chosen {home}, checked {hot} gives puts
                // [hot], deletes [home]; unchanged types appear in neither.
                if (boxes.get(i).isChecked() != builder.mChosen.contains(type)) {
                    (boxes.get(i).isChecked() ? puts : deletes).add(type.getType());
                }
            }
            // The listener must be set before OK is tapped. The popup stays open; the listener
            // decides whether to hide it.
            builder.mListener.onSure(puts, deletes);
        });
        content.addView(sure);
        setOutsideTouchable(builder.mIsOutsideTouch);
        setAnimationStyle(builder.mAnimationStyle);
        // Without a background drawable the window does not dismiss on an outside touch on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissing by any route undoes the dim applied in show().
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mBuilder.mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mBuilder.mActivity.getWindow().setAttributes(params);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // The dim goes on the Activity's whole window. At the default 1f nothing is dimmed.
        setWindowAlpha(mBuilder.mBackgroundAlpha);
        showAtLocation(mBuilder.mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    public static final class Builder {
        private Activity mActivity;
        private boolean mIsFocus;
        private boolean mIsOutsideTouch;
        private float mBackgroundAlpha = 1f;
        private int mAnimationStyle;
        private List<FeedTypeBean> mChosen;
        private List<FeedTypeBean> mFeedTypes;
        private OnVideoSureClickListener mListener;

        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            mIsFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        /**
         * The types the video is recommended to now.
         */
        public Builder bindChooseFeedTypes(ArrayList<FeedTypeBean> chosen) {
            mChosen = chosen;
            return this;
        }

        public Builder bindFeedTypes(List<FeedTypeBean> feedTypes) {
            mFeedTypes = feedTypes;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public Builder backgroundAlpha(float backgroundAlpha) {
            mBackgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder setOnVideoSureClickListener(OnVideoSureClickListener listener) {
            mListener = listener;
            return this;
        }

        public PutCategoryPopWindwow build() {
            return new PutCategoryPopWindwow(this);
        }
    }
}
