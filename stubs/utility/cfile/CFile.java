/*
 * Stand-in for the company's shared file library (utility.cfile): opens and builds record files
 * through the record-file engine, throwing where the engine gives null.
 */
package utility.cfile;

import manit.Masic;
import manit.Mrecord;

public class CFile {

	public static Mrecord opens(String fileName) throws Exception {
		Mrecord m = Masic.opens(fileName);
		if (m == null)
			throw new Exception("can't open " + fileName + " status " + Masic.fileStatus(fileName));
		return m;
	}

	/**
	 * Creates the data file when it is missing, then opens it; an existing file keeps its records.
	 */
	public static Mrecord openbuild(String fileName) throws Exception {
		build(fileName);
		return opens(fileName);
	}

	public static void build(String fileName) throws Exception {
		if (Masic.fileStatus(fileName) == 0)
			throw new Exception("can't build " + fileName + ": no layout");
		java.io.File f = new java.io.File(new java.io.File(System.getProperty("manit.data", "data"), fileName.substring(fileName.indexOf('@') + 1)),
				fileName.substring(0, fileName.indexOf('@')));
		f.getParentFile().mkdirs();
		f.createNewFile();
	}

	public static boolean isFileExist(String fileName) {
		return Masic.fileStatus(fileName) == 2;
	}
}
