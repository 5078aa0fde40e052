package rte.bl.service;

import manit.Layout;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * A temporary report file under a db, with the layout its caller gives and a generated name.
 */
public class TempMasicFile {

	private static long counter = System.currentTimeMillis();

	private final String db;
	private final Layout layout;
	private String[] keyFields = new String[0];
	private Mrecord temp;
	private String name;

	public TempMasicFile(String db, Layout layout) {
		this.db = db;
		this.layout = layout;
	}

	/**
	 * Rows are kept in the order of these fields; rows equal in them are all kept.
	 */
	public void keyField(boolean ascending, boolean duplicate, String[] fields) {
		keyFields = fields;
	}

	public void buildTemp() throws Exception {
		synchronized (TempMasicFile.class) {
			name = "temp" + (++counter) + "@" + db;
		}
		String[] fields = layout.fieldName();
		java.util.ArrayList<String> key = new java.util.ArrayList<String>(java.util.Arrays.asList(keyFields));
		int[] lengths = new int[fields.length];
		for (int i = 0; i < fields.length; i++) {
			lengths[i] = layout.length(fields[i]);
			if (!key.contains(fields[i]))
				key.add(fields[i]);
		}
		Layout.define(name, new Layout(name.substring(0, name.indexOf('@')), fields, lengths, new boolean[fields.length],
				new String[][] { key.toArray(new String[0]) }));
		temp = CFile.openbuild(name);
	}

	public void set(String field, String value) {
		temp.set(field, value);
	}

	public boolean insert() {
		return temp.insert();
	}

	public int fileSize() {
		return temp.fileSize();
	}

	public Layout layout() {
		return layout;
	}

	public String name() {
		return name;
	}
}
