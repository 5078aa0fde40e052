/*
 * Stand-in for the record-file engine's open file (manit): a record buffer with a keyed data file
 * behind it. Searches use the key chosen by start(k) and compare that key's own fields as text.
 */
package manit;

import java.util.List;

public class Mrecord extends Record {

	private final String name;
	private final DataFile df;
	private int index = 0;
	/** sort key of the current position in the current index, null before any */
	private String position;
	/** key 0 of the current record, null when there is none */
	private String current;
	private String lastError = "";

	Mrecord(String name, DataFile df) {
		super(df.layout);
		this.name = name;
		this.df = df;
	}

	public String name() {
		return name;
	}

	public String lastError() {
		return lastError;
	}

	public Mrecord record() {
		return this;
	}

	public int fileSize() {
		return df.rows.size();
	}

	public void close() {
	}

	public void start(int k) {
		if (k < 0 || k >= df.keyCount())
			throw new IllegalArgumentException("no key " + k + " in " + name);
		index = k;
		String text = current != null && df.rows.containsKey(current) ? df.rows.get(current) : text();
		position = df.sortKey(text, index);
	}

	private boolean load(String[] entry) {
		if (entry == null)
			return false;
		position = entry[0];
		current = entry[2];
		setText(df.rows.get(current));
		return true;
	}

	/** The first record whose key starts with k. */
	public boolean equal(String k) {
		for (String[] e : df.index(index))
			if (e[1].compareTo(k) >= 0)
				return e[1].startsWith(k) && load(e);
		return false;
	}

	/** The first record whose key is not below k. */
	public boolean equalGreat(String k) {
		for (String[] e : df.index(index))
			if (e[1].compareTo(k) >= 0)
				return load(e);
		return false;
	}

	/** The first record whose key is above k. */
	public boolean great(String k) {
		for (String[] e : df.index(index))
			if (e[1].compareTo(k) > 0)
				return load(e);
		return false;
	}

	/** The last record whose key is not above k. */
	public boolean equalLess(String k) {
		String[] found = null;
		for (String[] e : df.index(index))
			if (e[1].compareTo(k) <= 0)
				found = e;
		return load(found);
	}

	/** The last record whose key is below k. */
	public boolean less(String k) {
		String[] found = null;
		for (String[] e : df.index(index))
			if (e[1].compareTo(k) < 0)
				found = e;
		return load(found);
	}

	public boolean first() {
		List<String[]> list = df.index(index);
		return load(list.isEmpty() ? null : list.get(0));
	}

	public boolean last() {
		List<String[]> list = df.index(index);
		return load(list.isEmpty() ? null : list.get(list.size() - 1));
	}

	/** The record after the current position; after a delete, the one that followed it. */
	public boolean next() {
		if (position == null)
			return first();
		for (String[] e : df.index(index))
			if (e[0].compareTo(position) > 0)
				return load(e);
		return false;
	}

	public boolean insert() {
		return insert(this);
	}

	public boolean insert(Record r) {
		String text = fit(r);
		String key = df.key(text, 0);
		if (df.rows.containsKey(key)) {
			lastError = "duplicate key " + key.trim() + " in " + name;
			return false;
		}
		df.rows.put(key, text);
		df.save();
		return true;
	}

	public boolean update() {
		return update(this);
	}

	/** Rewrites the current record; one whose key 0 changed moves to its new place. */
	public boolean update(Record r) {
		if (current == null || !df.rows.containsKey(current)) {
			lastError = "no current record in " + name;
			return false;
		}
		String text = fit(r);
		String key = df.key(text, 0);
		if (!key.equals(current) && df.rows.containsKey(key)) {
			lastError = "duplicate key " + key.trim() + " in " + name;
			return false;
		}
		df.rows.remove(current);
		df.rows.put(key, text);
		df.save();
		current = key;
		position = df.sortKey(text, index);
		setText(text);
		return true;
	}

	public boolean delete() {
		if (current == null || df.rows.remove(current) == null) {
			lastError = "no current record in " + name;
			return false;
		}
		df.save();
		current = null;
		return true;
	}

	private String fit(Record r) {
		if (r.layout == layout)
			return r.text();
		Record t = new Record(layout);
		t.setText(r.text());
		return t.text();
	}
}
