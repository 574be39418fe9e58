/*
 * Exercises the static helpers in Tools against real files in a per-test temporary folder. The
 * helpers cover text and binary file I/O, byte and string classification, hex conversion, banner
 * printing and the timestamp format. The tests show that a missing or empty file reads as null
 * rather than failing.
 */
package it.beltato.byteLib;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Resolves names inside the rule's folder, which JUnit creates before each test and deletes
	 * after it.
	 */
	private String path(String name) {
		return new File(tmp.getRoot(), name).getPath();
	}

	@Test
	public void readsTextFiles() {
		String file = path("text.txt");
		Tools.writeString("\nfirst\nsecond", file);
		// The leading empty line is skipped, so readString returns the first non-empty line.
		assertEquals("first", Tools.readString(file));
		// Each line comes back with a trailing newline, the last one included.
		assertEquals("\nfirst\nsecond\n", Tools.readFileToString(file));
		ArrayList<byte[]> lines = Tools.readFileToArrayListOfBytes(file);
		assertEquals(3, lines.size());
		// The empty first line is kept as its own entry, so "first" sits at index 1.
		assertArrayEquals("first".getBytes(), lines.get(1));
	}

	@Test
	public void missingOrEmptyFilesReadAsNull() {
		String empty = path("empty.txt");
		Tools.writeString("", empty);
		for (String file : new String[] {path("missing.txt"), empty}) {
			assertNull(Tools.readString(file));
			assertNull(Tools.readFileToString(file));
			assertNull(Tools.readFileToArrayListOfBytes(file));
		}
		assertNull(Tools.readByteFlow(path("missing.bin")));
	}

	@Test
	public void writeReplacesAndAppendAdds() {
		String file = path("out.txt");
		Tools.writeString("old\n", file);
		Tools.writeString("new\n", file);
		Tools.appendString("more\n", file);
		assertEquals("new\nmore\n", Tools.readFileToString(file));
	}

	@Test
	public void writesAndReadsBinaryFiles() {
		String file = path("data.bin");
		// Holds 0xff, a newline and 0x7f to show the bytes pass through without any text or line
		// translation.
		byte[] data = {0, (byte)0xff, '\n', 0x7f};
		Tools.writeByteFlow(data, file);
		assertArrayEquals(data, Tools.readByteFlow(file));
	}

	@Test
	public void classifiesBytesAndStrings() {
		assertTrue(Tools.isUText("AZ".getBytes()));
		// '@' and '[' sit just outside 'A' to 'Z', so they probe both edges of the uppercase
		// range.
		assertFalse(Tools.isUText("A@".getBytes()));
		assertFalse(Tools.isUText("A[".getBytes()));
		assertFalse(Tools.isUText("Az".getBytes()));
		// The printable range runs from space (0x20) to '~' (0x7e), with both ends included.
		assertTrue(Tools.isAllText(" az~".getBytes()));
		assertFalse(Tools.isAllText(new byte[] {'a', 0x1f}));
		assertFalse(Tools.isAllText(new byte[] {'a', 0x7f}));
		assertTrue(Tools.isText((byte)0x20));
		assertTrue(Tools.isText((byte)0x7e));
		assertFalse(Tools.isText((byte)0x7f));
		assertFalse(Tools.isText((byte)0x80));
		assertTrue(Tools.isHexString("09afAF"));
		assertFalse(Tools.isHexString("0g"));
		assertFalse(Tools.isHexString(null));
	}

	@Test
	public void convertsBytesAndHexStrings() {
		byte[] bytes = {0x0a, (byte)0xf1};
		assertEquals("0af1", Tools.byteToHexString(bytes));
		assertArrayEquals(bytes, Tools.hexToByte("0aF1"));
		assertNull(Tools.hexToByte("0x"));
		assertEquals("Hi!", Tools.byteToString("Hi!".getBytes()));
		// The newline is not printable, so the whole array is shown as hex.
		assertEquals("480a", Tools.byteToString(new byte[] {'H', '\n'}));
		// Printable bytes and newlines are kept as characters, and every other byte becomes two
		// hex digits.
		assertEquals("H\n01ff", Tools.byteToText(new byte[] {'H', '\n', 1, (byte)0xff}));
		assertArrayEquals(new byte[] {2, 3}, Tools.subArray(new byte[] {1, 2, 3, 4}, 1, 2));
		// The third argument is a length, and it is cut back at the array's end: start 2 with
		// length 5 yields only {3}.
		assertArrayEquals(new byte[] {3}, Tools.subArray(new byte[] {1, 2, 3}, 2, 5));
	}

	@Test
	public void printsBanners() {
		assertEquals("***", Tools.asterisks(3));
		// The frame is the text width plus four: an asterisk and a space on each side.
		assertEquals("\n******\n* hi *\n******\n", Tools.makeVisible("hi"));
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Captures stdout, which the finally block restores even if printing throws.
		System.setOut(new PrintStream(out, true));
		try {
			Tools.printErrorMsg("hi");
		} finally {
			System.setOut(console);
		}
		String nl = System.lineSeparator();
		// The expected text uses the platform line separator, unlike makeVisible's plain "\n".
		assertEquals(nl + "******" + nl + "* hi *" + nl + "******" + nl, out.toString());
	}

	@Test
	public void stampsTheTimeOnTheTwentyFourHourClock() {
		SimpleDateFormat format = new SimpleDateFormat(Tools.DATE_FORMAT);
		Calendar afternoon = new GregorianCalendar(2026, Calendar.DECEMBER, 11, 13, 5);
		// A time of 13:05 must print hour 13, which shows the pattern uses the 24-hour clock.
		assertEquals("202612111305", format.format(afternoon.getTime()));
		// Takes a reading before and after the call so the check still passes if the minute
		// changes in between.
		String before = format.format(Calendar.getInstance().getTime());
		String stamp = new String(Tools.getTimeBytes());
		String after = format.format(Calendar.getInstance().getTime());
		assertTrue(stamp, stamp.equals(before) || stamp.equals(after));
	}
}
