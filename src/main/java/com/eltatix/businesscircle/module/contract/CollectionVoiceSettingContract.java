package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;

public interface CollectionVoiceSettingContract {
    interface IPresenter extends IBasePresenter<IView> {
        //更改语音播报设备类型
        void updateVoicePlay(int state);
    }

    /**
     * Both outcomes carry only a message string, so the view gets no echo of the state it set.
     */
    interface IView extends IBaseView {
        void updateVoicePlaySuccess(String msg);
        void updateVoicePlayFail(String msg);
    }
}
