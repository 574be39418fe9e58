package it.beltato.byteLib;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * La classe Tools accoglie una raccolta di metodi statici utilissimi.
 * mediamente sono permessi interessanti operazioni di lettura listati su file.
 * Di immediata comprensione l'interfacciamento con le classi del pacchetto
 * {@code java.io}
 */
public class Tools {

	public static final String DATE_FORMAT = "yyyyMMddHHmm";

	/** Read in the first non-empty line of a file */
	public static String readString(String fileName) {
		FileReader fr = null;
		String line = null;
		try {
			fr = new FileReader(fileName);
			BufferedReader br = new BufferedReader(fr); 
			line = br.readLine();
			if (line == null) {
				fr.close();
				return null;
			}
			// Skips empty lines, so a file holding only empty lines yields null.
			while (line != null && line.isEmpty())
				line = br.readLine();
			fr.close();
			return line;
		} catch (Throwable t) {
			// Any Throwable, not only a missing file, ends here with null.
			System.out.println("File " + fileName + " not found.");
			return null;
		}
	}

	/** Read in a file to string */
	public static String readFileToString(String fileName) {
		FileReader fr = null;
		StringBuilder buf = new StringBuilder();
		String line = null;
		try {
			fr = new FileReader(fileName);
			BufferedReader br = new BufferedReader(fr); 
			line = br.readLine();
			// An empty file gives null, not an empty string. Every line, the last included, ends
			// with '\n' whatever terminator the file used.
			if (line == null) {
				fr.close();
				return null;
			}
			while (line!=null) {
				buf.append(line);
				buf.append('\n');
				line = br.readLine();
			}
			fr.close();
		} catch (Throwable t) {
			System.out.println("File " + fileName + " not found.");
			return null;
		}
		return buf.toString();
	}

