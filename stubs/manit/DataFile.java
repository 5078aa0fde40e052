/*
 * Stand-in for the record-file engine's storage (manit): the records of one data file, shared by
 * every handle on it in this JVM, kept in key order and written to disk at each change.
 */
package manit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class DataFile {

	private static final Map<String, DataFile> files = new HashMap<String, DataFile>();

	final File file;
	final Layout layout;
	/** key 0 -> record text */
	final TreeMap<String, String> rows = new TreeMap<String, String>();
	private long stamp;
	private int version;
	private final Map<Integer, List<String[]>> indexes = new HashMap<Integer, List<String[]>>();
	private int indexVersion = -1;

	private DataFile(File file, Layout layout) {
		this.file = file;
		this.layout = layout;
	}

	static File path(String fileName) {
		int at = fileName.indexOf('@');
		return new File(new File(System.getProperty("manit.data", "data"), fileName.substring(at + 1)), fileName.substring(0, at));
	}

	/**
	 * The shared records of a file; null when it has no layout or no data file.
	 */
	static synchronized DataFile open(String fileName) {
		Layout layout = Layout.of(fileName);
		File f = path(fileName).getAbsoluteFile();
		if (layout == null || !f.isFile())
			return null;
		DataFile df = files.get(f.getPath());
		if (df == null || df.layout != layout || df.stamp != stampOf(f)) {
			df = new DataFile(f, layout);
			df.load();
			files.put(f.getPath(), df);
		}
		return df;
	}

	private static long stampOf(File f) {
		return f.lastModified() * 31 + f.length();
	}

	private void load() {
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				if (line.isEmpty())
					continue;
				Record r = new Record(layout);
				r.setText(line);
				rows.put(key(r.text(), 0), r.text());
			}
		} catch (IOException e) {
			throw new IllegalStateException("can't read " + file, e);
		}
		stamp = stampOf(file);
	}

	void save() {
		StringBuilder sb = new StringBuilder();
		for (String row : rows.values())
			sb.append(row).append('\n');
		try {
			Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("can't write " + file, e);
		}
		stamp = stampOf(file);
		version++;
	}

	int keyCount() {
		return Math.max(1, layout.keys().length);
	}

	/**
	 * The concatenated fields of key k; a layout with no key line is keyed by the whole record.
	 */
	String key(String text, int k) {
		if (layout.keys().length == 0)
			return text;
		StringBuilder sb = new StringBuilder();
		for (String field : layout.keys()[k]) {
			int i = layout.indexOf(field);
			sb.append(text, layout.offset(i), layout.offset(i) + layout.length(i));
		}
		return sb.toString();
	}

	/**
	 * Position of a record in index k: its key-k fields, then key 0 so equal alternate values keep
	 * key-0 order.
	 */
	String sortKey(String text, int k) {
		return k == 0 ? key(text, 0) : key(text, k) + key(text, 0);
	}

	/**
	 * Index k as entries {sortKey, key-k fields, key 0} in key order.
	 */
	List<String[]> index(int k) {
		if (indexVersion != version) {
			indexes.clear();
			indexVersion = version;
		}
		List<String[]> index = indexes.get(k);
		if (index == null) {
			TreeMap<String, String[]> sorted = new TreeMap<String, String[]>();
			for (Map.Entry<String, String> e : rows.entrySet())
				sorted.put(sortKey(e.getValue(), k), new String[] { sortKey(e.getValue(), k), key(e.getValue(), k), e.getKey() });
			index = new ArrayList<String[]>(sorted.values());
			indexes.put(k, index);
		}
		return index;
	}
}
