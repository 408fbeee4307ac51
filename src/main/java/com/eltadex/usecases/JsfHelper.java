/*
 * Static shortcuts into the current JSF request's FacesContext: looking up a bean by name, reading
 * a request parameter, queuing a message and finding the table row a component sits in. All but
 * getRowIndex need an active FacesContext on the calling thread.
 */
package com.eltadex.usecases;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;

public class JsfHelper {
	public static Object getPageBean(String beanName) {
		FacesContext context = FacesContext.getCurrentInstance();
		return context.getApplication().getVariableResolver().resolveVariable(context, beanName);
	}

	public static Object getParameter(String key) {
		return FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get(key);
	}

	public static void addMessage(FacesMessage message) {
		// A null client id makes the message global rather than tied to one component.
		FacesContext.getCurrentInstance().addMessage(null, message);
	}

	/**
	 * The row index of the nearest UIData that encloses the component, or -1 outside any.
	 */
	public static int getRowIndex(UIComponent component) {
		for (UIComponent c = component; c != null; c = c.getParent()) {
			if (c instanceof UIData) {
				return ((UIData) c).getRowIndex();
			}
		}
		return -1;
	}
}
