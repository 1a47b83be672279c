/*
 * Every method here opens one app screen by building an explicit Intent for its activity class,
 * attaching arguments as extras under short string keys, and starting it. Screens are started
 * either through any Context or, when the caller needs a result back, through
 * Activity.startActivityForResult with a request code. A few entries first ask the
 * ApplicationModule singleton whether a user is logged in and send the user to the login screen
 * instead. startGoodsNavigateAction ties the rest together: it maps a server-supplied JumpData
 * record onto one of the other launch methods by its jump type. No state is kept between calls, so
 * each call depends only on its arguments and the login check.
 */
package com.briviza.zhongbanglian.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.briviza.zhongbanglian.activity.AddBankCardActivity;
import com.briviza.zhongbanglian.activity.AddInviterActivity;
import com.briviza.zhongbanglian.activity.AddOrderActivity;
import com.briviza.zhongbanglian.activity.AddTaobaoOrderActivity;
import com.briviza.zhongbanglian.activity.AddressListActivity;
import com.briviza.zhongbanglian.activity.AfterSaleActivity;
import com.briviza.zhongbanglian.activity.AgreementWebviewActivity;
import com.briviza.zhongbanglian.activity.AttributionCityActivity;
import com.briviza.zhongbanglian.activity.BusinessCentreActivity;
import com.briviza.zhongbanglian.activity.BusinessCheckStatusActivity;
import com.briviza.zhongbanglian.activity.BusinessJoinBaseInfoActivity;
import com.briviza.zhongbanglian.activity.BusinessLocalDetailInfoActivity;
import com.briviza.zhongbanglian.activity.BusinessWholeDetailInfoActivity;
import com.briviza.zhongbanglian.activity.ChangeAccountPasswordActivity;
import com.briviza.zhongbanglian.activity.CheckPayCodeActivity;
import com.briviza.zhongbanglian.activity.CityListActivity;
import com.briviza.zhongbanglian.activity.CollectListActivity;
import com.briviza.zhongbanglian.activity.CommentActivity;
import com.briviza.zhongbanglian.activity.CouponListActivity;
import com.briviza.zhongbanglian.activity.CreditAccountSettingActivity;
import com.briviza.zhongbanglian.activity.EditAddressActivity;
import com.briviza.zhongbanglian.activity.EditCreditInfoActivity;
import com.briviza.zhongbanglian.activity.EditNickNameActivity;
import com.briviza.zhongbanglian.activity.ElectTokenActivity;
import com.briviza.zhongbanglian.activity.ExpressActivity;
import com.briviza.zhongbanglian.activity.ForgetActivity;
import com.briviza.zhongbanglian.activity.GoodsDetailActivity;
import com.briviza.zhongbanglian.activity.GoodsGroupActivity;
import com.briviza.zhongbanglian.activity.HistoryViewActivity;
import com.briviza.zhongbanglian.activity.ImagePreviewActivity;
import com.briviza.zhongbanglian.activity.IntegralActivity;
import com.briviza.zhongbanglian.activity.IntegralBaseActivity;
import com.briviza.zhongbanglian.activity.IntegralPlatformActivity;
import com.briviza.zhongbanglian.activity.IntegralPlatformAddActivity;
import com.briviza.zhongbanglian.activity.IntegralSoonActivity;
import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.activity.MainActivity;
import com.briviza.zhongbanglian.activity.ManagerActivity;
import com.briviza.zhongbanglian.activity.MemberIntegralActivity;
import com.briviza.zhongbanglian.activity.OrderDetailActivity;
import com.briviza.zhongbanglian.activity.OrderListActivity;
import com.briviza.zhongbanglian.activity.OrderRefundActivity;
import com.briviza.zhongbanglian.activity.OrderRefundMessageActivity;
import com.briviza.zhongbanglian.activity.PayOrderActivity;
import com.briviza.zhongbanglian.activity.PayQrCodeActivity;
import com.briviza.zhongbanglian.activity.PaySuccessActivity;
import com.briviza.zhongbanglian.activity.PictureActivity;
import com.briviza.zhongbanglian.activity.QrCodeStoreActivity;
import com.briviza.zhongbanglian.activity.ReceiveCashActivity;
import com.briviza.zhongbanglian.activity.RecommendFriendActivity;
import com.briviza.zhongbanglian.activity.RegisterActivity;
import com.briviza.zhongbanglian.activity.ScanCodeLoginActivity;
import com.briviza.zhongbanglian.activity.ScanQrCodeActivity;
import com.briviza.zhongbanglian.activity.SearchActivity;
import com.briviza.zhongbanglian.activity.SearchGoodsActivity;
import com.briviza.zhongbanglian.activity.SearchStoreActivity;
import com.briviza.zhongbanglian.activity.SecureCenterActivity;
import com.briviza.zhongbanglian.activity.ShopCartActivity;
import com.briviza.zhongbanglian.activity.SineInActivity;
import com.briviza.zhongbanglian.activity.StoreAttrActivity;
import com.briviza.zhongbanglian.activity.StoreDeliveryGoodsActivity;
import com.briviza.zhongbanglian.activity.StoreListActivity;
import com.briviza.zhongbanglian.activity.StoreOrderCommentActivity;
import com.briviza.zhongbanglian.activity.StoreOrderRefundActivity;
import com.briviza.zhongbanglian.activity.StorePaycostActivity;
import com.briviza.zhongbanglian.activity.StorePointActivity;
import com.briviza.zhongbanglian.activity.StorePointListActivity;
import com.briviza.zhongbanglian.activity.StoreProcessInfoemationActivity;
import com.briviza.zhongbanglian.activity.TaobaoGoodsActivity;
import com.briviza.zhongbanglian.activity.TaobaoOrderListActivity;
import com.briviza.zhongbanglian.activity.TaokeGoodsDetailsActivity;
import com.briviza.zhongbanglian.activity.UserProfileActivity;
import com.briviza.zhongbanglian.activity.WebViewActivity;
import com.briviza.zhongbanglian.activity.WithDrawActivity;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.baidunavi.LocationDemoActivity;
import com.briviza.zhongbanglian.constant.IntentConstants;
import com.briviza.zhongbanglian.model.AddressData;
import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.model.OrderPayData;
import com.briviza.zhongbanglian.model.OrderType;
import com.briviza.zhongbanglian.model.ShopData;

