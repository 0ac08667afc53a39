/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime and
 * returns each call as an RxJava Observable. With Retrofit's RxJava adapter, nothing is sent until
 * a subscriber subscribes, and each subscription sends the request again. Relative paths are
 * resolved against the Retrofit base URL. A path that starts with a slash, as in
 * "/bank/record/days", "/red/rate/{payMoney}" and "/red/packets/received/{id}", resolves from the
 * host root instead, so it drops any path segments in the base URL. The two @Url methods skip the
 * base URL and use the address the caller passes. Every result except checkVersionCode is wrapped
 * in the BaseResponse envelope.
 */
package com.eltatix.businesscircle.http;

import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.AccBanding;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.AccountRecordsViewListResultData;
import com.eltatix.businesscircle.model.ActivationDeviceModel;
import com.eltatix.businesscircle.model.ActualAccountBookDetailsModel;
import com.eltatix.businesscircle.model.ActualAccountBookMode;
import com.eltatix.businesscircle.model.ActualAccountBookScreenResultModel;
import com.eltatix.businesscircle.model.AdverAddCostLimitModel;
import com.eltatix.businesscircle.model.AdvertMasterAdvertManagementModel;
import com.eltatix.businesscircle.model.AdvertMasterChartModel;
import com.eltatix.businesscircle.model.AdvertMasterDetailsMode;
import com.eltatix.businesscircle.model.AdvertMasterInfoModel;
import com.eltatix.businesscircle.model.AdvertPositionListModel;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.model.AutoWithDraw;
import com.eltatix.businesscircle.model.BankCardMemberSignModel;
import com.eltatix.businesscircle.model.BankCardSelectedModel;
import com.eltatix.businesscircle.model.BirthdayRateModelModel;
import com.eltatix.businesscircle.model.BusinessReportFormsModel;
import com.eltatix.businesscircle.model.CashierManagementModel;
import com.eltatix.businesscircle.model.Category;
import com.eltatix.businesscircle.model.CheckSalesDetailModel;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.model.CloseTips;
import com.eltatix.businesscircle.model.CodeQr;
import com.eltatix.businesscircle.model.Collection;
import com.eltatix.businesscircle.model.CollectionAccountBalanceDetailsMode;
import com.eltatix.businesscircle.model.CollectionAccountBalanceListModel;
import com.eltatix.businesscircle.model.CollectionAccountBalanceScreenResultModel;
import com.eltatix.businesscircle.model.CollectionAccountWithdrawalCashRecordModel;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailFlowMode;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailMode;
import com.eltatix.businesscircle.model.CollectionOrderRecordMode;
import com.eltatix.businesscircle.model.CollectionToolsGetDeviceModel;
import com.eltatix.businesscircle.model.CollectionToolsModel;
import com.eltatix.businesscircle.model.CollectionToolsWithdrawalsCashModel;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.model.ContractBean;
import com.eltatix.businesscircle.model.ContractCouponBean;
import com.eltatix.businesscircle.model.ContractPreviewBean;
import com.eltatix.businesscircle.model.CouponDto;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.model.CouponViewForRecordBean;
import com.eltatix.businesscircle.model.DeductionRollBean;
import com.eltatix.businesscircle.model.ExperienceAccountModel;
import com.eltatix.businesscircle.model.FlowAccountRecordResult;
import com.eltatix.businesscircle.model.FlowMasterAdvertManagementModel;
import com.eltatix.businesscircle.model.FlowMasterDetailsMode;
import com.eltatix.businesscircle.model.FlowMasterInfoModel;
import com.eltatix.businesscircle.model.FlowMasterProfitModel;
import com.eltatix.businesscircle.model.FlowWithdrawalAlipayQueryResultModel;
import com.eltatix.businesscircle.model.FuliStatisticsScreenView;
import com.eltatix.businesscircle.model.FuliStatisticsView;
import com.eltatix.businesscircle.model.FullReductionModel;
import com.eltatix.businesscircle.model.GoodsCategoryModel;
import com.eltatix.businesscircle.model.GoodsCheckSalesModel;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.GoodsIncomeRecoredModel;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.model.IndexDataModel;
import com.eltatix.businesscircle.model.IndexWindow;
import com.eltatix.businesscircle.model.IndustrySecondModel;
import com.eltatix.businesscircle.model.InsuranceDetailsModel;
import com.eltatix.businesscircle.model.InvisiteRecordModel;
import com.eltatix.businesscircle.model.Ledger;
import com.eltatix.businesscircle.model.LockGuestDetailsModel;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.MchAmountRankViewListResult;
import com.eltatix.businesscircle.model.MchBalanceViewListResult;
import com.eltatix.businesscircle.model.MchFormCreateModel;
import com.eltatix.businesscircle.model.MchFormModel;
import com.eltatix.businesscircle.model.MchReturnDayViewListResult;
import com.eltatix.businesscircle.model.MchReturnMonthViewListResult;
import com.eltatix.businesscircle.model.MchReturnViewResult;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.MemberDetailModel;
import com.eltatix.businesscircle.model.MemberNumberModel;
import com.eltatix.businesscircle.model.MemberRechargeModel;
import com.eltatix.businesscircle.model.MemberStoreListModel;
import com.eltatix.businesscircle.model.MemberStoreRecordModel;
import com.eltatix.businesscircle.model.MessageCenterModel;
import com.eltatix.businesscircle.model.MessageDetailsModel;
import com.eltatix.businesscircle.model.MineInfoModel;
import com.eltatix.businesscircle.model.MineQrcodeModel;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.MyMemberModel;
import com.eltatix.businesscircle.model.Negotiations;
import com.eltatix.businesscircle.model.NewParcel;
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.model.ProductCount;
import com.eltatix.businesscircle.model.QRBindRelationModel;
import com.eltatix.businesscircle.model.QueryBankCardInfoModel;
import com.eltatix.businesscircle.model.RandomSubBean;
import com.eltatix.businesscircle.model.RandomSubDetailBean;
import com.eltatix.businesscircle.model.RedEnvelopesDetailModel;
import com.eltatix.businesscircle.model.RedEnvelopesModel;
import com.eltatix.businesscircle.model.ReportDateScreenDayModel;
import com.eltatix.businesscircle.model.ReportDateScreenMonthModel;
import com.eltatix.businesscircle.model.ReportDateScreenWeeklyModel;
import com.eltatix.businesscircle.model.RequestBindCardModel;
import com.eltatix.businesscircle.model.RoundOrder;
import com.eltatix.businesscircle.model.RushIndexModel;
import com.eltatix.businesscircle.model.SecurityDeposit;
import com.eltatix.businesscircle.model.SettingLockGuestModel;
import com.eltatix.businesscircle.model.SettingWithdrawalsCashModel;
import com.eltatix.businesscircle.model.ShopBranchDetailsModel;
import com.eltatix.businesscircle.model.ShopCityModel;
import com.eltatix.businesscircle.model.ShopDetailsModel;
import com.eltatix.businesscircle.model.ShopIndexInfo;
import com.eltatix.businesscircle.model.ShopManagementModel;
import com.eltatix.businesscircle.model.ShopState;
import com.eltatix.businesscircle.model.ShopStateManagementModel;
import com.eltatix.businesscircle.model.StoreToolsModel;
import com.eltatix.businesscircle.model.SweepCodeBScanCModel;
import com.eltatix.businesscircle.model.SwitchRecord;
import com.eltatix.businesscircle.model.SwwpCodeBScanCResultModel;
import com.eltatix.businesscircle.model.ThemeListModel;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.model.TurnoverDetail;
import com.eltatix.businesscircle.model.UserAgreementResult;
import com.eltatix.businesscircle.model.WidthrawRuleView;
import com.eltatix.businesscircle.model.WifiDto;
import com.eltatix.businesscircle.model.WithDrawResult;
import com.eltatix.businesscircle.model.WithdrawInfo;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.model.json.AddMemberJson;
import com.eltatix.businesscircle.model.json.AddSubMchJson;
import com.eltatix.businesscircle.model.json.AdvertPublishJson;
import com.eltatix.businesscircle.model.json.FeedbackJson;
import com.eltatix.businesscircle.model.json.MineAdvertPositionPublishJson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

   /**
    * 登录
    */
   @POST("account/login")
   Observable<BaseResponse<HashMap<String, Object>>> getToken(@Body HashMap<String, String> stringHashMap);

   /**
    * 首页appwindow
    */
   @GET("app/indexwindow")
   Observable<BaseResponse<IndexWindow>> IndexWindow();


   /**
    * 收款账户界面
    * @return
    */
   @GET("transaction/index")
   Observable<BaseResponse<IndexDataModel>> obtainIndexData();

   /**
    * 同步授权码
    *
    * @return
    */
   @PATCH("auth/synchronize/{auth_code}")
   Observable<BaseResponse<String>> uploadAuthCode(@Path("auth_code") String auth_code);

   /**
    * 检测账户是否绑定
    *
    * @return
    */
   @GET("auth/AccBanding")
   Observable<BaseResponse<List<AccBanding>>> accBandingInfo();

   /**
    * 获取支付宝授权第一步
    */
   @GET("auth/login")
   Observable<BaseResponse<String>> getAlipayAuthToken(@Query("Code") String aliCode);

   /**
    * 解绑支付宝
    */
   @POST("auth/unbundle/v2")
   Observable<BaseResponse<Void>> unbindAlipayAuth(@Body HashMap<String, String> stringHashMap);

   /**
    * 微信绑定二维码
    */
   @GET("app/auottransfer/qr/v3")
   Observable<BaseResponse<String>> getWxBindCode(@Query("Code") String code);


   /**
    * 绑定支付宝
    */
   @POST("app/auottransfer/SetAliAccont/v2")
   Observable<BaseResponse<Void>> setBindAli(@Body HashMap<String, Object> stringHashMap);

   /**
    * 解绑微信
    */
   @POST("app/auottransfer/unbindingwechat/v2")
   Observable<BaseResponse<Void>> unbindAlipayAuthWx(@Body HashMap<String, String> stringHashMap);

   /**
    * 商户设置获取
    */
   @GET("app/auottransfer")
   Observable<BaseResponse<AutoWithDraw>> getAuthTransfer();

   /**
    * 判断是否满足开通下发
    */
   @POST("app/auottransfer/before")
   Observable<BaseResponse<String>> getAuthTransferCheck(@Body Map<String, Object> stringHashMap);

   /**
    * 开通下发
    */
   @POST("app/auottransfer/setting")
   Observable<BaseResponse<String>> getAuthTransferSetting(@Body Map<String, Object> stringHashMap);


   /**
    * 获取所有商户名称
    */
   @GET("mch/shopnames")
   Observable<BaseResponse<List<ShopManagementModel.ShopsBean>>> getAllShopInfo();

   /**
    * 获取所有签约商户
    */
   @GET("mch")
   Observable<BaseResponse<ShopManagementModel>> getAllShopList();
   /**
    * 切换商户
    */
   @POST("mch/switch/{mchId}")
   Observable<BaseResponse<Void>> changeShop(@Path("mchId") String mchId);

   /**
    * 商户首页开关信息
    */
   @GET("mch/index")
   Observable<BaseResponse<HashMap<String, Object>>> getSwich();

   /**
    * 每日统计接口
    */
   @GET("balance/fuli")
   Observable<BaseResponse<List<CommissionFuLiRecordList>>> getFuli(@Query("page") int page,
                                                                    @Query("limit") int limit ,
                                                                    @Query("start") String start,
                                                                    @Query("end") String end);

   /**
    *  流水奖励统计
    */
   @GET("balance/balance/statistics")
   Observable<BaseResponse<FuliStatisticsView>> getStatistics();

   /**
    *  流水奖励筛选
    */
   @GET("balance/fuli/filter")
   Observable<BaseResponse<FuliStatisticsScreenView>> getFilter(@Query("DateType") int DateType,
                                                @Query("page") int page,
                                                                @Query("limit") int limit ,
                                                                @Query("start") String start,
                                                                @Query("end") String end,
                                                                @Query("lasterIndex") int lasterIndex);

   /**
    *  日历选择
    */
   @GET("transaction/total/day/android")
   Observable<BaseResponse<List<ReportDateScreenDayModel>>> getScreenDayView();

   /**
    * 日历选择
    */
   @GET("transaction/total/month/android")
   Observable<BaseResponse<List<ReportDateScreenMonthModel>>> getScreenMonthView();

   /**
    * 日历选择
    */
   @GET("transaction/total/week/android")
   Observable<BaseResponse<List<ReportDateScreenWeeklyModel>>> getScreenWeekView();

   /**
    * 经营报表
    */
   @POST("transaction/report")
   Observable<BaseResponse<BusinessReportFormsModel>> getBusinessReportForm(@Body HashMap<String, Object> stringHashMap);

   /**
    * 实时账薄
    */
   @GET("transaction/realtime")
   Observable<BaseResponse<List<ActualAccountBookMode>>> getActualBook(@Query("mchid") String mchid,
                                                                       @Query("page") int page,
                                                                       @Query("limit") int limit);

   /**
    * 实时账薄详情
    */
   @GET("transaction/detail/{merSeqNo}")
   Observable<BaseResponse<ActualAccountBookDetailsModel>> getActualBookDetails(@Path("merSeqNo") String merSeqNo);

   /**
    * 实时账薄筛选
    */
   @GET("transaction/list")
   Observable<BaseResponse<ActualAccountBookScreenResultModel>> getActualBookScreenResult(@Query("MchId") String MchId,
                                                                                            @Query("QrId") String QrId,
                                                                                            @Query("StartDate") String StartDate,
                                                                                            @Query("EndDate") String EndDate,
                                                                                            @Query("PayType") int PayType,
                                                                                            @Query("PreferentialType") String PreferentialType,
                                                                                            @Query("equipmentType") String equipmentType,
                                                                                            @Query("orderType") String orderType,
                                                                                            @Query("TransStatus") int TransStatus,
                                                                                            @Query("page") int page,
                                                                                            @Query("limit") int limit);



   /**
    *  实时账薄导出
    */
   @GET("transaction/list/export")
   Observable<BaseResponse<String>> getActualBookExportResult(@Query("MchId") String MchId,
                                                                                          @Query("QrId") String QrId,
                                                                                          @Query("StartDate") String StartDate,
                                                                                          @Query("EndDate") String EndDate,
                                                                                          @Query("PayType") int PayType,
                                                                                          @Query("PreferentialType") String PreferentialType,
                                                                                          @Query("equipmentType") String equipmentType,
                                                                                          @Query("orderType") String orderType,
                                                                                          @Query("TransStatus") int TransStatus,
                                                                                          @Query("page") int page,
                                                                                          @Query("limit") int limit);

   /**
    *  收款码下拉选择
    */
   @GET("transaction/QrSelect")
   Observable<BaseResponse<List<CodeQr>>> getQrSelect(@Query("mchid") String mchid);


   /**
    *  商户注销
    */
   @DELETE("shop/destroy")
   Observable<BaseResponse<Void>> logoutMerchant(@Query("Code") String code);

   /**
    *  获取地区
    */
   @GET("mch/allscops")
   Observable<BaseResponse<List<ShopCityModel>>> getDistrict();

   /**
    *  商户资金
    */
   @GET("balance/balance")
   Observable<BaseResponse<MchBalanceViewListResult>> getBalance();

   /**
    *  商户排行
    */
   @GET("balance/rank")
   Observable<BaseResponse<List<MchAmountRankViewListResult>>> getRank(@Query("AreaRange") int AreaRange,
                                                                       @Query("DateRange") int DateRange);

   /**
    *  返还统计
    */
   @GET("balance/return/statistics")
   Observable<BaseResponse<MchReturnViewResult>> getReturnStatistics();

   /**
    *  按月返还记录
    */
   @GET("balance/return/month")
   Observable<BaseResponse<List<MchReturnMonthViewListResult>>> getReturnMonth(@Query("page") int page,
                                                                               @Query("limit") int limit,
                                                                               @Query("start") String start,
                                                                               @Query("end") String end,
                                                                               @Query("keyword") String keyword);

   /**
    *  按日返还记录
    */
   @GET("balance/return/day")
   Observable<BaseResponse<List<MchReturnDayViewListResult>>> getReturnDay(@Query("id") int id);

   /**
    *  模板切换
    */
   @GET("roundpack/index")
   Observable<BaseResponse<WxIndex>> getWxIndex();

   /**
    * 版本更新
    */
   @GET
   Observable<String> checkVersionCode(@Url String url);

   /**
    * 劵校验
    */
   @GET
   Observable<BaseResponse<String>> JudgeCouponRule1(@Url String url);

   /**
    * 协议
    */
   @GET("app/agreement")
   Observable<BaseResponse<String>> getAgreement();
   /**
    * 积分协议
    */
   @GET("app/sybagreement")
   Observable<BaseResponse<String>> getAgreementUrl();

   /**
    * 联系我们
    */
   @GET("account/contactus")
   Observable<BaseResponse<String>> getContactus();

   /**
    * 用户注册时候的协议
    */
   @GET("account/app/agreements")
   Observable<BaseResponse<List<UserAgreementResult>>> getAgreements();

   /**
    * 用户注册时候的协议
    */
   @GET("account/app/agreement/{id}")
   Observable<BaseResponse<List<UserAgreementResult>>> getAgreementsByID(@Path("id") int id);


   /**
    * 获取设置
    */
   @GET("roundpack/setting")
   Observable<BaseResponse<WxIndex>> getWxSetting();

   /**
    * 切换微信模板
    */
   @POST("roundpack/setmodel")
   Observable<BaseResponse<String>> setModel(@Body HashMap<String, Object> stringHashMap);


   /**
    * 设置提现密码
    */
   @POST("mchuser/set/withdrawpwd")
   Observable<BaseResponse<String>> setWithdrawalsPsd(@Body HashMap<String, Object> stringHashMap);

   /**
    * 微信提现
    */
   @POST("flow/withdraw/NewWechat")
   Observable<BaseResponse<FlowWithdrawalAlipayQueryResultModel>> flowWithddrawWxAccount(@Body HashMap<String, Object> stringHashMap);

   /**
    * 支付宝提现
    */
   @POST("flow/withdraw/NewAli")
   Observable<BaseResponse<FlowWithdrawalAlipayQueryResultModel>> flowWithddrawAlipayAccount(@Body HashMap<String, Object> stringHashMap);
   /**
    * 查询支付宝提现结果
    */
   @GET("flow/withdraw/ali/query")
   Observable<BaseResponse<FlowWithdrawalAlipayQueryResultModel>> flowWithddrawAlipayAccountQueryResult(@Query("orderNo") String orderNo);

   /**
    * 提现前校验
    */
   @POST("flow/withdraw/before")
   Observable<BaseResponse<String>> getWithdrawalJudgment(@Body HashMap<String, Object> stringHashMap);

   /**
    * 读取模式信息
    */
   @PUT("roundpack/readmode")
   Observable<BaseResponse<ModeInfo>> ModeInfo();
   /**
    * 关闭
    */
   @PUT("roundpack/close")
   Observable<BaseResponse<String>> WxClose();
   /**
    * 创建
    */
   @PUT("roundpack/create")
   Observable<BaseResponse<String>> WxCreate(@Body HashMap<String, Object> stringHashMap);

   /**
    * 查询提现账户
    */
   @GET("equipment/WithdrawBefore")
   Observable<BaseResponse<Collection>> getWithdrawBefore();


   /**
    * 商品类型数量
    */
   @GET("product/ProductTypeCount")
   Observable<BaseResponse<ProductCount>> ProductTypeCount();

   /**
    * 商品分类
    */
   @GET("product/category")
   Observable<BaseResponse<List<Category>>> getCategory();


   /**
    *  认证信息
    */
   @GET("mchuser/authentication")
   Observable<BaseResponse<HashMap<String, String>>> getMchInfo();


   /**
    *  是否可提现
    */
   @GET("equipment/can/withdraw")
   Observable<BaseResponse<Boolean>> getWithdrawalsCashCan(@Query("mchid") String mchid, @Query("qr") String qr);


   /**
    * 切换记录
    * @return
    */
   @GET("roundpack/returnmchswitchrecord")
   Observable<BaseResponse<List<SwitchRecord>>> getReturnmchswitchrecord(@Query("page") int page,
                                                                         @Query("limit") int limit,
                                                                         @Query("start") String start,
                                                                         @Query("end") String end,
                                                                         @Query("keyword") String keyword);

   /**
    *  设备提现数量
    */
   @GET("equipment/can/withdraw/count")
   Observable<BaseResponse<Integer>> getWithdrawalsCashForCount();


   /**
    *  提现
    */
   @POST("equipment/withdraw")
   Observable<BaseResponse<CollectionToolsWithdrawalsCashModel>> applyWithdrawalsCash(@Body HashMap<String, Object> stringHashMap);

   /**
    *  提现状态查询
    */
   @GET("equipment/withdraw/ali/query")
   Observable<BaseResponse<CollectionToolsWithdrawalsCashModel>> applyWithdrawalsCashQuery(@Query("orderNo") String orderNo);



   /**
    *  设备提现费
    */
   @GET("bank/fee/withdraw")
   Observable<BaseResponse<Double>> getWithdrawalsCashFee();



   /**
    *  是否可领取设备
    */
   @GET("equipment/can/get/eq/flow")
   Observable<BaseResponse<CollectionToolsGetDeviceModel>> isCanGetDevice();

   /**
    * 银行账户余额
    */
   @GET("bank/balance")
   Observable<BaseResponse<Double>> getBankBalance();

   /**
    * 提现规则
    */
   @GET("flow/withdraw/rule")
   Observable<BaseResponse<WidthrawRuleView>> getFlowRule();

   /**
    *  银行卡提现
    */
   @POST("flow/withdraw/bankcard")
   Observable<BaseResponse<WithDrawResult>> WithdrawBankcard(@Body HashMap<String, Object> stringHashMap);

   /**
    * 查询银行卡提现状态
    */
   @GET("flow/withdraw/bankcardstate")
   Observable<BaseResponse<String>> geBankcardSta(@Query("OutBizNO") String OutBizNO);

   /**
    *  系统参数
    */
   @GET("api/first/GetSystemParam")
   Observable<BaseResponse<HashMap<String, String>>> getContactUs();

   /**
    *  提现到银行卡
    */
   @POST("bank/withdraw")
   Observable<BaseResponse<Void>> submitWithdrawalsBalanceToBank(@Body HashMap<String, Object> stringHashMap);


   /**
    *  绑定银行卡信息
    */
   @GET("bank/cards")
   Observable<BaseResponse<List<BankCardSelectedModel>>> getBankCardsInfo();

   /**
    *  提现通道
    */
   @GET("app/channels")
   Observable<BaseResponse<SettingWithdrawalsCashModel>> getChannels();

   /**
    *  绑定银行卡申请
    */
   @POST("bank/bind/card/apply")
   Observable<BaseResponse<RequestBindCardModel>> requestBindCard(@Body HashMap<String, String> stringHashMap);


   /**
    *  绑定银行卡
    */
   @POST("bank/bind/card")
   Observable<BaseResponse<Void>> startBindCard(@Body HashMap<String, String> stringHashMap);


   /**
    *  解绑银行卡
    */
   @POST("bank/unbind/card/{card}")
   Observable<BaseResponse<Void>> unBindBankCard(@Path("card") String card);

   /**
    *  设置设备WiFi
    */
   @POST("equipment/wifi")
   Observable<BaseResponse<String>> getWifi(@Body WifiDto wifiDto);

   /**
    *  判断卡号信息
    */
   @GET("bank/card/{card}")
   Observable<BaseResponse<QueryBankCardInfoModel>> queryBankCardInfo(@Path("card") String card);


   /**
    *  上传多张图片
    */
   @Multipart
   @POST("upload/merchant/multi")
   Observable<BaseResponse<List<String>>> upLoadPictures(@Part List<MultipartBody.Part>  files, @Query("merchantId") String merchantId);

   /**
    *  提交实名认证信息
    */
   @POST("bank/realname")
   Observable<BaseResponse<Void>> summitAuthenInfo(@Body HashMap<String, String> stringHashMap);

   /**
    * 人脸认证
    */
   @POST("mchuser/faceverification")
   Observable<BaseResponse<HashMap<String, String>>> faceverification(@Body HashMap<String, Object> stringHashMap);

   /**
    * 认证信息查询
    */
   @POST("mchuser/faceverification/query")
   Observable<BaseResponse<HashMap<String, String>>> faceverificationQuery(@Body HashMap<String, Object> stringHashMap);

   /**
    * 广告账户提现
    */
   @POST("flow/withdraw/adv")
   Observable<BaseResponse<Void>> flowWithddrawAdvertAccount(@Body HashMap<String, Object> stringHashMap);

   /**
    * 查询提现到支付宝账户
    *
    * @return
    */
   @GET("mch/MchWithdrawedAccInfo/v2")
   Observable<BaseResponse<WithdrawInfo>> getMchWithInfo();

   /**
    * 门店提现填写支付宝帐户名和支付宝帐号
    */
   @POST("mch/UpdateMchWithdrawedAccInfo/v2")
   Observable<BaseResponse<Void>> UpdateMchWithdrawedAccInfo(@Body HashMap<String, Object> stringHashMap);


   /**
    * 店铺设置商家设置当前信息
    * @return
    */
   @GET("productorder/index")
   Observable<BaseResponse<ShopIndexInfo>> getShopIndexInfo();

   /**
    *  商家提示
    */
   @GET("invite/online/closenotice")
   Observable<BaseResponse<CloseTips>> CloseShopTips();

   /**
    *  入驻详情
    */
   @GET("invite/online/record")
   Observable<BaseResponse<SecurityDeposit>> getRecordDetail();

   /**
    *  累计邀请人数展示
    */
   @GET("invite/records")
   Observable<BaseResponse<List<InvisiteRecordModel>>> getInvisitedList();

   /**
    * 店铺状态
    * @return
    */
   @GET("invite/online/state")
   Observable<BaseResponse<ShopState>> getShopState();


   /**
    * 营销活动
    */
   @GET("membershipcard/activity/list")
   Observable<BaseResponse<List<MemberStoreListModel>>> getActivityList(@Query("state") Integer state);

   /**
    * 添加营销活动
    */
   @POST("membershipcard/activity/add")
   Observable<BaseResponse<String>> addActivity(@Body HashMap<String, Object> stringHashMap);

   /**
    * 下架营销活动
    */
   @GET("membershipcard/activity/off")
   Observable<BaseResponse<String>> activityOff(@Query("activityId") Integer activityId);

   /**
    * 会员卡实时数据
    */
   @GET("membershipcard/data/realtime")
   Observable<BaseResponse<HashMap<String, String>>> realData();

   /**
    * 会员卡设置
    */
   @GET("membershipcard/cardsetting")
   Observable<BaseResponse<HashMap<String, String>>> getCardSetting();


   /**
    * 设置分店会员卡支持
    */
   @POST("membershipcard/SetMchMembershipCardSupport")
   Observable<BaseResponse<String>> setAllShopStateList(@Body Map<String, Object> stringHashMap);

   /**
    * 获取分店会员卡支持列表
    */
   @GET("membershipcard/GetMchMembershipCardSupportList")
   Observable<BaseResponse<List<ShopStateManagementModel>>> getAllShopStateList();

   /**
    * 设置跳转
    */
   @GET("membershipcard/setjump")
   Observable<BaseResponse<String>> setJump(@Query("status") Boolean status);

   /**
    * 会员储值记录列表
    * @param type
    * @param keyword
    * @param start
    * @param end
    * @param UserId
    * @param page
    * @param limit
    * @return
    */
   @GET("membershipcard/data/record")
   Observable<BaseResponse<MemberStoreRecordModel>> memberRecord(@Query("type") Integer type,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("start") String start,
                                                                 @Query("end") String end,
                                                                 @Query("UserId") Integer UserId,
                                                                 @Query("page") Integer page,
                                                                 @Query("limit") Integer limit,
                                                                 @Query("SupportMchId") String SupportMchId);

   /**
    * 我得会员详情
    * @param UserId
    * @return
    */
   @GET("membershipcard/data/mymember/Info")
   Observable<BaseResponse<MemberDetailModel>> memberUserDetail(@Query("UserId") Integer UserId);

   /**
    * 我的会员记录
    * @param keyword
    * @param start
    * @param end
    * @param page
    * @param limit
    * @return
    */
   @GET("membershipcard/data/mymembers")
   Observable<BaseResponse<MemberNumberModel>> memberUserList(@Query("keyword") String keyword,
                                                              @Query("start") String start,
                                                              @Query("end") String end,
                                                              @Query("page") Integer page,
                                                              @Query("limit") Integer limit);

   /**
    * 收款设备列表
    * @return
    */
   @GET("equipment/list")
   Observable<BaseResponse<List<CollectionToolsModel>>> obtainAllCollectionDeviceAndQrCodeBrand();

   /**
    * 收款码激活
    * @return
    */
   @POST("equipment/activite")
   Observable<BaseResponse<AlipayAndWechatParamsModel>> activationCollectionDevice(@Body HashMap<String, Object> stringHashMap);
   /**
    * 设备信息设置
    * @return
    */
   @PATCH("equipment/set")
   Observable<BaseResponse<Void>> setDeviceInfo(@Body HashMap<String, Object> stringHashMap);
   /**
    * 设备模式
    * @return
    */
   @PATCH("equipment/mode")
   Observable<BaseResponse<Void>> uploadDeviceModel(@Body HashMap<String, Object> stringHashMap);

   /**
    * 校验设备二维码
    */
   @GET("equipment/checkequipment")
   Observable<BaseResponse<HashMap<String, String>>> verificationQrcode(@Query("code") String code);

   /**
    * 获取设备WebSocket地址
    */
   @GET("equipment/ws/url/{sn}/{qr}")
   Observable<BaseResponse<String>> obtainWebSocketUrl(@Path("sn") String sn, @Path("qr") long qr);

   /**
    * 修改登录密码
    * @return
    */
   @PATCH("shop/pwd")
   Observable<BaseResponse<Void>> updatePsd(@Body HashMap<String, String> stringHashMap);

   /**
    * 店铺余额
    * @return
    */
   @GET("bank/record/month")
   Observable<BaseResponse<List<CollectionAccountBalanceListModel>>> getCollectionAccountBalanceMonth(@Query("page") int page, @Query("limit") int limit);

   /**
    * 店铺余额月份明细
    * @return
    */
   @GET("/bank/record/days")
   Observable<BaseResponse<List<CollectionAccountBalanceDetailsMode>>> getCollectionAccountBalanceMonthDetails(@Query("year") int year,
                                                                                                               @Query("month") int month,
                                                                                                               @Query("page") int page,
                                                                                                               @Query("limit") int limit);

   /**
    * 店铺余额筛选
    * @return
    */
   @GET("bank/record/detail")
   Observable<BaseResponse<CollectionAccountBalanceScreenResultModel>> getCollectionAccountBalanceScreen(@Query("start") String start,
                                                                                                        @Query("end") String end,
                                                                                                        @Query("type") int type,
                                                                                                        @Query("page") int page,
                                                                                                        @Query("limit") int limit);

   /**
    * 店铺余额提现记录
    * @return
    */
   @GET("bank/withdraw/record")
   Observable<BaseResponse<List<CollectionAccountWithdrawalCashRecordModel>>> getCollectionAccountWithdrawalCashRecord(@Query("page") int page, @Query("limit") int limit);

   /**
    * 商品上下架
    * @param stringHashMap
    * @return
    */
   @PUT("product/onoff")
   Observable<BaseResponse<String>> onOff(@Body Map<String, Object> stringHashMap);


   /**
    * 商品写入草稿箱
    * @param stringHashMap
    * @return
    */
   @POST("product/temp/save")
   Observable<BaseResponse<String>> draftSave(@Body HashMap<String, Object> stringHashMap);

   /**
    * 商品分组
    * @param productType
    * @return
    */
   @GET("product/ProductGroupSelect")
   Observable<BaseResponse<List<Logisticstemp>>> getProduceGroup(@Query("ProductType") int productType);


   /**
    * 保存商品
    * @param stringHashMap
    * @return
    */
   @POST("product/save")
   Observable<BaseResponse<String>> ProductSave(@Body HashMap<String, Object> stringHashMap);


   /**
    * 添加快捷金额
    * @param price
    * @return
    */
   @POST("transaction")
   Observable<BaseResponse<Void>> addQuickSum(@Query("price") double price);

   /**
    * 获取金额
    * @return
    */
   @GET("transaction/prices")
   Observable<BaseResponse<List<Double>>> getQuickSum();

   /**
    * 删除快速获取金额
    * @return
    */
   @DELETE("transaction/prices/del/{price}")
   Observable<BaseResponse<Void>> deleteQuickSum(@Path("price") double price);

   /**
    * 获取支付限额
    * @return
    */
   @GET("transaction/pay/limit")
   Observable<BaseResponse<Double>> getQuickSumLimit();


   /**
    * 获取我的二维码
    * @return
    */
   @GET("equipment/{type}")
   Observable<BaseResponse<List<MineQrcodeModel>>> obtainMineQrcode(@Path("type") int type);

   /**
    * 绑定二维码与设备
    * @return
    */
   @POST("qr/bind/{codeQr}/{eqQr}")
   Observable<BaseResponse<Void>> bindQrAndEQ(@Path("codeQr") int codeQr
           ,@Path("eqQr") int eqQr);

   /**
    * 查询绑定关系
    * @return
    */
   @GET("qr/bind")
   Observable<BaseResponse<List<QRBindRelationModel>>> queryQRBindRelation();


   /**
    * 解绑二维码
    */
   @POST("qr/unbind/{codeQr}")
   Observable<BaseResponse<Void>> unBindQrAndEQ(@Path("codeQr") int codeQr);

   /**
    * 查询二维码类型
    */
   @GET("qr/type/{qr}")
   Observable<BaseResponse<Integer>> queryQRCard(@Path("qr") long qr);

   /**
    * 激活二维码属于的商家以及信息
    * @return
    */
   @GET("equipment/info/activity/{qr}")
   Observable<BaseResponse<ActivationDeviceModel>> obtainCollectionDevice(@Path("qr") long qr);

   /**
    * 获取商户设置
    * @return
    */
   @GET("shop/type")
   Observable<BaseResponse<SettingLockGuestModel>> getLockType();

   /**
    * 切换商户设置
    */
   @POST("shop/type/change")
   Observable<BaseResponse<Void>> changeLockType();

   /**
    * 锁客详情
    */
   @GET("flow/settle/{type}/{id}")
   Observable<BaseResponse<LockGuestDetailsModel>> getFlowLockGuest(@Path("type") int type, @Path("id") int id);

   /**
    *  支付
    * @param stringHashMap
    * @return
    */
   @PUT("invite/online/pay")
   Observable<BaseResponse<AlipayAndWechatParamsModel>> getPay(@Body HashMap<String, Object> stringHashMap);

   /**
    *  退款
    * @return
    */
   @PUT("invite/online/refund")
   Observable<BaseResponse<String>> getRefund();


   /**
    *  关闭
    * @return
    */
   @PUT("invite/online/close")
   Observable<BaseResponse<String>> getCloseShop();

   /**
    *  更新状态
    * @return
    */
   @PUT("invite/online/state")
   Observable<BaseResponse<String>> getUpdateState();


   /**
    * 注销会员卡
    */
   @GET("membershipcard/card/quit")
   Observable<BaseResponse<HashMap<String, String>>> unRegisterCard(@Query("key") String key);

   /**
    * 设置店铺详情
    */
   @PATCH("mch/theme/shop/modify")
   Observable<BaseResponse<String>> settingShopDetail(@Body HashMap<String, Object> stringHashMap);

   /**
    * 店铺详情
    */
   @GET("mch/theme/shop/detail")
   Observable<BaseResponse<ShopDetailsModel>> obtainShopDetail();

   /**
    * 获取主题详情
    */
   @GET("mch/theme/detail")
   Observable<BaseResponse<ThemeListModel>> obtainThemeInfo(@Query("themeType") Integer themeType);

   /**
    * 获取主题列表
    */
   @GET("mch/theme/list")
   Observable<BaseResponse<List<ThemeListModel>>> getAllShopSetting();

   /**
    * 修改主题
    */
   @PATCH("mch/theme/modify")
   Observable<BaseResponse<String>> settingTheme(@Body ThemeListModel themeListModel);

   /**
    * 发送验证码
    */
   @POST("account/send/code")
   Observable<BaseResponse<String>> sendCode(@Body HashMap<String, Object> stringHashMap);

   /**
    * 发送验证码
    */
   @POST("account/send/codeII")
   Observable<BaseResponse<String>> sendCodeMoney(@Body HashMap<String, Object> stringHashMap);

   /**
    * 随机立减列表
    */
   @GET("act/random")
   Observable<BaseResponse<List<FullReductionModel>>> getRandom();

   /**
    * 生日红包比例
    */
   @GET("/red/rate/{payMoney}")
   Observable<BaseResponse<BirthdayRateModelModel>> getBirthdayRate(@Path("payMoney") double payMoney);

   /**
    * 创建红包
    */
   @POST("red/create")
   Observable<BaseResponse<AlipayAndWechatParamsModel>> AddRed(@Body HashMap<String, Object> stringHashMap);

   /**
    * 创建随机立减
    */
   @POST("act/random")
   Observable<BaseResponse<Void>> AddRandom(@Body HashMap<String, Object> stringHashMap);

   /**
    * 满减列表
    */
   @GET("act/full")
   Observable<BaseResponse<List<FullReductionModel>>> getFullReduceList();

   /**
    * 创建满减
    */
   @POST("act/full")
   Observable<BaseResponse<Void>> AddFull(@Body HashMap<String, Object> stringHashMap);

   /**
    * 赠送
    */
   @GET("act/gift")
   Observable<BaseResponse<List<FullReductionModel>>> getGift();

   /**
    * 创建赠送
    */
   @POST("act/gift")
   Observable<BaseResponse<Void>> AddGift(@Body HashMap<String, Object> stringHashMap);

   /**
    * 生日活动
    */
   @GET("act/birthday")
   Observable<BaseResponse<List<FullReductionModel>>> getBirthday();

   /**
    * 创建生日活动
    */
   @POST("act/birthday/{money}")
   Observable<BaseResponse<Void>> AddBirthday(@Path("money") double money);

   /**
    * 删除活动
    */
   @DELETE("act/{id}")
   Observable<BaseResponse<Void>> fullDelete(@Path("id") int id);

   /**
    * 钻石充值
    */
   @GET("act/recharge")
   Observable<BaseResponse<List<MemberRechargeModel>>> getRecharge();

   /**
    * 创建钻石充值赠送
    */
   @POST("act/recharge")
   Observable<BaseResponse<Void>> AddRecharge(@Body AddMemberJson addMemberJson);

   /**
    * 删除充值赠送
    */
   @DELETE("act/recharge/{id}")
   Observable<BaseResponse<Void>> Delete(@Path("id") int id);

   /**
    * 找回密码
    */
   @POST("account/find/pwd")
   Observable<BaseResponse<String>> backPsd(@Body HashMap<String, Object> stringHashMap);

   /**
    * 得到服务协议
    */
   @GET("invite/protecturl/{producttype}")
   Observable<BaseResponse<String>> getAgreement(@Path("producttype") Integer producttype);

   /**
    * 修改手机号码
    */
   @PUT("modify/account")
   Observable<BaseResponse<Void>> changePhone(@Body HashMap<String, Object> stringHashMap);

   /**
    * 用户数据
    */
   @GET("userinfo/data")
   Observable<BaseResponse<FlowAccountRecordResult>> getUserInfoData();

   /**
    * 切换锁定
    */
   @GET("userinfo/switch_lock")
   Observable<BaseResponse<Void>> switchLock();

   /**
    * 历史账单
    */
   @GET("balance/water")
   Observable<BaseResponse<List<AccountRecordsViewListResult>>> getWater(@Query("Type") String Type
           , @Query("Location") int Location,@Query("page") int page,
                                                                         @Query("limit") int limit,
                                                                         @Query("start") String start,
                                                                         @Query("end") String end,
                                                                         @Query("lasterIndex") int lasterIndex,
                                                                         @Query("year") int year,
                                                                         @Query("month") int month);
   /**
    * 账单筛选
    */
   @GET("balance/water/date")
   Observable<BaseResponse<AccountRecordsViewListResultData>> getWaterDate(@Query("Location") Integer Location,
                                                                           @Query("Type") String Type,
                                                                           @Query("DateType") int DateType,
                                                                           @Query("page") int page,
                                                                           @Query("limit") int limit,
                                                                           @Query("start") String start,
                                                                           @Query("end") String end,
                                                                           @Query("lasterIndex") int lasterIndex);

   /**
    * 会员列表
    */
   @GET("act/recharge/users/total")
   Observable<BaseResponse<List<MyMemberModel>>> getMyMember(@Query("page") int page,
                                                                 @Query("limit") int limit);

   /**
    * 查询会员信息
    */
   @GET("act/recharge/users")
   Observable<BaseResponse<List<MyMemberModel>>> getMyMemberSearch(@Query("nick") String nick,
                                                                            @Query("page") int page,
                                                                            @Query("limit") int limit);

   /**
    * 会员记录
    */
   @GET("act/recharge/users/record")
   Observable<BaseResponse<List<MyMemberModel>>> getMyMemberRecord(@Query("userId") int userId,
                                                               @Query("page") int page,
                                                               @Query("limit") int limit);

   /**
    * 红包列表
    */
   @GET("red/packets")
   Observable<BaseResponse<List<RedEnvelopesModel>>> getRed();

   /**
    * 获取红包详情
    */
   @GET("/red/packets/received/{id}")
   Observable<BaseResponse<RedEnvelopesDetailModel>> getRedDetail(@Path("id") int id);

   /**
    * 为商家添加头像
    */
   @PATCH("shop/portrait")
   Observable<BaseResponse<Void>> modifyPortrait(@Body HashMap<String, String> stringHashMap);


   /**
    * 商家用户信息展示
    */
   @GET("shop/account")
   Observable<BaseResponse<MechantInfoModel>> updateMechantInfo();

   /**
    * 修改登录密码
    */
   @PATCH("shop/pwd_first")
   Observable<BaseResponse<Void>> updateLoginPwd(@Body HashMap<String, Object> stringHashMap);


   /**
    *
    * 提交设备领取信息
    */
   @POST("equipment/get/eq")
   Observable<BaseResponse<Void>> submitDeviceReceiveInfo(@Body HashMap<String, String> stringHashMap);

   /**
    * 设置推送设备
    */
   @POST("app/push/set")
   Observable<BaseResponse<Void>> setDeviceId(@Body HashMap<String, Object> stringHashMap);

   /**
    * 清除推送设备
    */
   @DELETE("app/device/clear/{token}")
   Observable<BaseResponse<Void>> clearDeviceId(@Path("token") String token);

   /**
    * 解绑推送标签
    */
   @DELETE("app/unbindtag/{token}/{mobile}")
   Observable<BaseResponse<Void>> unbindtag(@Path("token") String token, @Path("mobile") String mobile);

   /**
    * 推送
    */
   @PATCH("app/push/state/{state}")
   Observable<BaseResponse<Void>> updatePushState(@Path("state") int state);

   /**
    * 推送
    */
   @PATCH("app/push/state/voice{state}")
   Observable<BaseResponse<Void>> updatePushVoicePlayState(@Path("state") int state);

   /**
    * 推送通道
    */
   @PATCH("equipment/push/state/cancel/{qr}/{state}")
   Observable<BaseResponse<Void>> updatePushTypeCancel(@Path("qr") String qr, @Path("state") int state);

   /**
    * 推送语速
    */
   @PATCH("equipment/push/voice/{qr}/{type}")
   Observable<BaseResponse<Void>> updatePushVoiceType(@Path("qr") String qr,@Path("type") int type);

   /**
    * 意见反馈
    */
   @POST("shop/opinion")
   Observable<BaseResponse<Void>> submitFeedback(@Body FeedbackJson feedbackJson);

   /**
    * 提交到聚游客
    */
   @POST("balance/superwidthraw")
   Observable<BaseResponse<String>> transferToJuyouke();

   /**
    * 上传LOG日志
    */
   @Multipart
   @POST("upload/log")
   Observable<BaseResponse<String>> upLoadLog(@Part MultipartBody.Part  file);

   /**
    * 上传头像
    */
   @Multipart
   @POST("upload")
   Observable<BaseResponse<String>> upLoadPicture(@Part MultipartBody.Part  file);

   /**
    * 校验验证码
    */
   @POST("app/check/phonecode")
   Observable<BaseResponse<String>> VerifyCodeMoney(@Body HashMap<String, Object> stringHashMap);

   /**
    * 劵列表
    */
   @GET("activity/preferential/List")
   Observable<BaseResponse<List<CouponView>>> getCouponList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

   /**
    * 劵编辑
    */
   @POST("activity/preferential/Edit")
   Observable<BaseResponse<String>> editCoupon(@Body CouponView couponView);

   /**
    * 劵上下架编辑
    */
   @POST("activity/preferential/UpdateState")
   Observable<BaseResponse<String>> couponUpdateState(@Body CouponDto couponDto);

   /**
    * 删除劵
    */
   @GET("activity/preferential/Delete")
   Observable<BaseResponse<String>> deleteCoupont(@Query("id") int id);

   /**
    * 劵最大数量
    */
   @GET("activity/preferential/GetCouponMaxCount")
   Observable<BaseResponse<String>> GetCouponMaxCount(@Query("couponId") int couponId);

   /**
    * 劵校验
    */
   @GET("activity/preferential/JudgeCouponRule")
   Observable<BaseResponse<String>> JudgeCouponRule(@Query("remark") String remark
       , @Query("type") String type);


   /**
    * 会员使用劵记录
    */
   @GET("activity/preferential/MchCouponUseList")
   Observable<BaseResponse<CouponViewForRecordBean>> getMchCouponUseList(@Query("MchId") String MchId,
                                                                         @Query("UserCouponState") int UserCouponState,
                                                                         @Query("CouponType") int CouponType,
                                                                         @Query("start") String start,
                                                                         @Query("end") String end,
                                                                         @Query("keyword") String keyword,
                                                                         @Query("UserId") int UserId,
                                                                         @Query("page") int page,
                                                                         @Query("limit") int limit);

   /**
    * 劵详情
    */
   @GET("activity/preferential/GetCouponOrder")
   Observable<BaseResponse<HashMap<String, Object>>> UserCouponDetail(@Query("CouponId") int CouponId
           ,@Query("CouponRecordId") int CouponRecordId);

   /**
    * 劵编辑
    */
   @POST("activity/coupon/TaskCoupon")
   Observable<BaseResponse<String>> TaskCoupon(@Body CouponDto couponDto);

   /**
    * 劵编辑
    */
   @POST("activity/coupon/TaskCouponByNum")
   Observable<BaseResponse<String>> TaskCouponByNum(@Body CouponDto couponDto);

   /**
    * 流量主账户信息
    */
   @GET("flow/account")
   Observable<BaseResponse<FlowMasterInfoModel>> getFlowMasterInfo();

   /**
    * 流量主明细
    */
   @GET("flow/statistics")
   Observable<BaseResponse<List<FlowMasterDetailsMode>>> getFlowMasterDetails(@Query("page") int page, @Query("limit") int limit);

   /**
    * 流量主收益
    */
   @GET("flow/earnings")
   Observable<BaseResponse<List<FlowMasterProfitModel>>> getFlowMasterEarns(@Query("page") int page, @Query("limit") int limit);

   /**
    * 商户推广中,下线广告
    */
   @GET("flow/put")
   Observable<BaseResponse<List<FlowMasterAdvertManagementModel>>> getFlowMasterAdvertManagement(@Query("state") int state,
                                                                                                 @Query("page") int page,
                                                                                                 @Query("limit") int limit);

   /**
    * 广告账户提现前校验
    */
   @POST("flow/withdraw/adv/before")
   Observable<BaseResponse<String>> getWithdrawalAdvJudgment(@Body HashMap<String, Object> stringHashMap);


   /**
    * 激活二维码
    */
   @POST("qr/activite/{qr}")
   Observable<BaseResponse<String>> activitionCodeCard(@Path("qr") long qr);


   /**
    * 查询B扫C结果
    */
   @GET("transaction/bsc/query/{merSeqNo}")
   Observable<BaseResponse<SwwpCodeBScanCResultModel>> bScanCQueryResult(@Path("merSeqNo") String merSeqNo);

   /**
    * b扫C
    */
   @POST("transaction/bsc/{code}/{price}")
   Observable<BaseResponse<SweepCodeBScanCModel>> bScanC(@Path("code") String code, @Path("price") double price);

   /**
    * c扫b
    */
   @POST("transaction/csb/{price}")
   Observable<BaseResponse<String>> cScanB(@Path("price") double price);

   /**
    * 消息列表
    */
   @GET("notice/list")
   Observable<BaseResponse<List<MessageCenterModel>>> getMessageCenter(@Query("page") int page,
                                                                       @Query("limit") int limit,
                                                                       @Query("noticeType") int noticeType);

   /**
    * 获取消息详情
    */
   @GET("notice/detail/{noticeid}")
   Observable<BaseResponse<MessageDetailsModel>> getMessageDetails(@Path("noticeid") int noticeid);

   /**
    * 设备匹配
    */
   @PATCH("equipment/match")
   Observable<BaseResponse<Void>> bindMACForQrToDevice(@Body HashMap<String, Object> stringHashMap);

   /**
    * 新增商户
    */
   @POST("mch/add")
   Observable<BaseResponse<Void>> shopAdd(@Body AddSubMchJson addSubMchJson);

   /**
    * 获取行业
    */
   @GET("mch/allIndustry")
   Observable<BaseResponse<List<IndustrySecondModel>>> getIndustry();

   /**
    * 获取商店详情
    */
   @GET("mch/detail/{mchId}")
   Observable<BaseResponse<ShopBranchDetailsModel>> getShopDetails(@Path("mchId") String mchId);

   /**
    * 修改商户
    */
   @PATCH("mch/modify")
   Observable<BaseResponse<Void>> shopUpdate(@Body AddSubMchJson addSubMchJson);

   /**
    * 获取行业
    */
   @GET("mch/allIndustry")
   Observable<BaseResponse<List<IndustrySecondModel>>> analysisIndustry();

   /**
    * 收银员列表
    */
   @GET("mchuser/list")
   Observable<BaseResponse<List<CashierManagementModel>>> getCashierList();

   /**
    * 新增收银员
    */
   @POST("mchuser")
   Observable<BaseResponse<Void>> cashierCreate(@Body HashMap<String, String> stringHashMap);

   /**
    * 修改收银员状态
    */
   @PATCH("mchuser/state/{id}")
   Observable<BaseResponse<Void>> cashierChangeState(@Path("id") int id);

   /**
    * 删除收银员
    */
   @DELETE("mchuser/{id}")
   Observable<BaseResponse<Void>> cashierDelete(@Path("id") int id);

   /**
    * 二维码详情
    */
   @GET("mchform/Qr")
   Observable<BaseResponse<HashMap<String, Object>>> QrDetail(@Query("id") Integer id);

   /**
    * 创建表单
    */
   @POST("mchform/CrateMchFrom")
   Observable<BaseResponse<String>> setMchForm(@Body MchFormCreateModel mchFormCreateModel);


   /**
    * 修改表单状态
    */
   @POST("mchform/ChangeState")
   Observable<BaseResponse<String>> changeMchFormState(@Body HashMap<String, Object> stringHashMap);

   /**
    * 删除表单
    */
   @HTTP(hasBody = true, method = "DELETE", path = "mchform/MchFormDel")
   Observable<BaseResponse<String>> deleteOrder(@Body HashMap<String, Object> stringHashMap);

   /**
    * 导出表单
    */
   @GET("mchform/Exprot")
   Observable<BaseResponse<String>> exprot(@Query("id") Integer id);

   /**
    * 表单列表
    */
   @GET("mchform/MchFroms")
   Observable<BaseResponse<List<MchFormModel>>> getMchForm(@Query("State") Integer State,
                                                           @Query("page") Integer page,
                                                           @Query("limit") Integer limit);

   /**
    * 表单详情
    */
   @GET("mchform/MchFromDetail")
   Observable<BaseResponse<CollectionOrderRecordDetailMode>> getCollectionOrderRecordDetail(@Query("id") Integer id);

   /**
    * 表单收款记录
    */
   @GET("mchform/MchFormRecords")
   Observable<BaseResponse<List<CollectionOrderRecordMode>>> getCollectionOrderRecord(@Query("id") Integer id,
                                                                                      @Query("PayTypeEnum") Integer PayTypeEnum,
                                                                                      @Query("page") Integer page,
                                                                                      @Query("limit") Integer limit,
                                                                                      @Query("start") String start,
                                                                                      @Query("end") String end);

   /**
    * 表单收款记录查询
    */
   @GET("mchform/QueryMchFormRecords")
   Observable<BaseResponse<CollectionOrderRecordMode>> queryCollectionOrderRecord(@Query("id") Integer id,
                                                                                  @Query("PayTypeEnum") Integer PayTypeEnum,
                                                                                  @Query("TransStatus") Integer TransStatus,
                                                                                  @Query("page") Integer page,
                                                                                  @Query("limit") Integer limit,
                                                                                  @Query("start") String start,
                                                                                  @Query("end") String end);

   /**
    * 表单收款记录详情
    */
   @GET("mchform/MchFormRecordDetail")
   Observable<BaseResponse<CollectionOrderRecordDetailFlowMode>> getCollectionOrderDetailFlow(@Query("MerSeqNo") String MerSeqNo);


   /**
    * 获取账户明细
    */
   @GET("transaction/v41/list")
   Observable<BaseResponse<List<Ledger>>> getTransactionList(@Query("MchId") String MchId,
                                                             @Query("Page") int page,
                                                             @Query("limit") int limit);
   /**
    * 获取账户明细
    */
   @GET("transaction/v41/innerlist")
   Observable<BaseResponse<List<Ledger.Records>>> getTransactionList2(@Query("Date") String Date,
                                                                      @Query("MchId") String MchId,
                                                                      @Query("Page") int page,
                                                                      @Query("limit") int limit);


   /**
    * 专属商品审核
    */
   @POST("product/specailaudit")
   Observable<BaseResponse<String>> specailAudit(@Body Map<String, Object> stringHashMap);


   /**
    * 退款订单列表
    */
   @GET("productorder/refund/orders")
   Observable<BaseResponse<List<LogisticsOrder>>> getRefundOrder(@Query("Type") Integer Type,
                                                                 @Query("State") Integer State,
                                                                 @Query("ReturnState") Integer ReturnState,
                                                                 @Query("OrderBelong") Integer OrderBelong,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("start") String start,
                                                                 @Query("end") String end,
                                                                 @Query("page") Integer page,
                                                                 @Query("limit") Integer limit);

   /**
    * 物流订单列表
    */
   @GET("productorder/logistics/orders")
   Observable<BaseResponse<List<LogisticsOrder>>> getLogisticsOrder(@Query("State") Integer DeliveryOrderState,
                                                                      @Query("keyword") String keyword,
                                                                      @Query("start") String start,
                                                                      @Query("end") String end,
                                                                      @Query("page") Integer page,
                                                                      @Query("limit") Integer limit);

   /**
    * 自提订单详情
    */
   @GET("productorder/pickups/detail")
   Observable<BaseResponse<LogisticsOrder>> getPickupsDetail(@Query("orderno") String orderno);

   /**
    * 自提订单列表
    */
   @GET("productorder/pickups/orders")
   Observable<BaseResponse<List<LogisticsOrder>>> getPickupsOrder(@Query("DeliveryOrderState") Integer DeliveryOrderState,
                                                                  @Query("keyword") String keyword,
                                                                  @Query("start") String start,
                                                                  @Query("end") String end,
                                                                  @Query("page") Integer page,
                                                                  @Query("limit") Integer limit);

   /**
    * 核销记录列表
    */
   @GET("productorder/deliverycheckrecords")
   Observable<BaseResponse<List<CheckSalesModel>>> getCheckSalesList(@Query("page") int page,
                                                                     @Query("limit") int limit,
                                                                     @Query("GoodIds") String GoodIds,
                                                                     @Query("SkuIds") String SkuIds,
                                                                     @Query("start") String start,
                                                                     @Query("end") String end);

   /**
    * 核销详情
    */
   @GET("productorder/deliverycheckdetail/{orderno}")
   Observable<BaseResponse<CheckSalesDetailModel>> getCheckSalesDetail(@Path("orderno") String orderno);

   /**
    * 快递公司列表
    */
   @GET("rush/order/expresslist")
   Observable<BaseResponse<HashMap<String, String>>> getExpresslist();

   /**
    * 核销商品列表
    */
   @GET("productorder/mchproductlist")
   Observable<BaseResponse<List<GoodsCheckSalesModel>>> getGoodsCheckSalesList(@Query("page") int page,
                                                                              @Query("limit") int limit);

   /**
    * 营业额列表
    */
   @GET("productorder/turnover/list")
   Observable<BaseResponse<List<Turnover>>> getReceiptsReceivedList(@Query("PageType") int PageType,
                                                                    @Query("keyword") String keyword,
                                                                    @Query("page") int page,
                                                                    @Query("limit") int limit);

   /**
    * 按日期营业额列表
    */
   @GET("productorder/turnover/bydatelist")
   Observable<BaseResponse<List<Turnover.Records>>> getReceiptsReceivedList2(@Query("PageType") int PageType,
                                                                             @Query("Date") String Date,
                                                                             @Query("keyword") String keyword,
                                                                             @Query("page") int page,
                                                                             @Query("limit") int limit);

   /**
    * 营业额筛选
    */
   @GET("productorder/turnover/search")
   Observable<BaseResponse<Turnover>> getScreenResult(@Query("PageType") int PageType,
                                                      @Query("OrderType") int OrderType,
                                                      @Query("MaxAmount") double MaxAmount,
                                                      @Query("MinAmount") double MinAmount,
                                                      @Query("TimeType") int TimeType,
                                                      @Query("page") int page,
                                                      @Query("limit") int limit,
                                                      @Query("start") String start,
                                                      @Query("end") String end,
                                                      @Query("keyword") String keyword);

   /**
    * 营业额详情
    */
   @GET("productorder/turnoverrealstat/detail")
   Observable<BaseResponse<TurnoverDetail>> getTurnoverDetails(@Query("orderno") String orderno);

   /**
    * 商品库
    */
   @GET("product/library")
   Observable<BaseResponse<List<Product>>> libraryGoods(@Query("ProductState") Integer ProductState,
                                                        @Query("keyword") String keyword,
                                                        @Query("start") String start,
                                                        @Query("end") String end,
                                                        @Query("page") Integer page,
                                                        @Query("limit") Integer limit);

   /**
    * 物流订单详情
    */
   @GET("productorder/logistics/detail")
   Observable<BaseResponse<LogisticsOrder>> getLogisticsDetail(@Query("orderno") String orderno);

   /**
    * 快递发货
    */
   @POST("productorder/logistics/delivery")
   Observable<BaseResponse<String>> deliverGoods(@Body HashMap<String, Object> stringHashMap);

   /**
    * Posts the caller's map to "rush/order/delivery" as the request body, using whichever Retrofit
    * converter is configured. It returns a String result in the envelope. It is separate from
    * deliverGoods, which sends the same kind of map to "productorder/logistics/delivery", so
    * callers must choose the endpoint that matches the order's source.
    */
   @POST("rush/order/delivery")
   Observable<BaseResponse<String>> delivery(@Body HashMap<String, Object> stringHashMap);

   /**
    * 订单备注
    */
   @PUT("productorder/remark")
   Observable<BaseResponse<String>> Remark(@Body HashMap<String, Object> stringHashMap);

   /**
    * 退款处理
    *
    * @param stringHashMap
    * @return
    */
   @POST("productorder/refund/set")
   Observable<BaseResponse<String>> RefundSet(@Body HashMap<String, Object> stringHashMap);

   /**
    * 退款协商详情
    */
   @GET("productorder/refund/negotiations")
   Observable<BaseResponse<List<Negotiations>>> getNegotiations(@Query("id") int id);

   /**
    * 退款详情
    *
    * @param id
    * @return
    */
   @GET("productorder/refund/detail")
   Observable<BaseResponse<LogisticsOrder>> getRefundDetail(@Query("id") int id);

   /**
    * 运费模板列表
    */
   @GET("address/logisticstemp")
   Observable<BaseResponse<List<Logisticstemp>>> getLogisticstemp();

   /**
    * 添加运费模板
    */
   @PUT("address/logisticstemp")
   Observable<BaseResponse<String>> AddLogisticstemp(@Body Map<String, Object> stringHashMap);

   /**
    * 删除运费模板
    */
   @DELETE("address/logisticstemp/{id}")
   Observable<BaseResponse<String>> deleteTemp(@Path("id") int id);

   /**
    * 设置默认
    */
   @PUT("address/default")
   Observable<BaseResponse<String>> Defaultemp(@Body HashMap<String, Object> stringHashMap);

   /**
    * 删除产品
    */
   @DELETE("product/del/{id}")
   Observable<BaseResponse<String>> productDelete(@Path("id") int id);

   /**
    * 商品详情
    */
   @GET("product/detial")
   Observable<BaseResponse<Product>> libraryDetail(@Query("id") Integer id);

   /**
    * 复制产品
    */
   @GET("product/copy")
   Observable<BaseResponse<String>> CopyGoods(@Query("id") int id);

   /**
    * 自提核销
    */
   @POST("productorder/pickups/set/{orderno}/{pickupNo}")
   Observable<BaseResponse<String>> pickupsSet(@Path("orderno") String orderno, @Path("pickupNo") String pickupNo);

   /**
    * 草稿详情
    */
   @GET("product/temp/TempLibraryDetial")
   Observable<BaseResponse<Product>> draftDetail(@Query("ProductId") Integer ProductId);

   /**
    *  获取快递单号
    */
   @GET("productorder/logistics/expresses")
   Observable<BaseResponse<List<NewParcel>>> expressesList(@Query("orderno") String orderno);


   /**
    *  我的广告位
    */
   @GET("shop/advs")
   Observable<BaseResponse<List<AdvertPositionListModel>>> obtainMineAdvertsPos(@Query("state") int state,
                                                                                 @Query("page") int page,
                                                                                 @Query("limit") int limit);

   /**
    *  设备类型
    */
   @GET("equipment/types")
   Observable<BaseResponse<List<StoreToolsModel>>> getEquipmentAll();

   /**
    *  获取体验账户
    */
   @GET("account/experience")
   Observable<BaseResponse<ExperienceAccountModel>> getExperienceAccount();

   /**
    *  删除草稿
    */
   @DELETE("product/temp/del/{id}")
   Observable<BaseResponse<String>> draftDelete(@Path("id") int id);

   /**
    *  广告账户
    */
   @GET("advertiser/account")
   Observable<BaseResponse<AdvertMasterInfoModel>> getAdvertMasterInfo();

   /**
    *  广告账户资金明细
    */
   @GET("advertiser/capital/detail")
   Observable<BaseResponse<List<AdvertMasterDetailsMode>>> getAdvertMasterDetails(@Query("page") int page,
                                                                                  @Query("limit") int limit);

   /**
    *  广告账户充值
    */
   @POST("advertiser/recharge")
   Observable<BaseResponse<AlipayAndWechatParamsModel>> advertRecharge(@Body HashMap<String, Object> stringHashMap);

   /**
    *  修改广告状态
    */
   @PATCH("advertiser/change/state/{id}")
   Observable<BaseResponse<Void>> advertChangeState(@Path("id") int id);

   /**
    * 广告屏蔽
    */
   @PATCH("flow/shield")
   Observable<BaseResponse<Void>> advertShield(@Query("mchid") String mchid);

   /**
    * 广告屏蔽取消
    */
   @PATCH("flow/shield/cancel")
   Observable<BaseResponse<Void>> advertShieldCancel(@Query("mchid") String mchid);

   /**
    * 营销活动
    */
   @GET("rush/index")
   Observable<BaseResponse<RushIndexModel>> getRushIndex();

   /**
    * 营销活动
    */
   @POST("rush/product/add")
   Observable<BaseResponse<String>> addProduct(@Body HashMap<String, Object> stringHashMap);

   /**
    * 营销活动
    */
   @GET("rush/product/list_new")
   Observable<BaseResponse<List<GoodsMangeModel>>> getRushProductList(@Query("ManagerState") Integer ManagerState,
                                                                      @Query("SubStatus") Integer SubStatus,
                                                                      @Query("page") Integer page,
                                                                      @Query("limit") Integer limit);

   /**
    * 营销活动
    */
   @GET("rush/product/delete")
   Observable<BaseResponse<String>> getGoodsDelete(@Query("id") Integer id);

   /**
    * 营销活动
    */
   @GET("rush/product/profitlist")
   Observable<BaseResponse<List<GoodsIncomeRecoredModel>>> getIncomeRecordList(@Query("page") Integer page,
                                                                               @Query("limit") Integer limit);

   /**
    * 营销活动
    */
   @GET("rush/product/detail_new")
   Observable<BaseResponse<GoodsDetailModel>> getGoodsDeatil(@Query("productId") Integer productId, @Query("orderNo") String orderNo);

   /**
    * 营销活动
    */
   @GET("rush/producttype/list")
   Observable<BaseResponse<List<GoodsCategoryModel>>> getGoodsType();

   /**
    * 营销活动
    */
   @GET("rush/product/count")
   Observable<BaseResponse<HashMap<String, Integer>>> getRushProductCount();

   /**
    * 营销活动
    */
   @GET("rush/order/list")
   Observable<BaseResponse<List<GoodsMangeModel>>> getRushOrderList(@Query("OrderStatus") Integer OrderStatus,
                                                                    @Query("page") Integer page,
                                                                    @Query("limit") Integer limit);

   /**
    * 营销活动
    */
   @GET("api/RandomSubtract/GetRecordList")
   Observable<BaseResponse<List<RandomSubDetailBean>>> getRandomSubDetailList(@Query("page") int page,
                                                                              @Query("limit") int limit);

   /**
    * 营销活动
    */
   @GET("api/RandomSubtract/List")
   Observable<BaseResponse<List<RandomSubBean>>> getRandomSubList(@Query("page") int page,
                                                                  @Query("limit") int limit);

   /**
    * 营销活动
    */
   @DELETE("api/RandomSubtract/Delete")
   Observable<BaseResponse<String>> deleteRandom(@Query("id") int id);

   /**
    * 营销活动
    */
   @POST("api/RandomSubtract/Edit")
   Observable<BaseResponse<String>> editRandomSub(@Body RandomSubBean randomSubBean);

   /**
    * 营销活动
    */
   @POST("api/RandomSubtract/UpdateState")
   Observable<BaseResponse<String>> randomUpdateState(@Body CouponDto couponDto);

   /**
    * 退押金
    */
   @POST("vip/return/{orderId}")
   Observable<BaseResponse<Void>> returnCapital(@Path("orderId") int orderId);


   /**
    * 购买VIP
    */
   @POST("vip/buy")
   Observable<BaseResponse<AlipayAndWechatParamsModel>> obtainVipPay(@Body HashMap<String, Object> stringHashMap);

   /**
    * VIP产品
    */
   @GET("vip/products")
   Observable<BaseResponse<List<OpenCreditBusinessModel>>> obtainVipProducts();

   /**
    * VIP邀请人
    */
   @GET("vip/inviter")
   Observable<BaseResponse<List<String>>> obtainVipInviter();
   
   /**
    * 交易统计
    */
   @GET("transaction/total")
   Observable<BaseResponse<MineInfoModel>> obtainMineInfo();
   

   /**
    * 保障详情
    */
   @GET("vip/policy")
   Observable<BaseResponse<InsuranceDetailsModel>> obtainInsuranceDetails();

   /**
    * 轮播图
    */
   @GET("app/banners")
   Observable<BaseResponse<List<String>>> obtainBanners(@Query("location") int location);

   /**
    * 发布广告
    */
   @POST("advertiser/publish")
   Observable<BaseResponse<Void>> advertPublish(@Body AdvertPublishJson advertPublishJson);

   /**
    * 发布广告费用限制
    */
   @GET("advertiser/publish/limit")
   Observable<BaseResponse<AdverAddCostLimitModel>> obtainLimitCost();

   /**
    * 发布广告位
    */
   @POST("shop/adv/publish")
   Observable<BaseResponse<Void>> publishMineAdvertsPos(@Body MineAdvertPositionPublishJson mineAdvertPositionPublishJson);

   /**
    * 删除广告位
    */
   @PATCH("shop/adv/del/{advId}")
   Observable<BaseResponse<Void>> deleteMineAdvertsPos(@Path("advId") int advId);

   /**
    * 修改广告位状态
    */
   @PATCH("shop/adv/state/change/{advId}")
   Observable<BaseResponse<Void>> changeMineAdvertsPos(@Path("advId") int advId);

   /**
    * 广告管理列表
    */
   @GET("advertiser/advs")
   Observable<BaseResponse<List<AdvertMasterAdvertManagementModel>>> advertMasterManagement(@Query("state") int state,
                                                                                            @Query("page") int page,
                                                                                            @Query("limit") int limit);

   /**
    * 删除广告
    */
   @DELETE("advertiser/del/{id}")
   Observable<BaseResponse<Void>> advertChangeDelete(@Path("id") int id);

   /**
    * 广告图表
    */
   @GET("advertiser/chars")
   Observable<BaseResponse<AdvertMasterChartModel>> getAdvertMasterChart(@Query("days") int days);

   /**
    * 抵扣券列表
    */
   @GET("roundpack/roundcoupons")
   Observable<BaseResponse<List<DeductionRollBean>>> getRoundCoupons(@Query("isUsed") Integer isUsed);

   /**
    * 合并单列表
    */
   @GET("roundpack/combineroundorders")
   Observable<BaseResponse<List<RoundOrder>>> getRoundMergeOrder(@Query("ParentOrderNo") String ParentOrderNo,
                                                                 @Query("page") Integer page,
                                                                 @Query("limit") Integer limit);

   /**
    * 订单列表
    */
   @GET("roundpack/orders")
   Observable<BaseResponse<List<RoundOrder>>> getRoundOrder(@Query("RoundPackSource") Integer RoundPackSource,
                                                            @Query("InQueue") Integer InQueue,
                                                            @Query("page") Integer page,
                                                            @Query("limit") Integer limit,
                                                            @Query("start") String start,
                                                            @Query("end") String end,
                                                            @Query("keyword") String keyword,
                                                            @Query("IsAsc") Integer IsAsc);

   /**
    * 记录列表
    */
   @GET("roundpack/records")
   Observable<BaseResponse<List<RoundOrder>>> getRoundRecords(@Query("FromMerSeqNo") String FromMerSeqNo,
                                                              @Query("Type") Integer Type,
                                                              @Query("page") Integer page,
                                                              @Query("limit") Integer limit,
                                                              @Query("start") String start,
                                                              @Query("end") String end,
                                                              @Query("keyword") String keyword);

   /**
    * 统计
    */
   @GET("roundpack/Mode2Statistics")
   Observable<BaseResponse<HashMap<String, String>>> getRoundOrderLetAndSubsidy();

   /**
    * 撤销审核
    */
   @DELETE("product/specailaudit/{id}")
   Observable<BaseResponse<String>> revocation(@Path("id") int id);

   /**
    * 开通子账户
    */
   @POST("bank/subacct")
   Observable<BaseResponse<Void>> openSubAccount();

   /**
    * 查询签约状态
    */
   @GET("bank/biz")
   Observable<BaseResponse<BankCardMemberSignModel>> getBankCardMemberSignInfo();

   /**
    * 获取签约地址
    */
   @POST("bank/sign/url")
   Observable<BaseResponse<String>> getBankSignUrl(@Body HashMap<String, String> stringHashMap);

   /**
    * 供应商合同认证
    */
   @GET("contract/supplier/auth")
   Observable<BaseResponse<String>> getSupplierContractAuth();

   /**
    * 供应商状态
    */
   @GET("contract/supplier/state")
   Observable<BaseResponse<HashMap<String, String>>> getSupplierState();

   /**
    * 静默签署
    */
   @GET("contract/silentsign")
   Observable<BaseResponse<String>> getSupplierSilentSign();

   /**
    * 创建合同
    */
   @GET("contract/contract/create")
   Observable<BaseResponse<String>> getCreateContractAuth();

   /**
    * 合同列表
    */
   @GET("contract/contract/list")
   Observable<BaseResponse<List<ContractBean>>> getSupplierContractList();

   /**
    * 合同预览
    */
   @GET("contract/contract/preview")
   Observable<BaseResponse<ContractPreviewBean>> getSupplierContractPreview(@Query("id") int id);

   /**
    * 合同券列表
    */
   @GET("contract/contract/coupons")
   Observable<BaseResponse<List<ContractCouponBean>>> getSupplierContractCoupons(@Query("id") int id);

   /**
    * 合同签署地址
    */
   @GET("contract/contract/signpath")
   Observable<BaseResponse<String>> getSignpath(@Query("id") int id);


}
