/*
 * Base class for JSF beans that delegates page-bean and request-parameter lookups to JsfHelper and
 * property copying to Commons BeanUtils. Every message helper goes through addMessage(msg,
 * severity), which uses one text for both summary and detail. The static logger is shared by all
 * subclasses.
 */
package com.eltadex.usecases;

import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.application.FacesMessage.Severity;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseBean implements Serializable {
	protected Object getPageBean(String beanName) {
		return JsfHelper.getPageBean(beanName);
	}
	
	protected Object getParameter(String key) {
		return JsfHelper.getParameter(key);
	}
	
	/**
	 * Any failure, including a partial copy, is only logged and never rethrown, so the caller
	 * carries on with whatever was copied.
	 */
	protected void copyProperties(Object dest, Object source) {
		try {
			BeanUtils.copyProperties(dest, source);
		} catch (Throwable t) {
			log.error("copy properties ", t);
		}		
	}
	
    protected void addMessage(String msg, Severity severity) {
    	FacesMessage message = new FacesMessage();
    	message.setDetail(msg);
    	message.setSummary(msg);
    	message.setSeverity(severity);
        JsfHelper.addMessage(message);
    }
    
    protected void addMessage(String msg) {
    	addMessage(msg, FacesMessage.SEVERITY_INFO);
    }
    
    protected void addErrorMessage(String msg) {
    	addMessage(msg, FacesMessage.SEVERITY_ERROR);
    }

    protected void addFatalMessage(String msg) {
    	addMessage(msg, FacesMessage.SEVERITY_FATAL);
    }

    /**
     * Only the message text is posted, as an error, and the exception itself is not logged.
     */
    protected void handleException(Throwable exception) {
    	addErrorMessage(exception.getMessage());
    }
    
    /**
     * Being static, the logger is not part of a bean's serialized state.
     */
    protected static final Log log =
        LogFactory.getLog(BaseBean.class);

}
