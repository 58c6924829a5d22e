package com.evratix.thinksnsplus.modules.editor.audio;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.audio.AudioBean;

/**
 * The device's audio files as a list.
 */
public interface ChooseAudioListContract {

    /**
     * The audio list contract. Rows are AudioBean, and the view and presenter add nothing to the
     * shared list calls.
     */
    interface View extends ITSListView<AudioBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<AudioBean> {
    }
}
