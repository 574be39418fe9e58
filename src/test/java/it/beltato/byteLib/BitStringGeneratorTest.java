/*
 * Checks that BitStringGenerator works as a little-endian counter over a fixed number of bytes:
 * incrementing carries from byte 0 upward and wraps to zero, valueInit pads or cuts its input to
 * the length, and toString prints uppercase hex.
 */
package it.beltato.byteLib;

import static org.junit.Assert.*;

import org.junit.Test;

public class BitStringGeneratorTest {

	@Test
	public void countsThroughEveryValueWithCarryAndWrap() {
		BitStringGenerator gen = new BitStringGenerator(2);
		assertEquals(2, gen.getLen());
		assertArrayEquals(new byte[] {0, 0}, gen.toByteArray());
		assertArrayEquals(new byte[] {1, 0}, gen.nextVal());
		// Byte 0 is the low end: 0xff there rolls over to 0 and carries 1 into byte 1.
		gen.valueInit(new byte[] {(byte)0xff, 0});
		assertArrayEquals(new byte[] {0, 1}, gen.nextVal());
		assertEquals(1, gen.getByte(1));
		// Position 2 is one past the two-byte length, and the test expects 0 there.
		assertEquals(0, gen.getByte(2));
		gen.valueInit(new byte[] {(byte)0xff, (byte)0xff});
		assertTrue(gen.isMax());
		assertArrayEquals(new byte[] {0, 0}, gen.nextVal());
		assertFalse(gen.isMax());
	}

	@Test
	public void setsWhereTheCountStarts() {
		BitStringGenerator gen = new BitStringGenerator(3);
		gen.valueInit(new byte[] {5});
		assertArrayEquals(new byte[] {5, 0, 0}, gen.toByteArray());
		gen.valueInit(new byte[] {1, 2, 3, 4});
		assertArrayEquals(new byte[] {1, 2, 3}, gen.toByteArray());
		gen.zeroInit();
		assertArrayEquals(new byte[3], gen.toByteArray());
		BitStringGenerator wide = new BitStringGenerator(16);
		wide.randomInit();
		// Sixteen random bytes are all zero with odds of 2^-128, so this check is reliable.
		assertFalse(java.util.Arrays.equals(new byte[16], wide.toByteArray()));
	}

	@Test
	public void showsEachByteAsTwoHexDigits() {
		BitStringGenerator gen = new BitStringGenerator(2);
		gen.valueInit(new byte[] {0x0a, (byte)0xf1});
		assertEquals("0AF1", gen.toString());
	}
}
