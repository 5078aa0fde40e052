/*
 * Stand-in for the record-file engine's entry point (manit): opens files by name@db.
 */
package manit;

public class Masic {

	/**
	 * Null when the file can't be opened: it has no layout or no data file.
	 */
	public static Mrecord opens(String fileName) {
		DataFile df = DataFile.open(fileName);
		return df == null ? null : new Mrecord(fileName, df);
	}

	/**
	 * 0 no layout, 1 layout but no data file, 2 can be opened.
	 */
	public static int fileStatus(String fileName) {
		if (Layout.of(fileName) == null)
			return 0;
		return DataFile.path(fileName).isFile() ? 2 : 1;
	}
}
