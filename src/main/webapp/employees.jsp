<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://myfaces.apache.org/tomahawk" prefix="t" %>
<%@ taglib uri="https://ajax4jsf.dev.java.net/ajax" prefix="a4j" %>
<html>
<head><title>Employees</title></head>
<body>
<f:view>
<h:form id="form">
	<a4j:outputPanel id="messages"><h:messages globalOnly="true"/></a4j:outputPanel>
	<t:dataTable id="employees" var="row" value="#{employeeTable.employees}" rowIndexVar="index"
			sortColumn="#{employeeTable.sort}" sortAscending="#{employeeTable.ascending}" preserveSort="true">
		<h:column>
			<f:facet name="header"><t:commandSortHeader columnName="name"><h:outputText value="Name"/></t:commandSortHeader></f:facet>
			<t:inputText id="firstName" value="#{row.firstName}">
				<a4j:support event="onblur" actionListener="#{employeeTable.processEmployeeRowValidation}" reRender="messages" ajaxSingle="true"/>
			</t:inputText>
			<t:inputText id="lastName" value="#{row.lastName}">
				<a4j:support event="onblur" actionListener="#{employeeTable.processEmployeeRowValidation}" reRender="messages" ajaxSingle="true"/>
			</t:inputText>
		</h:column>
		<h:column>
			<f:facet name="header"><t:commandSortHeader columnName="address"><h:outputText value="Address"/></t:commandSortHeader></f:facet>
			<h:outputText value="#{row.primaryResidentAddress.addressOne}"/>
		</h:column>
		<h:column>
			<h:commandLink value="View" action="#{employeeTable.viewEmployee}">
				<f:param name="selectedRowIndex" value="#{index}"/>
			</h:commandLink>
		</h:column>
		<h:column>
			<h:commandLink value="Remove" action="#{employeeTable.removeEmployee}">
				<f:param name="selectedRowIndex" value="#{index}"/>
			</h:commandLink>
		</h:column>
	</t:dataTable>
	<h:panelGrid columns="2" rendered="#{employeeTable.showDetailView}">
		<h:outputText value="First Name"/>
		<h:inputText id="firstName" value="#{employeeTable.employee.firstName}">
			<a4j:support event="onblur" actionListener="#{employeeTable.processEmployeeInfoValidation}" reRender="messages" ajaxSingle="true"/>
		</h:inputText>
		<h:outputText value="Last Name"/>
		<h:inputText id="lastName" value="#{employeeTable.employee.lastName}">
			<a4j:support event="onblur" actionListener="#{employeeTable.processEmployeeInfoValidation}" reRender="messages" ajaxSingle="true"/>
		</h:inputText>
		<h:outputText value="Address"/>
		<h:inputText value="#{employeeTable.employee.primaryResidentAddress.addressOne}"/>
	</h:panelGrid>
	<h:panelGroup rendered="#{employeeTable.showDetailView}">
		<h:commandButton value="Add" action="#{employeeTable.addEmployee}"/>
		<h:commandButton value="Save" action="#{employeeTable.saveEmployee}"/>
		<h:commandButton value="Cancel" action="#{employeeTable.cancel}" immediate="true"/>
	</h:panelGroup>
</h:form>
</f:view>
</body>
</html>
