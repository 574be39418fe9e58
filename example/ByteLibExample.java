import it.beltato.byteLib.BitStringGenerator;
import it.beltato.byteLib.Tools;

/**
 * Example of byteLib: turns HEX into bytes, writes them to FILE, reads them back
 * and counts on from them with a BitStringGenerator.
 * Run after "mvn -B package": java -cp target/classes example/ByteLibExample.java FILE HEX
 */
public class ByteLibExample {
	/**
	 * Two arguments are required: the file to write, then the hex string to store in it.
	 */
	public static void main(String[] args) {
		if (args.length != 2) {
			Tools.printErrorMsg("usage: ByteLibExample FILE HEX");
			return;
		}
		byte[] bytes = Tools.hexToByte(args[1]);
		// hexToByte returns null for any non-hex character, as with "0x".
		if (bytes == null) {
			Tools.printErrorMsg("Not a hex string: " + args[1]);
			return;
		}
		Tools.writeByteFlow(bytes, args[0]);
		byte[] read = Tools.readByteFlow(args[0]);
		System.out.println(Tools.makeVisible("Read back from " + args[0]));
		System.out.println("hex:  " + Tools.byteToHexString(read));
		System.out.println("text: " + Tools.byteToText(read));

		// Sizing the generator to the bytes read lets valueInit copy all of them without padding
		// or cutting.
		BitStringGenerator gen = new BitStringGenerator(read.length);
		gen.valueInit(read);
		System.out.println("start: " + gen);
		for (int i = 1; i <= 3; i++) {
			gen.nextVal();
			System.out.println("next " + i + ": " + gen);
		}
	}
}
