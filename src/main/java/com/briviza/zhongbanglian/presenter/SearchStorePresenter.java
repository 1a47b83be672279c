/*
 * Searches shops one page at a time. The keyword is sent either as a category id or as free text,
 * chosen by the search argument. On an ok result the view receives the list along with an
 * end-of-results flag; otherwise the server message is shown as a toast.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.SearchStoreTask;

import java.util.List;

import me.pelsatix.android.util.Toaster;

/**
* Search store presenter
*/
public class SearchStorePresenter extends ManagePresenter<SearchStoreTask> {

    private static final String GET_SEARCH_SHOP_TASK	= "GET_SEARCH_SHOP_TASK";

    public SearchStorePresenter(Context context, SearchStoreTask baseView) {
        super(context, baseView);
    }

    public void obtainSearchShopTask(String keyword, String search, int pageNo) {
        RequestParams params = new RequestParams();
        // The string "more" switches to category search. For example ("12", "more", 2) sends
        // cid=12&page=2, while ("tea", null, 1) sends q=tea&page=1. Calling equals on the literal
        // avoids an exception when search is null.
        if ("more".equals(search)) {
            params.addParam("cid", keyword);
        } else {
            params.addParam("q", keyword);
        }
        // The page number is sent as text, exactly as given, with no bounds check.
        params.addParam("page", String.valueOf(pageNo));
        executeTask(mApiService.obtainSearchShop(params.query()), GET_SEARCH_SHOP_TASK);
    }

    @Override
    public void onSuccess(String taskName, HttpResult result) {
        if (result.isOk()) {
            if (taskName.equals(GET_SEARCH_SHOP_TASK)) {
                List list = (List) result.getData();
                // is_end tells the view whether this page is the last, so it can stop asking for
                // more.
                mBaseView.updateStoreResultTask(list, result.is_end());
            }
        } else {
            Toaster.show(mContext, result.getMsg());
        }
    }

}
