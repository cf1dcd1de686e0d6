/*
 * Holds a signer's owner info, a time info and a data byte array, all set once in the constructor.
 * GetDataString decodes the bytes with the platform default charset, or with the named charset,
 * where an unknown name throws.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

public class EndUserSignInfo {
	private EndUserOwnerInfo ownerInfo;
	private EndUserTimeInfo timeInfo;
	private byte[] data;

	public EndUserSignInfo(final EndUserOwnerInfo ownerInfo,
			final EndUserTimeInfo timeInfo, final byte[] data) {
		this.ownerInfo = ownerInfo;
		this.timeInfo = timeInfo;
		this.data = data;
	}

	public byte[] GetData() {
		return this.data;
	}

	public String GetDataString() {
		return new String(this.data);
	}

	public String GetDataString(final String charset) throws Exception {
		return new String(this.data, charset);
	}

	public EndUserOwnerInfo GetOwnerInfo() {
		return this.ownerInfo;
	}

	public EndUserTimeInfo GetTimeInfo() {
		return this.timeInfo;
	}
}
