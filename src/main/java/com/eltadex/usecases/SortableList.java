/*
 * Abstract base for a bean behind a sortable table, holding the current sort column and direction;
 * the subclass picks the starting direction for the default column. The setters only store values
 * and never re-sort.
 */
package com.eltadex.usecases;

/**
 * Holds the sort column and direction that the page's data table binds.
 */
public abstract class SortableList extends BaseBean {
	private String sort;
	private boolean ascending;

	protected SortableList(String defaultSortColumn) {
		sort = defaultSortColumn;
		// Runs during construction, before any subclass field is set, so an override may rely only
		// on its argument.
		ascending = isDefaultAscending(defaultSortColumn);
	}

	protected abstract boolean isDefaultAscending(String sortColumn);

	protected abstract void sort(String column, boolean ascending);

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}
}
