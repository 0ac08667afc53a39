/*
 * Handles a feedback form. Pictures and a log file are uploaded as multipart parts, and the
 * feedback itself is submitted as a FeedbackJson. A picture upload reports a list of ids, a log
 * upload reports a path, and a submission reports only a message.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.json.FeedbackJson;

import java.util.List;

import okhttp3.MultipartBody;

public interface FeedbackContract {

    interface IPresenter extends IBasePresenter<IView> {
        void submitFeedback(FeedbackJson json);

        /**
         * Several parts go up in one call, and success returns a List of String ids.
         */
        void uploadPic(List<MultipartBody.Part> parts);

        void uploadLog(MultipartBody.Part part);
    }

    interface IView extends IBaseView {
        void submitFeedbackSuccess(String msg);

        void submitFeedbackFail(String msg);

        void uploadPicSuccess(List<String> picIds);

        void uploadPicFail(String msg);

        void uploadLogSuccess(String path);

        void uploadLogFail(String msg);
    }
}
