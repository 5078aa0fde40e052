/*
 * Stand-in for the company's file library (utility.cfile): a sorted work file kept in memory, whose
 * layout the caller gives; rows with equal keys are all kept, in the order they were added.
 */
package utility.cfile;

import java.util.ArrayList;

import manit.Layout;
import manit.Record;

public class TempFile {

	private final Layout layout;
	private String[] key = new String[0];
	private final ArrayList<Record> rows = new ArrayList<Record>();
	private Record buffer;
	private int position = -1;

	/**
	 * Text fields of these widths.
	 */
	public TempFile(String[] fields, int[] widths) {
		layout = new Layout("tempfile", fields, widths, new boolean[fields.length], new String[0][]);
		buffer = new Record(layout);
	}

	public void setNoOfKey(int n) {
	}

	public void setKey(int k, String[] fields) {
		if (k == 0)
			key = fields;
	}

	public void newRecord() {
		buffer = new Record(layout);
	}

	public void set(String field, String value) {
		buffer.set(field, value);
	}

	public String get(String field) {
		return buffer.get(field);
	}

	private String keyOf(Record r) {
		StringBuilder sb = new StringBuilder();
		for (String field : key)
			sb.append(r.get(field));
		return sb.toString();
	}

	/**
	 * Adds the buffer after every row whose key is not above its own.
	 */
	public boolean add() {
		String k = keyOf(buffer);
		int i = rows.size();
		while (i > 0 && keyOf(rows.get(i - 1)).compareTo(k) > 0)
			i--;
		rows.add(i, buffer.copy());
		return true;
	}

	public int fileSize() {
		return rows.size();
	}

	public boolean first() {
		position = -1;
		return next();
	}

	public boolean next() {
		if (position + 1 >= rows.size())
			return false;
		buffer = rows.get(++position).copy();
		return true;
	}
}
