/*
 * Declares the HTTP contract for the app's backend as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and each relative path resolves against the base URL of the Retrofit
 * instance that creates it. Every call returns an RxJava 1 Observable of HttpResult<T>, and no
 * request is sent until it is subscribed. GET calls put all parameters in one @QueryMap. Form
 * POSTs send the first map as url-encoded fields and the second as the query string. The @Body and
 * @Multipart calls send a prepared RequestBody. Retrofit rejects null maps, keys or values in
 * these maps with IllegalArgumentException.
 */
package com.briviza.zhongbanglian.api;

import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.model.BankInfoData;
import com.briviza.zhongbanglian.model.BusinessCalSaleData;
import com.briviza.zhongbanglian.model.BusinessClassData;
import com.briviza.zhongbanglian.model.BusinessJoinData;
import com.briviza.zhongbanglian.model.CheckCodeData;
import com.briviza.zhongbanglian.model.CityData;
import com.briviza.zhongbanglian.model.CommentData;
import com.briviza.zhongbanglian.model.CreditInfoData;
import com.briviza.zhongbanglian.model.ExpressData;
import com.briviza.zhongbanglian.model.ExpressListData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.GroupData;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.ImageData;
import com.briviza.zhongbanglian.model.IndexData;
import com.briviza.zhongbanglian.model.IntegralData;
import com.briviza.zhongbanglian.model.LotteryData;
import com.briviza.zhongbanglian.model.LunboUrlData;
import com.briviza.zhongbanglian.model.MemberIntegralData;
import com.briviza.zhongbanglian.model.NearBusinessData;
import com.briviza.zhongbanglian.model.OrderData;
import com.briviza.zhongbanglian.model.OrderDetail;
import com.briviza.zhongbanglian.model.OrderNumsData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.PayClassData;
import com.briviza.zhongbanglian.model.PayCodeData;
import com.briviza.zhongbanglian.model.RegionData;
import com.briviza.zhongbanglian.model.SeckillData;
import com.briviza.zhongbanglian.model.ShareData;
import com.briviza.zhongbanglian.model.ShopCartData;
import com.briviza.zhongbanglian.model.SplashData;
import com.briviza.zhongbanglian.model.StoreData;
import com.briviza.zhongbanglian.model.StoreOrderListData;
import com.briviza.zhongbanglian.model.StorePointData;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.model.WxPayData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface APIService {


    /**
     * 1.公共信息相关接口
     */
    // APP首页广告
    @GET("common/adverts.json")
    Observable<HttpResult<SplashData>> obtainAdverts(@QueryMap Map<String, String> map);

    // 获取首页轮播自定义数据
    @GET("common/indexDataV11.json")
    Observable<HttpResult<IndexData>> obtainIndexData(@QueryMap Map<String, String> map);

    // 获取城市列表
    @GET("common/regionList.json")
    Observable<HttpResult<String>> obtainRegionList(@QueryMap Map<String, String> map);

    // 获取APP分享数据
    @GET("common/appShare.json")
    Observable<HttpResult<ShareData>> commonAppShare(@QueryMap Map<String, String> map);

    // 获取京东轮播数据
    @GET("common/jingdongBroadcast.json")
    Observable<HttpResult<List<LunboUrlData>>> obtainLunboJDList(@QueryMap Map<String, String> map);

    // 获取淘宝轮播数据
    @GET("common/taobaoBroadcast.json")
    Observable<HttpResult<List<LunboUrlData>>> obtainLunboTBList(@QueryMap Map<String, String> map);

    // 获取天猫轮播数据
    @GET("common/tianmaoBroadcast.json")
    Observable<HttpResult<List<LunboUrlData>>> obtainLunboTMList(@QueryMap Map<String, String> map);


    // 获取二级分类数据
    @GET("category/getAll.json")
    Observable<HttpResult<List<GroupData>>> obtainAllGroupData(@QueryMap Map<String, String> map);

    // 获取地区数据
    @GET("address/getAll.json")
    Observable<HttpResult<List<RegionData>>> obtainRegionData(@QueryMap Map<String, String> map);

    // 清除历史浏览数据
    @GET("user/delHistory")
    Observable<HttpResult<String>> clearHistoryData(@QueryMap Map<String, String> map);

    // 获取老版本积分移动数据
    @GET("user/zblMoveList.json")
    Observable<HttpResult<String>> obtainIntegralOldData(@QueryMap Map<String, String> map);

    // 获取积分区间
    @GET("user/androidsoonList")
    Observable<HttpResult<List<IntegralData>>> obtainSoonList(@QueryMap Map<String, String> map);

    // 获取红包数据
    @GET("redpacket/getRedpacket.json")
    Observable<HttpResult<String>> obtainGetRedpacket(@QueryMap Map<String, String> map);

    // 领取红包
    @FormUrlEncoded
    @POST("redpacket/receiveRedpacket.json")
    Observable<HttpResult<String>> obtainReceiveRedpacket(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 取消红包
    @FormUrlEncoded
    @POST("redpacket/cancelRedpacket.json")
    Observable<HttpResult<String>> obtainCancelRedpacket(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 抽奖信息
    @GET("game/drawInfo.json")
    Observable<HttpResult<LotteryData>> obtainDrawInfo(@QueryMap Map<String, String> map);

    // 用户抽奖信息
    @GET("game/userDrawInfo.json")
    Observable<HttpResult<LotteryData>> obtainUserDrawInfo(@QueryMap Map<String, String> map);

    // 抽奖
    @GET("game/lotteryDraw.json")
    Observable<HttpResult<String>> obtainLotteryDraw(@QueryMap Map<String, String> map);

    /**
     * 2.首页相关接口
     */
    // 获取快团团数据
    @GET("common/bulkBommodity.json")
    Observable<HttpResult<IndexData>> obtainBulkBommodityData(@QueryMap Map<String, String> map);

    // 获取领券商城数据
    @GET("common/innerMall.json")
    Observable<HttpResult<IndexData>> obtainIntegralMallData(@QueryMap Map<String, String> map);

    // 获取全国数据
    @GET("nationwide/indexDataV23.json")
    Observable<HttpResult<IndexData>> obtainNationData(@QueryMap Map<String, String> map);

    // 获取本地接口数据
    @GET("local/indexData.json")
    Observable<HttpResult<IndexData>> obtainLocalData(@QueryMap Map<String, String> map);

    // 获取本地服务接口数据
    @GET("common/localFeature.json")
    Observable<HttpResult<IndexData>> obtainLocalFeatureData(@QueryMap Map<String, String> map);

    // 获取城市信息
    @GET("common/locationCity.json")
    Observable<HttpResult<CityData>> obtainLbsCityData(@QueryMap Map<String, String> map);

    // 获取本地首页数据
    @GET("local/indexNearData.json")
    Observable<HttpResult<IndexData>> localIndexShopData(@QueryMap Map<String, String> map);

    // 获取本地首页附近商户数据
    @GET("local/indexNearDataV20.json")
    Observable<HttpResult<NearBusinessData>> localIndexNearDataV11(@QueryMap Map<String, String> map);

    // 获取本地首页附近商户数据
    @GET("local/indexNearDataV20.json")
    Observable<HttpResult<IndexData>> localIndexNearData(@QueryMap Map<String, String> map);


    /**
     * 3.商户相关接口
     */
    // 获得商家行业分类数据
    @GET("common/typeList.json")
    Observable<HttpResult<BusinessClassData>> obtainTypeList(@QueryMap Map<String, String> map);

    // 获得商家分类列表数据
    @GET("bsshop/categoryList.json")
    Observable<HttpResult<String>> obtainSellerCategoryList(@QueryMap Map<String, String> map);

    // 商家注册
    @FormUrlEncoded
    @POST("seller/addJoin.json")
    Observable<HttpResult<String>> sellerAddJoin(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 商家入驻信息保存
    @FormUrlEncoded
    @POST("seller/editJoin.json")
    Observable<HttpResult<String>> sellerEditJoin(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 加盟店注册
    @FormUrlEncoded
    @POST("seller/addStore.json")
    Observable<HttpResult<String>> sellerAddStore(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 加盟店信息保存
    @FormUrlEncoded
    @POST("seller/editStore.json")
    Observable<HttpResult<String>> sellerEditStore(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 店铺积分数据
    @GET("sellerpoint/point.json")
    Observable<HttpResult<StorePointData>> obtainSellerPoint(@QueryMap Map<String, String> map);

    // 店铺积分列表
    @GET("sellerpoint/lists.json")
    Observable<HttpResult<List<IntegralData>>> obtainSellerPointList(@QueryMap Map<String, String> map);

    // 商家订单列表
    @GET("bsorder/lists.json")
    Observable<HttpResult<List<StoreOrderListData>>> obtainStoreOrderData(@QueryMap Map<String, String> map);

    // 商家订单详情
    @GET("bsorder/detail.json")
    Observable<HttpResult<OrderDetail>> obtainStoreOrdeDetailrData(@QueryMap Map<String, String> map);

    // 商家订单评论列表
    @GET("comment/getOrderComment.json")
    Observable<HttpResult<List<CommentData>>> obtainStoreOrderComment(@QueryMap Map<String, String> map);

    // 商家订单同意退款
    @FormUrlEncoded
    @POST("bsorder/agreeRefund.json")
    Observable<HttpResult<String>> obtionAgreeRefund(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);


    // 商家获取当前经营分析统计
    @GET("bsshop/calSale.json")
    Observable<HttpResult<BusinessCalSaleData>> obtainSellerCalSale(@QueryMap Map<String, String> map);

    // 商家验证营业执照
    @GET("seller/checkBusiness.json")
    Observable<HttpResult<String>> sellerCheckBusiness(@QueryMap Map<String, String> map);

    // 查看是否申请过商家入驻
    @GET("seller/checkSellerApply.json")
    Observable<HttpResult<String>> checkSellerApply(@QueryMap Map<String, String> map);

    // 查看是否申请过加盟店
    @GET("seller/checkStoreApply.json")
    Observable<HttpResult<String>> checkStoreApply(@QueryMap Map<String, String> map);

    // 商家忘记密码
    @FormUrlEncoded
    @POST("user/sellerForget.json")
    Observable<HttpResult<String>> sellerForgetPassword(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 商家入驻时间
    @GET("seller/joinAll.json")
    Observable<HttpResult<BusinessJoinData>> sellerJoinAll(@QueryMap Map<String, String> map);

    // 加盟店入驻时间
    @GET("seller/storeAll.json")
    Observable<HttpResult<BusinessJoinData>> sellerStoreAll(@QueryMap Map<String, String> map);

    // 商家订单发货
    @FormUrlEncoded
    @POST("sellerOrder/dispatch.json")
    Observable<HttpResult<String>> obtionDispatch(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    /**
     * 4.会员相关接口
     */
    // 手机验证码的
    @GET("common/sendVerify.json")
    Observable<HttpResult<String>> obtainPhoneCode(@QueryMap Map<String, String> map);

    // 本地接口，支付的开始
    @GET("pay/pay.json")
    Observable<HttpResult<String>> handleYQuickPay(@QueryMap Map<String, String> map);

    // 获取微信支付数据
    @GET("pay/payWechatCjt.json")
    Observable<HttpResult<WxPayData>> handleWxPayData(@QueryMap Map<String, String> map);

    // 获取优惠券的数据
    @GET("shop/couponList.json")
    Observable<HttpResult<List<GoodsData>>> obtainCouponList(@QueryMap Map<String, String> map);

    // 领取优惠券的数据
    @FormUrlEncoded
    @POST("order/getLocalCoupon.json")
    Observable<HttpResult<String>> obtainCouponPayOrder(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 领取优惠券的明细
    @GET("user/userCoupons.json")
    Observable<HttpResult<String>> obtainCouponsLog(@QueryMap Map<String, String> map);

    // 获取用户详情数据
    @GET("user/info.json")
    Observable<HttpResult<UserData>> obtainUserData(@QueryMap Map<String, String> map);

    // 根据手机号获取用户状态
    @GET("user/userStatusByPhone.json")
    Observable<HttpResult<String>> userStatusByPhone(@QueryMap Map<String, String> map);

    // 获取用户会员
    @GET("user/userPoints.json")
    Observable<HttpResult<MemberIntegralData>> obtainMemberIntegralInfo(@QueryMap Map<String, String> map);

    // 获取银行信息
    @GET("common/bankinfo.json")
    Observable<HttpResult<List<BankInfoData>>> obtainBankInfo(@QueryMap Map<String, String> map);

    // 获取用户绑定银行卡信息
    @GET("user/bankinfo.json")
    Observable<HttpResult<CreditInfoData>> obtainCreditInfo(@QueryMap Map<String, String> map);

    // 确认收货
    @GET("order/received")
    Observable<HttpResult<OrderDetail>> confirmOrderReceived(@QueryMap Map<String, String> map);

    // 注册协议
    @GET("agreement/getInfo.json")
    Observable<HttpResult<String>> registrationAgreement(@QueryMap Map<String, String> map);

    // 发表评论
    @POST("order/comment.json")
    Observable<HttpResult<String>> handleOrderComment(@Body RequestBody body, @QueryMap Map<String, String> map);

    // 获取所有会员等级
    @GET("user/pointsList.json")
    Observable<HttpResult<String>> obtainPointsList(@QueryMap Map<String, String> map);

    // 获取二维码信息
    @GET("user/qrInfo.json")
    Observable<HttpResult<String>> obtainQrCodeInfo(@QueryMap Map<String, String> map);

    // 获取兑换余额
    @GET("user/redeemPoint")
    Observable<HttpResult<String>> obtainExchangePoint(@QueryMap Map<String, String> map);

    // 获取兑换记录
    @GET("user/redeemPointsList.json")
    Observable<HttpResult<String>> obtainCoinRecord(@QueryMap Map<String, String> map);

    // 账号安全
    @GET("user/security.json")
    Observable<HttpResult<String>> obtainSecureCenterData(@QueryMap Map<String, String> map);

    // 账号安全
    @GET("user/securityInfo.json")
    Observable<HttpResult<String>> obtainSecurityInfo(@QueryMap Map<String, String> map);

    // 修改登录密码
    @FormUrlEncoded
    @POST("user/changeLoginPassword.json")
    Observable<HttpResult<String>> obtainChangeLoginPassword(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 修改支付密码
    @FormUrlEncoded
    @POST("user/editPayPassword.json")
    Observable<HttpResult<String>> obtainChangePayPassword(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 修改第三方 QQ
    @GET("user/bindQQ.json")
    Observable<HttpResult<String>> obtainChangeBindQQ(@QueryMap Map<String, String> map);

    // 绑定邮箱
    @GET("user/bindEmail.json")
    Observable<HttpResult<String>> obtainChangeEmail(@QueryMap Map<String, String> map);

    // 绑定手机
    @GET("user/changePhone.json")
    Observable<HttpResult<String>> obtainChangePhone(@QueryMap Map<String, String> map);

    // 设置消息配置
    @FormUrlEncoded
    @POST("user/setMessageConf.json")
    Observable<HttpResult<String>> userSetTime(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 添加推荐人
    @GET("user/addInviter.json")
    Observable<HttpResult<String>> obtainAddInviterData(@QueryMap Map<String, String> map);

    // 获取推荐数据
    @GET("user/intro.json")
    Observable<HttpResult<String>> obtainRecommendData(@QueryMap Map<String, String> map);

    // 扫码登录
    @GET("user/scanLogin.json")
    Observable<HttpResult<String>> userScanLogin(@QueryMap Map<String, String> map);

    // 获取用户订单数量
    @GET("user/orderNums.json")
    Observable<HttpResult<OrderNumsData>> obtainOrderNums(@QueryMap Map<String, String> map);

    // 签到信息
    @GET("checkin/getCheckin.json")
    Observable<HttpResult<String>> obtainSineInData(@QueryMap Map<String, String> map);

    // 签到
    @GET("checkin/addCheckin.json")
    Observable<HttpResult<String>> obtainSineIn(@QueryMap Map<String, String> map);

    // 获取E币明细
    @GET("user/ecoinsLog.json")
    Observable<HttpResult<String>> obtainEcoinsLog(@QueryMap Map<String, String> map);


    // 积分基本情况数据
    @GET("log/userPointsMonth.json")
    Observable<HttpResult<String>> obtainIntegralBaseData(@QueryMap Map<String, String> map);

    // 积分三个月数据
    @GET("log/userPointsMonthRecod.json")
    Observable<HttpResult<String>> obtainIntegralAddData(@QueryMap Map<String, String> map);


    // 获取淘宝订单数据
    @GET("user/userTbkOrders.json")
    Observable<HttpResult<String>> obtainTaobaoorderList(@QueryMap Map<String, String> map);

    // 添加淘宝订单
    @FormUrlEncoded
    @POST("user/addTbkOrder.json")
    Observable<HttpResult<String>> obtionTaobaoOrder(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 添加推荐人
    @FormUrlEncoded
    @POST("user/addInviter.json")
    Observable<HttpResult<String>> addInviter(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 用户登录
    @FormUrlEncoded
    @POST("user/login.json")
    Observable<HttpResult<UserData>> userLogin(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 用户登录商家
    @FormUrlEncoded
    @POST("user/loginSeller.json")
    Observable<HttpResult<UserData>> userLoginSeller(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 用户注册
    @FormUrlEncoded
    @POST("user/register.json")
    Observable<HttpResult<UserData>> userRegister(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 用户注册2.0
    @FormUrlEncoded
    @POST("user/registerV20.json")
    Observable<HttpResult<String>> userRegisterV20(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 用户注册
    @FormUrlEncoded
    @POST("user/register.json")
    Observable<HttpResult<String>> userRegisterOld(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 更新用户昵称
    @FormUrlEncoded
    @POST("user/updateNickname.json")
    Observable<HttpResult<Boolean>> updateNickname(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 申请城市经理
    @POST("user/applyCityManager.json")
    Observable<HttpResult<String>> applyCityManager(@QueryMap Map<String, String> map);

    // 获取地址列表
    @GET("address/get.json")
    Observable<HttpResult<List<AddressData>>> obtainAddressList(@QueryMap Map<String, String> map);

    // 获取商品详情信息
    @GET("goods/detailV22.json")
    Observable<HttpResult<GoodsData>> obtainGoodsDetail(@QueryMap Map<String, String> map);

    // 提交购物商品数据
    @FormUrlEncoded
    @POST("order/payFromGoods.json")
    Observable<HttpResult<OrderPayData>> addOrderForGoods(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 获取商品属性数据
    @GET("goods/specDetail.json")
    Observable<HttpResult<Map<String, String>>> obtainGoodsAttrData(@QueryMap Map<String, String> map);

    // 获取淘宝商品优惠券链接
    @GET("tbk/getItemCouponV1.json")
    Observable<HttpResult<String>> obtainTaoKeGoods(@QueryMap Map<String, String> map);

    // 获取天猫商品优惠券链接
    @GET("tbk/getItemCouponTianmaoV1.json")
    Observable<HttpResult<String>> obtainTianmaoGoods(@QueryMap Map<String, String> map);

    // 获取京东商品优惠券链接
    @GET("tbk/getItemJingdong.json")
    Observable<HttpResult<String>> obtainJingdongGoods(@QueryMap Map<String, String> map);

    // 获取淘宝联盟链接
    @GET("tbk/getIsvCode.json")
    Observable<HttpResult<String>> obtainIsvCode(@QueryMap Map<String, String> map);

    // 获取支持优惠券的淘宝商品
    @GET("tbk/getItem.json")
    Observable<HttpResult<String>> obtainAllSearchCouponGoods(@QueryMap Map<String, String> map);

    // 创建商品订单
    @POST("order/createV11.json")
    Observable<HttpResult<String>> createGoodsOrder(@Body RequestBody body, @QueryMap Map<String, String> map);

    // 获取订单列表
    @GET("order/getAllV20.json")
    Observable<HttpResult<List<OrderData>>> obtainOrderData(@QueryMap Map<String, String> map);

    // 获取订单详情
    @GET("order/detailV20.json")
    Observable<HttpResult<OrderDetail>> obtainOrderDetail(@QueryMap Map<String, String> map);

    // 获取用户分类数据
    @GET("category/getNavbarV11.json")
    Observable<HttpResult<List<GroupData>>> obtainCategoryData(@QueryMap Map<String, String> map);

    // 获取收藏商品列表
    @GET("goods/collectListV20.json")
    Observable<HttpResult<List<GoodsData>>> obtainCollectGoodsData(@QueryMap Map<String, String> map);

    // 获取收藏店铺列表
    @GET("shop/collectListV20.json")
    Observable<HttpResult<List<StoreData>>> obtainCollectShopData(@QueryMap Map<String, String> map);

    // 获取订单商品列表
    @GET("order/goodsList.json")
    Observable<HttpResult<List<GoodsData>>> obtainGoodsList(@QueryMap Map<String, String> map);

    // 购物车商品数据
    @GET("shopcart/getV20.json")
    Observable<HttpResult<List<ShopCartData>>> obtainShopCartData(@QueryMap Map<String, String> map);

    // 添加购物商品数据
    @FormUrlEncoded
    @POST("shopcart/add.json")
    Observable<HttpResult<String>> addGoodsToShopCart(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 设置购物车商品的数量
    @FormUrlEncoded
    @POST("shopcart/setNum.json")
    Observable<HttpResult<String>> setGoodsNumForCart(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 设置购物车中商品的规格
    @FormUrlEncoded
    @POST("shopcart/setProduct.json")
    Observable<HttpResult<String>> updateGoodsProduct(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 删除购物车数据
    @POST("shopcart/del.json")
    Observable<HttpResult<String>> deleteGoodsForCart(@Body RequestBody body, @QueryMap Map<String, String> map);

    // 提交购物车商品数据
    @FormUrlEncoded
    @POST("order/payFromShopcart.json")
    Observable<HttpResult<OrderPayData>> addOrderForCart(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 记录用户事件
    @GET("log/userEventAdd.json")
    Observable<HttpResult<String>> addLogUserEvent(@QueryMap Map<String, String> map);

    // 检查更新
    @GET("version/checkVersion.json")
    Observable<HttpResult<String>> checkVersion(@QueryMap Map<String, String> map);

    // 上传图片
    @Multipart
    @POST("common/uploadImg.json")
    Observable<HttpResult<ImageData>> uploadImage(@Part("file_data\"; filename=\"image.png\"") RequestBody file, @QueryMap Map<String, String> map);

    // 上传图片
    @Multipart
    @POST("common/uploadImgV20.json")
    Observable<HttpResult<ImageData>> uploadImageV20(@Part("file_data\"; filename=\"image.png\"") RequestBody file, @QueryMap Map<String, String> map);

    // 支付宝支付
    @FormUrlEncoded
    @POST("pay/alipay.json")
    Observable<HttpResult<String>> handleAlipay(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 支付详情读取
    @FormUrlEncoded
    @POST("pay/detail.json")
    Observable<HttpResult<String>> obtainPayDetail(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 银联支付
    @FormUrlEncoded
    @POST("pay/chinapay.json")
    Observable<HttpResult<String>> handleUnionPay(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 微信支付
    @FormUrlEncoded
    @POST("pay/weixin.json")
    Observable<HttpResult<String>> handleWeChatpay(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 与快递相关的数据
    @GET("order/getShippingInfoV20.json")
    Observable<HttpResult<ExpressData>> obtainExpressData(@QueryMap Map<String, String> map);

    // 与快递列表
    @GET("common/expressList.json")
    Observable<HttpResult<List<ExpressListData>>> obtainExpressListData(@QueryMap Map<String, String> map);

    // 取消订单
    @FormUrlEncoded
    @POST("order/cancel.json")
    Observable<HttpResult<String>> cancelOrder(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 收藏商品
    @GET("goods/collect.json")
    Observable<HttpResult<String>> handleCollectGoods(@QueryMap Map<String, String> map);

    // 收藏及取消收藏店铺
    @FormUrlEncoded
    @POST("shop/collect.json")
    Observable<HttpResult<Boolean>> handleCollectShop(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 更新用户头像
    @FormUrlEncoded
    @POST("user/updateFaceimg.json")
    Observable<HttpResult<Boolean>> updateFaceimg(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 添加地址
    @FormUrlEncoded
    @POST("address/add.json")
    Observable<HttpResult<String>> addAddressData(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 编辑地址
    @FormUrlEncoded
    @POST("address/edit.json")
    Observable<HttpResult<String>> editAddressData(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 删除地址
    @GET("address/del.json")
    Observable<HttpResult<String>> deleteAddressData(@QueryMap Map<String, String> map);

    // 设置默认地址
    @GET("address/setDefault.json")
    Observable<HttpResult<String>> setDefaultAddress(@QueryMap Map<String, String> map);

    // 申请退款
    @FormUrlEncoded
    @POST("order/applyRefund.json")
    Observable<HttpResult<String>> applyAfterSale(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 申请退款
    @FormUrlEncoded
    @POST("order/applyRefund.json")
    Observable<HttpResult<String>> handleRefundOrder(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 保存退货物流信息
    @FormUrlEncoded
    @POST("order/saveRefund.json")
    Observable<HttpResult<String>> obtionSaveRefund(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 撤销退款
    @FormUrlEncoded
    @POST("order/refundcancel.json")
    Observable<HttpResult<String>> obtionrefundcancel(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 商品评论
    @GET("comment/getAll.json")
    Observable<HttpResult<List<CommentData>>> obtainGoodsComment(@QueryMap Map<String, String> map);

    // 修改用户所属区域
    @FormUrlEncoded
    @POST("user/changeUserRegion.json")
    Observable<HttpResult<String>> changeUserRegion(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 使用消费码
    @FormUrlEncoded
    @POST("order/useCode.json")
    Observable<HttpResult<String>> handleUseCode(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 获取与秒杀相关的信息
    @GET("goods/second.json")
    Observable<HttpResult<SeckillData>> obtainSeckillGoodsData(@QueryMap Map<String, String> map);


    // 自取商品的接口
    @GET("order/getCode.json")
    Observable<HttpResult<PayCodeData>> obtainPayCode(@QueryMap Map<String, String> map);

    // 获取支付方式数据
    @GET("common/payTypeV22.json")
    Observable<HttpResult<List<PayClassData>>> obtainPayClassData(@QueryMap Map<String, String> map);

    // 创建本地支付订单
    @POST("order/createLocalPayV21.json")
    Observable<HttpResult<String>> handleReceiveCash(@Body RequestBody body, @QueryMap Map<String, String> map);

    // 扫描二维码进行自取转赠的功能
    @GET("order/scanCode.json")
    Observable<HttpResult<CheckCodeData>> handleScanCode(@QueryMap Map<String, String> map);

    // 获取搜索热点内容
    @GET("search/hotWords.json")
    Observable<HttpResult<String>> obtainHotWordData(@QueryMap Map<String, String> map);

    // 搜索商品
    @GET("search/queryV30.json")
    Observable<HttpResult<List<GoodsData>>> obtainSearchGoods(@QueryMap Map<String, String> map);

    // 获取浏览历史
    @GET("goods/historyList.json")
    Observable<HttpResult<List<GoodsData>>> obtainHistoryViewData(@QueryMap Map<String, String> map);

    // 搜索店铺
    @GET("search/shopV21.json")
    Observable<HttpResult<List<StoreData>>> obtainSearchShop(@QueryMap Map<String, String> map);

    // 获取搜索商品状态
    @GET("search/queryShopV20.json")
    Observable<HttpResult<StoreData>> obtainGoodsForShop(@QueryMap Map<String, String> map);

    // 提现
    @FormUrlEncoded
    @POST("user/withdraw.json")
    Observable<HttpResult<String>> withDrawToken(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 验证旧手机的注册码是否正确
    @FormUrlEncoded
    @POST("common/checkVerify.json")
    Observable<HttpResult<String>> checkPhoneCode(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 忘记密码
    @FormUrlEncoded
    @POST("user/forget.json")
    Observable<HttpResult<String>> forgetPassword(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 确定修改绑定的手机号码
    @FormUrlEncoded
    @POST("common/checkSecurityVerify.json")
    Observable<HttpResult<String>> checkSecurityVerify(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 校验支付密码
    @FormUrlEncoded
    @POST("order/checkPayPassword.json")
    Observable<HttpResult<String>> checkPayPassword(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 绑定银行卡
    @FormUrlEncoded
    @POST("user/bindBankV20.json")
    Observable<HttpResult<String>> userBindBank(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 申请售后
    @FormUrlEncoded
    @POST("order/applyReturnGoods.json")
    Observable<HttpResult<String>> obtionApplyRefundGoods(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 申请售后
    @FormUrlEncoded
    @POST("order/applyRefundAfterReturn.json")
    Observable<HttpResult<String>> obtionApplyRefundAfterReturn(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);

    // 退货
    @FormUrlEncoded
    @POST("order/applyRefundV20.json")
    Observable<HttpResult<String>> obtionApplyRefund(@FieldMap Map<String, String> map, @QueryMap Map<String, String> map2);
}
