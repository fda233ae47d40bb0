/*
 * Stand-in for the WebPG payment server, which can't be had here; it is not that server.
 * It binds 127.0.0.1 and serves one connection after another until stopped. For each it reads the
 * request line as util/HMSocket sends it, checks the length prefix, decrypts the body as
 * crypt/HMTripleDes encrypts it (plain text when no KEY and IV are given), prints the request type,
 * merchant id and fields, and answers one line in the layout HMAbstractParamResult.BaseParser reads.
 * It answers unpaid: a request it could read gets P999 "Not approved", one it could not read gets
 * P998 "Bad request". It never approves.
 *
 * Run: java stubs/WebPgStandIn.java PORT [KEY IV]
 */

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WebPgStandIn {

	private static final String CHARSET = "CP949";

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		String key = args.length > 2 ? args[1] : null;
		String iv = args.length > 2 ? args[2] : null;

		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("WebPG stand-in on 127.0.0.1:" + port + (key == null ? ", plain bodies" : ""));
			while (true) {
				try (Socket s = server.accept();
						BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), CHARSET));
						Writer out = new OutputStreamWriter(s.getOutputStream(), CHARSET)) {
					String line = in.readLine();
					if (line != null) {
						out.write(answer(line, key, iv) + "\n");
						out.flush();
					}
				} catch (Exception e) {
					System.out.println("connection failed: " + e);
				}
			}
		}
	}

	/** Reads one request line and builds the refusing reply line. */
	static String answer(String line, String key, String iv) {
		String type = "";
		String merchant = "";
		String code = "P998";
		String message = "Bad request";
		try {
			// length, then type^date^order^0001^0002^merchant^body
			String[] field = line.substring(4).split("\\^", 7);
			type = field[0];
			merchant = field[5];
			if (Integer.parseInt(line.substring(0, 4)) != line.length() - 4) {
				throw new IllegalArgumentException("length prefix does not match");
			}
			String body = key == null ? field[6] : decrypt(field[6], key, iv);
			System.out.println("request " + type + ", merchant " + merchant + ", fields "
					+ Arrays.asList(body.split("\\^", -1)));
			code = "P999";
			message = "Not approved";
		} catch (Exception e) {
			System.out.println("bad request [" + line + "]: " + e);
		}
		String reply = String.join("^", replyType(type), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
				"ON", "0001", "0002", merchant, code, message);
		return String.format("%04d", reply.length()) + reply;
	}

	/** The reply type is the request type plus one, e.g. 7110 gets 7111. */
	static String replyType(String type) {
		try {
			return Integer.toString(Integer.parseInt(type) + 1);
		} catch (NumberFormatException e) {
			return type;
		}
	}

	static String decrypt(String data, String key, String iv) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"),
				new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), StandardCharsets.UTF_8);
	}
}
