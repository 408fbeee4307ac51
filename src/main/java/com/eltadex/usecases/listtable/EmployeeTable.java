/*
 * Backs an employee list page with an in-memory list, a selected row index and one current
 * employee bound to the form. Row actions read the "selectedRowIndex" request parameter as a
 * position in the list. Every read of the list sorts it in place by the current column and
 * direction. The only validation is that first and last name are present, which posts error
 * messages.
 */
package com.eltadex.usecases.listtable;

import com.eltadex.usecases.JsfHelper;
import com.eltadex.usecases.SortableList;
import com.eltadex.usecases.data.Address;
import com.eltadex.usecases.data.Employee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import org.ajax4jsf.ajax.html.HtmlAjaxSupport;
import org.apache.commons.lang.StringUtils;
import org.apache.myfaces.component.html.ext.HtmlInputText;

public class EmployeeTable extends SortableList {

	/**
	 * -1 means no row is selected, and removal resets it to -1 when the list becomes empty.
	 */
	int selectedRowIndex = -1;
	int rowIndex = -1;
	List employees = new ArrayList();
	String on = "";
	String off = "";
	Employee employee  = new Employee();
	public static final String defaultSortableColumn = "name";
	boolean showDetailView = true;
	
	public EmployeeTable() {
		super(defaultSortableColumn);
	}

	/**
	 * Sorting in place here means indexes sent back by the page refer to the order of the last
	 * read.
	 */
	public List getEmployees() {
		sort(getSort(), isAscending());
		return employees;
	}

	public void setEmployees(List employees) {
		this.employees = employees;
	}


	public int getSelectedRowIndex() {
		return selectedRowIndex;
	}

	public void setSelectedRowIndex(int selectedRowIndex) {
		this.selectedRowIndex = selectedRowIndex;
	}
	
	/**
	 * The employee becomes the list's own element, so form edits change that row directly. A
	 * missing or non-numeric parameter makes parseInt throw.
	 */
	public String viewEmployee() {
		String selRowIndex = (String) getParameter("selectedRowIndex");
		setSelectedRowIndex(Integer.parseInt(selRowIndex));
		Employee e = (Employee) employees.get(getSelectedRowIndex());
		setEmployee(e);
		setShowDetailView(true);
		return "OK";
	}
	
	/**
	 * With three rows, removing index 2 selects min(2, 1) = 1, the new last row, while removing
	 * index 0 selects 0, the former second row.
	 */
	public String removeEmployee() {
		String selRowIndex = (String) getParameter("selectedRowIndex");
		int index = Integer.parseInt(selRowIndex);
		Employee removedEmployee = (Employee) employees.get(index);
		employees.remove(index);
		if (!employees.isEmpty()) {
			// select the row that took the removed one's place, or the last row
			setSelectedRowIndex(Math.min(index, employees.size() - 1));
			Employee e = (Employee) employees.get(getSelectedRowIndex());
			setEmployee(e);
		} else {
			setSelectedRowIndex(-1);
			setEmployee(new Employee());
		}
		setShowDetailView(true);
		addMessage("Employee " + removedEmployee.getName() +
				" information has been removed successfully.");
		return "OK";
	}

	public String saveEmployee() {
		// Saving only posts a message, because edits already went into the object held by the
		// list.
		if (employee != null && !employee.isValid()) {
			handleValidationException(employee);
		} else {
			addMessage("Employee " + employee.getName() +
					" information has been saved successfully.");
		}
		return "OK";
	}

	public String addEmployee() {
		if (employee != null && !employee.isValid()) {
			handleValidationException(employee);
		} else {
			// The copy keeps the added row apart from the form object, so later edits or repeated
			// adds don't share one instance. A copy failure is only logged.
			Employee e = new Employee();
			copyProperties(e, getEmployee());
			employees.add(e);
			addMessage("Employee " + employee.getName() +
				" information has been added successfully.");
		}
		return "OK";
	}
	
	public String cancel() {
		return "OK";
	}

	public String getOff() {
		return off;
	}

	public void setOff(String off) {
		this.off = off;
	}

	public String getOn() {
		return on;
	}

	public void setOn(String on) {
		this.on = on;
	}
	
	public boolean isShowDetailView() {
		return showDetailView;
	}

	public void setShowDetailView(boolean showDetailView) {
		this.showDetailView = showDetailView;
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	@Override
	protected boolean isDefaultAscending(String sortColumn) {
		return true;
	}

	@Override
	protected void sort(final String column, final boolean ascending) {
		Comparator comparator = new Comparator() {
			public int compare(Object o1, Object o2) {
				Employee e1 = (Employee) o1;
				Employee e2 = (Employee) o2;
				if(column == null) {
					return 0;
				} else if (column.equals("name")) {
					return ascending ? e1.getLastName().compareTo(e2.getLastName())
						: e2.getLastName().compareTo(e1.getLastName());					
				} else if (column.equals("address")) {
					Address a1 = e1.getPrimaryResidentAddress();
					Address a2 = e2.getPrimaryResidentAddress();
					return ascending ? a1.getAddressOne().compareTo(a2.getAddressOne())
						: a2.getAddressOne().compareTo(a1.getAddressOne());	
				} 
				return 0;
			}		
		};
		Collections.sort(employees, comparator);
	}

	public void processEmployeeRowValidation(ActionEvent event) {
		// The event source must be an ajax support component whose parent is an input text, or the
		// casts throw.
		HtmlAjaxSupport ajaxSupport = (HtmlAjaxSupport) event.getSource();
		HtmlInputText inputText = (HtmlInputText)ajaxSupport.getParent();
		Employee employee  = (Employee) employees.get(JsfHelper.getRowIndex(inputText));
		handleValidationException(employee);
	}

	public void processEmployeeInfoValidation(ActionEvent event) {
		handleValidationException(getEmployee());
	}

	/**
	 * Both checks run on their own, so both messages can be posted together. Nothing is thrown.
	 */
	protected void handleValidationException(Employee employee) {
		if (isFirstNameEmpty(employee)) {				
			addErrorMessage("First Name is a required field. Please enter the value.");
		}
		if (isLastNameEmpty(employee)) {				
			addErrorMessage("Last Name is a required field. Please enter the value.");
		}
	}

	/**
	 * Matches a component only by its literal id.
	 */
	protected boolean isFirstName(UIComponent input) {
		return "firstName".equals(input.getId());
	}
	
	protected boolean isLastName(UIComponent input) {
		return "lastName".equals(input.getId());
	}
	
	/**
	 * StringUtils.isEmpty treats both null and "" as empty.
	 */
	protected boolean isFirstNameEmpty(Employee employee) {
		return StringUtils.isEmpty(employee.getFirstName());
	}
	
	protected boolean isLastNameEmpty(Employee employee) {
		return StringUtils.isEmpty(employee.getLastName());
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

}
