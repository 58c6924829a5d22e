package com.evratix.thinksnsplus.widget.flowtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandFlowLayoutTest {

    /**
     * Adapter callbacks, in the order the layout made them.
     */
    private final List<String> mEvents = new ArrayList<>();

    private ExpandFlowLayout layout(int visibleLines, String... tags) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandFlowLayout layout = new ExpandFlowLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.visibleLines, String.valueOf(visibleLines)).build());
        // Left padding 20 puts the first tag at x = 20, as the collapse test checks.
        layout.setPadding(20, 0, 0, 0);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList(tags)) {
            @Override
            public View getView(ExpandFlowLayout parent, int position, String s) {
                TextView view = new TextView(activity);
                view.setText(s);
                view.setTag(position);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                mEvents.add("on " + position);
            }

            @Override
            public void unSelected(int position, View view) {
                mEvents.add("off " + position);
            }
        });
        activity.setContentView(layout, new ViewGroup.LayoutParams(600, 300));
        // The width is fixed at 600 and the height may grow up to 2000, so the visible lines
        // decide the height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, 600, layout.getMeasuredHeight());
        return layout;
    }

    /**
     * Choosing a tag unchecks every tag, each under its own position, then checks the chosen one;
     * choosing it again does nothing.
     */
    @Test
    public void onlyOneTagIsCheckedAndTheOthersAreUncheckedByTheirPosition() {
        // With Integer.MAX_VALUE lines, no tag is hidden.
        ExpandFlowLayout layout = layout(Integer.MAX_VALUE, "Music", "Travel", "Food");

        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        layout.getChildAt(2).performClick();

        assertFalse(layout.getChildAt(0).isSelected());
        assertFalse(layout.getChildAt(1).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
        // Each new choice first unchecks positions 0, 1 and 2, then checks the chosen one. The
        // repeated click on 2 adds no events.
        assertEquals(Arrays.asList("off 0", "off 1", "off 2", "on 0", "off 0", "off 1", "off 2", "on 2"), mEvents);
    }

    @Test
    public void collapsesToItsLinesWithTheCountOfHiddenTagsAndExpands() {
        String[] tags = new String[30];
        Arrays.fill(tags, "A longer tag");
        // Thirty long tags cannot fit in one line, so some must be hidden.
        ExpandFlowLayout layout = layout(1, tags);
        assertEquals(20, layout.getChildAt(0).getLeft());
        // a layout without an arrow, built later, leaves this one's arrow its room
        new ExpandFlowLayout(layout.getContext(), Robolectric.buildAttributeSet().addAttribute(R.attr.isShowArrow, "false").build());
        layout.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(18, layout.findViewById(ExpandFlowLayout.ARROW_MOREVIEW_ID).getMeasuredWidth());
        // With one line showing, the hidden count is above 0.
        int hidden = layout.hiddenCount();
        assertTrue(hidden > 0);
        TextView more = layout.findViewById(R.id.expand_more_text_view_id);
        // The label carries the hidden count as digits.
        assertTrue(more.getText().toString().matches("更多\\d+个"));

        layout.expandAndCollapse();
        // at its fixed size the bounds stay, and the newly shown lines are placed
        shadowOf(Looper.getMainLooper()).idle();
        // After expanding, the last tag sits below the first line.
        assertTrue(layout.getChildAt(tags.length - 1).getTop() > 0);

        assertTrue(layout.isExpand);
        // Once expanded, no tag is hidden and the count label is gone.
        assertEquals(0, layout.hiddenCount());
        assertEquals(View.GONE, more.getVisibility());
    }
}
