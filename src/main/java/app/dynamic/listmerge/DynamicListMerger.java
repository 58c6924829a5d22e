package app.dynamic.listmerge;

import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicPresenter;

import java.util.List;

import rx.functions.Func2;

/**
 * Combines two emitted lists into the first one; the second list's contents end up merged into the
 * first.
 */
public final class DynamicListMerger implements Func2{

    public static final DynamicListMerger INSTANCE = new DynamicListMerger();

    @Override
    public final Object call(Object first, Object second){
        // The helper works on the first list, which is then passed on
        BaseDynamicPresenter.mergeLists((List) first, (List) second);
        return first;
    }
}
