package com.quatetix.API.Bean;

/**
 * Outcome of an API call: the result bean and the messages gathered while producing it.
 */
public class ResultServiceBean<T> {

	private T resultBean;
	private String[] messages;

	public T getResultBean() {
		return resultBean;
	}

	public void setResultBean(T resultBean) {
		this.resultBean = resultBean;
	}

	public String[] getMessages() {
		return messages;
	}

	public void setMessages(String[] messages) {
		this.messages = messages;
	}
}