import java.util.ArrayList;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.qrcode.activity.CaptureActivity;
import me.pelsatix.android.util.Toaster;

/**
 * Holds only static launch methods and no fields. Each receiving activity must read every extra
 * with the same key and value type used here. Android's typed getters return null or the supplied
 * default for a missing or differently typed extra, so a mismatch shows up as an empty screen
 * rather than an exception.
 */
public class JumpUtils implements IntentConstants {

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish every activity above an existing MainActivity
     * in the task and bring that instance forward, instead of stacking a second main screen.
     */
    public static void startMainAction(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * This is the fallback used by the login-gated launchers below. It carries no extra naming the
     * screen the user was trying to reach.
     */
    public static void startLoginAction(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Use this overload when the caller needs to learn the login outcome. The result arrives in
     * the caller's onActivityResult under the requestCode given here.
     */
    public static void startLoginAction(Activity activity,int requestCode){
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * The boolean is stored under "_data", so RegisterActivity has to read "_data" as a boolean.
     */
    public static void startRegisterAction(Context context, boolean isFast) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("_data",isFast);
        context.startActivity(intent);
    }
    /**
     * The shop id goes under "_data" and the type string under "_type". The caller matches the
     * reply by requestCode.
     */
    public static void startStoreAttrAction(Activity activity,String shop_id,String type,int requestCode){
        Intent intent = new Intent(activity, StoreAttrActivity.class);
        intent.putExtra("_data",shop_id);
        intent.putExtra("_type",type);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * In this overload the token is stored under "_data" and no "_token" extra is set.
     */
    public static void startBusinessJoinBaseInfoAction(Activity activity,String token,String type,int requestCode){
        Intent intent = new Intent(activity, BusinessJoinBaseInfoActivity.class);
        intent.putExtra("_data",token);
        intent.putExtra("_type",type);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * Unlike the four-argument overload, this one puts the shop id under "_data" and the token
     * under "_token". BusinessJoinBaseInfoActivity therefore sees different contents in "_data"
     * depending on which overload was called.
     */
    public static void startBusinessJoinBaseInfoAction(Activity activity,String shop_id,String token,String type,int requestCode){
        Intent intent = new Intent(activity, BusinessJoinBaseInfoActivity.class);
        intent.putExtra("_data",shop_id);
        intent.putExtra("_type",type);
        intent.putExtra("_token",token);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * The token goes under "_data", the detail string under "_type" and the boolean flag under
     * "_edit".
     */
    public static void startBusinessWholeDetailInfoAction(Activity activity, String token, String detailinfo, boolean flag, int requestCode){
        Intent intent =new Intent(activity,BusinessWholeDetailInfoActivity.class);
        intent.putExtra("_data",token);
        intent.putExtra("_type",detailinfo);
        intent.putExtra("_edit",flag);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * The argument order differs from the whole-detail launcher. Here information goes under
     * "_data", token under "_type" and the boolean under "_edit".
     */
    public static void startBusinessLocalDetailInfoAction(Activity activity,String information,String token,boolean type,int requestCode){
        Intent intent =new Intent(activity,BusinessLocalDetailInfoActivity.class);
        intent.putExtra("_data",information);
        intent.putExtra("_type",token);
        intent.putExtra("_edit",type);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * The extras are filled positionally: shop_id goes under "_token", notice under "_data", token
     * under "_type" and status under "_edit". Here "_edit" holds a String, whereas the detail-info
     * launchers store a boolean under the same key, so each receiver must use the matching getter.
     */
    public static void startBusinessCheckStatusAction(Activity activity,String shop_id,String notice,String token,String status,int requestCode){
        Intent intent=new Intent(activity,BusinessCheckStatusActivity.class);
        intent.putExtra("_token",shop_id);
        intent.putExtra("_data",notice);
        intent.putExtra("_type",token);
        intent.putExtra("_edit",status);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * ForgetActivity receives a boolean under "_data" from this method.
     */
    public static void startForgetPwdAction(Context context, boolean isForget) {
        Intent intent = new Intent(context, ForgetActivity.class);
        intent.putExtra("_data",isForget);
        context.startActivity(intent);
    }

    /**
     * This opens the same ForgetActivity as startForgetPwdAction but sets only a String "_type"
     * and no "_data". The receiver sees a missing boolean, which reads as false.
     */
    public static void startCheckApplyAction(Context context, String url){
        Intent intent=new Intent(context,ForgetActivity.class);
        intent.putExtra("_type",url);
        context.startActivity(intent);
    }
    public static void startAgreementWebviewAction(Context context, String uri) {
        Intent intent = new Intent(context, AgreementWebviewActivity.class);
        intent.putExtra("_type", uri);
        context.startActivity(intent);
    }
    public static void startUserProfileAction(Context context){
        context.startActivity(new Intent(context,UserProfileActivity.class));
    }
    public static void startGoodsGroupAction(Context context,String goodId){
        Intent intent=new Intent(context,GoodsGroupActivity.class);
        intent.putExtra("_data",goodId);
        context.startActivity(intent);
    }
    /**
     * The goods id is stored as an int under "_id", so the receiver must call getIntExtra.
     */
    public static void startGoodsDetailAction(Context context,int  goods_id){
        Intent intent=new Intent(context,GoodsDetailActivity.class);
        intent.putExtra("_id",goods_id);
        context.startActivity(intent);
    }
    /**
     * This matches the two-argument overload and adds a boolean under "_boolean"; the other
     * overload leaves that key unset.
     */
    public static void startGoodsDetailAction(Context context,int  goods_id,boolean allsearch){
        Intent intent=new Intent(context,GoodsDetailActivity.class);
        intent.putExtra("_id",goods_id);
        intent.putExtra("_boolean",allsearch);
        context.startActivity(intent);
    }
    /**
     * The GoodsData object must be Parcelable or Serializable for putExtra to accept it. The goods
     * id is logged at error level before it is stored under "_type".
     */
    public static void startTaoKeGoodsDetailAction(Context context,GoodsData data, String goodsId, boolean allsearch){
        Intent intent=new Intent(context,TaokeGoodsDetailsActivity.class);
        intent.putExtra("_data",data);
        DebugLog.e("updateJDDetailViewTask","点击获取到的 = "+goodsId);
        intent.putExtra("_type",goodsId);
        intent.putExtra("_allsearch",allsearch);
        context.startActivity(intent);
    }
    /**
     * This launch is gated on ApplicationModule's login flag. Without a logged-in user it opens
     * the login screen through the Context-only overload, so no result comes back to the caller.
     */
    public static void startBusinessCentreAction(Context context){
        if(ApplicationModule.getInstance().isUserLogin()){
            context.startActivity(new Intent(context,BusinessCentreActivity.class));
        } else {
            startLoginAction(context);
        }
    }
    /**
     * This uses the same login gate as the business centre: the shopping cart opens only for a
     * logged-in user, otherwise the login screen opens.
     */
    public static void startShopCartAction(Context context){
        if(ApplicationModule.getInstance().isUserLogin()){
            context.startActivity(new Intent(context,ShopCartActivity.class));
        } else {
            startLoginAction(context);
        }
    }
    /**
     * Despite the method name, the target is StoreListActivity. The shop id goes in as an int
     * under "_id", which is the path the "shop" jump type uses.
     */
    public static void startShopDetailAction(Context context,int id){
        Intent intent=new Intent(context,StoreListActivity.class);
        intent.putExtra("_id",id);
        context.startActivity(intent);
    }
    /**
     * The route string goes under "_data" to LocationDemoActivity.
     */
    public static void startRoutePlanAction(Context context,String route){
        Intent intent=new Intent(context,LocationDemoActivity.class);
        intent.putExtra("_data",route);
        context.startActivity(intent);
    }
    /**
     * The discount string uses the key "discount", which has no leading underscore, unlike the
     * other keys in this class. The ShopData object must be Parcelable or Serializable.
     */
    public static void startReceiveCashAction(Context context,ShopData data,String  att){
        Intent intent=new Intent(context,ReceiveCashActivity.class);
        intent.putExtra("_data",data);
        intent.putExtra("discount",att);
        context.startActivity(intent);
    }
    public static void startSearchAction(Context context){
        context.startActivity(new Intent(context,SearchActivity.class));
    }
        /**
         * The search type travels as an int under "_id" and the keywords under "_data", together
         * with the page name and goods type name.
         */
        public static void startGoodsResultAction(Context context,String keywords,int type,String pageName,
                String goodsTypeName){
        Intent intent=new Intent(context,SearchGoodsActivity.class);
        intent.putExtra("_id",type);
        intent.putExtra("_data",keywords);
        intent.putExtra("_pageName",pageName);
        intent.putExtra("_goodsTypeName",goodsTypeName);
        context.startActivity(intent);
    }
    /**
     * This matches the five-argument overload and adds the last argument under "_goodsTypeClass".
     * startGoodsNavigateAction calls this one with "searchClass" and empty keywords for the
     * "category" jump type.
     */
    public static void startGoodsResultAction(Context context,String keywords,int type,String pageName,
            String goodsTypeName,String test){
        Intent intent=new Intent(context,SearchGoodsActivity.class);
        intent.putExtra("_id",type);
        intent.putExtra("_data",keywords);
        intent.putExtra("_pageName",pageName);
        intent.putExtra("_goodsTypeName",goodsTypeName);
        intent.putExtra("_goodsTypeClass",test);
        context.startActivity(intent);
    }
    /**
     * This sets the same four extras as the five-argument result-less overload but starts for a
     * result, so the caller receives the outcome under requestCode.
     */
    public static void startGoodsForResultAction(Activity activity,String keywords,int  type,String pageName,
        String goodsTypeName,int requestCode){
        Intent intent=new Intent(activity,SearchGoodsActivity.class);
        intent.putExtra("_id",type);
        intent.putExtra("_data",keywords);
        intent.putExtra("_pageName",pageName);
        intent.putExtra("_goodsTypeName",goodsTypeName);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * Store search takes its type as a String under "_type", whereas goods search takes an int
     * under "_id".
     */
    public static void startStoreResultAction(Activity activity,String keywords,String type,int requestCode){
        Intent intent=new Intent(activity, SearchStoreActivity.class);
        intent.putExtra("_data",keywords);
        intent.putExtra("_type",type);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void startSecureCenterAction(Context context){
        context.startActivity(new Intent(context,SecureCenterActivity.class));
    }
    /**
     * This overload passes a String flag under "_data" and starts without expecting a result.
     */
    public static void startAddressListAction(Context context,String  flag){
        Intent intent=new Intent(context, AddressListActivity.class);
        intent.putExtra("_data",flag);
        context.startActivity(intent);
    }
    //查看淘宝订单
    public static void startTaobaoOrderListAction(Context context){
        context.startActivity(new Intent(context, TaobaoOrderListActivity.class));
    }
    //添加自己的淘宝订单
    public static void startAddTaobaoOrderAction(Context context){
        context.startActivity(new Intent(context, AddTaobaoOrderActivity.class));
    }

    /**
     * This overload sets no extras and starts for a result, so address picking returns through the
     * caller's onActivityResult.
     */
    public static void startAddressListAction(Activity activity ,int requestCode){
        Intent intent =new Intent(activity, AddressListActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * The address to edit goes under "_data"; AddressData must be Parcelable or Serializable for
     * this to compile.
     */
    public static void startEditAddressAction(Activity activity, AddressData address, int requestCode){
        Intent intent=new Intent(activity, EditAddressActivity.class);
        intent.putExtra("_data",address);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void startRecommendFriendAction(Context context){
        Intent intent =new Intent(context, RecommendFriendActivity.class);
        context.startActivity(intent);
    }
    public static void startAddInviterAction(Context context){
        context.startActivity(new Intent(context, AddInviterActivity.class));
    }
    public static void startHistoryViewAction(Context context){
        context.startActivity(new Intent(context, HistoryViewActivity.class));
    }
    public static void startCollectListAction(Context context){
        context.startActivity(new Intent(context, CollectListActivity.class));
    }
    /**
     * The order type string goes under "_data" for OrderListActivity.
     */
    public static void startOrderListAction(Context context, @OrderType String orderType){
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("_data", orderType);
        context.startActivity(intent);
    }

    public static void startElectricTokenAction(Context context,String token){
        Intent intent=new Intent(context, ElectTokenActivity.class);
        intent.putExtra("_type",token);
        context.startActivity(intent);
    }

    /**
     * The ecoins value is carried as a String under "_type".
     */
    public static void startIntegralAction(Context context,String ecoins){
        Intent intent=new Intent(context, IntegralActivity.class);
        intent.putExtra("_type",ecoins);
        context.startActivity(intent);
    }
    public static void startMemberIntegralAction(Context context){
        Intent intent=new Intent(context, MemberIntegralActivity.class);
        context.startActivity(intent);
    }
    public static void startIntegralSoonAction(Context context){
        Intent intent =new Intent(context, IntegralSoonActivity.class);
        context.startActivity(intent);
    }

    public static void startExpressAction(Context context,String ex_id){
        Intent intent=new Intent(context, ExpressActivity.class);
        intent.putExtra("_data",ex_id);
        context.startActivity(intent);
    }
    public static void startPaySuccessAction(Context context){
        Intent intent=new Intent(context, PaySuccessActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order id goes under "_data" for the QR-code payment screen.
     */
    public static void startPayQrCodeAction(Context context,String orderId){
        Intent intent=new Intent(context,PayQrCodeActivity.class);
        intent.putExtra("_data",orderId);
        context.startActivity(intent);
    }
    /**
     * The whole OrderPayData object goes under "_data" for order creation.
     */
    public static void startAddOrderAction(Context context,OrderPayData data){
        Intent intent=new Intent(context,AddOrderActivity.class);
        intent.putExtra("_data",data);
        context.startActivity(intent);
    }

    /**
     * The int shop id is turned into a String before storage, for example 15 becomes "15".
     * PayOrderActivity must read "shop_id" with getStringExtra, not getIntExtra.
     */
    public static void startPayOrderAction(Context context,String orderId,int shop_id){
        Intent intent=new Intent(context,PayOrderActivity.class);
        intent.putExtra("_data",orderId);
        intent.putExtra("shop_id",""+shop_id);
        context.startActivity(intent);
    }
    /**
     * This matches the three-argument overload and adds a "_type" string. Callers that skip it
     * leave "_type" unset.
     */
    public static void startPayOrderAction(Context context,String orderId,int shop_id,String Type){
        Intent intent=new Intent(context,PayOrderActivity.class);
        intent.putExtra("_data",orderId);
        intent.putExtra("_type",Type);
        intent.putExtra("shop_id",""+shop_id);
        context.startActivity(intent);
    }

    public static void startOrderDetailAction(Context context,String orderId){
        Intent intent=new Intent(context,OrderDetailActivity.class);
        intent.putExtra("_data",orderId);
        context.startActivity(intent);
    }
    public static void startCommentAction(Context context,String goodsId){
        Intent intent=new Intent(context,CommentActivity.class);
        intent.putExtra("_data",goodsId);
        context.startActivity(intent);
    }
    /**
     * The pay-code check is login-gated like the cart. The shop id reaches CheckPayCodeActivity
     * only for a logged-in user; otherwise the login screen opens and the id is dropped.
     */
    public static void startCheckPayCodeAction(Context context,String shop_id){
        if(ApplicationModule.getInstance().isUserLogin()){
            Intent intent=new Intent(context,CheckPayCodeActivity.class);
            intent.putExtra("_data",shop_id);
            context.startActivity(intent);
        } else {
            startLoginAction(context);
        }
    }
    public static void startScanQrCodeAction(Context context){
        Intent intent=new Intent(context,ScanQrCodeActivity.class);
        context.startActivity(intent);
    }
    /**
     * This starts the QR scanner from the external qrcode library for a result. The scanned
     * content comes back to the caller's onActivityResult under requestCode.
     */
    public static void startCaptureAction(Activity activity, int requestCode){
        Intent intent=new Intent(activity,CaptureActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * The scanned JSON text goes under "_data". The screen is started with startActivity, so
     * nothing is returned to the caller.
     */
    public static void startScanCodeLoginAction(Activity activity,String json){
        Intent intent=new Intent(activity,ScanCodeLoginActivity.class);
        intent.putExtra("_data",json);
        activity.startActivity(intent);
    }
    public static void startEditNickNameAction(Context context){
        Intent intent=new Intent(context,EditNickNameActivity.class);
        context.startActivity(intent);
    }
    /**
     * The request code is fixed at 1000 rather than taken from the caller. The calling activity's
     * onActivityResult must check for 1000 to catch the withdrawal result.
     */
    public static void startWithDrawAction(Activity activity,String caps){
        Intent intent=new Intent(activity,WithDrawActivity.class);
        intent.putExtra("_data",caps);
        activity.startActivityForResult(intent,1000);
    }
    public static void startAfterSaleAction(Context context,String orderId){
        Intent intent=new Intent(context,AfterSaleActivity.class);
        intent.putExtra("_data",orderId);
        context.startActivity(intent);
    }
    /**
     * WebViewActivity reads the unprefixed keys "uri" and "title". This overload sets no "html",
     * so the receiver sees null for it.
     */
    public static void startWebViewAction(Context context,String uri,String title){
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("uri",uri);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    /**
     * This adds an "html" string to the uri and title and starts for a result under requestCode.
     */
    public static void startWebViewAction(Activity activity,String uri,String title,String html,int requestCode){
        Intent intent=new Intent(activity,WebViewActivity.class);
        intent.putExtra("uri",uri);
        intent.putExtra("title",title);
        intent.putExtra("html",html);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void startCityListAction(Context context){
        Intent intent=new Intent(context,CityListActivity.class);
        context.startActivity(intent);
    }
    /**
     * The token is the only extra, stored under "_token". The settings screen returns its result
     * under requestCode.
     */
    public static void startCreditAccountSettingAction(Activity activity,String token, int requestCode) {
        Intent intent = new Intent(activity, CreditAccountSettingActivity.class);
        intent.putExtra("_token", token);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void startEditCreditInfoAction(Activity activity, String token,int requestCode){
        Intent intent =new Intent(activity, EditCreditInfoActivity.class);
        intent.putExtra("_token",token);
        activity.startActivityForResult( intent,requestCode);
    }
    /**
     * The index travels as an int under "_position". The image list must be an ArrayList because
     * putStringArrayListExtra accepts only that type.
     */
    public static void startImagePreviewAction(Context context, int position, ArrayList<String> data){
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("_position",position);
        intent.putStringArrayListExtra("_data",data);
        context.startActivity(intent);
    }
    /**
     * The goods id goes under the key "star" to ManagerActivity.
     */
    public static void startManagerStarAction(Context context,String goodId){
        Intent intent =new Intent(context,ManagerActivity.class);
        intent.putExtra("star",goodId);
        context.startActivity(intent);
    }

    /**
     * The comment string goes under "_data" and the order string under "_type".
     */
    public static void startStoreProcessAction(Context context,String comment,String order){
        Intent intent =new Intent(context,StoreProcessInfoemationActivity.class);
        intent.putExtra("_data",comment);
        intent.putExtra("_type",order);
        context.startActivity(intent);
    }
    /**
     * This method is private and is reached only through the "getOrderComment" jump type in
     * startGoodsNavigateAction.
     */
    private static void startStoreOrderCommentAction(Context context, String order_id){
        Intent intent =new Intent(context,StoreOrderCommentActivity.class);
        intent.putExtra("_data",order_id);
        context.startActivity(intent);
    }
    /**
     * This method is private and is reached only through the "dispatch" jump type.
     */
    private static void startStoreDeliveryGoodsAction(Context context, String data){
        Intent intent =new Intent(context,StoreDeliveryGoodsActivity.class);
        intent.putExtra("_data",data);
        context.startActivity(intent);
    }
    /**
     * The order id goes under "_data" and the explanation text under "_type".
     */
    public static void startOrderRefundAction(Context context,String order_id,String explain){
        Intent intent=new Intent(context,OrderRefundActivity.class);
        intent.putExtra("_data",order_id);
        intent.putExtra("_type",explain);
        context.startActivity(intent);
    }
    public static void startOrderRefundMessageAction(Context context,String order_id){
        Intent intent=new Intent(context,OrderRefundMessageActivity.class);
        intent.putExtra("_data",order_id);
        context.startActivity(intent);
    }
    public static void startStoreOrderRefundAction(Context context,String orderId){
        Intent intent=new Intent(context,StoreOrderRefundActivity.class);
        intent.putExtra("_data",orderId);
        context.startActivity(intent);
    }
    public static void startStorePointAction(Context context){
        context.startActivity(new Intent(context,StorePointActivity.class));
    }
    /**
     * The argument order is inverted relative to the keys. The String type goes under "_data", and
     * the int time_config goes under "_type", which must be read with getIntExtra.
     */
    public static void startStorePointListAction(Context context,int  time_config,String type){
        Intent intent=new Intent(context,StorePointListActivity.class);
        intent.putExtra("_data",type);
        intent.putExtra("_type",time_config);
        context.startActivity(intent);
    }
    /**
     * The token goes under "_token", the phone under "_type" and the type string under "_data".
     */
    public static void startChangePasswordAction(Activity activity,String token,String phone,String type,int requestCode){
        Intent intent =new Intent(activity,ChangeAccountPasswordActivity.class);
        intent.putExtra("_token",token);
        intent.putExtra("_type",phone);
        intent.putExtra("_data",type);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * The province and city strings use the keys "intent_pro" and "intent_city", and the district
     * flag is a boolean under "intent_dis".
     */
    public static void startAttributionCityAction(Context context, String token, String intent_cur_pro,
            String intent_cur_city, boolean intent_cur_dis){
        Intent intent=new Intent(context,AttributionCityActivity.class);
        intent.putExtra("_token",token);
        intent.putExtra("intent_pro",intent_cur_pro);
        intent.putExtra("intent_city",intent_cur_city);
        intent.putExtra("intent_dis",intent_cur_dis);
        context.startActivity(intent);
    }
    /**
     * The token goes under "_type" and the class id under "_data".
     */
    public static void startIntergalPlatformAction(Context context, String token, String class_id){
        Intent intent=new Intent(context,IntegralPlatformActivity.class);
        intent.putExtra("_type",token);
        intent.putExtra("_data",class_id);
        context.startActivity(intent);
    }
    public static void startIntegralBaseAction(Context context){
        Intent intent =new Intent(context,IntegralBaseActivity.class);
        context.startActivity(intent);
    }
    /**
     * IntegralPlatformAddActivity receives the type string under "_data".
     */
    public static void startEcoinAction(Context context, String type){
        Intent intent=new Intent(context,IntegralPlatformAddActivity.class);
        intent.putExtra("_data",type);
        context.startActivity(intent);
    }
    public static void startAddBankCartAction(Context context){
        Intent intent=new Intent(context,AddBankCardActivity.class);
        context.startActivity(intent);
    }
    public static void startPictureAction(Context context,String type){
        Intent intent=new Intent(context,PictureActivity.class);
        intent.putExtra("_data",type);
        context.startActivity(intent);
    }
    public static void startQrCodeAction(Context context,String code_url){
        Intent intent =new Intent(context,QrCodeStoreActivity.class);
        intent.putExtra("_type",code_url);
        context.startActivity(intent);
    }
    /**
     * The title goes under "_type". For the "tm", "tbk" and "jd" jump types this title is the
     * jump-type code itself.
     */
    public static void startTaobaoGoodsAction(Context context,String title){
        Intent intent=new Intent(context,TaobaoGoodsActivity.class);
        intent.putExtra("_type",title);
        context.startActivity(intent);
    }
    public static void startCouponAction(Context context){
        Intent intent =new Intent(context,CouponListActivity.class);
        context.startActivity(intent);
    }
    public static void startStorePayCostAction(Context context){
        context.startActivity(new Intent(context,StorePaycostActivity.class));
    }
    public static void startSineInActivityAction(Context context){
        context.startActivity(new Intent(context,SineInActivity.class));
    }
    /**
     * This dispatches a JumpData record onto one of the launch methods above according to its jump
     * type. Jump types that match no case do nothing.
     */
    public static void startGoodsNavigateAction(Context context,JumpData jumpData){
        // The jump type must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (jumpData.getJump_type()){
            case "shop":
                // The "shop" and "goods" cases parse the jump value with Integer.valueOf, so it
                // must be a decimal integer or a NumberFormatException is thrown. For example,
                // "goods" with "42" opens goods detail with 42 under "_id".
                startShopDetailAction(context,Integer.valueOf(jumpData.getJump_value()));
                break;
            case "goods":
                startGoodsDetailAction(context,Integer.valueOf(jumpData.getJump_value()));
                break;
            case "category":
                // For example, "category" with value "7" opens goods search with empty keywords, 7
                // under "_id", the page and type names, and "searchClass" under "_goodsTypeClass".
                startGoodsResultAction(context,"",Integer.valueOf(jumpData.getJump_value()),jumpData.getPageName(),
                        jumpData.getGoodsTypeName(),"searchClass");
                break;
            case "pdd":
                // For "pdd" only a toast is shown and no screen opens.
                Toaster.show(context,"功能尚未开发！");
                break;
            case "tm":
            // These three codes share one branch and pass the jump type itself as the title, so
            // for example "jd" opens TaobaoGoodsActivity with "jd" under "_type".
            case "tbk":
            case "jd":
                startTaobaoGoodsAction(context,jumpData.getJump_type());
                break;
            case "dkq":
                startCouponAction(context);
                break;
            case "category_more":
                // "category_more" ignores the jump value and passes the page name as the group id.
                startGoodsGroupAction(context,jumpData.getPageName());
                break;
            case "web":
                // An empty URL opens nothing. A null jump value would throw here, because equals
                // is called on it.
                if(!jumpData.getJump_value().equals("")){
                    startWebViewAction(context,jumpData.getJump_value(),"");
                }
                break;
            // All three shipping codes open the same express screen with the jump value as the
            // express id.
            case "getShipping":
            case "getShippingInfo":
            case "order_shipping":
                startExpressAction(context,jumpData.getJump_value());
                break;
            case "getOrderComment":
                // The order-comment, dispatch and refunding cases hand the jump value, an order id
                // or delivery data, straight to store-side screens.
                startStoreOrderCommentAction(context,jumpData.getJump_value());
                break;
            case "dispatch":
                startStoreDeliveryGoodsAction(context,jumpData.getJump_value());
                break;
            case "refunding":
                startStoreOrderRefundAction(context,jumpData.getJump_value());
                break;

        }
    }
}
