/*
 * Stand-in for the Baidu search SDK's PoiDetailResult: details of one place. The stand-in search
 * never gives one; the type exists for OnGetPoiSearchResultListener.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
