package app.dalmerio.list;

import com.evratix.thinksnsplus.modules.dalmerio.list.DalmeRioListPresenter;

import java.util.List;

import rx.functions.Func2;

/**
 * Merges the second list into the first through the presenter and emits the first list.
 */
public final class DalmeRioListMergeAction implements Func2{

    public final DalmeRioListPresenter presenter;
    public DalmeRioListMergeAction(DalmeRioListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object first, Object second){
        presenter.mergeLists((List) first, (List) second);
        return first;
    }
}
