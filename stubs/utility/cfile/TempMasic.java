/*
 * Stand-in for the company's file library (utility.cfile): a temporary keyed record file whose
 * layout the caller gives as parallel arrays, built under a db with a generated name.
 */
package utility.cfile;

import java.util.concurrent.atomic.AtomicLong;

import manit.Layout;
import manit.M;
import manit.Mrecord;

public class TempMasic {

	private static final AtomicLong counter = new AtomicLong(System.currentTimeMillis());

	private final String[] fields;
	private final char[] types;
	private final int[] lengths;
	private final int[] decimals;
	private String[][] keys = new String[0][];
	private Mrecord temp;
	private String name;

	/**
	 * Field names, types ('T' text, 'N' number) and lengths by position, and the decimals of the
	 * numeric fields in their order (none when empty).
	 */
	public TempMasic(String[] fields, char[] types, int[] lengths, int[] decimals) {
		this.fields = fields;
		this.types = types;
		this.lengths = lengths;
		this.decimals = decimals;
	}

	public void setNoOfKey(int n) {
		keys = new String[n][];
	}

	public void setKey(int k, String[] keyFields) {
		keys[k] = keyFields;
	}

	/**
	 * Creates the empty file under db and opens it.
	 */
	public void buildTemp(String db) {
		boolean[] numeric = new boolean[types.length];
		for (int i = 0; i < types.length; i++)
			numeric[i] = types[i] == 'N';
		name = "temp" + counter.incrementAndGet() + "@" + db;
		Layout.define(name, new Layout(name.substring(0, name.indexOf('@')), fields, lengths, numeric, keys));
		try {
			temp = CFile.openbuild(name);
		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public Mrecord file() {
		return temp;
	}

	public void newRecord() {
		temp.initRecord();
	}

	/**
	 * A numeric field with decimals takes the value with exactly that many.
	 */
	public void set(String field, String value) {
		for (int i = 0, n = 0; i < fields.length; i++) {
			if (types[i] != 'N')
				continue;
			if (fields[i].equals(field) && n < decimals.length)
				value = M.addnum(value, "0", decimals[n]);
			n++;
		}
		temp.set(field, value);
	}

	public String get(String field) {
		return temp.get(field);
	}

	public boolean insert() {
		return temp.insert();
	}

	public boolean first() {
		return temp.first();
	}

	public boolean next() {
		return temp.next();
	}

	public int fileSize() {
		return temp.fileSize();
	}
}
