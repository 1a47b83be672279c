/*
 * Pairs a type string with a NearContentData value, both plain settable fields. toString prints
 * the two together on one line for logging.
 */
package com.briviza.zhongbanglian.model;

public class NearChunkData {
	private String type;
	private NearContentData content;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public NearContentData getContent() {
		return content;
	}

	public void setContent(NearContentData content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "NearChunkData{" +
				"type='" + type + '\'' +
				", content=" + content +
				'}';
	}
}
