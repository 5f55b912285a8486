/*
 * Holds the optional values a filter search hands to its listener; unset fields stay null.
 */
package app.filter.binding;

/**
 * Values chosen in the filter dialog; a null value means no filtering on that field.
 */
public class FilterCriteria {
	public String service = null;
	public String plan = null;
	public String broadcaster = null;
	public String group = null;
}