	/** Write a string in file */
	public static void writeString(String line, String fileName) {
		FileWriter fw = null;

		try {
			fw = new FileWriter(fileName);
			fw.write(line);
			fw.close();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/** Append a string in file */
	public static void appendString(String line, String fileName) {
		FileWriter fw = null;

		try {
			fw = new FileWriter(fileName, true);
			fw.write(line);
			fw.close();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/** Read file to byte array */
	public static byte[ ] readByteFlow(String fileName) {
		File file = new File(fileName);
		// Sized from the length reported before opening; a missing file reports 0.
		byte[] result = new byte[(int)file.length()];
		try {
			InputStream input = null;
			try {
				int totalBytesRead = 0;
				input = new BufferedInputStream(new FileInputStream(file));
				while(totalBytesRead < result.length) {
					int bytesRemaining = result.length - totalBytesRead;
					//input.read() returns -1, 0, or more :
					int bytesRead = input.read(result, totalBytesRead, bytesRemaining); 
					// Only positive counts advance, and the loop ends once result holds
					// file.length() bytes.
					if (bytesRead > 0)
						totalBytesRead += bytesRead;
				}
				/*
				the above style is a bit tricky: it places bytes into the 'result' array; 'result' is an output parameter;
				the while loop usually has a single iteration only.
				NB: the read(byte[]) method (as well as read(byte[],int,int)) returns -1 at end of stream
				*/
			} finally {
				// Returning from finally discards a pending FileNotFoundException, so a missing
				// file prints this message and yields null.
				if (input==null) {
					System.out.println("Non esiste il file "+fileName+"!"); 
					return null;
				}
				input.close();
			}
		} catch(FileNotFoundException ex) {
			System.out.println("No, proprio non  esiste il file "+fileName+"!");
		} catch(IOException ex){
			System.out.println(ex);
		}
		// After another IOException the partly filled array is still returned.
		return result;
	}

	/** Write byte array to a file */
	public static void writeByteFlow(byte[] byteArray, String fileName) {
		try {
			OutputStream output = null;
			try {
				output = new BufferedOutputStream(new FileOutputStream(fileName));
				output.write( byteArray );
			} finally {
				// Closing flushes the buffered bytes to the file.
				if (output != null)
					output.close();
			}
		} catch(FileNotFoundException ex){
			System.out.println("File not found");
		} catch(IOException ex){
			System.out.println(ex);
		}
	}

	/** Read in a file to list of byte arrays, one per line */
	public static ArrayList<byte[ ]> readFileToArrayListOfBytes(String fileName) {
		FileReader fr = null;
		ArrayList<byte[ ]> list = new ArrayList<byte[ ]>();
		String line = null;
		try {
			fr = new FileReader(fileName);
			BufferedReader br = new BufferedReader(fr); 
			line = br.readLine();
			if (line == null) {
				fr.close();
				return null;
			}
			while (line!=null) {
				// getBytes uses the platform default charset.
				list.add(line.getBytes());
				line = br.readLine();
			}
			fr.close();
			return list;
		} catch (Throwable t) {
			System.out.println("File " + fileName + " not found.");
			return null;
		}
	}

	/** Verifica se il canale e' formato da sole lettere 'UTEXT' */
	public static boolean isUText(byte[] stream) {
		for (int i=0; i<stream.length; i++) {
			// Only 'A' to 'Z' pass; bytes are signed, so values from 0x80 up are negative and
			// fail. An empty array passes.
			if ((stream[i]<65)||(stream[i]>90))
				return false;
		}
		return true;
	}
	
	/** Verifica se il canale e' formato da TUTTE lettere dell'alfabeto 'ASCII standard' */
	public static boolean isAllText(byte[] stream) {
		for (int i=0; i<stream.length; i++) {
			// Printable ASCII is 0x20 to 0x7E; an empty array passes.
			if ((stream[i]<32)||(stream[i]>126))
				return false;
		}
		return true;
	}
	
	
	/** verifica se il byte stesso e' una lettera dell'alfabeto 'ASCII standard' */
	public static boolean isText(byte b) {
		if((b >= 0x20) && (b <= 0x7E)) return true;
		else return false;
	}
	
	
	/** Check if a string is a hexadecimal string */
	public static boolean isHexString(String candidate) {
		boolean isHex = false;
		// Null is not hex; an empty string is.
		if (candidate != null) {
			isHex = true;
			for (int i=0; i<candidate.length(); i++) {
				
				if (Character.digit(candidate.charAt(i),16)<0) {
					 isHex = false;
				}
			}
		}
		return isHex;
	}
	
	/** Convert a byte array in a hexadecimal string */
	public static String byteToHexString(byte[ ] input) {
		StringBuilder buf = new StringBuilder(2*input.length);
		for (int i = 0; i < input.length; i++)
			buf.append(String.format("%02x",input[i]));
		return buf.toString();
	}
	
	/** Convert a byte array in a string */
	public static String byteToString(byte[ ] input)
	{
		StringBuilder buf = new StringBuilder(2*input.length);
		// One non-printable byte switches the whole array to lowercase hex.
		if(isAllText(input))
		{
			for (int i = 0; i < input.length; i++)
				buf.append(String.format("%c",input[i]));
		}
		else
		{
			 for (int i = 0; i < input.length; i++)
				 buf.append(String.format("%02x",input[i]));
		}
		return buf.toString();
	}
	
	/** Convert a byte array in a string */
	public static String byteToText(byte[ ] input)
	{
		StringBuilder buf = new StringBuilder(2*input.length);
		for(int i=0; i<input.length; i++)
		{
			// Newline is kept as is; other non-printable bytes become two hex digits inline.
			if(!isText(input[i]) && (input[i]!='\n')) buf.append(String.format("%02x",input[i]));
			else buf.append(String.format("%c",input[i]));
		}
		return buf.toString();
	}
	
	/** Convert a hexadecimal string in a byte array */
	public static byte[ ] hexToByte(String hexString) {
		byte[] byteArray = null;
		if (isHexString(hexString)) {
			// An odd trailing digit is dropped: "abc" gives {0xAB}, and "0aFF" gives {0x0A,
			// (byte)0xFF}. Null or any non-hex character gives null, and an empty string gives an
			// empty array.
			int max = hexString.length() / 2;
			byteArray = new byte[max];
			for (int i = 0; i < max; i++)
				byteArray[i] = (byte) ((Character.digit(hexString.charAt(2*i),16) << 4) +
						Character.digit(hexString.charAt(2*i+1),16));
		}
		return byteArray;
	}

	/** Return a subarray of input array */
	public static byte[] subArray(byte[] input, int start, int size) {
		// Size is clipped to the bytes left: length 5, start 3, size 4 gives 2 bytes. A start past
		// the end makes the size negative and the allocation throws.
		int dimensione = Math.min(input.length-start,size);
		byte[] result = new byte[dimensione];
		for (int i = 0; i<dimensione; i++)
			result[i] = input[start+i];
		return result;
	}

	/** Return a string of n asterisks */
	public static String asterisks(int n) {
		StringBuilder buf = new StringBuilder();
		for (int i=0; i<n; i++) {
			buf.append("*");
		}
		return buf.toString();
	}

	/** Return a string  

	*********************************
	* msg is made visible by margins * 
	********************************* */
	public static String makeVisible(String msg) {
		StringBuilder banner = new StringBuilder();
		// Border width is msg.length() + 4 to match "* " + msg + " *", so "hi" gets six asterisks.
		banner.append("\n" + asterisks(msg.length() + 4) + "\n");
		banner.append("* " + msg + " *" + "\n");
		banner.append(asterisks(msg.length()+4) + "\n");
		return banner.toString();
	}

	/** Print on console error messages */
	public static void printErrorMsg(String msg) {
		System.out.println("\n" + asterisks(msg.length() + 4));
		System.out.println("* " + msg + " *");
		System.out.println(asterisks(msg.length() + 4));
	}
	
	/** Return a byte array with data and time */
	public static byte[] getTimeBytes() {
		Calendar data = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		// Twelve digits at minute precision in the default time zone, encoded with the default
		// charset.
		return format.format(data.getTime()).getBytes();
	}
}
