package app.dynamic.listmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DynamicListMergerTest {

    @Test
    public void theMergedListHoldsBothListsInOrder() {
        List<String> first = new ArrayList<>(List.of("a", "b"));
        Object merged = DynamicListMerger.INSTANCE.call(first, List.of("c", "d"));
        // The merger appends the second list into the first and returns that same list. The first
        // must therefore be mutable, which List.of is not.
        assertSame(first, merged);
        assertEquals(List.of("a", "b", "c", "d"), merged);
    }
}
