package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.StoreData;

import java.util.List;

public interface SearchStoreTask extends BaseView {
    /**
     * The isEnd flag comes with every call. This contract does not say how pages are
     * combined.
     */
    void updateStoreResultTask(List<StoreData> data, boolean isEnd);
}
