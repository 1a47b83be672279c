/*
 * Stand-in for the Baidu search SDK's PoiIndoorResult: places inside a building. The stand-in
 * search never gives one; the type exists for OnGetPoiSearchResultListener.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
