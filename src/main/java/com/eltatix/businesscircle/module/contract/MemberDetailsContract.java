/*
 * Pairs a presenter for merchant member management with a view of result callbacks. It covers
 * real-time balance figures, card settings, flow records, linked shops and their states, a jump
 * switch, unbinding a card, member activities, and member statistics, records and details. The
 * presenter methods are all abstract, while every view callback has an empty default body, so a
 * view overrides only the results it shows and ignores the rest.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.FlowAccountRecordResult;
import com.eltatix.businesscircle.model.MemberDetailModel;
import com.eltatix.businesscircle.model.MemberNumberModel;
import com.eltatix.businesscircle.model.MemberStoreListModel;
import com.eltatix.businesscircle.model.MemberStoreRecordModel;
import com.eltatix.businesscircle.model.ShopStateManagementModel;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

public interface MemberDetailsContract {

    /**
     * memberUserList and memberRecord take their start and end times as strings, so this interface
     * does not fix their format.
     */
    interface IPresenter extends IBasePresenter<IView> {
        //获商户会员当时间和当日累计余额
        void realData();
        //获取充值设置
        void getCardSetting();
        //会员流水记录
        void getUserInfoData();
        //获取关联店铺列表
        void obtainAllShopList();
        //设置指定关联店铺
        void setAllShopStateList(Map<String, Object> params);

        /**
         * enable is the only input, and the outcome has the setJumpSuccess and setJumpFail
         * callbacks.
         */
        void setJump(boolean enable);
        //解绑关联店铺
        void unRegisterCard(String cardNo);
        //获取会员活动
        void activityList(int state);
        //取消活动
        void activityOff(int id);
        //添加活动
        void addActivity(HashMap<String, Object> params);
        // 会员统计接口
        void memberUserList(String keyword,String  startTime,String  endTime, int page);
        // 会员记录接口
        void memberRecord(int type,String  keyword,String  startTime,String  endTime,int userId,int page, String supportMchId);
        // 会员详情接口
        void memberUserDetail(int userId);
    }

    /**
     * realData, getCardSetting and unRegisterCard report success as string-to-string maps, so
     * every value in them arrives as text.
     */
    interface IView extends IBaseView {
        //获商户会员当时间和当日累计余额
        default void realDataSuccess(HashMap<String, String> data){};
        default void realDataFail(String errorMessage){};
        //获取充值设置
        default void getCardSettingSuccess(HashMap<String, String> data){};
        default void getCardSettingFail(String errorMessage){};
        //会员流水记录
        default void getUserInfoDataSuccess(FlowAccountRecordResult data){};
        default void getUserInfoDataFail(String errorMessage){};
        //获取关联店铺列表
        default void obtainAllShopListSuccess(List<ShopStateManagementModel> resultList){};
        default void obtainAllShopListFail(String errorMessage){};
        //设置指定关联店铺
        default void setShopListSuccess(String data){};
        /**
         * The setShopList callbacks answer setAllShopStateList, which takes a Map while the other
         * write requests here take a HashMap.
         */
        default void setShopListFail(String errorMessage){};

        default void setJumpSuccess(String data){};
        default void setJumpFail(String errorMessage){};
        //解绑关联店铺
        default void unRegisterCardSuccess(HashMap<String, String> data){};
        default void unRegisterCardFail(String errorMessage){};
        //获取会员活动
        default void activityListSuccess(List<MemberStoreListModel> result){};
        default void activityListFail(String errorMessage){};
        //取消活动
        default void activityOffSuccess(String data){};
        default void activityOffFail(String errorMessage){};
        //添加活动
        default void addActivitySuccess(String data){};
        default void addActivityFail(String errorMessage){};

        /**
         * The three member callbacks below answer memberUserDetail, memberUserList and
         * memberRecord, listed in a different order from the requests.
         */
        default void memberUserDetailSuccess(MemberDetailModel result){};
        default void memberUserDetailFail(String errorMessage){};

        default void memberUserListSuccess(MemberNumberModel result){};
        default void memberUserListFail(String errorMessage){};

        default void memberRecordSuccess(MemberStoreRecordModel result){};
        default void memberRecordFail(String errorMessage){};

    }
}
