/*
 * JUnit tests of EmployeeTable run inside a mock JSF context, so request parameters can be set and
 * queued FacesMessages read back directly. Each test fills the table with helpers, drives one
 * action (sorting, viewing, removing, adding, saving or validating), then checks list order, the
 * selected row and employee, and message summaries in the order they were queued.
 */
package com.eltadex.usecases.listtable;

import static org.junit.Assert.*;

import com.eltadex.usecases.data.Employee;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIData;
import javax.faces.event.ActionEvent;

import org.ajax4jsf.ajax.html.HtmlAjaxSupport;
import org.apache.myfaces.component.html.ext.HtmlInputText;
import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Test;

public class EmployeeTableTest extends AbstractJsfTestCase {
	/**
	 * JUnit makes a new test instance per method, so every test starts with a fresh table.
	 */
	EmployeeTable table = new EmployeeTable();

	static Employee employee(String first, String last, String address) {
		Employee e = new Employee();
		e.setFirstName(first);
		e.setLastName(last);
		e.getPrimaryResidentAddress().setAddressOne(address);
		return e;
	}

	void addThree() {
		// Copying into an ArrayList gives a resizable list; Arrays.asList alone is fixed-size and
		// would reject removals.
		table.setEmployees(new ArrayList(Arrays.asList(new Employee[] { employee("John", "Smith", "2 Elm"),
				employee("Ann", "Adams", "3 Oak"), employee("Bob", "Jones", "1 Ash") })));
	}

	String names() {
		String s = "";
		for (Iterator i = table.getEmployees().iterator(); i.hasNext();) {
			// Every name gets a trailing comma: two employees read "Adams,Smith," and an empty
			// list gives "".
			s += ((Employee) i.next()).getLastName() + ",";
		}
		return s;
	}

	List messages() {
		List list = new ArrayList();
		// Messages pile up over the whole test, so later assertions also see those queued by
		// earlier calls.
		for (Iterator i = facesContext.getMessages(); i.hasNext();) {
			list.add(((FacesMessage) i.next()).getSummary());
		}
		return list;
	}

	@Test
	public void sortsByNameThenAddressBothWays() {
		addThree();
		// Input order John Smith, Ann Adams, Bob Jones comes back in ascending name order.
		assertEquals("Adams,Jones,Smith,", names());
		table.setSort("address");
		// By address: 1 Ash (Jones), 2 Elm (Smith), 3 Oak (Adams).
		assertEquals("Jones,Smith,Adams,", names());
		// The column stays on address and only the direction flips, so the order reverses.
		table.setAscending(false);
		assertEquals("Adams,Smith,Jones,", names());
	}

	@Test
	public void viewShowsTheSelectedRowOfTheSortedList() {
		addThree();
		// Reading the list lets the table sort it first, so row 1 means Jones in sorted order, not
		// Ann Adams from the input order.
		table.getEmployees();
		// Starts hidden so the assertion below shows that viewEmployee turned the detail view on.
		table.setShowDetailView(false);
		request.addParameter("selectedRowIndex", "1");
		table.viewEmployee();
		assertEquals("Jones", table.getEmployee().getLastName());
		assertEquals(1, table.getSelectedRowIndex());
		assertTrue(table.isShowDetailView());
	}

	@Test
	public void removeSelectsTheNextOrLastRow() {
		addThree();
		table.getEmployees();
		request.addParameter("selectedRowIndex", "1");
		// Removing row 1 (Jones) leaves Adams, Smith; the selection stays at index 1, which is now
		// Smith.
		table.removeEmployee();
		assertEquals("[Employee Bob Jones information has been removed successfully.]", messages().toString());
		assertEquals("Adams,Smith,", names());
		assertSame(table.getEmployees().get(1), table.getEmployee());
		// The same parameter removes Smith at row 1; with one row left the selection falls back to
		// the last row, index 0.
		table.removeEmployee();
		assertEquals(0, table.getSelectedRowIndex());
		assertEquals("Adams", table.getEmployee().getLastName());
		// The entry is replaced rather than added to, so the request carries only the value 0.
		request.getParameterMap().put("selectedRowIndex", new String[] { "0" });
		table.removeEmployee();
		// Removing the only row empties the list: no selection (-1) and a blank employee with no
		// name.
		assertEquals(-1, table.getSelectedRowIndex());
		assertNull(table.getEmployee().getLastName());
	}

	@Test
	public void addPutsInACopyOfAValidEmployeeOnly() {
		table.setEmployee(employee("John", "Smith", "2 Elm"));
		table.addEmployee();
		Employee added = (Employee) table.getEmployees().get(0);
		// The added employee must be its own copy: editing the form employee's address afterwards
		// leaves the added one at 2 Elm.
		assertNotSame(table.getEmployee(), added);
		table.getEmployee().getPrimaryResidentAddress().setAddressOne("9 Pine");
		assertEquals("2 Elm", added.getPrimaryResidentAddress().getAddressOne());
		// An empty first name fails validation, so the list stays at one and only the first-name
		// error is queued.
		table.setEmployee(employee("", "Jones", "1 Ash"));
		table.addEmployee();
		assertEquals(1, table.getEmployees().size());
		assertEquals("[Employee John Smith information has been added successfully., "
				+ "First Name is a required field. Please enter the value.]", messages().toString());
	}

	@Test
	public void saveChecksBothNames() {
		table.getEmployee().setFirstName("John");
		table.getEmployee().setLastName("Smith");
		table.saveEmployee();
		// A blank Employee fails both names and queues one message for each, first name before
		// last.
		table.setEmployee(new Employee());
		table.saveEmployee();
		assertEquals("[Employee John Smith information has been saved successfully., "
				+ "First Name is a required field. Please enter the value., "
				+ "Last Name is a required field. Please enter the value.]", messages().toString());
	}

	@Test
	public void rowValidationChecksTheRowOfTheInput() {
		addThree();
		((Employee) table.getEmployees().get(1)).setFirstName("");
		// Nests UIData, input and ajax support the way an ajax event arises inside a table row;
		// row 1 holds the emptied first name.
		UIData data = new UIData();
		data.setValue(table.getEmployees());
		HtmlInputText input = new HtmlInputText();
		HtmlAjaxSupport support = new HtmlAjaxSupport();
		data.getChildren().add(input);
		input.getChildren().add(support);
		data.setRowIndex(1);
		// The event source is the support component, so the row must be found through its
		// ancestors up to the UIData.
		table.processEmployeeRowValidation(new ActionEvent(support));
		assertEquals("[First Name is a required field. Please enter the value.]", messages().toString());
	}

	@Test
	public void infoValidationChecksTheFormEmployee() {
		table.getEmployee().setLastName("Smith");
		// No event is needed: the check reads the form employee, whose only gap is the first name.
		table.processEmployeeInfoValidation(null);
		assertEquals("[First Name is a required field. Please enter the value.]", messages().toString());
	}
}
