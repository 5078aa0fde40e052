/*
 * Stand-in for the record-file engine's record (manit): one fixed-width record of a layout.
 */
package manit;

import java.nio.charset.Charset;

public class Record {

	static final Charset TIS620 = Charset.forName("TIS-620");

	protected Layout layout;
	protected char[] data;

	public Record(Layout layout) {
		this.layout = layout;
		initRecord();
	}

	/**
	 * A new record of the layout of the file name@db.
	 */
	public Record(String fileName) {
		this(layoutOf(fileName));
	}

	static Layout layoutOf(String fileName) {
		Layout layout = Layout.of(fileName);
		if (layout == null)
			throw new IllegalArgumentException("no layout for " + fileName);
		return layout;
	}

	public Layout layout() {
		return layout;
	}

	/**
	 * Spaces in text fields and zeros in numeric fields.
	 */
	public void initRecord() {
		data = new char[layout.width()];
		for (int i = 0; i < layout.fieldCount(); i++)
			for (int j = 0; j < layout.length(i); j++)
				data[layout.offset(i) + j] = layout.numeric(i) ? '0' : ' ';
	}

	/**
	 * The field's whole fixed-width text, untrimmed.
	 */
	public String get(String field) {
		int i = layout.indexOf(field);
		return new String(data, layout.offset(i), layout.length(i));
	}

	/**
	 * Text is left-aligned and padded with spaces; numbers are right-aligned and padded with zeros.
	 * A longer value is cut to the width.
	 */
	public void set(String field, String value) {
		int i = layout.indexOf(field);
		int len = layout.length(i);
		String v = value == null ? "" : value;
		if (layout.numeric(i)) {
			v = v.trim();
			if (v.length() > len)
				v = v.substring(v.length() - len);
			while (v.length() < len)
				v = "0" + v;
		} else {
			if (v.length() > len)
				v = v.substring(0, len);
			while (v.length() < len)
				v = v + " ";
		}
		v.getChars(0, len, data, layout.offset(i));
	}

	/**
	 * Fills the whole record with one character.
	 */
	public void set(char c) {
		java.util.Arrays.fill(data, c);
	}

	public byte[] getBytes() {
		return new String(data).getBytes(TIS620);
	}

	public void putBytes(byte[] bytes) {
		setText(new String(bytes, TIS620));
	}

	public void setRecord(byte[] bytes) {
		putBytes(bytes);
	}

	void setText(String text) {
		char[] d = new char[layout.width()];
		java.util.Arrays.fill(d, ' ');
		text.getChars(0, Math.min(text.length(), d.length), d, 0);
		data = d;
	}

	String text() {
		return new String(data);
	}

	public Record copy() {
		Record r = new Record(layout);
		r.data = data.clone();
		return r;
	}

	public String toString() {
		return text();
	}
}
