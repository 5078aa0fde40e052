/*
 * Stand-in for the record-file engine's layout (manit): the fields, widths and keys of one file,
 * read from the data dictionary dictionary/<db>.txt on the classpath.
 */
package manit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Layout {

	private static final Map<String, Map<String, Layout>> dictionaries = new HashMap<String, Map<String, Layout>>();
	/** layouts of temporary files, by their whole name */
	private static final Map<String, Layout> temporary = new HashMap<String, Layout>();

	private final String name;
	private final String[] fields;
	private final int[] lengths;
	private final boolean[] numeric;
	private final int[] offsets;
	private final String[][] keys;
	private final int width;

	public Layout(String name, String[] fields, int[] lengths, boolean[] numeric, String[][] keys) {
		this.name = name;
		this.fields = fields;
		this.lengths = lengths;
		this.numeric = numeric;
		this.keys = keys;
		this.offsets = new int[fields.length];
		int w = 0;
		for (int i = 0; i < fields.length; i++) {
			offsets[i] = w;
			w += lengths[i];
		}
		this.width = w;
	}

	public String[] fieldName() {
		return fields.clone();
	}

	public int length(String field) {
		return lengths[indexOf(field)];
	}

	int width() {
		return width;
	}

	int offset(int i) {
		return offsets[i];
	}

	int length(int i) {
		return lengths[i];
	}

	boolean numeric(int i) {
		return numeric[i];
	}

	int fieldCount() {
		return fields.length;
	}

	String[][] keys() {
		return keys;
	}

	int indexOf(String field) {
		for (int i = 0; i < fields.length; i++)
			if (fields[i].equals(field))
				return i;
		throw new IllegalArgumentException("no field " + field + " in " + name);
	}

	/**
	 * The layout of a file named name@db. A name that ends in digits (a period file such as
	 * ipctran25600115) has the layout of its name without them. Null when the dictionary has none.
	 */
	public static Layout of(String fileName) {
		int at = fileName.indexOf('@');
		if (at < 0)
			return null;
		synchronized (temporary) {
			if (temporary.containsKey(fileName))
				return temporary.get(fileName);
		}
		String name = fileName.substring(0, at);
		Map<String, Layout> dictionary = dictionary(fileName.substring(at + 1));
		Layout layout = dictionary.get(name);
		if (layout == null)
			layout = dictionary.get(name.replaceAll("[0-9]+$", ""));
		return layout;
	}

	/**
	 * Gives a temporary file name@db its layout, which the dictionary does not hold.
	 */
	public static void define(String fileName, Layout layout) {
		synchronized (temporary) {
			temporary.put(fileName, layout);
		}
	}

	private static synchronized Map<String, Layout> dictionary(String db) {
		Map<String, Layout> dictionary = dictionaries.get(db);
		if (dictionary == null) {
			dictionary = read(db);
			dictionaries.put(db, dictionary);
		}
		return dictionary;
	}

	private static Map<String, Layout> read(String db) {
		Map<String, Layout> dictionary = new LinkedHashMap<String, Layout>();
		InputStream in = Layout.class.getClassLoader().getResourceAsStream("dictionary/" + db + ".txt");
		if (in == null)
			return dictionary;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String file = null;
			ArrayList<String> names = new ArrayList<String>();
			ArrayList<Integer> lengths = new ArrayList<Integer>();
			ArrayList<Boolean> numeric = new ArrayList<Boolean>();
			ArrayList<String[]> keys = new ArrayList<String[]>();
			for (String line = reader.readLine(); ; line = reader.readLine()) {
				String[] word = line == null ? new String[] { "file" } : line.trim().split("\\s+");
				if (word[0].isEmpty() || word[0].startsWith("#"))
					continue;
				if (word[0].equals("file")) {
					if (file != null)
						dictionary.put(file, build(file, names, lengths, numeric, keys));
					if (line == null)
						break;
					file = word[1];
					names.clear();
					lengths.clear();
					numeric.clear();
					keys.clear();
				} else if (word[0].equals("key")) {
					String[] key = new String[word.length - 1];
					System.arraycopy(word, 1, key, 0, key.length);
					keys.add(key);
				} else {
					names.add(word[0]);
					lengths.add(Integer.valueOf(word[1]));
					numeric.add(Boolean.valueOf(word.length > 2 && word[2].equals("N")));
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("can't read dictionary of " + db, e);
		}
		return dictionary;
	}

	private static Layout build(String file, ArrayList<String> names, ArrayList<Integer> lengths, ArrayList<Boolean> numeric,
			ArrayList<String[]> keys) {
		int[] len = new int[names.size()];
		boolean[] num = new boolean[names.size()];
		for (int i = 0; i < len.length; i++) {
			len[i] = lengths.get(i);
			num[i] = numeric.get(i);
		}
		return new Layout(file, names.toArray(new String[0]), len, num, keys.toArray(new String[0][]));
	}
}
