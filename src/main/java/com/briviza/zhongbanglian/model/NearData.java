/*
 * Wraps one list of NearChunkData, laid out exactly like NearBusinessData.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

public class NearData {

	private List<NearChunkData> list;

	public List<NearChunkData> getList() {
		return list;
	}

	public void setList(List<NearChunkData> list) {
		this.list = list;
	}
}
