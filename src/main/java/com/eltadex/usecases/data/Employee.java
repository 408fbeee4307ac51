/*
 * Employee record with first name, last name and an Address created along with it and never
 * replaced. isValid needs both names non-empty, and getName joins them with one space.
 */
package com.eltadex.usecases.data;

import org.apache.commons.lang.StringUtils;

public class Employee extends BaseData {
	private String firstName;
	private String lastName;
	private Address primaryResidentAddress = new Address();

	public String getName() {
		// A missing part prints as "null": first John with no last name gives "John null".
		return firstName + " " + lastName;
	}

	public boolean isValid() {
		return !StringUtils.isEmpty(firstName) && !StringUtils.isEmpty(lastName);
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Address getPrimaryResidentAddress() {
		return primaryResidentAddress;
	}

	/**
	 * Copies the address into this employee's own, so that no two employees share one.
	 */
	public void setPrimaryResidentAddress(Address primaryResidentAddress) {
		// A null argument throws a NullPointerException.
		this.primaryResidentAddress.setAddressOne(primaryResidentAddress.getAddressOne());
	}
}
