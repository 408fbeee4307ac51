/*
 * Holds one address line; each Employee owns one of these.
 */
package com.eltadex.usecases.data;

public class Address extends BaseData {
	private String addressOne;

	public String getAddressOne() {
		return addressOne;
	}

	public void setAddressOne(String addressOne) {
		this.addressOne = addressOne;
	}
}
