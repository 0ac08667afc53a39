/*
 * Pairs a presenter interface for coupon and random-discount requests with a view interface of
 * result callbacks. A screen calls an IPresenter method, and the result comes back through an
 * IView method. A success callback gets the payload, which is a list, a bean, a map or a
 * BaseResponse. A failure callback gets only a message string. Every IView method has an empty
 * default body, so a screen overrides just the callbacks it needs and the rest do nothing.
 */
package com.eltatix.businesscircle.module.contract;

import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.base.IBasePresenter;
import com.eltatix.businesscircle.base.IBaseView;
import com.eltatix.businesscircle.model.CouponDto;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.model.CouponViewForReco;
import com.eltatix.businesscircle.model.CouponViewForRecordBean;
import com.eltatix.businesscircle.model.RandomSubBean;
import com.eltatix.businesscircle.model.RandomSubDetailBean;

import java.util.HashMap;
import java.util.List;

public interface CashCouponContract {
    /**
     * Binding IBasePresenter to this contract's IView ties the presenter's type parameter to these
     * callbacks.
     */
    interface IPresenter extends IBasePresenter<IView> {
        /**
         * page and pageSize are plain ints, and the interface fixes neither a starting index nor a
         * range, so callers must follow the numbering the implementation expects.
         */
        void getCouponList(int page,int pageSize);

        void editCoupon(CouponView couponView);

        /**
         * Coupon state changes, random-discount state changes and both task-coupon requests all
         * take a whole CouponDto rather than separate fields.
         */
        void couponUpdateState(CouponDto couponDto);

        //删除优惠券
        void deleteCoupont(int id);
        //随机立减-列表
        void getRandomSubList(int page,int pageSize);
        //随机立减-详情列表
        void getRandomSubDetailList(int page,int pageSize);

        void deleteRandomSub(int id);

        void editRandomSub(RandomSubBean randomSubBean);

        void randomUpdateState(CouponDto couponDto);

        /**
         * Both ids are ints, so swapping couponId and couponRecordId still compiles; keep the
         * declared order.
         */
        void UserCouponDetail(int couponId, int couponRecordId);
        //优惠券使用记录
        void getMchCouponUseList(String mch_id,int userCouponState,int couponType,String startTime,String endTime,String keyword,int userId,int page,int limit);
        //批量生成兑换码（互动营销页面）
        void TaskCouponByNum(CouponDto couponDto);

        void TaskCoupon(CouponDto couponDto);
        //终端判断否可以兑换到账余额（收款提现账户-兑换发券）
        void JudgeCouponRuleDiscount(String url);

        /**
         * Unlike the other ids in this contract, both ids here are Strings.
         */
        void JudgeCouponRule(String couponId, String ruleId);
        //	终端获取当月可以生成的数量(收款提现账户-兑换发券)
        void getCouponMaxCount(int coupId);
    }

    interface IView extends IBaseView {

        default void getCouponListSuccess(List<CouponView> data) {
        }
        default void getCouponListFail(String msg) {
        }

        default void editCouponSuccess(BaseResponse data) {
        }
        default void editCouponFail(String msg) {
        }

        default void couponUpdateStateSuccess(BaseResponse data) {
        }
        default void couponUpdateStateFail(String msg) {
        }

        default void deleteCoupontSuccess(BaseResponse data) {
        }
        default void deleteCoupontFail(String msg) {
        }

        default void getRandomSubListSuccess(List<RandomSubBean> data) {
        }
        default void getRandomSubListFail(String msg) {
        }

        default void getRandomSubDetailListSuccess(List<RandomSubDetailBean> data) {
        }
        default void getRandomSubDetailListFail(String msg) {
        }

        default void deleteRandomSubSuccess(BaseResponse data) {
        }
        default void deleteRandomSubFail(String msg) {
        }

        default void editRandomSubSuccess(BaseResponse data) {
        }
        default void editRandomSubFail(String msg) {
        }

        default void randomUpdateStateSuccess(BaseResponse data) {
        }
        default void randomUpdateStateFail(String msg) {
        }

        /**
         * The payload is an untyped HashMap<String, Object>, so the receiver must cast each value
         * to the type it expects.
         */
        default void getCoupDetailSuccess(HashMap<String,Object> data) {
        }
        default void getCoupDetailFailed(String msg) {
        }

        default void getCoupContentDetailSuccess(CouponViewForReco data) {
        }
        default void getCoupContentDetailFailed(String msg) {
        }
        /**
         * Receives one CouponViewForRecordBean rather than a list, unlike the other list callbacks
         * here.
         */
        default void getMchCouponUseListSuccess(CouponViewForRecordBean couponViewForRecordBean) {

        }
        default void getMchCouponUseListFail(String msg) {

        }
        default void TaskCouponByNumSuccess(BaseResponse data) {
        }
        default void TaskCouponByNumFail(String msg) {
        }

        default void TaskCouponSuccess(BaseResponse data) {
        }
        default void TaskCouponFail(String msg) {
        }
        default void JudgeCouponRuleSuccess(BaseResponse data) {
        }
        default void JudgeCouponRuleFail(String msg) {
        }
        default void CouponMaxCountSuccess(BaseResponse data) {
        }
        default void CouponMaxCountFail(String msg) {
        }
    }
}
