package it.beltato.byteLib;

import java.util.Random;

/**
 * La classe BitStringGenerator astraile a livello sottobyte
 * permette di considerare un array di bytes come una stringa di bit
 * tutti alla zero inizialmente e su cui è possibile rendere
 * automatica quale sia il prossimo valore eseguendo il metodo nextVal()
 */
public class BitStringGenerator {
	private byte[] octets;

	public BitStringGenerator(int len) {
		octets = new byte[len];
		zeroInit();
	}

	public int getLen() {
		return octets.length;
	}

	public byte getByte(int i) {
		if (i < getLen())
			return octets[i];
		return 0;
	}

	public void zeroInit() {
		for (int i=0; i<getLen(); i++)
			octets[i] = 0;
	}

	public void randomInit() {
		Random randomGenerator = new Random();
		randomGenerator.nextBytes(octets);
	}

	public void valueInit(byte[] value) {
		int minimo = Math.min(value.length,getLen());
		for (int i=0; i<minimo; i++)
			octets[i] = value[i];
		for (int i=minimo; i<getLen(); i++)
			octets[i] = 0;
	}

	/* ritorna un riferimento all'attuale
		 valore del generatore */
	public byte[] nextVal() 
	{
		// Counts as a little-endian integer: octets[0] is the lowest byte and carries move upward,
		// so {0xFF, 0x01} becomes {0x00, 0x02}. The isMax check keeps the carry loop inside the
		// array, and an all 0xFF value wraps to zeros.
		if(!isMax())
		{
			int i=0;
			while(octets[i] == (byte)0xff) octets[i++] = 0;
			octets[i]++;
		}
		else zeroInit();
		// The internal array is returned, so later calls change what the caller holds.
		return octets;
   }

	public boolean isMax() 
	{
		for(int i=0; i<getLen(); i++)	
			if(octets[i] != (byte)0xff) return false;
		return true;
	}

	public byte[] toByteArray() 
	{
		return octets;
	}

	@Override
	public String toString() 
	{
		StringBuilder buf = new StringBuilder(2*octets.length);
		for (int i = 0; i < octets.length; i++)
			buf.append(String.format("%02X",octets[i]));
		return buf.toString();
	}
}
