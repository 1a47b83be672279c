/*
 * Sends one payment or card request off the main thread and turns the server reply into a single
 * status callback. YQPay.pay starts the task with the caller's map. generateOrder checks BankCode
 * and PAY_KEY, picks the matching ApiClient call and parses the reply into a PayResult that
 * carries BankCode again. onResult then runs on the main thread and reports "success", "process"
 * or "failed", or, for an accepted WeChat order, passes the PayInfo fields to YQPay.payByWeChat.
 */
package com.norrovan.yqpay;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.norrovan.yqpay.model.PayResult;
import com.norrovan.yqpay.util.LOG;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw AsyncTask: params and result are plain Object, so the two overrides at the end cast them to
 * the real types.
 */
public class OrderTask extends AsyncTask {

    /**
     * Supplies the ApiClient, the lazily built Gson and payByWeChat.
     */
    final YQPay pay;
    private IYQPayCallback callback;

    public OrderTask(YQPay pay, IYQPayCallback callback) {
        this.pay = pay;
        this.callback = callback;
    }

    /**
     * Works on a copy of the first map only, so removing PAY_KEY and BankCode never changes the
     * caller's map. It returns a PayResult flagged "LE" with a message when BankCode or PAY_KEY is
     * missing. It returns null when the reply is null or empty, or when a BindCardQuery reply
     * fails JSON parsing. Otherwise the PayResult's data is the parsed reply plus BankCode.
     */
    protected PayResult generateOrder(Map<String, String>... maps) {

        Map<String, String> map = new HashMap();
        map.putAll(maps[0]);

        String bankCode = map.get("BankCode");
        // A value made only of spaces counts as missing here, while PAY_KEY below is only checked
        // for null or empty.
        if (bankCode == null || "".equals(bankCode.trim())) {
            PayResult ret = new PayResult();
            ret.setFlag("LE");
            ret.setMessage("BankCode_param_is_null");
            return ret;
        }

        String payKey = map.get("PAY_KEY");
        if (TextUtils.isEmpty(payKey)) {
            PayResult ret = new PayResult();
            ret.setFlag("LE");
            ret.setMessage("PAY_KEY_param_is_null");
            return ret;
        }

        // PAY_KEY goes to ApiClient as its own argument, so it is taken out of the request fields.
        map.remove("PAY_KEY");

        String result = "";

        // The three wallet codes keep BankCode in the request fields; every card and front-end
        // operation strips it before the call. A BankCode that matches none of these leaves result
        // as "", so the method returns null and onResult reports "server_no_param".
        if (map.get("BankCode").equals("ALIPAY")) {
            result = pay.apiClient.aliPay(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("WXPAY")) {
            result = pay.apiClient.wxPay(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("WXOAPAY")) {
            result = pay.apiClient.wxOaPay(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("BindCardQuery")) {
            map.remove("BankCode");
            result = pay.apiClient.bindCardQuery(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("BindCard")) {
            map.remove("BankCode");
            result = pay.apiClient.bindCard(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("AuthConfirm")) {
            map.remove("BankCode");
            result = pay.apiClient.authConfirm(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("RequestPay")) {
            map.remove("BankCode");
            result = pay.apiClient.requestPay(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("PayConfirm")) {
            map.remove("BankCode");
            result = pay.apiClient.payConfirm(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("ResendMessage")) {
            map.remove("BankCode");
            result = pay.apiClient.resendMessage(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("ConfirmReceipt")) {
            map.remove("BankCode");
            result = pay.apiClient.confirmReceipt(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("FrontEndBindCard")) {
            map.remove("BankCode");
            result = pay.apiClient.frontEndBindCard(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("FrontEndRequestPay")) {
            map.remove("BankCode");
            result = pay.apiClient.frontEndRequestPay(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("FrontEndDirectRequestPay")) {
            map.remove("BankCode");
            result = pay.apiClient.frontEndDirectRequestPay(map, map.get("InputCharset"), payKey);
        } else if (map.get("BankCode").equals("AuthUnbind")) {
            map.remove("BankCode");
            result = pay.apiClient.authUnbind(map, map.get("InputCharset"), payKey);
        }

        LOG.logD("generate order result received for : " + bankCode);

        HashMap resultMap = null;


        if (result == null) {
            return null;
        }

        if ("".equals(result)) {
            return null;
        }

        PayResult ret = new PayResult();


        // The front-end reply text is not parsed; it is stored whole under "url".
        if (bankCode.equals("FrontEndBindCard") || bankCode.equals("FrontEndRequestPay") || bankCode.equals("FrontEndDirectRequestPay")) {
            resultMap = new HashMap();
            resultMap.put("url", result);
        } else if (bankCode.equals("BindCardQuery")) {
            String bindingCards = null;
            try {
                JSONObject job = new JSONObject(result);
                // A reply without AcceptStatus throws JSONException here, so the method returns
                // null.
                if (job.get("AcceptStatus").equals("S")) {
                    JSONArray array = (JSONArray) job.get("BindingCards");
                    bindingCards = array.toString();
                    job.remove("BindingCards");

                    result = job.toString();
                }

                // Gson is created on first use and kept on the YQPay instance for later tasks.
                if (pay.gson == null) {
                    pay.gson = new Gson();
                }

                resultMap = pay.gson.fromJson(result, HashMap.class);

                if (bindingCards != null) {
                    resultMap.put("BindingCards", bindingCards);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            if (pay.gson == null) {
                pay.gson = new Gson();
            }

            resultMap = pay.gson.fromJson(result, HashMap.class);
        }
        // BankCode is written back because onResult branches on it, and the request map may no
        // longer hold it.
        resultMap.put("BankCode", bankCode);
        ret.setData(resultMap);
        return ret;
    }

    /**
     * Runs on the main thread. The "LE" check comes first because generateOrder sets no data on
     * such a result, and every later branch reads BankCode from the data. Front-end codes succeed
     * with the URL. Any other reply needs AcceptStatus "S", or it reports "failed" with RetMsg.
     */
    protected void onResult(PayResult order) {
        LOG.logE("onPostExecute:" + (order == null ? null : order.getFlag()));
        if (order!=null) {
            if (order.getFlag()!=null&&order.getFlag().equals("LE")) {
                callback.payResult("failed", order.getMessage());
                return;
            }
            if (((String) order.getData().get("BankCode")).equals("FrontEndBindCard") || ((String) order.getData().get("BankCode")).equals("FrontEndRequestPay") || ((String) order.getData().get("BankCode")).equals("FrontEndDirectRequestPay")) {
                callback.payResult("success", (String) order.getData().get("url"));
            } else if ( order.getData().get("AcceptStatus") != null && ((String) order.getData().get("AcceptStatus")).equals("S")) {
                if ( order.getData().get("BankCode") != null && ((String) order.getData().get("BankCode")).equals("ALIPAY")) {
                    if ("SYSTEM_SUCCESS".equals(order.getData().get("RetCode"))) {
                        callback.payResult("success", new Gson().toJson(order.getData()));
                        LOG.logD("result is : " + order.getData().get("BankCode"));
                    } else {
                        callback.payResult("failed", ((String) order.getData().get("RetMsg")));
                    }
                } else if (order.getData().get("BankCode") != null && ((String) order.getData().get("BankCode")).equals("WXPAY")) {
                    if ("SYSTEM_SUCCESS".equals(order.getData().get("RetCode"))) {
                        String payClientUrl = null;
                        HashMap refundResult = order.getData();
                        // The data map is wrapped as a JSONObject so PayInfo can be read as a
                        // nested object; if PayInfo is absent or not an object, the catch reports
                        // "failed" with RetMsg.
                        JSONObject jsonMap = new JSONObject(refundResult);
                        HashMap pReslutMap = null;
                        try {
                            JSONObject payinfoJO = jsonMap.getJSONObject("PayInfo");
                            payClientUrl = payinfoJO.toString();
                            if (pay.gson == null) {
                                pay.gson = new Gson();
                            }

                            pReslutMap = pay.gson.fromJson(payClientUrl, HashMap.class);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.payResult("failed", ((String) order.getData().get("RetMsg")));
                            return;
                        }

                        // From here the data holds only the PayInfo fields, so the log below
                        // prints null unless PayInfo has a BankCode of its own.
                        order.setData(pReslutMap);
                        pay.payByWeChat(callback, order);
                        LOG.logD("result is : " + order.getData().get("BankCode"));
                    } else {
                        callback.payResult("failed", ((String) order.getData().get("RetMsg")));
                    }
                } else if (order.getData().get("Status") == null || !((String) order.getData().get("Status")).equals("P")) {
                    if (order.getData().get("Status") != null && ((String) order.getData().get("Status")).equals("S")) {
                        if ("BindCardQuery".equals(order.getData().get("BankCode"))) {
                            // A BindCardQuery only succeeds when the BindingCards string is
                            // present and not empty.
                            if (order.getData().get("BindingCards") != null && !"".equals(order.getData().get("BindingCards"))) {
                                callback.payResult("success", new Gson().toJson(order.getData()));
                            } else {
                                callback.payResult("failed", ((String) order.getData().get("RetMsg")));
                            }
                        } else if ("BindCard".equals(order.getData().get("BankCode"))) {
                            callback.payResult("success", new Gson().toJson(order.getData()));
                        } else if ("BindCard".equals(order.getData().get("BankCode"))) {
                            callback.payResult("success", new Gson().toJson(order.getData()));
                        } else if ("AuthConfirm".equals(order.getData().get("BankCode")) || "PayConfirm".equals(order.getData().get("BankCode"))) {
                            callback.payResult("success", new Gson().toJson(order.getData()));
                        } else {
                            callback.payResult("success", new Gson().toJson(order.getData()));
                        }
                    } else {
                        callback.payResult("failed", ((String) order.getData().get("RetMsg")));
                    }
                } else {
                    callback.payResult("process", new Gson().toJson(order.getData()));
                }
            } else {
                callback.payResult("failed", ((String) order.getData().get("RetMsg")));
            }
        } else {
            callback.payResult("failed", "server_no_param");
        }
    }

    /**
     * Runs on a background thread. The cast works because YQPay.pay passes a Map[]; a plain
     * Object[] would throw ClassCastException.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return generateOrder((Map<String, String>[]) params);
    }

    /**
     * Runs on the main thread with generateOrder's return value, which may be null.
     */
    @Override
    protected void onPostExecute(Object o) {
        onResult((PayResult) o);
    }
}
