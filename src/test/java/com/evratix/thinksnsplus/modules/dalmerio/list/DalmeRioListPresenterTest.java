package com.evratix.thinksnsplus.modules.dalmerio.list;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dalmerio.list.DalmeRioListMergeAction;
import rx.Observable;

@RunWith(AppTestRunner.class)
public class DalmeRioListPresenterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aMergedListHoldsBothListsItemsInOrder() {
        // The first list is a mutable ArrayList and the second a fixed-size Arrays.asList. The
        // merge keeps the first list's items before the second's.
        List<String> merged = (List<String>) Observable.zip(Observable.just(new ArrayList<>(Arrays.asList("a", "b"))),
                Observable.just(Arrays.asList("c", "d")), new DalmeRioListMergeAction(new DalmeRioListPresenter()))
                .toBlocking().first();

        assertEquals(Arrays.asList("a", "b", "c", "d"), merged);
    }
}
