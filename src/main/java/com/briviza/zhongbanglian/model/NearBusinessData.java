/*
 * Holds a list of NearChunkData entries. It has the same single-field shape as NearData.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

public class NearBusinessData {

	private List<NearChunkData> list;

	public List<NearChunkData> getList() {
		return list;
	}

	public void setList(List<NearChunkData> list) {
		this.list = list;
	}
}
