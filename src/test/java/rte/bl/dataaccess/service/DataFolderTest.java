package rte.bl.dataaccess.service;

import static org.junit.Assert.assertTrue;

import manit.Mrecord;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import utility.cfile.CFile;

/**
 * Points the record files at a fresh folder for each test.
 */
public abstract class DataFolderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void data() {
		System.setProperty("manit.data", tmp.getRoot().getPath());
	}

	/**
	 * Inserts one record of the file, building it when missing, from field and value pairs.
	 */
	public static void insert(String file, String... fieldValues) throws Exception {
		Mrecord m = CFile.openbuild(file);
		m.initRecord();
		for (int i = 0; i < fieldValues.length; i += 2)
			m.set(fieldValues[i], fieldValues[i + 1]);
		assertTrue(m.lastError(), m.insert());
	}

	/**
	 * Waits for the next millisecond: report files are named by the time of the call.
	 */
	public static void tick() throws InterruptedException {
		Thread.sleep(2);
	}
}
