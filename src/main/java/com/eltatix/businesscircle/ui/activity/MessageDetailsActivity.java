/*
 * Shows the title, publish date and content of a single notice. The id comes either from the
 * intent extra or from a BackPageEvent of type 20 or 21 delivered over the event bus, which this
 * screen registers for. The event's flag decides whether leaving should start WelcomeActivity when
 * this is the last activity left.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.model.MessageDetailsModel;
import com.eltatix.businesscircle.module.contract.MessageDetailsContract;
import com.eltatix.businesscircle.module.presenter.MessageDetailsPresenterImple;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.JumpUtil;

public class MessageDetailsActivity extends BaseMvpActivity<MessageDetailsContract.IPresenter>
        implements MessageDetailsContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.title_tv)
    AppCompatTextView titleTv;
    @BindView(R.id.time_tv)
    AppCompatTextView timeTv;
    @BindView(R.id.content_tv)
    AppCompatTextView contentTv;
    public static final String EXTRA_NOTICEID = "extra_noticeId";
    /**
     * 0 means no notice id was supplied.
     */
    private int mNoticeId;
    private boolean whetherToReturnOffline = false;
    /**
     * Set when an event has already loaded a notice, so initData does not issue a second request.
     */
    private boolean initializationSuccessful = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_message_details);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getIntExtra returns 0 when the extra is absent; then no request is made and the screen
        // waits for an event.
        mNoticeId = getIntent().getIntExtra(EXTRA_NOTICEID, 0);
        if (mNoticeId == 0 || initializationSuccessful) {
            return;
        }
        presenter.obtainMessageDetails(mNoticeId);
    }

    @Override
    protected MessageDetailsContract.IPresenter createPresenter() {
        return new MessageDetailsPresenterImple();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    @OnClick({R.id.toolbarBack})
    public void onViewClicked() {
        // When the event asked for it and ActivityCollector reports at most one activity,
        // WelcomeActivity is started before finishing so another screen remains open.
        if (whetherToReturnOffline && ActivityCollector.getActivitiesCount().size() <= 1) {
            JumpUtil.goActivity(MessageDetailsActivity.this, WelcomeActivity.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same check as the toolbar back button, made after the default back handling.
        if (whetherToReturnOffline && ActivityCollector.getActivitiesCount().size() <= 1) {
            JumpUtil.goActivity(this, WelcomeActivity.class);
        }
        finish();
    }

    @Override
    public void obtainMessageDetailsSuccess(MessageDetailsModel data) {
        // Fills the three text views straight from the response.
        titleTv.setText(data.getTitle());
        timeTv.setText(data.getPublishDate());
        contentTv.setText(data.getContent());
    }

    @Override
    public void obtainMessageDetailsFail(String message) {

    }

    @Override
    public void onBackPageEvent(BackPageEvent event) {
        if (event.getType() == 21 ||
                event.getType() == 20) {
            // The event carries the id as a string; text that is not a number makes parseInt
            // throw.
            mNoticeId = Integer.parseInt(event.getArgs());
            presenter.obtainMessageDetails(mNoticeId);
            // Stores the event's flag that the back handlers check before opening WelcomeActivity.
            whetherToReturnOffline = event.isBackPageEvent();
            initializationSuccessful = true;
        }
    }
}
