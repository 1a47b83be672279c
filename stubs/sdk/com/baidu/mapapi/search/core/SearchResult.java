/*
 * Stand-in for the Baidu search SDK's SearchResult: the base of every search answer, with its
 * error state.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public SearchResult.ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
