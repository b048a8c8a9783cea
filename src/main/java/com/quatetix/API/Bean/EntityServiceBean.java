package com.quatetix.API.Bean;

import java.util.List;

/**
 * Request body of an API call: {"entity":[...]}.
 */
public class EntityServiceBean<T> {

	private List<T> entity;

	public List<T> getEntity() {
		return entity;
	}

	public void setEntity(List<T> entity) {
		this.entity = entity;
	}
}
